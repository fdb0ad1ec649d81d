/*
 * Pairs an uploaded image's bitmap with its id, file name and optional raw bytes.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment

import androidx.compose.ui.graphics.ImageBitmap

data class UploadedImageItem(
    val id: String,
    val bitmap: ImageBitmap,
    val fileName: String,
    val bytes: ByteArray?
)
