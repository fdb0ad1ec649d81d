/*
 * Holds every setting of the top bar as Compose snapshot state, so composables that read these
 * properties redraw when one changes. Screens change it through updateToolBar. The full form
 * assigns nearly all properties at once, and the shorter overloads translate their own parameter
 * names into a call to it. The click handlers and the filter callback are plain nullable fields,
 * not state. setClearAllClicked keeps the clear-all handler and its visibility flag in step.
 * Because each full call resets what it is not given, only the most recent call decides the bar's
 * look.
 */
package com.alvevex.app.mainScreen.toolbar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel

import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.white

class ToolBarViewModel : ViewModel() {

    /**
     * These starting values differ from the full form's defaults: showBigText starts true here but
     * defaults to false there, and backgroundColor starts white but defaults to Color.Transparent.
     * So the bar looks different before the first update than after a bare updateToolBar() call.
     */
    var showToolbar by mutableStateOf(true)
    var showProfileImage by mutableStateOf(false)
    var showNotification by mutableStateOf(false)
    var showBackText by mutableStateOf(false)
    var showWhiteTop by mutableStateOf(true)
    var showBigText by mutableStateOf(true)
    var showVehicleData by mutableStateOf(false)

    var showBackImage by mutableStateOf(false)
    var showBackImageWithBig by mutableStateOf(false)
    var showOrderStatusBox by mutableStateOf(false)
    var showBackImageWhite by mutableStateOf(false)

    var backHeading by mutableStateOf("")
    var orderStatus by mutableStateOf("")
    var showMenu by mutableStateOf(false)
    var showHomeData by mutableStateOf(false)
    var showGiftData by mutableStateOf(false)
    var showShare by mutableStateOf(false)
    var showSearch by mutableStateOf(false)
    var showThreeDot by mutableStateOf(false)
    var showStatus by mutableStateOf(false)
    var showLocation by mutableStateOf(false)
    var showClearAll by mutableStateOf(false)
    var showToolbarWishlist by mutableStateOf(false)

    /**
     * These callbacks are not snapshot state, so assigning one does not by itself cause a redraw,
     * and updateToolBar never clears them.
     */
    var backListener: (() -> Unit)? = null
    /**
     * The dashboard overload reads this field to set showClearAll, so whether a handler is
     * registered decides whether "Clear all" appears there.
     */
    var clearAllClicked: (() -> Unit)? = null
    var toolbarWishlistClicked: (() -> Unit)? = null

    var overlayToolbar by mutableStateOf(false)

    var backgroundColor by mutableStateOf(white)
    var backgroundVehicleDataColor by mutableStateOf(white)

    /**
     * Each full update that omits searchRoute puts it back to this PopularShopScreenFlow route.
     */
    var searchRoute by mutableStateOf(DashboardSubScreen.PopularShopScreenFlow.route)

    /**
     * currentLocation, isDefaultAddress and popularShopScreenHeading are never written by
     * updateToolBar, so they keep their values across toolbar changes.
     */
    var currentLocation by mutableStateOf("")
    var isDefaultAddress by mutableStateOf(false)
    var homeText by mutableStateOf("")
    var popularShopScreenHeading by mutableStateOf("")

    var showCart by mutableStateOf(false)
    var showNewOrderStatusBox by mutableStateOf(false)
    var orderNewStatus by mutableStateOf("")
    var orderNewStatusNum by mutableStateOf("")

    var showNewPrivateStatusBox by mutableStateOf(false)
    /**
     * Each updateToolBar call clears these two strings unless it passes them explicitly.
     */
    var PrivateNewStatus by mutableStateOf("")
    var PrivateNewStatusNum by mutableStateOf("")

    var showSessionOrderStatusBox by mutableStateOf(false)

    var showFilterDropdown by mutableStateOf(false)
    var filterDropdownLabel by mutableStateOf("")
    var filterOptions by mutableStateOf<List<Pair<String, String>>>(emptyList())
    /**
     * No method here assigns this callback; it keeps whatever value was last set on it from
     * outside.
     */
    var onFilterOptionSelected: ((String) -> Unit)? = null

    var addBox by mutableStateOf(false)
    /**
     * updateToolBar does not reset notificationCount, so the count survives screen changes.
     */
    var notificationCount by mutableStateOf(0)

