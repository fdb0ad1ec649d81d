package com.alvevex.app.mainScreen.subScreens.transport.shipmentDetails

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
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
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
import com.alvevex.app.theme.optionColor
import com.alvevex.app.theme.white

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.accept
import alvevex.composeapp.generated.resources.algiers_algeria
import alvevex.composeapp.generated.resources.collect_the_items
import alvevex.composeapp.generated.resources.delivered
import alvevex.composeapp.generated.resources.ic_cargoarrow_right
import alvevex.composeapp.generated.resources.ic_location
import alvevex.composeapp.generated.resources.ic_logo
import alvevex.composeapp.generated.resources.ic_star
import alvevex.composeapp.generated.resources.item_qty
import alvevex.composeapp.generated.resources.ratings_plus
import alvevex.composeapp.generated.resources.request_id
import alvevex.composeapp.generated.resources.transit_box_subtitle
import alvevex.composeapp.generated.resources.transit_box_title
import alvevex.composeapp.generated.resources.yiwu_china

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

    LaunchedEffect(shipmentId, assignmentStore.revision) {
        viewModel.bind(shipmentId)
        when (assignmentStore.statusOf(shipmentId)) {
            "Accepted" -> viewModel.accept()
            "In-Transit" -> viewModel.markInTransit()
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
                Spacer(Modifier.height(10.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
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

            if (viewModel.showRoute) {
                DetailsCard {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(Res.string.yiwu_china), Modifier.weight(1f), color = black, style = TextSize14().bold())
                        Image(painterResource(Res.drawable.ic_cargoarrow_right), null, Modifier.size(20.dp))
                        Text(stringResource(Res.string.algiers_algeria), Modifier.weight(1f).padding(start = 8.dp), color = black, style = TextSize14().bold())
                    }
                }
            }
            if (viewModel.showEstimatedDelivery) {
                DetailsCard {
                    Text(stringResource(Res.string.transit_box_title), color = black, style = TextSize14().bold())
                    Text(stringResource(Res.string.transit_box_subtitle), color = optionColor, style = TextSize12())
                }
            }

            viewModel.items.forEach { item ->
                DetailsCard {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(item.reference, color = black, style = TextSize14().bold())
                            Text(item.title, color = optionColor, style = TextSize12())
                        }
                        Text("${stringResource(Res.string.item_qty)}: ${item.qty}", color = homeNavy, style = TextSize12())
                    }
                }
            }

            if (viewModel.showFooter) {
                when {
                    viewModel.showAcceptButton -> FooterButton(Res.string.accept) {
                        viewModel.accept()
                        assignmentStore.accept(shipmentId)
                    }
                    viewModel.showCollectButton -> FooterButton(Res.string.collect_the_items) {
                        newRoute(DashboardSubScreen.ScanItemsScreen.createRoute(shipmentId))
                    }
                    viewModel.showDeliverButton -> FooterButton(Res.string.delivered) {
                        viewModel.markDelivered()
                        assignmentStore.deliver(shipmentId)
                    }
                }
            }
            Spacer(Modifier.height(100.dp))
        }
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
