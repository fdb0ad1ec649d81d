/*
 * Shows one cargo request to the cargo office and moves it through acceptance, transport
 * assignment and item collection. A LaunchedEffect binds the view model to shipmentId, then
 * applies any transport and status held in CargoAssignmentStore, so results from the choose
 * transport and scan screens show up here. The view model's show flags decide which cards appear.
 * The shipment's status decides which tracking steps are ticked and whether the transport can
 * still be changed. The footer shows at most one action: it either updates the view model and the
 * store, or navigates with newRoute to a screen for the same shipmentId.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.shipmentDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.StringResource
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
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.homeViewAll
import com.alvevex.app.theme.optionColor

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.accept
import alvevex.composeapp.generated.resources.arrived_algiers_hub
import alvevex.composeapp.generated.resources.arrived_box_title
import alvevex.composeapp.generated.resources.assign_transport
import alvevex.composeapp.generated.resources.assigned_transport
import alvevex.composeapp.generated.resources.choose_another_one
import alvevex.composeapp.generated.resources.collect_the_items
import alvevex.composeapp.generated.resources.delivered_cod
import alvevex.composeapp.generated.resources.ic_tick
import alvevex.composeapp.generated.resources.ic_untick
import alvevex.composeapp.generated.resources.in_transit_algeria
import alvevex.composeapp.generated.resources.out_for_local_delivery
import alvevex.composeapp.generated.resources.package_departed_yiwu
import alvevex.composeapp.generated.resources.shipment_tracking
import alvevex.composeapp.generated.resources.unverified
import alvevex.composeapp.generated.resources.verified

/**
 * Cargo office view of one request. The status and the transport come back from the choose
 * transport and scan screens through CargoAssignmentStore, so they are re-applied whenever the
 * store changes.
 */
