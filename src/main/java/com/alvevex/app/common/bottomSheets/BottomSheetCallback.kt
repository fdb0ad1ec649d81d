/*
 * Lets a bottom sheet notify its owner when it is dismissed.
 */
package com.alvevex.app.common.bottomSheets

interface BottomSheetCallback {
    fun onDismiss()
}
