/*
 * Gets a shared PDF's file name on Dispatchers.Default and reports it, or a default when blank, to
 * the callback.
 */
package com.alvevex.app.common.widgets

import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.shared.media.pdf.SharedPdf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun selectPdf(
    pdf: SharedPdf?,
    onFileSelected: (String) -> Unit
) {
    withContext(Dispatchers.Default) {
        pdf?.fileName
    }.let { name ->
        if (pdf != null) {
            // A non-null pdf always calls back, even when its name falls back to the default.
            onFileSelected(
                name.handleNull().ifBlank {
                    "license.pdf"
                }
            )
        }
    }
}
