/*
 * Screen view model with no state of its own; its screen contract only extends the shared
 * interface.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.shipments

import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel

class ShipmentsVM : SharedBaseViewModel<ShipmentsVM.ScreenInterface>(){

    interface ScreenInterface: ShareViewModelInterface
}
