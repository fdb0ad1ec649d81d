/*
 * Renders the merchant shipments screen: a navy backdrop with a rounded, scrollable light sheet
 * holding a booking button, a row of shortcut tiles, a search field and the shipment list. The
 * search text is held in HomeVM, and typing writes straight back to it. The list is drawn from
 * homeVM.getFilteredShipments() each time the screen recomposes, and SearchEmptyState is shown
 * when that returns nothing. The screen navigates only through newRoute: the booking button sends
 * the cargo-company chooser route, and each card sends a details route built from its shipment's
 * detailsId. Each card asks CargoAssignmentStore which status to show, so a badge can change
 * without the list itself changing.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.shipments

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.alvevex.app.common.widgets.AppSearchBar
import com.alvevex.app.common.widgets.SearchEmptyState
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.mainScreen.subScreens.cargo.common.CargoAssignmentStore
import com.alvevex.app.mainScreen.subScreens.merchant.home.HomeShipmentItem
import com.alvevex.app.mainScreen.subScreens.merchant.home.HomeShortcutItem
import com.alvevex.app.mainScreen.subScreens.merchant.home.HomeVM
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.TextSize10
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize18
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeButtonShadow
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.homePendingBg
import com.alvevex.app.theme.homePendingText
import com.alvevex.app.theme.homeSearchHint
import com.alvevex.app.theme.homeSheetBg
import com.alvevex.app.theme.text65
import com.alvevex.app.theme.white

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.arrived
import alvevex.composeapp.generated.resources.book_a_shipment
import alvevex.composeapp.generated.resources.delivered
import alvevex.composeapp.generated.resources.ic_shippment
import alvevex.composeapp.generated.resources.in_transit
import alvevex.composeapp.generated.resources.pending
import alvevex.composeapp.generated.resources.updated

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun LaunchShipmentsFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {

    // koinViewModel resolves HomeVM against the surrounding ViewModel store owner rather than
    // creating one per call, so the shortcuts, search text and filtered shipments all come from
    // one instance.
    val homeVM: HomeVM = koinViewModel()

    // The navy Box is visible only at the sheet's two rounded top corners, where the clipped inner
    // Column leaves it uncovered.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order matters here. Clip comes before background, so the light fill takes the
        // rounded top shape. Padding comes after verticalScroll, so the 100 dp is added inside the
        // scrolled content as extra space after the last card, not as a fixed gap outside it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(homeBg)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 100.dp)
        ) {

            Spacer(Modifier.height(10.dp))

            // Book a Shipment button
            BookAShipmentButton(onClick = { newRoute(DashboardSubScreen.ChooseCargoCompanyScreen.route)

            })

            // Shortcut row
            HomeShortcutRow(homeVM.shortcutsShipment)

            Spacer(Modifier.height(15.dp))

            // Search bar
            AppSearchBar(
                value = homeVM.searchText,
                onValueChange = {homeVM.searchText=it}
            )

            Spacer(Modifier.height(15.dp))

            // Shipment list
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // When the filtered list is empty, SearchEmptyState takes the list's place.
                // Otherwise the cards appear in the order that getFilteredShipments returns them.
                if (homeVM.getFilteredShipments().isEmpty() ) {
                    SearchEmptyState()
                } else {
                    // Each click lambda captures its own shipment, so tapping a card builds the
                    // route from that card's detailsId.
                    homeVM.getFilteredShipments().forEach { shipment ->
                        HomeShipmentCard(
                            shipment = shipment,
                            onClick = { newRoute(DashboardSubScreen.LaunchShipmentsDetailsFlow.createRoute(shipment.detailsId)) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a pill-shaped button in two stacked layers. A translucent shadow shape is shifted 5 dp
 * down, and the navy clickable row sits on top of it, so the shadow shows only below the button's
 * bottom edge.
 */
