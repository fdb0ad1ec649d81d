package com.alvevex.app.base

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for a set of runtime permissions through the activity it is registered with, and tells the
 * waiting caller whether all were granted.
 */
class PermissionViewModel(activity: ComponentActivity, private val permissions: Array<String>) {
    private var pending: ((Boolean) -> Unit)? = null

    private val launcher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val callback = pending
            pending = null
            callback?.invoke(result.isNotEmpty() && result.values.all { it })
        }

    /**
     * Reports at once when the permissions are held; otherwise asks once and reports the answer.
     * A call while a request is open only replaces the callback.
     */
    fun waitForPermission(activity: BaseActivity, isPermissionGranted: (Boolean) -> Unit) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            isPermissionGranted(true)
            return
        }
        val asking = pending != null
        pending = isPermissionGranted
        if (!asking) launcher.launch(permissions)
    }
}
