/*
 * Remembers one PermissionsManager per call site, keeping the first callback across
 * recompositions.
 */
package com.alvevex.app.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun createPermissionsManager(callback: PermissionCallback): PermissionsManager {
    return remember { PermissionsManager(callback) }
}
