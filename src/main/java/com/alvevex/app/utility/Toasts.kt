/*
 * Shows message as a short toast on the given context.
 */
package com.alvevex.app.utility

import android.content.Context
import android.widget.Toast

fun myToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
