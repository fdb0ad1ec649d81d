/*
 * Compose building blocks that shipment detail screens put together. ShipmentDetailsSheet supplies
 * the navy backdrop and the scrolling rounded sheet. ShipmentDetailsCard is the white rounded box
 * that the header, delivery and item cards wrap their rows in. Callers fill the content and marks
 * slots with their own rows, and the header's badge takes its label and colours from
 * cargoStatusStyle for the given status.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize16
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.optionColor
import com.alvevex.app.theme.white

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.algiers_algeria
import alvevex.composeapp.generated.resources.ic_cargoarrow_right
import alvevex.composeapp.generated.resources.item_qty
import alvevex.composeapp.generated.resources.request_id
import alvevex.composeapp.generated.resources.transit_box_subtitle
import alvevex.composeapp.generated.resources.transit_box_title
import alvevex.composeapp.generated.resources.yiwu_china

/*
 * Pieces shared by the cargo office and the transport shipment details screens.
 */

/** Navy backdrop with the rounded, scrolling sheet the cards sit on; ends with room for the bottom bar. */
@Composable
fun ShipmentDetailsSheet(content: @Composable ColumnScope.() -> Unit) {
    // Only the top corners are rounded; the sheet runs square to the bottom edge.
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

    Box(Modifier.fillMaxSize().background(homeNavy)) {
        // spacedBy puts 12dp between the cards callers add, and also before the trailing spacer,
        // which counts as one more child.
        Column(
            Modifier
                .fillMaxSize()
                .clip(sheetShape)
                .background(homeBg)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            content()
            Spacer(Modifier.height(100.dp))
        }
    }
}

/**
 * White box with 8dp corners and 12dp inner padding; its children stack in a Column.
 */
@Composable
fun ShipmentDetailsCard(content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(white).padding(12.dp),
    ) { content() }
}

/** Request id with the status badge; what follows it (customer or cargo office) comes from content. */
@Composable
fun ShipmentHeaderCard(requestNo: String, status: String, content: @Composable () -> Unit) {
    // The badge's label, background and text colours come from cargoStatusStyle for this status.
    val style = cargoStatusStyle(status)
    ShipmentDetailsCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(stringResource(Res.string.request_id), color = optionColor, style = TextSize12())
                Text(requestNo, color = black, style = TextSize16().bold())
            }
            // RoundedCornerShape(50) means 50 percent corners, which turns the badge into a pill
            // at any width.
            Text(
                style.label,
                Modifier.clip(RoundedCornerShape(50)).background(style.background)
                    .padding(horizontal = 15.dp, vertical = 3.dp),
                color = style.text,
                style = TextSize12().bold(),
            )
        }
        // The caller's rows go inside the same card, below the id and badge row.
        content()
    }
}

/** Yiwu, China to Algiers, Algeria. */
@Composable
fun ShipmentRouteRow() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Both place names use weight(1f), so they share equally the width left beside the 20dp
        // arrow.
        Text(stringResource(Res.string.yiwu_china), Modifier.weight(1f), color = black, style = TextSize14().bold())
        Image(painterResource(Res.drawable.ic_cargoarrow_right), null, Modifier.size(20.dp))
        Text(stringResource(Res.string.algiers_algeria), Modifier.weight(1f).padding(start = 8.dp), color = black, style = TextSize14().bold())
    }
}

@Composable
fun ShipmentEstimatedDeliveryCard() {
    ShipmentDetailsCard {
        // Fixed resource texts; the card takes no parameters.
        Text(stringResource(Res.string.transit_box_title), color = black, style = TextSize14().bold())
        Text(stringResource(Res.string.transit_box_subtitle), color = optionColor, style = TextSize12())
    }
}

/** One line item: reference and title, with the quantity and any marks (verified and so on) below it on the right. */
@Composable
fun ShipmentItemCard(
    reference: String,
    title: String,
    qty: String,
    marks: @Composable ColumnScope.() -> Unit = {},
) {
    ShipmentDetailsCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(reference, color = black, style = TextSize14().bold())
                Text(title, color = optionColor, style = TextSize12())
            }
            Column(horizontalAlignment = Alignment.End) {
                // The item_qty label, then ": " and the quantity. marks() stacks under it, aligned
                // to the end.
                Text("${stringResource(Res.string.item_qty)}: $qty", color = homeNavy, style = TextSize12())
                marks()
            }
        }
    }
}

@Composable
fun ShipmentFooterButton(title: StringResource, onClick: () -> Unit) {
    // 50dp-high pill that is clickable across its full width.
    Box(
        Modifier.fillMaxWidth().height(50.dp).clip(RoundedCornerShape(50)).background(homeNavy).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(stringResource(title), color = white, style = TextSize16().bold())
    }
}
