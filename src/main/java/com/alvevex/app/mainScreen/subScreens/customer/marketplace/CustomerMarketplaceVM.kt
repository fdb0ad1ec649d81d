/*
 * Declares a view model with no state and an empty screen interface.
 */
package com.alvevex.app.mainScreen.subScreens.customer.marketplace

import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel

class CustomerMarketplaceVM : SharedBaseViewModel<CustomerMarketplaceVM.ScreenInterface>() {

    interface ScreenInterface : ShareViewModelInterface {
    }

}
