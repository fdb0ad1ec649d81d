/*
 * Shows a camera QR scanner for one shipment and lets the scanned item be confirmed in a bottom
 * sheet. The camera permission is checked once, and the result is stored in the scan view model's
 * cameraGranted flag; the scanner is composed only while that flag is true. A scan goes to the
 * view model, which raises showVerifySheet and supplies the item; while the sheet is up the
 * scanner's isScanning flag is false, so no further codes are taken. Collecting the item updates
 * the shared assignment store and the status shown by the view models of the logged-in role, then
 * closes the sheet and pops the back stack.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.scanItems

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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import com.alvevex.app.authFLow.login.selectRole.UserRoleType
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.mainScreen.subScreens.cargo.common.CargoAssignmentStore
import com.alvevex.app.mainScreen.subScreens.cargo.home.CargoHomeVM
import com.alvevex.app.mainScreen.subScreens.cargo.shipments.CargoShipmentsVM
import com.alvevex.app.mainScreen.subScreens.merchant.home.HomeVM
import com.alvevex.app.mainScreen.subScreens.transport.home.TransportHomeVM
import com.alvevex.app.mainScreen.subScreens.transport.shipments.TransportShipmentsVM
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.platform
import com.alvevex.app.shared.PermissionCallback
import com.alvevex.app.shared.PermissionStatus
import com.alvevex.app.shared.PermissionType
import com.alvevex.app.shared.createPermissionsManager
import com.alvevex.app.shared.scanner.QrScannerView
import com.alvevex.app.theme.black
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.optionColor
import com.alvevex.app.theme.white
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize18
import com.alvevex.app.theme.TextSize19
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.close_action
import alvevex.composeapp.generated.resources.collect_the_item
import alvevex.composeapp.generated.resources.ic_cloase
import alvevex.composeapp.generated.resources.ic_dummy_img
import alvevex.composeapp.generated.resources.item_qty
import alvevex.composeapp.generated.resources.updated
import alvevex.composeapp.generated.resources.verify_the_item

/**
 * shipmentId is the shipment whose status changes when the item is collected, and newRoute
 * receives the pop-back-stack route after that.
 */
@Composable
fun LaunchScanItemsFlow(
    dashboardViewModel: DashboardViewModel,
    shipmentId: String,
    newRoute: (String) -> Unit,
) {
    // View models for every role are resolved here, although onCollect uses only one role's set,
    // so the click handler can reach whichever one applies.
    val viewModel = koinViewModel<ScanItemsVM>()
    val shipmentsVM = koinViewModel<CargoShipmentsVM>()
    val homeVM = koinViewModel<CargoHomeVM>()
    val transportShipmentsVM = koinViewModel<TransportShipmentsVM>()
    val transportHomeVM = koinViewModel<TransportHomeVM>()
    val merchantHomeVM = koinViewModel<HomeVM>()
    val assignmentStore = koinInject<CargoAssignmentStore>()

    // Results for any permission type other than CAMERA are ignored; a camera result overwrites
    // cameraGranted, so a later denial turns the scanner off again.
    val permissionsManager = createPermissionsManager(object : PermissionCallback {
        override fun onPermissionStatus(
            permissionType: PermissionType,
            status: PermissionStatus
        ) {
            if (permissionType == PermissionType.CAMERA) {
                viewModel.cameraGranted = status == PermissionStatus.GRANTED
            }
        }
    })
    // Remembered so the permission check runs on the first composition only; without it every
    // recomposition while the camera is not granted would check or ask again.
    var requestCamera by remember { mutableStateOf(true) }
    if (requestCamera && !viewModel.cameraGranted) {
        // On iOS an existing grant is taken directly, otherwise the system prompt is shown and the
        // answer comes back through the callback above; on Android the check reports through its
        // own lambda.
        if (platform.isIOS()) {
            if (permissionsManager.isPermissionGranted(PermissionType.CAMERA)) viewModel.cameraGranted =
                true
            else permissionsManager.askPermission(PermissionType.CAMERA)
        } else {
            permissionsManager.isPermissionGrantedAndroid(PermissionType.CAMERA) { granted ->
                viewModel.cameraGranted = granted
            }
        }
        // Cleared after one pass whatever the outcome, so a denied permission is not asked for
        // again while this screen stays composed.
        requestCamera = false
    }

    // Only the top corners are rounded, and the navy outer box shows through behind them.
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    Box(Modifier.fillMaxSize().background(homeNavy)) {
        Box(Modifier.fillMaxSize().clip(sheetShape).background(Color.Black)) {
            // Without camera permission the black box stays empty and nothing can be scanned.
            if (viewModel.cameraGranted) {
                QrScannerView(
                    modifier = Modifier.fillMaxSize(),
                    isScanning = !viewModel.showVerifySheet,
                    onQrCodeScanned = { viewModel.onQrScanned(it) }
                )
            }
            if (viewModel.showVerifySheet) {
                // onCollect picks the update by login type: a transport user moves the shipment to
                // "In-Transit" in both transport view models, a merchant user marks it "Delivered"
                // in the merchant home, and any other role marks it "Delivered" in the cargo
                // shipments and cargo home view models.
                VerifyItemSheet(
                    item = viewModel.item,
                    onClose = { viewModel.dismissVerify() },
                    onCollect = {
                        if (UserRoleType.isTransport(dashboardViewModel.sharedPreferenceManager.loginType)) {
                            assignmentStore.inTransit(shipmentId)
                            transportShipmentsVM.updateStatus(shipmentId, "In-Transit")
                            transportHomeVM.updateStatus(shipmentId, "In-Transit")
                        } else if (UserRoleType.isMerchant(dashboardViewModel.sharedPreferenceManager.loginType)) {
                            assignmentStore.deliver(shipmentId)
                            merchantHomeVM.updateStatus(shipmentId, "Delivered")
                        } else {
                            // Every role that is neither transport nor merchant falls through to
                            // this cargo branch.
                            assignmentStore.deliver(shipmentId)
                            shipmentsVM.updateStatus(shipmentId, "Delivered")
                            homeVM.updateStatus(shipmentId, "Delivered")
                        }
                        viewModel.dismissVerify()
                        newRoute(DashboardSubScreen.POPBackStack.route)
                    }
                )
            }
        }
    }
}

