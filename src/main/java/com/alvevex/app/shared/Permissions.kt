package com.alvevex.app.shared

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import com.alvevex.app.base.BaseActivity

enum class PermissionType {
    CAMERA,
    GALLERY
}

enum class PermissionStatus {
    GRANTED,
    DENIED
}

interface PermissionCallback {
    fun onPermissionStatus(permissionType: PermissionType, status: PermissionStatus)
}

/**
 * Asking for and checking runtime permissions from composables.
 */
interface PermissionHandler {
    @Composable
    fun askPermission(permission: PermissionType)

    @Composable
    fun isPermissionGranted(permission: PermissionType): Boolean

    @Composable
    fun isPermissionGrantedAndroid(permission: PermissionType, statusResults: (Boolean) -> Unit)

    @Composable
    fun launchSettings()
}

/**
 * The BaseActivity this context belongs to, unwrapping context wrappers; null when there is none.
 */
fun Context.findActivity(): BaseActivity? = when (this) {
    is BaseActivity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
