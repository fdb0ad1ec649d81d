/*
 * Draws one clickable row of the transport request list: the request icon, its number, a status
 * pill, when it was last updated, and the cargo company's logo and name. The status shown is
 * looked up in the shared CargoAssignmentStore by the entry's id, with the entry's own status also
 * passed in. That result is turned into a label and colours by cargoStatusStyle. Reading the
 * store's revision during composition makes the card redraw when the store changes, without the
 * list having to reload. The click is passed straight to the caller.
 */
package com.alvevex.app.mainScreen.subScreens.transport.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.alvevex.app.mainScreen.subScreens.cargo.common.CargoAssignmentStore
import com.alvevex.app.mainScreen.subScreens.cargo.common.cargoStatusStyle
import com.alvevex.app.mainScreen.subScreens.transport.home.TransportRequestItem
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.optionColor
import com.alvevex.app.theme.TextSize10
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.white

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.ic_logo
import alvevex.composeapp.generated.resources.updated

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * Fill colour of the round logo badge next to the cargo name.
 */
private val CargoLogoBg = Color(0xFFC20A0F)

/**
 * One transport request row, drawn like CargoRequestCard. The badge status comes from
 * CargoAssignmentStore first, so a scan recorded there shows on the list.
 */
@Composable
fun TransportRequestCard(
    entry: TransportRequestItem,
    onClick: () -> Unit,
) {
    val assignmentStore = koinInject<CargoAssignmentStore>()
    // Read so the card recomposes when the store changes.
    assignmentStore.revision
    // cargoStatusStyle turns the resolved status into the label, background and text colour used
    // by the pill below.
    val style = cargoStatusStyle(assignmentStore.statusFor(entry.id, entry.status))

    // indication = null removes the press ripple. The remembered interaction source keeps one
    // source for this card across recompositions.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(white)
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(entry.icon), null, Modifier.size(52.dp))
        Spacer(Modifier.width(12.dp))
        // The weighted column takes the width left after the icon and the logo block, so long
        // request numbers and dates are cut with an ellipsis instead of pushing the logo out.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            Text(entry.requestNo, style = TextSize14().bold(), color = black, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Box(
                Modifier
                    .clip(RoundedCornerShape(50))
                    .background(style.background)
                    .padding(horizontal = 15.dp, vertical = 3.dp)
            ) {
                Text(style.label, style = TextSize12().bold(), color = style.text)
            }
            Text(
                "${stringResource(Res.string.updated)} : ${entry.updatedAt}",
                style = TextSize12(),
                color = optionColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Spacer(Modifier.width(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A 28dp circle in the badge colour, with the white logo centred on it.
            Box(
                Modifier.size(28.dp).clip(CircleShape).background(CargoLogoBg),
                contentAlignment = Alignment.Center,
            ) {
                Icon(painterResource(Res.drawable.ic_logo), null, Modifier.size(16.dp), tint = white)
            }
            Spacer(Modifier.width(6.dp))
            // The cargo name is kept to one line and ends in an ellipsis when it does not fit.
            Text(entry.cargoName, style = TextSize10(), color = black, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