    /**
     * Sets every property it has a parameter for, and any argument left out falls back to its
     * default. For example, updateToolBar(showCart = true) made after a call that showed search
     * turns search off again and sets the background to Color.Transparent. It never touches the
     * callbacks or the fields updateToolBar does not write.
     */
    fun updateToolBar(
        showNewPrivateStatusBox : Boolean = false,
        PrivateNewStatus: String = "",
        PrivateNewStatusNum: String = "",
        addBox : Boolean = false,
        showCart : Boolean = false,
        showStatus : Boolean = false,
        showWhiteTop : Boolean = true,
        showBigText : Boolean = false,
        showToolbar : Boolean = true,
        showProfileImage: Boolean = false,
        showNotification: Boolean = false,
        showBackText: Boolean = false,
        showVehicleData: Boolean = false,
        showBackImage: Boolean = false,
        showBackImageWhite: Boolean = false,
        showOrderStatusBox: Boolean = false,
        orderStatus: String = "",
        showBackImageWithBig: Boolean = false,
        showSessionOrderStatusBox:Boolean = false,
        showNewOrderStatusBox: Boolean = false,
        orderNewStatus : String = "",
        orderNewStatusNum: String = "",
        backHeading: String = "",
        showMenu: Boolean = false,
        showHomeData: Boolean = false,
        showGiftData: Boolean = false,
        showShare: Boolean = false,
        showSearch: Boolean = false,
        showThreeDot: Boolean = false,
        showLocation: Boolean = false,
        showClearAll: Boolean = false,
        showToolbarWishlist: Boolean = false,
        overlayToolbar: Boolean = false,
        homeText: String = "",
        backgroundColor: Color = Color.Transparent,
        backgroundVehicleDataColor: Color = white,
        searchRoute: String = DashboardSubScreen.PopularShopScreenFlow.route,
        showFilterDropdown: Boolean = false,
        filterDropdownLabel: String = "",
        filterOptions: List<Pair<String, String>> = emptyList()
    ) {

        // These assignments are separate snapshot writes, made in source order. A composable
        // reading several of them sees the set complete by the next frame.
        this.showNewPrivateStatusBox = showNewPrivateStatusBox
        this.PrivateNewStatus = PrivateNewStatus
        this.PrivateNewStatusNum = PrivateNewStatusNum
        // addBox defaults to false in every overload, so only a full-form call that passes it
        // explicitly keeps it on.
        this.addBox = addBox
        this.showSessionOrderStatusBox = showSessionOrderStatusBox
        this.showNewOrderStatusBox = showNewOrderStatusBox
        this.orderNewStatus = orderNewStatus
        this.orderNewStatusNum = orderNewStatusNum
        this.showCart = showCart
        this.showStatus = showStatus
        this.showWhiteTop = showWhiteTop
        this.showBigText = showBigText
        // The overloads forward their own toolbar-visibility flag here, and each of them defaults
        // to true, so the bar stays shown unless a caller hides it.
        this.showToolbar = showToolbar
        this.showProfileImage = showProfileImage
        this.showNotification = showNotification
        this.showBackText = showBackText
        this.showBackImage = showBackImage
        this.showBackImageWhite = showBackImageWhite
        this.showOrderStatusBox = showOrderStatusBox
        this.orderStatus = orderStatus
        this.showBackImageWithBig = showBackImageWithBig
        // The dashboard overload computes its argument before this line runs. A blank toolBarTitle
        // therefore passes the current backHeading back in and keeps it: "Cart" followed by a
        // blank title stays "Cart".
        this.backHeading = backHeading
        this.showMenu = showMenu
        this.showHomeData = showHomeData
        this.showGiftData = showGiftData
        this.homeText = homeText
        this.showShare = showShare
        this.showSearch = showSearch
        this.showThreeDot = showThreeDot
        this.showLocation = showLocation
        // Only the dashboard overload derives this from clearAllClicked. Other forms set it false
        // unless told otherwise, even while a handler is registered.
        this.showClearAll = showClearAll
        this.showToolbarWishlist = showToolbarWishlist
        this.overlayToolbar = overlayToolbar
        // The full form and every overload default this to Color.Transparent, not to the white the
        // property starts with.
        this.backgroundColor = backgroundColor
        this.backgroundVehicleDataColor = backgroundVehicleDataColor
        this.showVehicleData = showVehicleData
        // Reset on each full call, so a screen needing another search target must pass it again
        // after every update.
        this.searchRoute = searchRoute
        this.showFilterDropdown = showFilterDropdown
        this.filterDropdownLabel = filterDropdownLabel
        // The filter dropdown, its label and its options are all cleared together when omitted.
        // onFilterOptionSelected stays as it was.
        this.filterOptions = filterOptions

    }

