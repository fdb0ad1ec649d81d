/*
 * Immutable notification row tagged with the tab category it belongs under.
 */
package com.alvevex.app.mainScreen.subScreens.notification

internal data class NotificationListItem(
    val id: String,
    val category: NotificationTab,
    val title: String,
    val description: String,
    val updatedAt: String,
)
