/*
 * Shows a searchable list of transports and assigns the one the user taps to the shipment given by
 * shipmentId. Typing writes searchText on ChooseTransportVM, and the list is drawn from that view
 * model's filteredTransports. A tap passes the chosen transport to a details view model, a
 * Koin-injected assignment store, a shipments view model and a home view model, in that order.
 * Only after that does it ask the caller to pop the back stack. TransportRow draws each card and
 * knows nothing about assignment: it only forwards the click.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.chooseTransport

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

import com.alvevex.app.common.widgets.AppSearchBar
import com.alvevex.app.common.widgets.SearchEmptyState
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.mainScreen.subScreens.cargo.common.CargoAssignmentStore
import com.alvevex.app.mainScreen.subScreens.cargo.home.CargoHomeVM
import com.alvevex.app.mainScreen.subScreens.cargo.shipmentDetails.CargoShipmentDetailsVM
import com.alvevex.app.mainScreen.subScreens.cargo.shipments.CargoShipmentsVM
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.optionColor
import com.alvevex.app.theme.white

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.ic_location
import alvevex.composeapp.generated.resources.ic_star
import alvevex.composeapp.generated.resources.ratings_plus
import alvevex.composeapp.generated.resources.search_transport_name_value

@Composable
fun LaunchChooseTransportFlow(
    dashboardViewModel: DashboardViewModel,
    shipmentId: String,
    newRoute: (String) -> Unit
) {
    // Each view model comes from Koin, so its lifetime and sharing depend on the Koin setup. This
    // screen gets no value back from them; it only calls them when a transport is picked.
    val viewModel = koinViewModel<ChooseTransportVM>()
    val detailsVM = koinViewModel<CargoShipmentDetailsVM>()
    val shipmentsVM = koinViewModel<CargoShipmentsVM>()
    val homeVM = koinViewModel<CargoHomeVM>()
    val assignmentStore = koinInject<CargoAssignmentStore>()

    // Only the top corners are rounded, so the navy background of the outer Box shows around the
    // top of the light content sheet.
    val shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy),
        contentAlignment = Alignment.TopStart
    ) {
        // clip comes before background so homeBg follows the rounded corners. The whole column
        // scrolls, so the search bar scrolls away with the list. The bottom padding is applied
        // after verticalScroll, so the 24dp gap is inside the scrolling content and appears after
        // the last row.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(shape)
                .background(homeBg)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 24.dp)
        ) {
            // The field is controlled: the text it shows is whatever viewModel.searchText holds
            // after the write in onValueChange.
            AppSearchBar(
                value = viewModel.searchText,
                onValueChange = { viewModel.searchText = it },
                modifier = Modifier.padding(16.dp),
                hintBold = Res.string.search_transport_name_value
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The empty state appears whenever filteredTransports is empty. This covers both a
                // search that matches nothing and having no transports at all.
                if (viewModel.filteredTransports.isEmpty()) {
                    SearchEmptyState()
                } else {
                    // Rows are composed eagerly in a plain Column, not a lazy list, which is what
                    // lets the outer verticalScroll work. On tap, the details VM gets the whole
                    // item and the store records it under shipmentId, while the shipments and home
                    // VMs get only transport.name. The pop to the previous screen is requested
                    // last, so all four holders are updated before navigation leaves this screen.
                    viewModel.filteredTransports.forEach { transport ->
                        TransportRow(
                            transport = transport,
                            onClick = {
                                detailsVM.assignTransport(transport)
                                assignmentStore.assign(shipmentId, transport)
                                shipmentsVM.assignTransport(shipmentId, transport.name)
                                homeVM.assignTransport(shipmentId, transport.name)
                                newRoute(DashboardSubScreen.POPBackStack.route)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out one transport card: a circular logo badge, then a column with the name, a line with
 * type and rating, and a line with location.
 */
@Composable
private fun TransportRow(
    transport: CargoTransportItem,
    onClick: () -> Unit
) {
    // The interaction source is remembered so it survives recomposition. With indication = null
    // below, a tap gives no ripple or press highlight.
    val interaction = remember { MutableInteractionSource() }
    // clickable comes before padding, so the padded inner area is part of the tap target and the
    // whole card responds.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(white)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 52dp circle is filled with logoColor. The 40dp logo inside leaves a 6dp coloured
        // ring on each side.
        Box(
            modifier = Modifier
                .size(52.dp)
                .clip(CircleShape)
                .background(transport.logoColor),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(transport.logo),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
        }

        Spacer(Modifier.width(12.dp))

        // weight(1f) gives this column the width left after the badge and spacer. A long name is
        // then cut to one line with an ellipsis instead of pushing the card wider.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = transport.name,
                color = black,
                style = bold(TextSize14()),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = transport.type,
                    color = homeNavy,
                    style = bold(TextSize12())
                )
                Spacer(Modifier.width(6.dp))
                Image(
                    painter = painterResource(Res.drawable.ic_star),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp)
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = transport.rating,
                    color = black,
                    style = bold(TextSize12())
                )
                // With ratingsCount 120, this builds " (120+) " followed by the ratings_plus
                // string with every "+ " removed from it.
                Text(
                    text = " (${transport.ratingsCount}+) ${stringResource(Res.string.ratings_plus).replace("+ ", "")}",
                    color = black,
                    style = TextSize12()
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Unlike the star Image above, the location glyph is an Icon, so optionColor tints
                // it to match the location text.
                Icon(
                    painter = painterResource(Res.drawable.ic_location),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = optionColor
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = transport.location,
                    color = optionColor,
                    style = TextSize12(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
