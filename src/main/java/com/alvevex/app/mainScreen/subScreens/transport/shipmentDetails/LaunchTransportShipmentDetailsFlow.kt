/*
 * Shows the transport side of one request and drives it through accept, collect and deliver. An
 * effect binds the view model to the shipment id, then replays onto it any status the shared
 * CargoAssignmentStore holds for that id. Because the effect is keyed on the store's revision, a
 * status recorded elsewhere, such as by the scan screen, is re-applied here. The view model's
 * flags decide which cards are shown and which single footer button appears. The accept and
 * deliver buttons update the view model and the store together, while collect only navigates.
 */
package com.alvevex.app.mainScreen.subScreens.transport.shipmentDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.mainScreen.subScreens.cargo.common.CargoAssignmentStore
import com.alvevex.app.mainScreen.subScreens.cargo.common.ShipmentDetailsCard
import com.alvevex.app.mainScreen.subScreens.cargo.common.ShipmentDetailsSheet
import com.alvevex.app.mainScreen.subScreens.cargo.common.ShipmentEstimatedDeliveryCard
import com.alvevex.app.mainScreen.subScreens.cargo.common.ShipmentFooterButton
import com.alvevex.app.mainScreen.subScreens.cargo.common.ShipmentHeaderCard
import com.alvevex.app.mainScreen.subScreens.cargo.common.ShipmentItemCard
import com.alvevex.app.mainScreen.subScreens.cargo.common.ShipmentRouteRow
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.optionColor
import com.alvevex.app.theme.white

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.accept
import alvevex.composeapp.generated.resources.collect_the_items
import alvevex.composeapp.generated.resources.delivered
import alvevex.composeapp.generated.resources.ic_location
import alvevex.composeapp.generated.resources.ic_logo
import alvevex.composeapp.generated.resources.ic_star
import alvevex.composeapp.generated.resources.ratings_plus

/**
 * Transport view of one request. Collecting goes through the scan screen, which records In-Transit
 * in CargoAssignmentStore; the store's status is re-applied whenever it changes.
 */
@Composable
fun LaunchTransportShipmentDetailsFlow(
    dashboardViewModel: DashboardViewModel,
    shipmentId: String,
    newRoute: (String) -> Unit,
) {
    val viewModel = koinViewModel<TransportShipmentDetailsVM>()
    val assignmentStore = koinInject<CargoAssignmentStore>()

    // Keyed on revision as well as the id, so every store change binds again and replays. bind
    // comes first so the accept or mark call acts on this id's shipment. The strings are matched
    // exactly, and any other value, including null, leaves the shipment as bound.
    LaunchedEffect(shipmentId, assignmentStore.revision) {
        viewModel.bind(shipmentId)
        when (assignmentStore.statusOf(shipmentId)) {
            "Accepted" -> viewModel.accept()
            "In-Transit" -> viewModel.markInTransit()
            "Delivered" -> viewModel.markDelivered()
        }
    }
    // Before the effect has run, this is the shipment the view model held before.
    val shipment = viewModel.shipment

    ShipmentDetailsSheet {
        // The header's status comes from the view model, so a store status reaches it only through
        // the replay in the effect.
        ShipmentHeaderCard(shipment.requestNo, shipment.status) {
            Spacer(Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The same logo badge colour as the list card, here at 40dp.
                Box(
                    Modifier.size(40.dp).clip(CircleShape).background(Color(0xFFC20A0F)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(painterResource(Res.drawable.ic_logo), null, Modifier.size(22.dp), tint = white)
                }
                Spacer(Modifier.width(10.dp))
                Column {
                    Text(viewModel.cargoName, color = black, style = TextSize14().bold())
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(painterResource(Res.drawable.ic_star), null, Modifier.size(12.dp))
                        // Builds " rating (count+) label", with any "+ " removed from the resource
                        // text so the plus sign shows only after the count. For example, rating
                        // 4.5 and count 120 give " 4.5 (120+) " followed by the trimmed label.
                        Text(
                            " ${viewModel.rating} (${viewModel.ratingsCount}+) ${stringResource(Res.string.ratings_plus).replace("+ ", "")}",
                            color = black,
                            style = TextSize12(),
                        )
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(painterResource(Res.drawable.ic_location), null, Modifier.size(12.dp), tint = optionColor)
                        Text(" ${viewModel.cargoLocation}", color = optionColor, style = TextSize12())
                    }
                }
            }
        }

        // The route and estimated delivery cards each depend on their own view model flag.
        if (viewModel.showRoute) {
            ShipmentDetailsCard {
                ShipmentRouteRow()
            }
        }
        if (viewModel.showEstimatedDelivery) {
            ShipmentEstimatedDeliveryCard()
        }

        // One card per item, in list order.
        viewModel.items.forEach { item ->
            ShipmentItemCard(item.reference, item.title, item.qty)
        }

        if (viewModel.showFooter) {
            // Only the first true flag gets a button: accept before collect, and collect before
            // deliver. When none is true, the footer is empty.
            when {
                // The view model is updated at once for this frame. Recording the acceptance in
                // the store means the effect's next replay sets it again rather than losing it
                // after a rebind.
                viewModel.showAcceptButton -> ShipmentFooterButton(Res.string.accept) {
                    viewModel.accept()
                    assignmentStore.accept(shipmentId)
                }
                // Collecting changes no state here. It only opens the scan screen for this
                // shipment.
                viewModel.showCollectButton -> ShipmentFooterButton(Res.string.collect_the_items) {
                    newRoute(DashboardSubScreen.ScanItemsScreen.createRoute(shipmentId))
                }
                // Like accept: set locally first, then recorded in the store so later replays keep
                // it delivered.
                viewModel.showDeliverButton -> ShipmentFooterButton(Res.string.delivered) {
                    viewModel.markDelivered()
                    assignmentStore.deliver(shipmentId)
                }
            }
        }
    }
}
