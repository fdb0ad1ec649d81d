/*
 * Holds the Compose state for a QR scan screen: the camera permission flag, whether the verify
 * sheet is open, and the scanned text. onQrScanned opens the sheet and dismissVerify closes it and
 * resets the text, while item keeps fixed default details.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.scanItems

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel

class ScanItemsVM : SharedBaseViewModel<ScanItemsVM.ScreenInterface>() {
    var cameraGranted by mutableStateOf(false)
    var showVerifySheet by mutableStateOf(false)
    var scannedValue by mutableStateOf("")

    val item = ScannedCargoItem()

    /**
     * Called when the QR scanner detects a code.
     * Opens the verify sheet with the dummy item details.
     */
    fun onQrScanned(value: String) {
        // Repeated detections while the sheet is open are dropped until dismissVerify resets it.
        if (value.isBlank() || showVerifySheet) return
        scannedValue = value
        showVerifySheet = true
    }

    fun dismissVerify() {
        showVerifySheet = false
        scannedValue = ""
    }

    interface ScreenInterface : ShareViewModelInterface
}
