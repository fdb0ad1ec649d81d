/*
 * Declares the transport marketplace view model, typed by its own screen interface, which has no
 * members.
 */
package com.alvevex.app.mainScreen.subScreens.transport.marketplace

import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel

class TransportMarketplaceVM : SharedBaseViewModel<TransportMarketplaceVM.ScreenInterface>() {

    interface ScreenInterface : ShareViewModelInterface {

    }
}
