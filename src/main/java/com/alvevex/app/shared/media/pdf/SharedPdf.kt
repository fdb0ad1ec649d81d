package com.alvevex.app.shared.media.pdf

/**
 * A picked PDF document: its bytes and file name.
 */
class SharedPdf(
    val bytes: ByteArray?,
    val fileName: String? = null
)
