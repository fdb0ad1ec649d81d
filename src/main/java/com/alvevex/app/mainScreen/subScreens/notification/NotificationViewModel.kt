/*
 * Notification screen view model with no state of its own; its contract only extends the shared
 * interface.
 */
package com.alvevex.app.mainScreen.subScreens.notification

import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel

class NotificationViewModel : SharedBaseViewModel<NotificationViewModel.ScreenInterface>() {
    interface ScreenInterface : ShareViewModelInterface
}
