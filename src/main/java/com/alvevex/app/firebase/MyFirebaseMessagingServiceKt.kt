package com.alvevex.app.firebase

import com.alvevex.app.extensionFunctions.handleNull

/**
 * A missing key gives "", and a present value goes through handleNull.
 */
fun Map<String, String>.getKeyHandelNull(key: String): String {
    return if (this.containsKey(key)) {
        this[key].handleNull()
    } else {
        ""
    }
}
