package com.alvevex.app.authFLow.login.registerMerchant

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.alvevex.app.authFLow.login.registerFlow.RegisterScreenFlow
import com.alvevex.app.di.SharedPreferenceManager
import org.koin.compose.koinInject

/**
 * Sign-up for the Merchant role: the register flow, with [type] kept as the login type.
 */
@Composable
fun RegMerchantScreenFlow(type: String, newRoute: (String) -> Unit) {
    val sharedPreferenceManager = koinInject<SharedPreferenceManager>()
    LaunchedEffect(type) { sharedPreferenceManager.setLoginType(type) }
    RegisterScreenFlow(newRoute)
}