@Composable
private fun BookAShipmentButton(
    onClick: () -> Unit
) {
    // RoundedCornerShape(50) means corners of 50 percent of the smaller side. On this 50 dp tall
    // button each radius is 25 dp, which makes both ends fully round.
    val shape = RoundedCornerShape(50)
    Box(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 14.dp)
            .fillMaxWidth()
            .height(50.dp)
    ) {
        // matchParentSize sizes the shadow to the outer 50 dp Box without changing how that Box is
        // measured. The corner radius of size.height / 2 repeats the pill shape, giving 25 dp
        // radii for a 50 dp height, so the shadow matches the clipped button above it.
        Box(
            modifier = Modifier
                .matchParentSize()
                .offset(y = 5.dp)
                .drawBehind {
                    drawRoundRect(
                        color = homeButtonShadow.copy(alpha = 0.45f),
                        cornerRadius = CornerRadius(size.height / 2f, size.height / 2f)
                    )
                }
        )
        // The Row is declared after the shadow Box, so it is drawn on top of it. Clip precedes
        // background and clickable, so both the fill and the touch area take the pill shape. With
        // indication = null a press shows no ripple.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clip(shape)
                .background(homeNavy)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(Res.drawable.ic_shippment),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = white
            )
            Spacer(Modifier.width(10.dp))
            Text(
                text = stringResource(Res.string.book_a_shipment),
                color = white,
                style = bold(TextSize18())
            )
        }
    }
}

/**
 * Every tile gets weight(1f), so the row's width, minus its padding and the 8 dp gaps, is split
 * evenly. For example, four tiles on a 360 dp wide row get (360 − 32 − 24) / 4 = 76 dp each.
 */
@Composable
private fun HomeShortcutRow(items: List<HomeShortcutItem>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 5.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        items.forEach { item ->
            HomeShortcutBox(
                item = item,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * The caller's modifier, which carries the weight, is applied first, then clip and background. The
 * weight therefore sets the tile's width and the white rounded fill covers all of it. Titles wrap
 * to at most two lines and are ellipsized beyond that.
 */
@Composable
private fun HomeShortcutBox(
    item: HomeShortcutItem,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(white)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { }
            )
            .padding(vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(item.drawable),
            contentDescription = null,
            modifier = Modifier.size(45.dp)
        )
        Text(
            text = stringResource(item.title),
            color = black,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = bold(TextSize12())
        )
        Text(
            text = "10",
            color = text65,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextSize10()
        )
    }
}

/**
 * Renders one shipment card. The shown status comes from store.statusFor, which receives the
 * detailsId, the item's own status and its id. The label, badge background and text colour are
 * then picked from that result, ignoring case.
 */
@Composable
private fun HomeShipmentCard(shipment: HomeShipmentItem, onClick: () -> Unit) {
    // Reading revision makes this card recompose when the store changes.
    val store: CargoAssignmentStore = koinInject()
    store.revision
    val displayStatus = store.statusFor(shipment.detailsId, shipment.status, shipment.id)

    // Lowercasing makes "Delivered" and "DELIVERED" hit the same branch. Any value other than
    // pending, arrived or delivered falls through to the in-transit label.
    val statusLabel = when (displayStatus.lowercase()) {
        "pending" -> stringResource(Res.string.pending)
        "arrived" -> stringResource(Res.string.arrived)
        "delivered" -> stringResource(Res.string.delivered)
        else -> stringResource(Res.string.in_transit)
    }
    // The colour choices have fewer cases than the label. Arrived has no branch here, so an
    // arrived shipment shows its own label but uses the same sheet background and hint-coloured
    // text as in-transit.
    val statusBg = when (displayStatus.lowercase()) {
        "pending" -> homePendingBg
        "delivered" -> Color(0xFFDFE4F9)
        else -> homeSheetBg
    }
    val statusColor = when (displayStatus.lowercase()) {
        "pending" -> homePendingText
        "delivered" -> homeNavy
        else -> homeSearchHint
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(white)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(shipment.icon),
            contentDescription = null,
            modifier = Modifier.size(52.dp)
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column only the width left after the 52 dp icon and the 12 dp
        // spacer. The single-line id and updated texts then ellipsize instead of overflowing the
        // card.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = shipment.id,
                color = black,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = bold(TextSize14())
            )
            // The badge sizes itself to its label, and RoundedCornerShape(50) keeps its ends fully
            // round whatever the label's length.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(statusBg)
                    .padding(horizontal = 15.dp, vertical = 3.dp)
            ) {
                Text(
                    text = statusLabel,
                    color = statusColor,
                    style = bold(TextSize12())
                )
            }
            // The line joins the localized updated label, " : " and shipment.updatedAt exactly as
            // given, with no date formatting applied here.
            Text(
                text = stringResource(Res.string.updated) + " : " + shipment.updatedAt,
                color = text65,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextSize12()
            )
        }
    }
}