/**
 * Draws the item details at the bottom, over the scanner, and only reports clicks through onClose
 * and onCollect; it changes no state itself.
 */
@Composable
private fun VerifyItemSheet(
    item: ScannedCargoItem,
    onClose: () -> Unit,
    onCollect: () -> Unit,
) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(white).navigationBarsPadding().padding(horizontal = 16.dp, vertical = 18.dp)
        ) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(Res.string.verify_the_item), Modifier.weight(1f), color = black, style = bold(TextSize19()))
                // The close icon takes clicks with no ripple, because indication is null.
                Image(painterResource(Res.drawable.ic_cloase), stringResource(Res.string.close_action), Modifier.size(22.dp).clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClose))
            }
            Spacer(Modifier.height(14.dp))
            // The picture is the same bundled drawable for every item; no field of item feeds it.
            Image(painterResource(Res.drawable.ic_dummy_img), null, Modifier.fillMaxWidth().height(220.dp).clip(RoundedCornerShape(16.dp)), contentScale = ContentScale.Crop)
            Spacer(Modifier.height(14.dp))
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The weight lets the reference fill the spare width and end with an ellipsis, so
                // the quantity next to it keeps its full width.
                Text(item.reference, Modifier.weight(1f), color = black, overflow = TextOverflow.Ellipsis, maxLines = 1, style = bold(TextSize14()))
                // The quantity follows the localized label and a colon, for example a qty of 3
                // shows as the label, then ": 3".
                Text(stringResource(Res.string.item_qty) + ": " + item.qty, color = homeNavy, style = TextSize12())
            }
            Text(item.title, color = optionColor, style = TextSize12())
            Text(stringResource(Res.string.updated) + ": " + item.updatedAt, color = optionColor, style = TextSize12())
            Spacer(Modifier.height(18.dp))
            // RoundedCornerShape(50) is a percentage, so at 50dp height the corner radius is 25dp
            // and the button ends are full half-circles; like the close icon, it shows no click
            // ripple.
            Box(Modifier.fillMaxWidth().height(50.dp).clip(RoundedCornerShape(50)).background(homeNavy).clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onCollect), contentAlignment = Alignment.Center) {
                Text(stringResource(Res.string.collect_the_item), color = white, style = bold(TextSize18()))
            }
        }
    }
}
