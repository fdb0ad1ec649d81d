package com.alvevex.app.mainScreen.subScreens.cargo.shipmentDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import com.alvevex.app.mainScreen.subScreens.cargo.common.cargoStatusStyle
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize16
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.homeViewAll
import com.alvevex.app.theme.optionColor
import com.alvevex.app.theme.white

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.accept
import alvevex.composeapp.generated.resources.algiers_algeria
import alvevex.composeapp.generated.resources.arrived_algiers_hub
import alvevex.composeapp.generated.resources.arrived_box_title
import alvevex.composeapp.generated.resources.assign_transport
import alvevex.composeapp.generated.resources.assigned_transport
import alvevex.composeapp.generated.resources.choose_another_one
import alvevex.composeapp.generated.resources.collect_the_items
import alvevex.composeapp.generated.resources.delivered_cod
import alvevex.composeapp.generated.resources.ic_cargoarrow_right
import alvevex.composeapp.generated.resources.ic_tick
import alvevex.composeapp.generated.resources.ic_untick
import alvevex.composeapp.generated.resources.in_transit_algeria
import alvevex.composeapp.generated.resources.item_qty
import alvevex.composeapp.generated.resources.out_for_local_delivery
import alvevex.composeapp.generated.resources.package_departed_yiwu
import alvevex.composeapp.generated.resources.request_id
import alvevex.composeapp.generated.resources.shipment_tracking
import alvevex.composeapp.generated.resources.transit_box_subtitle
import alvevex.composeapp.generated.resources.transit_box_title
import alvevex.composeapp.generated.resources.unverified
import alvevex.composeapp.generated.resources.verified
import alvevex.composeapp.generated.resources.yiwu_china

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

    LaunchedEffect(shipmentId, assignmentStore.revision) {
        viewModel.bind(shipmentId)
        assignmentStore.transportOf(shipmentId)?.let { viewModel.assignTransport(it) }
        when (assignmentStore.statusOf(shipmentId)) {
            "Accepted" -> viewModel.accept()
            "In-Transit" -> viewModel.shipment = viewModel.shipment.copy(status = "In-Transit")
            "Delivered" -> viewModel.markDelivered()
        }
    }
    val shipment = viewModel.shipment
    val style = cargoStatusStyle(shipment.status)
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

    Box(Modifier.fillMaxSize().background(homeNavy)) {
        Column(
            Modifier
                .fillMaxSize()
                .clip(sheetShape)
                .background(homeBg)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            DetailsCard {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(stringResource(Res.string.request_id), color = optionColor, style = TextSize12())
                        Text(shipment.requestNo, color = black, style = TextSize16().bold())
                    }
                    Text(
                        style.label,
                        Modifier.clip(RoundedCornerShape(50)).background(style.background)
                            .padding(horizontal = 15.dp, vertical = 3.dp),
                        color = style.text,
                        style = TextSize12().bold(),
                    )
                }
                Spacer(Modifier.height(8.dp))
                Text(viewModel.customerName, color = black, style = TextSize14().bold())
                Text(viewModel.customerLocation, color = optionColor, style = TextSize12())
            }

            if (viewModel.showRoute) {
                DetailsCard {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(Res.string.yiwu_china), Modifier.weight(1f), color = black, style = TextSize14().bold())
                        Image(painterResource(Res.drawable.ic_cargoarrow_right), null, Modifier.size(20.dp))
                        Text(stringResource(Res.string.algiers_algeria), Modifier.weight(1f).padding(start = 8.dp), color = black, style = TextSize14().bold())
                    }
                    Spacer(Modifier.height(8.dp))
                    Text(stringResource(Res.string.shipment_tracking), color = black, style = TextSize14().bold())
                    val reached = trackingStepsReached(shipment.status)
                    trackingSteps.forEachIndexed { index, step -> TrackingStep(step, index < reached) }
                }
            }

            if (viewModel.showEstimatedDelivery) {
                DetailsCard {
                    Text(stringResource(Res.string.transit_box_title), color = black, style = TextSize14().bold())
                    Text(stringResource(Res.string.transit_box_subtitle), color = optionColor, style = TextSize12())
                }
            }
            if (viewModel.showCollectButton) {
                DetailsCard {
                    Text(stringResource(Res.string.arrived_box_title), color = black, style = TextSize14().bold())
                }
            }

            viewModel.assignedTransport?.takeIf { viewModel.showAssignedTransport }?.let { transport ->
                DetailsCard {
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
                            Text("${transport.type}  ${transport.rating} (${transport.ratingsCount}+)", color = optionColor, style = TextSize12())
                        }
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
                DetailsCard {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(item.reference, color = black, style = TextSize14().bold())
                            Text(item.title, color = optionColor, style = TextSize12())
                        }
                        Column(horizontalAlignment = Alignment.End) {
                            Text("${stringResource(Res.string.item_qty)}: ${item.qty}", color = homeNavy, style = TextSize12())
                            if (viewModel.showVerified) Text(stringResource(Res.string.verified), color = homeNavy, style = TextSize12().bold())
                            if (viewModel.showUnverified) Text(stringResource(Res.string.unverified), color = homeViewAll, style = TextSize12().bold())
                        }
                    }
                }
            }

            if (viewModel.showFooter) {
                when {
                    viewModel.showAcceptButton -> FooterButton(Res.string.accept) {
                        viewModel.accept()
                        assignmentStore.accept(shipmentId)
                    }
                    viewModel.showAssignButton -> FooterButton(Res.string.assign_transport) {
                        newRoute(DashboardSubScreen.ChooseTransportScreen.createRoute(shipmentId))
                    }
                    viewModel.showCollectButton -> FooterButton(Res.string.collect_the_items) {
                        newRoute(DashboardSubScreen.ScanItemsScreen.createRoute(shipmentId))
                    }
                }
            }
            Spacer(Modifier.height(100.dp))
        }
    }
}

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

@Composable
private fun TrackingStep(title: StringResource, done: Boolean) {
    Row(Modifier.padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(if (done) Res.drawable.ic_tick else Res.drawable.ic_untick), null, Modifier.size(16.dp))
        Spacer(Modifier.width(8.dp))
        Text(stringResource(title), color = if (done) black else optionColor, style = TextSize12())
    }
}

@Composable
private fun DetailsCard(content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(white).padding(12.dp),
    ) { content() }
}

@Composable
private fun FooterButton(title: StringResource, onClick: () -> Unit) {
    Box(
        Modifier.fillMaxWidth().height(50.dp).clip(RoundedCornerShape(50)).background(homeNavy).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(stringResource(title), color = white, style = TextSize16().bold())
    }
}
