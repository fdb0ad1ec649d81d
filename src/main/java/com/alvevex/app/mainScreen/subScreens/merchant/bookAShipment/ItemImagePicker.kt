package com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.alvevex.app.common.dialogue.ImageSourceOptionDialog
import java.io.ByteArrayOutputStream

/**
 * Picks an item picture through the system's own gallery or camera screen, offered by
 * ImageSourceOptionDialog, and hands it on as bitmap, file name and bytes. The launchers are
 * remembered by the screen, so a result still arrives after the dialog has closed. Returns the
 * call that opens the dialog.
 */
@Composable
fun rememberItemImagePicker(
    onImagePicked: (ImageBitmap, String, ByteArray) -> Unit
): () -> Unit {
    val context = LocalContext.current
    var showSourceDialog by remember { mutableStateOf(false) }

    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        // A cancelled pick, or a file that is not a picture, gives no image.
        val bytes = uri?.let { context.contentResolver.openInputStream(it)?.use { input -> input.readBytes() } }
            ?: return@rememberLauncherForActivityResult
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            ?: return@rememberLauncherForActivityResult
        onImagePicked(bitmap.asImageBitmap(), uri.lastPathSegment.orEmpty(), bytes)
    }
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap ?: return@rememberLauncherForActivityResult
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        onImagePicked(bitmap.asImageBitmap(), "camera.jpg", bytes)
    }
    // The app declares the camera permission for the scanner, so the camera screen may only be
    // opened once it is granted.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) cameraLauncher.launch(null)
    }

    if (showSourceDialog) {
        ImageSourceOptionDialog(
            onDismissRequest = { showSourceDialog = false },
            onGalleryRequest = {
                showSourceDialog = false
                galleryLauncher.launch("image/*")
            },
            onCameraRequest = {
                showSourceDialog = false
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    cameraLauncher.launch(null)
                } else {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        )
    }
    return { showSourceDialog = true }
}