    /**
     * The dashboard's destinations describe the toolbar in their own words; each maps onto the
     * state that ToolBar draws. brandName is the home mode, and flags that ToolBar has no control
     * for are taken and not drawn. A blank title keeps the one the tab helper set just before, and
     * "Clear all" shows while a screen has registered its handler.
     */
    fun updateToolBar(
        showBackButton: Boolean = false,
        showCartButton: Boolean = false,
        showWishListButton: Boolean = false,
        showNotificationButton: Boolean = false,
        showSearchButton: Boolean = false,
        bell: Boolean = false,
        brandName: Boolean = false,
        callCenter: Boolean = false,
        showToolBar: Boolean = true,
        chat: Boolean = false,
        location: Boolean = false,
        editProfile: Boolean = false,
        mail: Boolean = false,
        portrait: Boolean = false,
        phone: Boolean = false,
        settings: Boolean = false,
        filter: Boolean = false,
        pageSubTitle: String? = null,
        toolBarBackground: Color = Color.Transparent,
        toolBarTitle: String = "",
        sectionTabs: List<String>? = null
    ) = updateToolBar(
        showToolbar = showToolBar,
        showBackImage = showBackButton,
        showHomeData = brandName,
        showCart = showCartButton,
        showToolbarWishlist = showWishListButton,
        showNotification = showNotificationButton || bell,
        showSearch = showSearchButton,
        showLocation = location,
        showClearAll = clearAllClicked != null,
        backHeading = toolBarTitle.ifBlank { backHeading },
        backgroundColor = toolBarBackground
    )

    /** The tab helpers' (*Navigation) form. */
    fun updateToolBar(
        isVisibleDrawerIcon: Boolean = false,
        isVisibleToolbar: Boolean = true,
        toolbarTitle: String = "",
        isVisibleToolbarWishlist: Boolean = false,
        isVisibleNotification: Boolean = false,
        toolbarColor: Color = Color.Transparent
    ) = updateToolBar(
        showMenu = isVisibleDrawerIcon,
        showToolbar = isVisibleToolbar,
        backHeading = toolbarTitle,
        showToolbarWishlist = isVisibleToolbarWishlist,
        showNotification = isVisibleNotification,
        backgroundColor = toolbarColor
    )

    /** The screen helpers' (show*) form; the right icon is the clear-all text. */
    fun updateToolBar(
        showBackButton: Boolean = false,
        showTitle: Boolean = true,
        isUserProfile: Boolean = false,
        isHalalProduct: Boolean = false,
        showTrailingIcon: Boolean = false,
        showRightIcon: Boolean = false,
        title: String = "",
        backgroundColor: Color = Color.Transparent,
        showToolbar: Boolean = true,
        overlayToolbar: Boolean = false
    ) = updateToolBar(
        showToolbar = showToolbar,
        overlayToolbar = overlayToolbar,
        showBackImage = showBackButton,
        backHeading = if (showTitle) title else "",
        showToolbarWishlist = showTrailingIcon,
        showClearAll = showRightIcon,
        backgroundColor = backgroundColor
    )

    /** The tab selectors' (select*Tab) form. */
    fun updateToolBar(
        titleVisibility: Boolean = true,
        toolBarVisibility: Boolean = true,
        backVisibility: Boolean = false,
        title: String = "",
        iconClick: Boolean = false,
        bgColor: Color = Color.Transparent
    ) = updateToolBar(
        showToolbar = toolBarVisibility,
        showBackImage = backVisibility,
        backHeading = if (titleVisibility) title else "",
        backgroundColor = bgColor
    )

    /**
     * The var clearAllClicked already gets a JVM setter named setClearAllClicked taking the same
     * function type. Renaming this method on the JVM avoids a signature clash while Kotlin callers
     * still use setClearAllClicked.
     */
    @JvmName("updateClearAllClicked")
    fun setClearAllClicked(listener: (() -> Unit)?) {
        // Registering a handler also shows "Clear all", and passing null hides it, so the flag
        // cannot show a control with no handler through this method.
        clearAllClicked = listener
        // A later updateToolBar full-form call can still set showClearAll back to false while the
        // handler stays registered. The dashboard overload turns it on again because it checks
        // clearAllClicked.
        showClearAll = listener != null
    }


}
