package com.alvevex.app.common.extensionFunctions

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * A click without ripple.
 */
fun Modifier.onClicked(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)
