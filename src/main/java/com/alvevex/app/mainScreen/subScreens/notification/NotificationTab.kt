/*
 * Notification tab categories, with All listed alongside three specific ones.
 */
package com.alvevex.app.mainScreen.subScreens.notification

internal enum class NotificationTab {
    All,
    Shipments,
    Marketplace,
    System,
}
