/*
 * Renders one cargo request as a tappable row: an icon, the request number, a status pill, the
 * update time, and on the right either a transport badge or a party avatar. Status and transport
 * are looked up in the injected CargoAssignmentStore by the item's id, so local assignments can
 * replace what the item itself carries. Reading the store's revision ties this card's
 * recomposition to store changes. cargoStatusStyle then turns the resolved status into the pill's
 * label and colors.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.common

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

import com.alvevex.app.mainScreen.subScreens.cargo.home.CargoRequestItem
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.optionColor
import com.alvevex.app.theme.TextSize10
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.white

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.ic_logo
import alvevex.composeapp.generated.resources.ic_profile
import alvevex.composeapp.generated.resources.updated

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * Colors for the avatar circle and its profile icon, used only in the branch where no transport
 * applies.
 */
private val AvatarBg = Color(0xFFEDE7F6)
private val AvatarTint = Color(0xFF7C6FA0)
/**
 * Fill of the round logo badge shown when a transport is attached or the item is marked as
 * transport.
 */
private val TransportLogoBg = Color(0xFFC20A0F)

/**
 * Taps anywhere on the row call onClick; the item supplies the icon, request number, update time
 * and party name, plus the fallback status.
 */
@Composable
fun CargoRequestCard(
    item: CargoRequestItem,
    onClick: () -> Unit,
) {
    val assignmentStore = koinInject<CargoAssignmentStore>()
    // Read so the card recomposes when local assignments change.
    assignmentStore.revision
    // The pill is driven by this resolved status rather than by item.status directly, so a local
    // assignment can change the label and colors the card shows.
    val status = assignmentStore.statusFor(item.id, item.status, item.detailsId)
    // A null result, together with item.isTransport being false, is what selects the avatar branch
    // further down.
    val transport = assignmentStore.transportOf(item.id)
    val style = cargoStatusStyle(status)
    // Remembered so the same source survives recomposition; passing it with indication = null
    // means taps give no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // clip comes before background so the white fill follows the 8dp corners, and clickable comes
    // before padding so the padded edge is tappable too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(white)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(item.icon),
            contentDescription = null,
            modifier = Modifier.size(52.dp),
        )

        Spacer(Modifier.width(12.dp))

        // weight(1f) gives this column whatever width the 52dp icon and the right-hand badge
        // leave, so long text is ellipsized instead of pushing the badge off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.requestNo,
                style = TextSize14().bold(),
                color = black,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            // RoundedCornerShape(50) means 50 percent corners, which makes a full pill whatever
            // width the label needs.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(
                        style.background
                    )
                    .padding(horizontal = 15.dp, vertical = 3.dp)
            ) {
                Text(
                    text = style.label,
                    style = TextSize12().bold(),
                    color = style.text,
                )
            }

            // Combines the localized label with updatedAt as given, in the form "<label> :
            // <updatedAt>".
            Text(
                text = "${stringResource(Res.string.updated)} : ${item.updatedAt}",
                style = TextSize12(),
                color = optionColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(Modifier.width(8.dp))
        // An item with isTransport false still gets the logo badge once the store holds a
        // transport for its id.
        if (transport != null || item.isTransport) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .clip(CircleShape)
                        .background(TransportLogoBg),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(Res.drawable.ic_logo),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = white,
                    )
                }
                Spacer(Modifier.width(6.dp))
                // The store's transport name wins; when transport is null the branch was entered
                // through item.isTransport, so the item's partyName is shown.
                Text(
                    text = transport?.name ?: item.partyName,
                    style = TextSize10(),
                    color = black,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        } else {
            // Unlike the transport branch, which puts the badge and name side by side, this one
            // stacks the avatar above the name and centers both.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .clip(CircleShape)
                        .background(AvatarBg),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(Res.drawable.ic_profile),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = AvatarTint,
                    )
                }
                Text(
                    text = item.partyName,
                    style = TextSize10(),
                    color = black,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
