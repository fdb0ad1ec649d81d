/*
 * Turns a status string into a localized label and a background and text colour pair for a status
 * chip, matching without regard to case. The label and the colours come from two separate whens,
 * so a status can get its own label yet share the default colours.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.homePendingBg
import com.alvevex.app.theme.homePendingText
import com.alvevex.app.theme.homeSearchHint
import com.alvevex.app.theme.homeSheetBg
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.accepted
import alvevex.composeapp.generated.resources.arrived
import alvevex.composeapp.generated.resources.assigned
import alvevex.composeapp.generated.resources.delivered
import alvevex.composeapp.generated.resources.in_transit
import alvevex.composeapp.generated.resources.pending
import org.jetbrains.compose.resources.stringResource

/**
 * Resolved label text plus the two colours a chip is drawn with.
 */
data class CargoStatusStyle(
    val label: String,
    val background: Color,
    val text: Color,
)

@Composable
fun cargoStatusStyle(status: String): CargoStatusStyle {
    val key = status.lowercase()
    /**
     * Both "in transit" and "in-transit" match, so the store's "In-Transit" gets the in_transit
     * text; any status not listed falls back to the pending label.
     */
    val label = when (key) {
        "accepted" -> stringResource(Res.string.accepted)
        "assigned" -> stringResource(Res.string.assigned)
        "in transit", "in-transit" -> stringResource(Res.string.in_transit)
        "arrived" -> stringResource(Res.string.arrived)
        "delivered" -> stringResource(Res.string.delivered)
        else -> stringResource(Res.string.pending)
    }
    /**
     * Only pending, assigned and delivered are matched here; accepted, in-transit and arrived take
     * the else branch, which gives the same colours as assigned, so "Arrived" shows the arrived
     * text on homeSheetBg with homeSearchHint text.
     */
    return when (key) {
        "pending" -> CargoStatusStyle(
            label = label,
            background = homePendingBg,
            text = homePendingText,
        )

        "assigned" -> CargoStatusStyle(
            label = label,
            background = homeSheetBg,
            text = homeSearchHint,
        )

        "delivered" -> CargoStatusStyle(
            label = label,
            background = Color(0xFFDFE4F9),
            text = homeNavy,
        )

        else -> CargoStatusStyle(
            label = label,
            background = homeSheetBg,
            text = homeSearchHint,
        )
    }
}
