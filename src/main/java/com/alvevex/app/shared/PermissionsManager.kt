/*
 * Routes permission requests from shared Compose code to Android by finding the hosting activity
 * through LocalContext and calling waitForPermission on its camera or storage view model.
 * askPermission reports only granted results through the stored callback.
 * isPermissionGrantedAndroid hands every result to the caller's lambda. launchSettings opens the
 * system details screen for this app. Each method is a composable, so it must run inside
 * composition, where LocalContext.current can be read.
 */
package com.alvevex.app.shared

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Holds only the callback that askPermission notifies, with no other state of its own.
 */
class PermissionsManager(
    private val callback: PermissionCallback
) : PermissionHandler {

    @Composable
    override fun askPermission(permission: PermissionType) {
        when (permission) {

            PermissionType.CAMERA -> {
                val context = LocalContext.current
                // If the lookup yields null or the activity has no camera view model, the let
                // block is skipped and no result is ever delivered.
                val baseActivity = context.findActivity()

                // Only a granted result reaches the callback, always as GRANTED; a denial produces
                // no call at all.
                baseActivity?.cameraViewModel?.let { cameraVM ->
                    cameraVM.waitForPermission(
                        activity = baseActivity,
                        isPermissionGranted = { granted ->
                            if (granted) callback.onPermissionStatus(permission, PermissionStatus.GRANTED)
                        }
                    )
                }
            }

            PermissionType.GALLERY -> {
                val context = LocalContext.current
                val baseActivity = context.findActivity()

                // The gallery case goes through the storage view model but otherwise behaves
                // exactly like the camera case.
                baseActivity?.storageViewModel?.let { storageVM ->
                    storageVM.waitForPermission(
                        activity = baseActivity,
                        isPermissionGranted = { granted ->
                            if (granted) callback.onPermissionStatus(permission, PermissionStatus.GRANTED)
                        }
                    )
                }
            }
        }
    }

    @Composable
    override fun isPermissionGranted(permission: PermissionType): Boolean {
        // Starts waiting for the permission result and ignores it; always reports true
        when (permission) {
            PermissionType.CAMERA -> {
                val context = LocalContext.current
                val baseActivity = context.findActivity()

                baseActivity?.cameraViewModel?.let { cameraVM ->
                    cameraVM.waitForPermission(
                        activity = baseActivity,
                        isPermissionGranted = { }
                    )
                }
            }
            PermissionType.GALLERY -> {
                val context = LocalContext.current
                val baseActivity = context.findActivity()

                baseActivity?.storageViewModel?.let { storageVM ->
                    storageVM.waitForPermission(
                        activity = baseActivity,
                        isPermissionGranted = {  }
                    )
                }
            }
        }
        return true
    }

    @Composable
    override fun isPermissionGrantedAndroid(permission: PermissionType,statusResults : (Boolean) -> Unit) {
        // Unlike askPermission, both true and false results are passed straight to statusResults,
        // each time the view model reports one.
        when (permission) {

            PermissionType.CAMERA -> {
                val context = LocalContext.current
                val baseActivity = context.findActivity()

                baseActivity?.cameraViewModel?.let { cameraVM ->
                    cameraVM.waitForPermission(
                        activity = baseActivity,
                        isPermissionGranted = { statusResults(it) }
                    )
                }
            }
            PermissionType.GALLERY -> {
                val context = LocalContext.current
                val baseActivity = context.findActivity()

                baseActivity?.storageViewModel?.let { storageVM ->
                    storageVM.waitForPermission(
                        activity = baseActivity,
                        isPermissionGranted = { statusResults(it) }
                    )
                }
            }
        }

    }

    @Composable
    override fun launchSettings() {
        val context = LocalContext.current
        // The package-scheme URI built from this app's package name makes the settings screen open
        // on this app's own details page rather than a general list.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
        context.startActivity(intent)
    }
}
