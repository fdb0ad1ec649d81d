/*
 * Reads a camera image's file name on Dispatchers.Default, then hands it, or a default when blank,
 * to the callback back on the caller's context.
 */
package com.alvevex.app.common.widgets

import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.shared.media.SharedImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun selectCameraImage(
    image: SharedImage?,
    onFileSelected: (String) -> Unit
) {
    withContext(Dispatchers.Default) {
        image?.fileName
    }.let { name ->
        if (image != null) {
            // A null image never reaches the callback, so nothing is reported for it.
            onFileSelected(
                name.handleNull().ifBlank {
                    "license.jpg"
                }
            )
        }
    }
}
