/*
 * Shows one shipment's details, with its status taken from the shared CargoAssignmentStore rather
 * than from the view model alone. The view model is bound to the shipment id in an effect, and the
 * store's status is looked up on every recomposition using the shipment's details id, its own
 * status and its id. That status is lowercased once and drives four things: the badge, how many
 * tracking steps are ticked, which extra card appears, and whether the collect button is offered.
 * Reading the store's revision makes any status change recompose this screen. The collect button
 * hands the shipment id to the scan screen route.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.shipmentDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.mainScreen.subScreens.cargo.common.CargoAssignmentStore
import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.BookedCompanyCard
import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.NavyPillButton
import com.alvevex.app.mainScreen.subScreens.merchant.chooseCargoCompany.dummyCargoCompany
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.homePendingBg
import com.alvevex.app.theme.homePendingText
import com.alvevex.app.theme.homeSearchHint
import com.alvevex.app.theme.homeSheetBg
import com.alvevex.app.theme.text65
import com.alvevex.app.theme.white
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.arrived
import alvevex.composeapp.generated.resources.arrived_algiers_hub
import alvevex.composeapp.generated.resources.arrived_box_title
import alvevex.composeapp.generated.resources.collect_the_items
import alvevex.composeapp.generated.resources.delivered
import alvevex.composeapp.generated.resources.delivered_cod
import alvevex.composeapp.generated.resources.ic_tick
import alvevex.composeapp.generated.resources.ic_untick
import alvevex.composeapp.generated.resources.in_transit
import alvevex.composeapp.generated.resources.in_transit_algeria
import alvevex.composeapp.generated.resources.out_for_local_delivery
import alvevex.composeapp.generated.resources.package_departed_yiwu
import alvevex.composeapp.generated.resources.pending
import alvevex.composeapp.generated.resources.shipment_tracking
import alvevex.composeapp.generated.resources.transit_box_subtitle
import alvevex.composeapp.generated.resources.transit_box_title
import alvevex.composeapp.generated.resources.updated
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * One shipment of a merchant or customer: its id and status, the cargo company and the tracking
 * steps. The status comes through CargoAssignmentStore as on the list cards, so a shipment that the
 * scan screen delivered shows as delivered. An arrived shipment offers collecting its items.
 */
@Composable
fun LaunchShipmentsDetailsFlow(
    dashboardViewModel: DashboardViewModel,
    shipmentId: String,
    newRoute: (String) -> Unit
) {
    // A Koin view model, so the bound shipment survives recomposition.
    val vm = koinViewModel<ShipmentDetailsVM>()
    // bind runs after the first composition and again only when shipmentId changes. Until then the
    // first frame shows whatever shipment the view model already held.
    LaunchedEffect(shipmentId) {
        vm.bind(shipmentId)
    }
    val store = koinInject<CargoAssignmentStore>()
    // Read so the screen recomposes when a status changes
    store.revision
    val shipment = vm.shipment
    // The store is asked with the details id first and the shipment's own status and id as further
    // arguments. Lowercasing lets a stored "In-Transit" or "Delivered" match the lowercase cases
    // below.
    val status = store.statusFor(shipment.detailsId, shipment.status, shipment.id).lowercase()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(homeBg)
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 100.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The id takes all leftover width through its weight, so the badge stays at the right
            // edge.
            DetailsCard {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = shipment.id,
                        color = black,
                        style = bold(TextSize14()),
                        modifier = Modifier.weight(1f)
                    )
                    StatusBadge(status)
                }
                Text(
                    text = stringResource(Res.string.updated) + " : " + shipment.updatedAt,
                    color = text65,
                    style = TextSize12()
                )
            }

            // The company card is rebuilt from the view model's selected company id on each
            // recomposition.
            BookedCompanyCard(company = dummyCargoCompany(vm.selectedCompanyId))

            DetailsCard {
                Text(
                    text = stringResource(Res.string.shipment_tracking),
                    color = black,
                    style = bold(TextSize14())
                )
                // A step is ticked when its index is below the reached count. For "arrived" the
                // count is 3, so steps 0 to 2 are ticked and the last two are not. "in-transit"
                // falls to the else case and ticks the first 2.
                val reached = trackingStepsReached(status)
                trackingSteps.forEachIndexed { index, step ->
                    TrackingStep(step, index < reached)
                }
            }

            // The when has no else branch. "pending", "delivered" and any other status add no card
            // and no button.
            when (status) {
                "in-transit", "in transit" -> DetailsCard {
                    Text(stringResource(Res.string.transit_box_title), color = black, style = bold(TextSize14()))
                    Text(stringResource(Res.string.transit_box_subtitle), color = text65, style = TextSize12())
                }

                "arrived" -> {
                    DetailsCard {
                        Text(stringResource(Res.string.arrived_box_title), color = black, style = bold(TextSize14()))
                    }
                    // The route carries this screen's shipmentId, not the displayed shipment.id.
                    NavyPillButton(
                        text = stringResource(Res.string.collect_the_items),
                        onClick = { newRoute(DashboardSubScreen.ScanItemsScreen.createRoute(shipmentId)) }
                    )
                }
            }
        }
    }
}

/**
 * The order matters: each entry's position is compared with the count from trackingStepsReached,
 * so the five entries must stay in delivery order.
 */
private val trackingSteps = listOf(
    Res.string.package_departed_yiwu,
    Res.string.in_transit_algeria,
    Res.string.arrived_algiers_hub,
    Res.string.out_for_local_delivery,
    Res.string.delivered_cod,
)

/**
 * How many tracking steps are done: none while pending, all five once delivered.
 */
private fun trackingStepsReached(status: String): Int = when (status) {
    "pending" -> 0
    "arrived" -> 3
    "delivered" -> 5
    else -> 2
}

/**
 * Expects the already lowercased status, because the cases are matched exactly.
 */
@Composable
private fun StatusBadge(status: String) {
    // The same labels and colours as the shipment cards: any other status shows as in transit.
    val (label, background, text) = when (status) {
        "pending" -> Triple(Res.string.pending, homePendingBg, homePendingText)
        "arrived" -> Triple(Res.string.arrived, homeSheetBg, homeSearchHint)
        "delivered" -> Triple(Res.string.delivered, Color(0xFFDFE4F9), homeNavy)
        else -> Triple(Res.string.in_transit, homeSheetBg, homeSearchHint)
    }
    // RoundedCornerShape(50) is 50 percent of the height, which turns the padded label into a
    // pill.
    Text(
        text = stringResource(label),
        color = text,
        style = bold(TextSize12()),
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(background)
            .padding(horizontal = 15.dp, vertical = 3.dp)
    )
}

/**
 * done picks both the tick or untick icon and black or grey text, so the two always change
 * together.
 */
@Composable
private fun TrackingStep(title: StringResource, done: Boolean) {
    Row(
        modifier = Modifier.padding(top = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(if (done) Res.drawable.ic_tick else Res.drawable.ic_untick),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(stringResource(title), color = if (done) black else text65, style = TextSize12())
    }
}

/**
 * Wraps content in a Column, so several children passed in stack vertically on one white rounded
 * card.
 */
@Composable
private fun DetailsCard(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(white)
            .padding(12.dp)
    ) { content() }
}