@Composable
fun LaunchCargoShipmentDetailsFlow(
    dashboardViewModel: DashboardViewModel,
    shipmentId: String,
    newRoute: (String) -> Unit,
) {
    val viewModel = koinViewModel<CargoShipmentDetailsVM>()
    val assignmentStore = koinInject<CargoAssignmentStore>()

    // The effect restarts when shipmentId or assignmentStore.revision changes. Each run binds
    // first and only then applies the store's transport and status, so those land on top of
    // whatever bind sets up.
    LaunchedEffect(shipmentId, assignmentStore.revision) {
        viewModel.bind(shipmentId)
        assignmentStore.transportOf(shipmentId)?.let { viewModel.assignTransport(it) }
        // The status must match exactly, including case. "Accepted" and "Delivered" go through
        // view model calls, while "In-Transit" only replaces the status on a copy of the shipment.
        // Any other value, null included, leaves the view model as bind and the transport left it.
        when (assignmentStore.statusOf(shipmentId)) {
            "Accepted" -> viewModel.accept()
            "In-Transit" -> viewModel.shipment = viewModel.shipment.copy(status = "In-Transit")
            "Delivered" -> viewModel.markDelivered()
        }
    }
    // Read once, so the header, the tracking steps and the choose another check in this
    // composition all use the same shipment.
    val shipment = viewModel.shipment

    ShipmentDetailsSheet {
        ShipmentHeaderCard(shipment.requestNo, shipment.status) {
            Spacer(Modifier.height(8.dp))
            Text(viewModel.customerName, color = black, style = TextSize14().bold())
            Text(viewModel.customerLocation, color = optionColor, style = TextSize12())
        }

        // The route card, with its tracking list, appears only while showRoute is true.
        if (viewModel.showRoute) {
            ShipmentDetailsCard {
                ShipmentRouteRow()
                Spacer(Modifier.height(8.dp))
                Text(stringResource(Res.string.shipment_tracking), color = black, style = TextSize14().bold())
                // Example: status "In-Transit" lowercases to "in-transit", which gives 2, so the
                // first two steps are ticked and the other three are not. An unknown status gives
                // 0 and ticks none.
                val reached = trackingStepsReached(shipment.status)
                trackingSteps.forEachIndexed { index, step -> TrackingStep(step, index < reached) }
            }
        }

        if (viewModel.showEstimatedDelivery) {
            ShipmentEstimatedDeliveryCard()
        }
        // The same flag also picks the collect button in the footer below, so this card and that
        // button appear together unless showFooter is false.
        if (viewModel.showCollectButton) {
            ShipmentDetailsCard {
                Text(stringResource(Res.string.arrived_box_title), color = black, style = TextSize14().bold())
            }
        }

        // The card needs both a transport and showAssignedTransport; if either is missing, nothing
        // is drawn.
        viewModel.assignedTransport?.takeIf { viewModel.showAssignedTransport }?.let { transport ->
            ShipmentDetailsCard {
                Text(stringResource(Res.string.assigned_transport), color = black, style = TextSize14().bold())
                Spacer(Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        Modifier.size(40.dp).clip(CircleShape).background(transport.logoColor),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(painterResource(transport.logo), null, Modifier.size(28.dp))
                    }
                    Spacer(Modifier.width(10.dp))
                    Column(Modifier.weight(1f)) {
                        Text(transport.name, color = black, style = TextSize14().bold())
                        // With type "Truck", rating 4.5 and ratingsCount 120, this reads "Truck
                        // 4.5 (120+)", with two spaces after the type.
                        Text("${transport.type}  ${transport.rating} (${transport.ratingsCount}+)", color = optionColor, style = TextSize12())
                    }
                    // The transport can be swapped only while the status is "Assigned", in any
                    // letter case; the link reopens the chooser for this same shipmentId.
                    if (shipment.status.equals("Assigned", true)) {
                        Text(
                            stringResource(Res.string.choose_another_one),
                            Modifier.clickable { newRoute(DashboardSubScreen.ChooseTransportScreen.createRoute(shipmentId)) },
                            color = homeViewAll,
                            style = TextSize12().bold(),
                        )
                    }
                }
            }
        }

        viewModel.items.forEach { item ->
            ShipmentItemCard(item.reference, item.title, item.qty) {
                // The two flags are checked separately, so a card can show both labels, one, or
                // neither.
                if (viewModel.showVerified) Text(stringResource(Res.string.verified), color = homeNavy, style = TextSize12().bold())
                if (viewModel.showUnverified) Text(stringResource(Res.string.unverified), color = homeViewAll, style = TextSize12().bold())
            }
        }

        if (viewModel.showFooter) {
            // The first true flag wins, in the order accept, assign, collect, so at most one
            // footer button shows.
            when {
                viewModel.showAcceptButton -> ShipmentFooterButton(Res.string.accept) {
                    // The view model is updated first so this screen changes at once. The store
                    // then records the acceptance, and a change in its revision reruns the effect
                    // above.
                    viewModel.accept()
                    assignmentStore.accept(shipmentId)
                }
                viewModel.showAssignButton -> ShipmentFooterButton(Res.string.assign_transport) {
                    newRoute(DashboardSubScreen.ChooseTransportScreen.createRoute(shipmentId))
                }
                viewModel.showCollectButton -> ShipmentFooterButton(Res.string.collect_the_items) {
                    newRoute(DashboardSubScreen.ScanItemsScreen.createRoute(shipmentId))
                }
            }
        }
    }
}

/**
 * The list runs in order of progress. trackingStepsReached gives a count, and a step is ticked
 * when its index is below that count, so moving an entry changes which steps are ticked.
 */
private val trackingSteps = listOf(
    Res.string.package_departed_yiwu,
    Res.string.in_transit_algeria,
    Res.string.arrived_algiers_hub,
    Res.string.out_for_local_delivery,
    Res.string.delivered_cod,
)

/** How many tracking steps are done: Assigned has the package departed, Delivered has all five. */
private fun trackingStepsReached(status: String): Int = when (status.lowercase()) {
    "assigned" -> 1
    "in-transit", "in transit" -> 2
    "arrived" -> 3
    "delivered" -> 5
    else -> 0
}

/**
 * A done step gets the tick icon and black text; an open step gets the untick icon and optionColor
 * text.
 */
@Composable
private fun TrackingStep(title: StringResource, done: Boolean) {
    Row(Modifier.padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(if (done) Res.drawable.ic_tick else Res.drawable.ic_untick), null, Modifier.size(16.dp))
        Spacer(Modifier.width(8.dp))
        Text(stringResource(title), color = if (done) black else optionColor, style = TextSize12())
    }
}
