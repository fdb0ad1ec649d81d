/*
 * Turns an optional shared image into a bitmap, file name and raw bytes on the Default dispatcher,
 * then hands all three to the caller's callback; the camera and gallery paths do identical work.
 */
package com.alvevex.app.common.widgets

import androidx.compose.ui.graphics.ImageBitmap
import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.shared.media.SharedImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun processCameraImage(
    image: SharedImage?,
    onImageSelected: (ImageBitmap, String, ByteArray) -> Unit
) {
    // A null image or a null bitmap returns early, so onImageSelected is never called with partial
    // data.
    val bitmap = withContext(Dispatchers.Default) { image?.toImageBitmap() } ?: return
    val fileName = withContext(Dispatchers.Default) { image?.getFileName() }
    val fileBytes = withContext(Dispatchers.Default) { image?.toByteArray() } ?: return
    // A missing file name does not abort; it goes through handleNull instead.
    onImageSelected(bitmap, fileName.handleNull(), fileBytes)
}

private suspend fun processGalleryImage(
    image: SharedImage?,
    onImageSelected: (ImageBitmap, String, ByteArray) -> Unit
) {
    val bitmap = withContext(Dispatchers.Default) { image?.toImageBitmap() } ?: return
    val fileName = withContext(Dispatchers.Default) { image?.getFileName() }
    // Null bytes also end the call silently, with no callback.
    val fileBytes = withContext(Dispatchers.Default) { image?.toByteArray() } ?: return
    onImageSelected(bitmap, fileName.handleNull(), fileBytes)
}
