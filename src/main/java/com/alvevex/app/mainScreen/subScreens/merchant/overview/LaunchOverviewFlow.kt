/*
 * Shows a booked shipment request for review and lets the user submit it. On first show, and
 * whenever the booking screen's view model changes, the chosen company and item list are copied
 * from that booking into this screen's own OverviewVM. Everything below is then drawn from
 * OverviewVM alone. The submit button only raises a flag on OverviewVM, and that flag opens the
 * confirmation dialog. The dialog either closes in place or clears the flag and sends the caller
 * to the shipments route.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.BookAShipmentVM
import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.BookedCompanyCard
import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.NavyPillButton
import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.ShipmentItemRow
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize18
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.text65
import com.alvevex.app.theme.white
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.cargo_company
import alvevex.composeapp.generated.resources.go_to_my_shipments
import alvevex.composeapp.generated.resources.ic_tick
import alvevex.composeapp.generated.resources.item_details
import alvevex.composeapp.generated.resources.request_id
import alvevex.composeapp.generated.resources.shipment_request_submitted
import alvevex.composeapp.generated.resources.shipment_request_submitted_message
import alvevex.composeapp.generated.resources.submit_the_request
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * The request summary: the company and the items, taken from [booking] (the book screen that opened it).
 * Submitting shows the submitted dialog with the
 * request id, which leads to the shipments tab.
 */
@Composable
fun LaunchOverviewFlow(
    dashboardViewModel: DashboardViewModel,
    booking: BookAShipmentVM?,
    newRoute: (String) -> Unit
) {
    // Koin supplies the view model, which keeps its fields across recompositions, so values copied
    // into it stay until they are copied again.
    val vm = koinViewModel<OverviewVM>()
    // remember is used only for its side effect: the copy runs once per (vm, booking) pair, not on
    // every recomposition. When booking is null, vm keeps whatever company and items it already
    // had.
    remember(vm, booking) {
        booking?.let { book ->
            vm.selectedCompany = book.selectedCompany
            // Only id, reference, title and qty are carried over, so the image shown for each row
            // is whatever OverviewItem itself holds.
            vm.items = book.items.map { OverviewItem(id = it.id, reference = it.reference, title = it.title, qty = it.qty) }
        }
    }

    // The navy box shows through behind the rounded top corners of the light sheet drawn over it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy)
    ) {
        // clip comes before background so the fill takes the rounded corners. verticalScroll comes
        // before padding so the padding scrolls with the content, and the 100dp bottom padding
        // leaves room under the button at the end of the scroll.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(homeBg)
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 100.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(text = stringResource(Res.string.cargo_company), color = black, style = bold(TextSize18()))
            BookedCompanyCard(company = vm.selectedCompany)

            Text(text = stringResource(Res.string.item_details), color = black, style = bold(TextSize18()))
            // Rows appear in list order, and an empty list leaves the heading with nothing under
            // it.
            vm.items.forEach { item ->
                ShipmentItemRow(
                    image = item.image,
                    reference = item.reference,
                    title = item.title,
                    qty = item.qty,
                    titleColor = text65
                )
            }

            Spacer(Modifier.height(8.dp))
            // This screen makes no request itself. Pressing the button only opens the dialog,
            // which shows whatever requestId the view model already holds.
            NavyPillButton(
                text = stringResource(Res.string.submit_the_request),
                onClick = { vm.showSubmittedDialog = true }
            )
        }
    }

    // The dialog sits outside the Box because Dialog opens its own window above the screen.
    if (vm.showSubmittedDialog) {
        // The flag is cleared before navigating. Otherwise the dialog would reopen if this same
        // view model is shown again.
        SubmittedDialog(
            requestId = vm.requestId,
            onDismiss = { vm.showSubmittedDialog = false },
            onGoToShipments = {
                vm.showSubmittedDialog = false
                newRoute(DashboardSubScreen.LaunchShipmentsFlow.route)
            }
        )
    }
}

/**
 * Stateless: the caller owns whether the dialog is shown and reacts to both callbacks.
 */
@Composable
private fun SubmittedDialog(
    requestId: String,
    onDismiss: () -> Unit,
    onGoToShipments: () -> Unit
) {
    // Dialog calls onDismissRequest on a back press or a tap outside, which only hides the dialog.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(white)
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Image(
                painter = painterResource(Res.drawable.ic_tick),
                contentDescription = null,
                modifier = Modifier.size(56.dp)
            )
            Text(
                text = stringResource(Res.string.shipment_request_submitted),
                color = black,
                style = bold(TextSize18()),
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(Res.string.shipment_request_submitted_message),
                color = text65,
                style = TextSize14(),
                textAlign = TextAlign.Center
            )
            // The request id is joined to its label with one space, so an empty id leaves the
            // label followed by a space.
            Text(
                text = "${stringResource(Res.string.request_id)} $requestId",
                color = black,
                style = bold(TextSize14())
            )
            Spacer(Modifier.height(4.dp))
            NavyPillButton(
                text = stringResource(Res.string.go_to_my_shipments),
                onClick = onGoToShipments
            )
        }
    }
}
