/*
 * Holds picked image bytes and a name; toImageBitmap gives null for null or undecodable bytes.
 */
package com.alvevex.app.shared.media

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/**
 * A picked image: its bytes and file name.
 */
class SharedImage(
    private val bytes: ByteArray?,
    @get:JvmName("fileNameValue") val fileName: String? = null
) {
    /**
     * An explicit getter; the property getter's JvmName keeps the two JVM signatures from
     * clashing.
     */
    fun getFileName(): String? = fileName

    fun toByteArray(): ByteArray? = bytes

    fun toImageBitmap(): ImageBitmap? =
        bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }
}
