/*
 * Exposes a fixed, ordered list of three drawable resources for an image slider, and a screen
 * interface that only extends the shared one.
 */
package com.alvevex.app.mainScreen.subScreens.customer.home

import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.banner2
import alvevex.composeapp.generated.resources.banner3
import alvevex.composeapp.generated.resources.slider_img

class CustomerHomeVM : SharedBaseViewModel<CustomerHomeVM.ScreenInterface>() {
    /**
     * Built once per view model instance and never reassigned.
     */
    val sliderImages = listOf(
        Res.drawable.slider_img,
        Res.drawable.banner2,
        Res.drawable.banner3
    )
    interface ScreenInterface : ShareViewModelInterface {
    }

}
