package com.alvevex.app

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.alvevex.app.extensionFunctions.makeNull
import com.alvevex.app.network.NetworkLogs
import com.alvevex.app.utility.getExtraOrNull

@Preview
@Composable
fun AppAndroidPreview() {
    App()
}

fun Bundle.getOrderID() : String? {
    // Logs every extra's key and value first, including keys never read below.
    keySet().forEach {
        NetworkLogs("notificationData", "$it = \"${getExtraOrNull(it)}\"")
    }
    // adId is tried first; orderId is used only when adId yields null.
    return this.getExtraOrNull("adId").makeNull() ?: this.getExtraOrNull("orderId").makeNull()
}

fun Bundle.getOrderIDLuqia() : String? {
    // userId takes precedence over user_id.
    return this.getExtraOrNull("userId").makeNull() ?: this.getExtraOrNull("user_id").makeNull()
}
