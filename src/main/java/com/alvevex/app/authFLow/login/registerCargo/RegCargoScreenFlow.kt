package com.alvevex.app.authFLow.login.registerCargo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.alvevex.app.authFLow.login.registerFlow.RegisterScreenFlow
import com.alvevex.app.di.SharedPreferenceManager
import org.koin.compose.koinInject

/**
 * Sign-up for the Cargo Office role: the register flow, with [type] kept as the login type.
 */
@Composable
fun RegCargoScreenFlow(type: String, newRoute: (String) -> Unit) {
    val sharedPreferenceManager = koinInject<SharedPreferenceManager>()
    LaunchedEffect(type) { sharedPreferenceManager.setLoginType(type) }
    RegisterScreenFlow(newRoute)
}
