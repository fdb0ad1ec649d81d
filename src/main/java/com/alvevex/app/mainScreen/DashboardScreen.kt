/*
 * Hosts the signed-in area of the app: a scaffold with a shared toolbar and bottom tab bar around
 * an inner navigation graph of tab screens and their detail screens. DashboardScreen gets its view
 * models from Koin, routes toolbar and tab-bar clicks, and keeps the user model in step with the
 * stored login state. Navigations builds the graph, and each entry resets the toolbar and tab bar
 * held in the DashboardViewModel that every screen receives. Each screen reports where to go as a
 * route string that goes through handleInnerRoute and then clearBackIfAtDashBoard, which turns a
 * jump to a tab root into a pop back to home followed by a single-top push. Routes from
 * notifications are first mapped by dashboardRouteForDeepLink to routes this graph defines.
 */
package com.alvevex.app.mainScreen

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.alvevex.app.authFLow.login.cmsPages.CMS_Privacy_Policy
import com.alvevex.app.authFLow.login.cmsPages.CMS_Terms_Conditions
import com.alvevex.app.authFLow.login.cmsPages.LaunchCMSPage
import com.alvevex.app.authFLow.login.selectRole.UserRoleType
import com.alvevex.app.common.dialogue.AlertMessageDialog
import com.alvevex.app.di.DashboardScope
import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.mainScreen.bottomNavigation.NavigationWidget
import com.alvevex.app.mainScreen.subScreens.account.AccountScreenFlow
import com.alvevex.app.mainScreen.subScreens.account.changePassword.ChangePasswordFlow
import com.alvevex.app.mainScreen.subScreens.account.editProfile.EditProfileScreenFlow
import com.alvevex.app.mainScreen.subScreens.account.helpSupport.HelpAndSupportFlow
import com.alvevex.app.mainScreen.subScreens.account.wishlist.WishlistFlow
import com.alvevex.app.mainScreen.subScreens.cargo.chooseTransport.LaunchChooseTransportFlow
import com.alvevex.app.mainScreen.subScreens.cargo.scanItems.LaunchScanItemsFlow
import com.alvevex.app.mainScreen.subScreens.cargo.shipmentDetails.LaunchCargoShipmentDetailsFlow
import com.alvevex.app.mainScreen.subScreens.cargo.viewAllRecentRequests.LaunchViewAllRecentRequestsFlow
import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.BookAShipmentVM
import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.LaunchBookAShipmentFlow
import com.alvevex.app.mainScreen.subScreens.merchant.chooseCargoCompany.LaunchChooseCargoCompanyFlow
import com.alvevex.app.mainScreen.subScreens.merchant.itemDetails.LaunchItemDetailsFlow
import com.alvevex.app.mainScreen.subScreens.merchant.marketPlace.AllProductsFlow
import com.alvevex.app.mainScreen.subScreens.merchant.marketPlace.MarketPlaceProductDetailsFlow
import com.alvevex.app.mainScreen.subScreens.merchant.overview.LaunchOverviewFlow
import com.alvevex.app.mainScreen.subScreens.merchant.shipmentDetails.LaunchShipmentsDetailsFlow
import com.alvevex.app.mainScreen.subScreens.merchant.viewAllRecentShipment.LaunchViewAllRecentShipmentFlow
import com.alvevex.app.mainScreen.subScreens.notification.NotificationScreenFlow
import com.alvevex.app.mainScreen.subScreens.transport.shipmentDetails.LaunchTransportShipmentDetailsFlow
import com.alvevex.app.mainScreen.toolbar.ToolBar
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.navigationControler.Screen
import com.alvevex.app.shared.statusBarStyle.setStatusBarIconColor
import com.alvevex.app.shared.statusBarStyle.StatusBarIconColor
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.navigateFromNotificationDeepLink
import com.alvevex.app.singleTopNavigation
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.all_products
import alvevex.composeapp.generated.resources.book_a_shipment
import alvevex.composeapp.generated.resources.choose_cargo_company
import alvevex.composeapp.generated.resources.choose_transport
import alvevex.composeapp.generated.resources.guidelines
import alvevex.composeapp.generated.resources.home
import alvevex.composeapp.generated.resources.item_details
import alvevex.composeapp.generated.resources.marketplace
import alvevex.composeapp.generated.resources.my_profile
import alvevex.composeapp.generated.resources.my_shipments
import alvevex.composeapp.generated.resources.no_permission_feature
import alvevex.composeapp.generated.resources.notification
import alvevex.composeapp.generated.resources.ok
import alvevex.composeapp.generated.resources.overview
import alvevex.composeapp.generated.resources.privacy_policy_str
import alvevex.composeapp.generated.resources.product_details
import alvevex.composeapp.generated.resources.recent_requests
import alvevex.composeapp.generated.resources.recent_shipments
import alvevex.composeapp.generated.resources.scan_the_items
import alvevex.composeapp.generated.resources.shipment_details
import alvevex.composeapp.generated.resources.shipments
import alvevex.composeapp.generated.resources.terms_and_conditions
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.LocalKoinScope
import org.koin.compose.viewmodel.koinViewModel
import kotlinx.coroutines.delay

/**
 * Both fade durations are zero, so every tween ends at once and a change of destination swaps
 * screens with no visible fade. Raising either value brings back a real cross-fade in the NavHost
 * below, for pushes and pops alike, because the four transition lambdas reuse these two constants.
 */
private const val DashboardNavPopTransitionMs = 0
private const val DashboardNavPushTransitionMs = 0

/**
 * Top-level dashboard host. destination is an optional route from a notification, opened by
 * Navigations once the graph is set up. newRoute hands routes that leave the dashboard, such as
 * the login flow, back to the outer navigation.
 */
@Composable
fun DashboardScreen(
    destination: String? = null,
    newRoute: (String) -> Unit
) {
    // koinViewModel keeps these instances in the view-model store of the current owner, so
    // recomposition reuses them rather than building new ones. The scope taken from DashboardScope
    // is handed to the inner screens further down.
    val viewModel = koinViewModel<DashboardViewModel>()
    val userModel = koinViewModel<UserModel>()
    val dashboardScope = koinViewModel<DashboardScope>().scope
    // This controller drives only the inner dashboard graph. A route for the outer graph must go
    // through newRoute, because navigating here to a route the graph lacks would fail.
    val navController = rememberNavController()
    // This is a plain call in the composable body, so it runs on every recomposition, not only the
    // first, and the user model carries the login type stored at that moment. The effect at the
    // end of this function binds it again when the login state changes.
    userModel.bindLoginType(viewModel.sharedPreferenceManager.loginType)
    // Called from the composable body, so the light status-bar icons are applied again on each
    // recomposition of this screen.
    setStatusBarIconColor(color = StatusBarIconColor.Light)
    // The dialog flag lives in remember, so it returns to false when this screen leaves
    // composition and comes back.
    var showCustomerPermissionDialog by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .background(homeNavy),
        contentAlignment = Alignment.TopStart
    ) {
        // Scaffold measures the toolbar and tab-bar slots, but its content padding is applied by
        // hand below, so each bar can be hidden or laid over the content without leaving an empty
        // band.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                if (viewModel.toolBarViewModel.showToolbar) {
                    // Toolbar clicks arrive as route strings. The when branches are tested from
                    // top to bottom: back first, then the outer login flow, then the guest check,
                    // and only then a push inside the dashboard graph. Moving the guest check
                    // below the last branch would let guests navigate before being asked to log
                    // in.
                    ToolBar(
                        toolBarViewModel = viewModel.toolBarViewModel,
                        newRoute = { route ->
                            when {
                                // Back is handled before anything else, so it works for guests and
                                // never reaches clearBackIfAtDashBoard.
                                route == DashboardSubScreen.POPBackStack.route -> {
                                    // Goes back one entry in the inner graph, without involving
                                    // the outer navigation.
                                    navController.popBackStack()
                                }

                                // Login belongs to the outer graph, so it is handed up through
                                // newRoute instead of being pushed here.
                                route == Screen.LoginScreenFlow.route -> {
                                    newRoute(Screen.LoginScreenFlow.route)
                                }

                                // A logged-out user who asks for a route marked by
                                // requiresGuestLogin gets the login prompt from commonLoading, and
                                // no navigation happens.
                                !viewModel.sharedPreferenceManager.isLoggedIn()
                                        && requiresGuestLogin(route) -> {
                                    viewModel.commonLoading.askForLogIn()
                                }

                                else -> {
                                    // For a tab root, clearBackIfAtDashBoard navigates on its own
                                    // and returns null, and for the route already on top it also
                                    // returns null, so the navigate here only runs for other
                                    // routes. Example: with home on top, tapping a detail route
                                    // returns that same route and it is pushed onto home.
                                    navController.clearBackIfAtDashBoard(route, viewModel)
                                        ?.let { navController.navigate(it) }
                                }
                            }
                        }
                    )
                }
            },
            bottomBar = {
                if (viewModel.showBottomNavigation) {
                    // Tab-bar taps go through the same checks as toolbar clicks, with one more
                    // rule placed first for customers.
                    NavigationWidget(
                        navigationViewModel = viewModel.navigationViewModel,
                        homeNewRoute = { route ->
                            when {
                                // Customers are kept out of the shipments tab. The dialog flag is
                                // raised and no navigation happens, whether or not the customer is
                                // logged in, because this branch does not look at the login state.
                                UserRoleType.isCustomer(
                                    viewModel.sharedPreferenceManager.loginType
                                ) && route == DashboardSubScreen.LaunchShipmentsFlow.route -> {
                                    // Setting this state recomposes the outer Box, which then
                                    // shows the dialog drawn after the Scaffold.
                                    showCustomerPermissionDialog = true
                                }

                                !viewModel.sharedPreferenceManager.isLoggedIn()
                                        && requiresGuestLogin(route) -> {
                                    // Same guest prompt as for toolbar clicks, checked after the
                                    // customer rule.
                                    viewModel.commonLoading.askForLogIn()
                                }

                                else -> {
                                    // Same split as for the toolbar. Tab roots are handled inside
                                    // clearBackIfAtDashBoard, and only the routes it returns go
                                    // through singleTopNavigation instead of a plain navigate.
                                    navController.clearBackIfAtDashBoard(route, viewModel)
                                        ?.let { navController.singleTopNavigation(it) }
                                }
                            }
                        }
                    )
                }
            },
            containerColor = homeNavy
        ) { paddingValues ->
            val topBarPadding = if (
                viewModel.toolBarViewModel.showToolbar &&
                !viewModel.toolBarViewModel.overlayToolbar
            ) {
                // Content is pushed below the toolbar only when the toolbar is shown and not
                // overlaid. With an overlay toolbar, or none, the top padding is zero and the
                // content starts at the top edge.
                paddingValues.calculateTopPadding()
            } else {
                // Zero top padding for a hidden or overlaid toolbar.
                0.dp
            }
            // Only the top inset from Scaffold is applied. The Scaffold's bottom padding is not
            // used here: while the tab bar is visible, the content gets navigationBarsPadding
            // instead, and while it is hidden the content runs to the bottom edge.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(homeNavy)
                    .padding(top = topBarPadding)
                    .then(
                        if (viewModel.showBottomNavigation) {
                            // Keeps the content clear of the system navigation bar while the tab
                            // bar is shown.
                            Modifier.navigationBarsPadding()
                        } else {
                            // With the tab bar hidden, the empty Modifier adds no bottom inset.
                            Modifier
                        }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The screens take their list view models from this dashboard's scope (di/KoinModules.kt).
                CompositionLocalProvider(LocalKoinScope provides dashboardScope) {
                    // destination goes on to the deep-link effect in Navigations. The trailing
                    // lambda forwards routes that leave the dashboard to the caller's newRoute.
                    Navigations(
                        destination,
                        navController,
                        viewModel
                    ) {
                        // Reached only through handleInnerRoute, for the login route.
                        newRoute(it)
                    }
                }
            }
        }
        // Placed in the outer Box after the Scaffold, so the dialog draws above both bars and the
        // content. Dismissing it clears the flag, so the next customer tap on the shipments tab
        // shows it again.
        if (showCustomerPermissionDialog) {
            AlertMessageDialog(
                message = stringResource(Res.string.no_permission_feature),
                positiveButtonText = stringResource(Res.string.ok),
                onDismiss = { showCustomerPermissionDialog = false }
            )
        }
    }
    // The key is the login state read during composition. The effect runs on the first composition
    // and again whenever a later recomposition sees that value change. It binds the login type
    // again, then fills the stored user's details or switches the user model to a guest.
    LaunchedEffect(viewModel.sharedPreferenceManager.isLoggedIn()) {
        userModel.bindLoginType(viewModel.sharedPreferenceManager.loginType)
        if (viewModel.sharedPreferenceManager.isLoggedIn()) {
            // While logged in, a null currentUser leaves the user model unfilled; no guest
            // fallback runs in that case.
            viewModel.sharedPreferenceManager.currentUser?.let {
                userModel.fillUserDetails(it)
            }
        } else {
            // Logged-out users are switched to a guest in the shared user model.
            userModel.guestUser()
        }
    }
    // Restarts whenever notificationKey changes. Compose cancels the previous effect coroutine
    // before starting the new one, so the listener call always uses the latest key.
    LaunchedEffect(userModel.notificationKey) {
        viewModel.listenForNotifications(userModel.notificationKey)
    }
}

/**
 * Builds the inner graph. Each destination resolves its titles in composition and passes them to a
 * LaunchedEffect that sets the tab bar and toolbar before or while the screen's flow draws. Every
 * flow reports routes through handleInnerRoute, and routes that leave the dashboard go out through
 * mainNavigationRoute.
 */
@Composable
fun Navigations(
    destination: String?,
    navController: NavHostController,
    dashboardViewModel: DashboardViewModel,
    mainNavigationRoute: (String) -> Unit
) {
    // Resolved here, outside the effects, because stringResource is composable and cannot be
    // called from the coroutines below.
    val homeTitle = stringResource(Res.string.home)
    // Opens a deep-linked destination on top of the home screen once the host is ready.
    LaunchedEffect(destination) {
        // A null destination becomes an empty string and a blank one ends the effect, so opening
        // the dashboard normally does no deep-link work. The effect is keyed on destination, so a
        // new non-blank destination runs it again.
        val safeDestination = destination.orEmpty()
        if (safeDestination.isBlank()) return@LaunchedEffect
        // A suspending wait of 300 ms. If destination changes during the wait, the effect is
        // cancelled and nothing below runs.
        delay(300)
        // Before the push, the tab bar goes to index 0, the toolbar takes the home brand,
        // call-center and title settings, and the bottom bar is shown, so the home state is set
        // under the screen being opened.
        dashboardViewModel.navigationViewModel.setSelectedIndex(0)
        dashboardViewModel.toolBarViewModel.updateToolBar(
            brandName = true,
            callCenter = true,
            showToolBar = true,
            toolBarBackground = homeNavy,
            toolBarTitle = homeTitle
        )
        dashboardViewModel.updateBottomNavigation(true)
        // The route is mapped first, so notification and order links land on routes this graph
        // defines. Other routes pass through unchanged, and one this graph lacks would fail in
        // navigation.
        navController.navigateFromNotificationDeepLink(dashboardRouteForDeepLink(safeDestination))
    }
    // Home is the start destination, so it sits at the bottom of the stack, and
    // clearBackIfAtDashBoard pops back to it.
    NavHost(
        navController = navController,
        startDestination = DashboardSubScreen.LaunchHomeScreenFlow.route,
        enterTransition = {
            fadeIn(
                animationSpec = tween(DashboardNavPushTransitionMs)
            )
        },
        exitTransition = {
            fadeOut(
                animationSpec = tween(DashboardNavPopTransitionMs)
            )
        },
        popEnterTransition = {
            fadeIn(
                animationSpec = tween(DashboardNavPushTransitionMs)
            )
        },
        popExitTransition = {
            fadeOut(
                animationSpec = tween(DashboardNavPopTransitionMs)
            )
        }
    ) {
        // Every destination resets the shared toolbar in a LaunchedEffect(Unit). The effect runs
        // each time the entry enters composition, including when it is returned to by back, so the
        // toolbar never keeps flags from the screen that was left. The tab helper called first
        // selects the bottom tab and shows or hides the bar for that destination.
        composable(
            route = DashboardSubScreen.LaunchHomeScreenFlow.route,
        ) {
            // HomeNavigation's result is invoked at once by the trailing parentheses. The full
            // updateToolBar after it runs last, so its values hold for every field it passes: no
            // back button, the brand name and call-center items, and the home title.
            LaunchedEffect(Unit) {
                HomeNavigation(dashboardViewModel, homeTitle)()
                dashboardViewModel.toolBarViewModel.updateToolBar(
                    showBackButton = false,
                    showCartButton = false,
                    showWishListButton = false,
                    showNotificationButton = false,
                    showSearchButton = false,
                    bell = false,
                    brandName = true,
                    callCenter = true,
                    showToolBar = true,
                    chat = false,
                    location = false,
                    editProfile = false,
                    mail = false,
                    portrait = false,
                    phone = false,
                    settings = false,
                    filter = false,
                    pageSubTitle = null,
                    toolBarBackground = homeNavy,
                    toolBarTitle = homeTitle
                )
            }
            // RoleHomeFlow receives the login type stored at the time this entry composes; each
            // route it raises goes through handleInnerRoute.
            RoleHomeFlow(
                loginType = dashboardViewModel.sharedPreferenceManager.loginType,
                dashboardViewModel = dashboardViewModel,
                newRoute = {
                    handleInnerRoute(
                        route = it,
                        navController = navController,
                        dashboardViewModel = dashboardViewModel,
                        mainNavigationRoute = mainNavigationRoute
                    )
                }
            )
        }
        composable(
            route = DashboardSubScreen.ChooseCargoCompanyScreen.route
        ) {
            // Read in composition, then captured by the effect below.
            val chooseCargoTitle = stringResource(Res.string.choose_cargo_company)
            LaunchedEffect(Unit) {
                // showChooseCargo is called directly, with no trailing invoke, unlike the helpers
                // that return something to call. The toolbar that follows has a back button and
                // this title, and hides the brand and call-center items.
                showChooseCargo(dashboardViewModel, chooseCargoTitle)
                dashboardViewModel.toolBarViewModel.updateToolBar(
                    showBackButton = true,
                    showCartButton = false,
                    showWishListButton = false,
                    showNotificationButton = false,
                    showSearchButton = false,
                    bell = false,
                    brandName = false,
                    callCenter = false,
                    showToolBar = true,
                    chat = false,
                    location = false,
                    editProfile = false,
                    mail = false,
                    portrait = false,
                    phone = false,
                    settings = false,
                    filter = false,
                    pageSubTitle = null,
                    toolBarBackground = homeNavy,
                    toolBarTitle = chooseCargoTitle
                )
            }
            // A later route back to this screen is handled in handleInnerRoute, which pops to this
            // existing entry instead of stacking a second one.
            LaunchChooseCargoCompanyFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = {
                    handleInnerRoute(
                        route = it,
                        navController = navController,
                        dashboardViewModel = dashboardViewModel,
                        mainNavigationRoute = mainNavigationRoute
                    )
                }
            )
        }
        // The route template takes a shipment id as a string argument, read back from the
        // back-stack entry below.
        composable(
            route = DashboardSubScreen.ChooseTransportScreen.BASE_ROUTE,
            arguments = listOf(navArgument(DashboardSubScreen.ChooseTransportScreen.SHIPMENT_ID) {
                type = NavType.StringType
            })
        ) { backStackEntry ->
            val shipmentId = backStackEntry.arguments
                ?.getString(DashboardSubScreen.ChooseTransportScreen.SHIPMENT_ID)
                .handleNull()
            // Read in composition so the effect can use it.
            val chooseTransportTitle = stringResource(Res.string.choose_transport)
            LaunchedEffect(Unit) {
                // Tab bar first, then the full toolbar: back button and the choose-transport
                // title.
                selectChooseTransportTab(dashboardViewModel, chooseTransportTitle)
                dashboardViewModel.toolBarViewModel.updateToolBar(
                    showBackButton = true,
                    showCartButton = false,
                    showWishListButton = false,
                    showNotificationButton = false,
                    showSearchButton = false,
                    bell = false,
                    brandName = false,
                    callCenter = false,
                    showToolBar = true,
                    chat = false,
                    location = false,
                    editProfile = false,
                    mail = false,
                    portrait = false,
                    phone = false,
                    settings = false,
                    filter = false,
                    pageSubTitle = null,
                    toolBarBackground = homeNavy,
                    toolBarTitle = chooseTransportTitle
                )
            }
            // The shipment id comes from this entry's arguments, so each push with a different id
            // creates its own entry with its own id.
            LaunchChooseTransportFlow(
                dashboardViewModel = dashboardViewModel,
                shipmentId = shipmentId,
                newRoute = {
                    handleInnerRoute(
                        route = it,
                        navController = navController,
                        dashboardViewModel = dashboardViewModel,
                        mainNavigationRoute = mainNavigationRoute
                    )
                }
            )
        }
        // Same pattern as choose transport: a string shipment id taken from the route.
        composable(
            route = DashboardSubScreen.ScanItemsScreen.BASE_ROUTE,
            arguments = listOf(navArgument(DashboardSubScreen.ScanItemsScreen.SHIPMENT_ID) {
                type = NavType.StringType
            })
        ) { backStackEntry ->
            val shipmentId = backStackEntry.arguments?.getString(DashboardSubScreen.ScanItemsScreen.SHIPMENT_ID).handleNull()
            // Read in composition so the effect can use it.
            val scanItemsTitle = stringResource(Res.string.scan_the_items)
            LaunchedEffect(Unit) {
                // Back button and the scan title, with brand and call-center hidden.
                selectScanItemsTab(dashboardViewModel, scanItemsTitle)
                dashboardViewModel.toolBarViewModel.updateToolBar(
                    showBackButton = true,
                    showCartButton = false,
                    showWishListButton = false,
                    showNotificationButton = false,
                    showSearchButton = false,
                    bell = false,
                    brandName = false,
                    callCenter = false,
                    showToolBar = true,
                    chat = false,
                    location = false,
                    editProfile = false,
                    mail = false,
                    portrait = false,
                    phone = false,
                    settings = false,
                    filter = false,
                    pageSubTitle = null,
                    toolBarBackground = homeNavy,
                    toolBarTitle = scanItemsTitle
                )
            }
            // Passed by position: the view model first, then the shipment id, then the named
            // newRoute.
            LaunchScanItemsFlow(
                dashboardViewModel,
                shipmentId,
                newRoute = {
                    handleInnerRoute(
                        route = it,
                        navController = navController,
                        dashboardViewModel = dashboardViewModel,
                        mainNavigationRoute = mainNavigationRoute
                    )
                }
            )
        }
        // Here the destination body is passed as the named content argument rather than as a
        // trailing lambda; both forms make the same call. COMPANY_ID is read from the entry in the
        // same way as the other string ids.
        composable(
            route = DashboardSubScreen.BookAShipmentScreen.BASE_ROUTE,
            arguments = listOf(navArgument(DashboardSubScreen.BookAShipmentScreen.COMPANY_ID) { type = NavType.StringType }),
            content = { backStackEntry ->
                val companyId = backStackEntry.arguments?.getString(DashboardSubScreen.BookAShipmentScreen.COMPANY_ID)
                    .handleNull()
                val bookShipmentTitle = stringResource(Res.string.book_a_shipment)
                LaunchedEffect(Unit) {
                    // The Overview destination reads the BookAShipmentVM from the entry directly
                    // below it, so when it is pushed from here, this entry is the one that must
                    // stay under it.
                    selectBookShipmentTab(dashboardViewModel, bookShipmentTitle)
                    dashboardViewModel.toolBarViewModel.updateToolBar(
                        showBackButton = true,
                        showCartButton = false,
                        showWishListButton = false,
                        showNotificationButton = false,
                        showSearchButton = false,
                        bell = false,
                        brandName = false,
                        callCenter = false,
                        showToolBar = true,
                        chat = false,
                        location = false,
                        editProfile = false,
                        mail = false,
                        portrait = false,
                        phone = false,
                        settings = false,
                        filter = false,
                        pageSubTitle = null,
                        toolBarBackground = homeNavy,
                        toolBarTitle = bookShipmentTitle
                    )
                }
                LaunchBookAShipmentFlow(
                    dashboardViewModel = dashboardViewModel,
                    companyId = companyId,
                    newRoute = {
                        handleInnerRoute(
                            route = it,
                            navController = navController,
                            dashboardViewModel = dashboardViewModel,
                            mainNavigationRoute = mainNavigationRoute
                        )
                    }
                )
            }
        )
        // ITEM_ID is the only argument in this graph with a declared default value, and the read
        // below has its own elvis fallback instead of the extension the other entries use.
        composable(
            route = DashboardSubScreen.ItemDetailsScreen.BASE_ROUTE,
            arguments = listOf(navArgument(DashboardSubScreen.ItemDetailsScreen.ITEM_ID) {
                type = NavType.StringType
                defaultValue = ""
            })
        ) { backStackEntry ->
            val itemDetailsTitle = stringResource(Res.string.item_details)
            // ItemDetailsNavigation's result is invoked at once; the toolbar then gets a back
            // button and the item title.
            LaunchedEffect(Unit) {
                ItemDetailsNavigation(dashboardViewModel, itemDetailsTitle)()
                dashboardViewModel.toolBarViewModel.updateToolBar(
                    showBackButton = true,
                    showCartButton = false,
                    showWishListButton = false,
                    showNotificationButton = false,
                    showSearchButton = false,
                    bell = false,
                    brandName = false,
                    callCenter = false,
                    showToolBar = true,
                    chat = false,
                    location = false,
                    editProfile = false,
                    mail = false,
                    portrait = false,
                    phone = false,
                    settings = false,
                    filter = false,
                    pageSubTitle = null,
                    toolBarBackground = homeNavy,
                    toolBarTitle = itemDetailsTitle
                )
            }
            // Read in composition after the effect is declared; the effect does not use it.
            val itemId = backStackEntry.arguments?.getString(DashboardSubScreen.ItemDetailsScreen.ITEM_ID) ?: ""
            LaunchItemDetailsFlow(
                dashboardViewModel = dashboardViewModel,
                itemId = itemId,
                newRoute = {
                    handleInnerRoute(
                        route = it,
                        navController = navController,
                        dashboardViewModel = dashboardViewModel,
                        mainNavigationRoute = mainNavigationRoute
                    )
                }
            )
        }
        composable(
            route = DashboardSubScreen.OverviewScreen.route
        ) {
            val overviewTitle = stringResource(Res.string.overview)
            LaunchedEffect(Unit) {
                // OverviewNavigation's result is invoked at once, then the toolbar gets a back
                // button and the overview title.
                OverviewNavigation(dashboardViewModel, overviewTitle)()
                dashboardViewModel.toolBarViewModel.updateToolBar(
                    showBackButton = true,
                    showCartButton = false,
                    showWishListButton = false,
                    showNotificationButton = false,
                    showSearchButton = false,
                    bell = false,
                    brandName = false,
                    callCenter = false,
                    showToolBar = true,
                    chat = false,
                    location = false,
                    editProfile = false,
                    mail = false,
                    portrait = false,
                    phone = false,
                    settings = false,
                    filter = false,
                    pageSubTitle = null,
                    toolBarBackground = homeNavy,
                    toolBarTitle = overviewTitle
                )
            }
            // booking is fetched with the entry below as its view-model store owner, so Koin
            // resolves it in that entry's store, where the book screen's own instance lives if it
            // created one there. remember fixes that entry at first composition, because
            // previousBackStackEntry points to a different entry once another screen is pushed
            // over this one. With no entry below, booking is null.
            LaunchOverviewFlow(
                dashboardViewModel = dashboardViewModel,
                // The book screen below this entry holds the company and the items being booked.
                booking = remember { navController.previousBackStackEntry }
                    ?.let { koinViewModel<BookAShipmentVM>(viewModelStoreOwner = it) },
                newRoute = {
                    handleInnerRoute(
                        route = it,
                        navController = navController,
                        dashboardViewModel = dashboardViewModel,
                        mainNavigationRoute = mainNavigationRoute
                    )
                }
            )
        }
        composable(
            route = DashboardSubScreen.LaunchViewAllRecentShipmentFlow.route
        ) {
            // The role is read in composition. Cargo users get the request list and its title, and
            // every other role gets the shipment list and its title.
            val isCargo = UserRoleType.isCargo(dashboardViewModel.sharedPreferenceManager.loginType)
            val recentRequestsTitle = stringResource(Res.string.recent_requests)
            val recentShipmentsTitle = stringResource(Res.string.recent_shipments)
            LaunchedEffect(Unit) {
                // RecentNavigation gets both titles and the role flag; its result is invoked at
                // once.
                RecentNavigation(dashboardViewModel, isCargo, recentRequestsTitle, recentShipmentsTitle)()
                dashboardViewModel.toolBarViewModel.updateToolBar(
                    showBackButton = true,
                    showCartButton = false,
                    showWishListButton = false,
                    showNotificationButton = false,
                    showSearchButton = false,
                    bell = false,
                    brandName = false,
                    callCenter = false,
                    showToolBar = true,
                    chat = false,
                    location = false,
                    editProfile = false,
                    mail = false,
                    portrait = false,
                    phone = false,
                    settings = false,
                    filter = false,
                    pageSubTitle = null,
                    toolBarBackground = homeNavy,
                    toolBarTitle = if (isCargo) recentRequestsTitle else recentShipmentsTitle
                )
            }
            // The flow is chosen from the role flag read in this composition, matching the title
            // the effect set.
            if (isCargo) {
                LaunchViewAllRecentRequestsFlow(
                    dashboardViewModel = dashboardViewModel,
                    newRoute = {
                        handleInnerRoute(
                            route = it,
                            navController = navController,
                            dashboardViewModel = dashboardViewModel,
                            mainNavigationRoute = mainNavigationRoute
                        )
                    }
                )
            } else {
                LaunchViewAllRecentShipmentFlow(
                    dashboardViewModel = dashboardViewModel,
                    newRoute = {
                        handleInnerRoute(
                            route = it,
                            navController = navController,
                            dashboardViewModel = dashboardViewModel,
                            mainNavigationRoute = mainNavigationRoute
                        )
                    }
                )
            }
        }
        composable(
            route = DashboardSubScreen.LaunchShipmentsFlow.route
        ) {
            // The login type is read once per composition and split into two flags.
            val loginType = dashboardViewModel.sharedPreferenceManager.loginType
            val isCargo = UserRoleType.isCargo(loginType)
            val isTransport = UserRoleType.isTransport(loginType)
            val myShipmentsTitle = stringResource(Res.string.my_shipments)
            val shipmentsTitle = stringResource(Res.string.shipments)
            LaunchedEffect(Unit) {
                // ShipmentsNavigation gets both role flags and both titles; its result is invoked
                // at once.
                ShipmentsNavigation(dashboardViewModel, isCargo, isTransport, myShipmentsTitle, shipmentsTitle)()
                // Cargo users get the portrait item and transport users the filter item. Transport
                // and any other role both get the plain shipments title. This entry and shipment
                // details are the only ones that pass sectionTabs explicitly.
                dashboardViewModel.toolBarViewModel.updateToolBar(
                    showBackButton = true,
                    showCartButton = false,
                    showWishListButton = false,
                    showNotificationButton = false,
                    showSearchButton = false,
                    bell = false,
                    brandName = false,
                    callCenter = false,
                    showToolBar = true,
                    chat = false,
                    location = false,
                    editProfile = false,
                    mail = false,
                    portrait = isCargo,
                    phone = false,
                    settings = false,
                    filter = isTransport,
                    pageSubTitle = null,
                    toolBarBackground = homeNavy,
                    toolBarTitle = when {
                        // Cargo is tested before transport, so if both flags hold, the cargo title
                        // wins.
                        isCargo -> myShipmentsTitle
                        isTransport -> shipmentsTitle
                        else -> shipmentsTitle
                    },
                    sectionTabs = null
                )
            }
            // Here the view model is passed by position after the named loginType.
            RoleShipmentsFlow(
                loginType = dashboardViewModel.sharedPreferenceManager.loginType,
                dashboardViewModel,
                newRoute = {
                    handleInnerRoute(
                        route = it,
                        navController = navController,
                        dashboardViewModel = dashboardViewModel,
                        mainNavigationRoute = mainNavigationRoute
                    )
                }
            )
        }
        composable(
            route = DashboardSubScreen.LaunchShipmentsDetailsFlow.BASE_ROUTE,
            arguments = listOf(navArgument(DashboardSubScreen.LaunchShipmentsDetailsFlow.ID) { type = NavType.StringType }),
        ) {
            // The route's ID argument names the shipment shown by whichever role flow is chosen
            // below.
            val shipmentId = it.arguments?.getString(DashboardSubScreen.LaunchShipmentsDetailsFlow.ID).handleNull()
            val loginType = dashboardViewModel.sharedPreferenceManager.loginType
            val isCargo = UserRoleType.isCargo(loginType)
            val isTransport = UserRoleType.isTransport(loginType)
            val shipmentDetailsTitle = stringResource(Res.string.shipment_details)
            val shipmentsTitle = stringResource(Res.string.shipments)
            LaunchedEffect(Unit) {
                // ShipmentDetailsNavigation's result is invoked at once, with the same role flags
                // and titles that choose the toolbar below.
                ShipmentDetailsNavigation(dashboardViewModel, isCargo, isTransport, shipmentDetailsTitle, shipmentsTitle)()
                // Cargo users get the location item and transport users the filter item. Both get
                // the details title, and other roles fall back to the shipments title.
                dashboardViewModel.toolBarViewModel.updateToolBar(
                    showBackButton = true,
                    showCartButton = false,
                    showWishListButton = false,
                    showNotificationButton = false,
                    showSearchButton = false,
                    bell = false,
                    brandName = false,
                    callCenter = false,
                    showToolBar = true,
                    chat = false,
                    location = isCargo,
                    editProfile = false,
                    mail = false,
                    portrait = false,
                    phone = false,
                    settings = false,
                    filter = isTransport,
                    pageSubTitle = null,
                    toolBarBackground = homeNavy,
                    toolBarTitle = when {
                        isCargo -> shipmentDetailsTitle
                        isTransport -> shipmentDetailsTitle
                        else -> shipmentsTitle
                    },
                    sectionTabs = null
                )
            }
            // Three role flows share one route, tested in order: cargo first, then transport, and
            // any other login type gets the details flow from the merchant package.
            if (isCargo) {
                LaunchCargoShipmentDetailsFlow(
                    dashboardViewModel,
                    shipmentId,
                    newRoute = {
                        handleInnerRoute(
                            route = it,
                            navController = navController,
                            dashboardViewModel = dashboardViewModel,
                            mainNavigationRoute = mainNavigationRoute
                        )
                    }
                )
            } else if (isTransport) {
                // Reached only when the cargo flag is false.
                LaunchTransportShipmentDetailsFlow(
                    dashboardViewModel,
                    shipmentId,
                    newRoute = {
                        handleInnerRoute(
                            route = it,
                            navController = navController,
                            dashboardViewModel = dashboardViewModel,
                            mainNavigationRoute = mainNavigationRoute
                        )
                    }
                )
            } else {
                // Any login type that is neither cargo nor transport ends here.
                LaunchShipmentsDetailsFlow(
                    dashboardViewModel = dashboardViewModel,
                    shipmentId = shipmentId,
                    newRoute = {
                        handleInnerRoute(
                            route = it,
                            navController = navController,
                            dashboardViewModel = dashboardViewModel,
                            mainNavigationRoute = mainNavigationRoute
                        )
                    }
                )
            }
        }
        composable(
            route = DashboardSubScreen.LaunchMarketPlaceFlow.route,
        ) {
            // Marketplace is a tab root, so it has no back button; it shows the search and
            // editProfile items.
            val marketplaceTitle = stringResource(Res.string.marketplace)
            LaunchedEffect(Unit) {
                // MarketplaceNavigation's result is invoked at once before the toolbar is set.
                MarketplaceNavigation(dashboardViewModel, marketplaceTitle)()
                dashboardViewModel.toolBarViewModel.updateToolBar(
                    showBackButton = false,
                    showCartButton = false,
                    showWishListButton = false,
                    showNotificationButton = false,
                    showSearchButton = true,
                    bell = false,
                    brandName = false,
                    callCenter = false,
                    showToolBar = true,
                    chat = false,
                    location = false,
                    editProfile = true,
                    mail = false,
                    portrait = false,
                    phone = false,
                    settings = false,
                    filter = false,
                    pageSubTitle = null,
                    toolBarBackground = homeNavy,
                    toolBarTitle = marketplaceTitle
                )
            }
            // RoleMarketplaceFlow receives the login type stored at the time this entry composes.
            RoleMarketplaceFlow(
                loginType = dashboardViewModel.sharedPreferenceManager.loginType,
                dashboardViewModel = dashboardViewModel,
                newRoute = {
                    handleInnerRoute(
                        route = it,
                        navController = navController,
                        dashboardViewModel = dashboardViewModel,
                        mainNavigationRoute = mainNavigationRoute
                    )
                }
            )
        }
        composable(
            route = DashboardSubScreen.LaunchAllProductsFlow.route,
        ) {
            val allProductsTitle = stringResource(Res.string.all_products)
            LaunchedEffect(Unit) {
                // AllProductsNavigation is the only helper here that also receives navController;
                // its result is invoked at once.
                AllProductsNavigation(dashboardViewModel, allProductsTitle, navController)()
                dashboardViewModel.toolBarViewModel.updateToolBar(
                    showBackButton = true,
                    showCartButton = false,
                    showWishListButton = false,
                    showNotificationButton = false,
                    showSearchButton = false,
                    bell = false,
                    brandName = false,
                    callCenter = false,
                    showToolBar = true,
                    chat = false,
                    location = false,
                    editProfile = false,
                    mail = false,
                    portrait = false,
                    phone = false,
                    settings = false,
                    filter = false,
                    pageSubTitle = null,
                    toolBarBackground = homeNavy,
                    toolBarTitle = allProductsTitle
                )
            }
            AllProductsFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = {
                    handleInnerRoute(
                        route = it,
                        navController = navController,
                        dashboardViewModel = dashboardViewModel,
                        mainNavigationRoute = mainNavigationRoute
                    )
                }
            )
        }
        composable(
            route = DashboardSubScreen.LaunchMarketPlaceProductDetailsFlow.BASE_ROUTE,
            arguments = listOf(navArgument(DashboardSubScreen.LaunchMarketPlaceProductDetailsFlow.PRODUCT_ID) { type = NavType.StringType }),
        ) { backStackEntry ->
            val productId = backStackEntry.arguments?.getString(DashboardSubScreen.LaunchMarketPlaceProductDetailsFlow.PRODUCT_ID).handleNull()
            val productDetailsTitle = stringResource(Res.string.product_details)
            LaunchedEffect(Unit) {
                // Keeps the search and editProfile items of the marketplace toolbar and adds a
                // back button.
                showProductDetails(dashboardViewModel, productDetailsTitle)
                dashboardViewModel.toolBarViewModel.updateToolBar(
                    showBackButton = true,
                    showCartButton = false,
                    showWishListButton = false,
                    showNotificationButton = false,
                    showSearchButton = true,
                    bell = false,
                    brandName = false,
                    callCenter = false,
                    showToolBar = true,
                    chat = false,
                    location = false,
                    editProfile = true,
                    mail = false,
                    portrait = false,
                    phone = false,
                    settings = false,
                    filter = false,
                    pageSubTitle = null,
                    toolBarBackground = homeNavy,
                    toolBarTitle = productDetailsTitle
                )
            }
            MarketPlaceProductDetailsFlow(
                productId = productId,
                dashboardViewModel = dashboardViewModel,
                newRoute = {
                    handleInnerRoute(
                        route = it,
                        navController = navController,
                        dashboardViewModel = dashboardViewModel,
                        mainNavigationRoute = mainNavigationRoute
                    )
                }
            )
        }
        composable(
            route = DashboardSubScreen.LaunchEditProfileFlow.route
        ) {
            LaunchedEffect(Unit) {
                // The toolbar title is left empty, and this screen adds the wishlist button next
                // to back.
                showEditProfile(dashboardViewModel)
                dashboardViewModel.toolBarViewModel.updateToolBar(
                    showBackButton = true,
                    showCartButton = false,
                    showWishListButton = true,
                    showNotificationButton = false,
                    showSearchButton = false,
                    bell = false,
                    brandName = false,
                    callCenter = false,
                    showToolBar = true,
                    chat = false,
                    location = false,
                    editProfile = false,
                    mail = false,
                    portrait = false,
                    phone = false,
                    settings = false,
                    filter = false,
                    pageSubTitle = null,
                    toolBarBackground = homeNavy,
                    toolBarTitle = ""
                )
            }
            EditProfileScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = {
                    handleInnerRoute(
                        route = it,
                        navController = navController,
                        dashboardViewModel = dashboardViewModel,
                        mainNavigationRoute = mainNavigationRoute
                    )
                }
            )
        }
        composable(
            route = DashboardSubScreen.LaunchChangePasswordFlow.route
        ) {
            LaunchedEffect(Unit) {
                // Back button only, with an empty title.
                showChangePassword(dashboardViewModel)
                dashboardViewModel.toolBarViewModel.updateToolBar(
                    showBackButton = true,
                    showCartButton = false,
                    showWishListButton = false,
                    showNotificationButton = false,
                    showSearchButton = false,
                    bell = false,
                    brandName = false,
                    callCenter = false,
                    showToolBar = true,
                    chat = false,
                    location = false,
                    editProfile = false,
                    mail = false,
                    portrait = false,
                    phone = false,
                    settings = false,
                    filter = false,
                    pageSubTitle = null,
                    toolBarBackground = homeNavy,
                    toolBarTitle = ""
                )
            }
            ChangePasswordFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = {
                    handleInnerRoute(
                        route = it,
                        navController = navController,
                        dashboardViewModel = dashboardViewModel,
                        mainNavigationRoute = mainNavigationRoute
                    )
                }
            )
        }
        composable(
            route = DashboardSubScreen.LaunchHelpSupportFlow.route
        ) {
            LaunchedEffect(Unit) {
                // Back button only, with an empty title.
                showHelpAndSupport(dashboardViewModel)
                dashboardViewModel.toolBarViewModel.updateToolBar(
                    showBackButton = true,
                    showCartButton = false,
                    showWishListButton = false,
                    showNotificationButton = false,
                    showSearchButton = false,
                    bell = false,
                    brandName = false,
                    callCenter = false,
                    showToolBar = true,
                    chat = false,
                    location = false,
                    editProfile = false,
                    mail = false,
                    portrait = false,
                    phone = false,
                    settings = false,
                    filter = false,
                    pageSubTitle = null,
                    toolBarBackground = homeNavy,
                    toolBarTitle = ""
                )
            }
            HelpAndSupportFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = {
                    handleInnerRoute(
                        route = it,
                        navController = navController,
                        dashboardViewModel = dashboardViewModel,
                        mainNavigationRoute = mainNavigationRoute
                    )
                }
            )
        }
        composable(
            route = DashboardSubScreen.LaunchWishlistFlow.route
        ) {
            LaunchedEffect(Unit) {
                // Back button with the cart button, and an empty title.
                showWishlist(dashboardViewModel)
                dashboardViewModel.toolBarViewModel.updateToolBar(
                    showBackButton = true,
                    showCartButton = true,
                    showWishListButton = false,
                    showNotificationButton = false,
                    showSearchButton = false,
                    bell = false,
                    brandName = false,
                    callCenter = false,
                    showToolBar = true,
                    chat = false,
                    location = false,
                    editProfile = false,
                    mail = false,
                    portrait = false,
                    phone = false,
                    settings = false,
                    filter = false,
                    pageSubTitle = null,
                    toolBarBackground = homeNavy,
                    toolBarTitle = ""
                )
            }
            WishlistFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = {
                    handleInnerRoute(
                        route = it,
                        navController = navController,
                        dashboardViewModel = dashboardViewModel,
                        mainNavigationRoute = mainNavigationRoute
                    )
                }
            )
        }
        // CMS pages use a route from the outer Screen set but are also registered in this graph,
        // so they can open inside the dashboard with its toolbar.
        composable(
            route = Screen.CMSPages.BASE_ROUTE,
            arguments = listOf(navArgument(Screen.CMSPages.ID) {
                type = NavType.StringType
            })
        ) { backStackEntry ->
            val pageId = backStackEntry.arguments?.getString(Screen.CMSPages.ID).handleNull()
            val privacyPolicyTitle = stringResource(Res.string.privacy_policy_str)
            val termsTitle = stringResource(Res.string.terms_and_conditions)
            val guidelinesTitle = stringResource(Res.string.guidelines)
            // Keyed on pageId instead of Unit. The title is chosen by comparing strings: an id
            // other than privacy policy, terms or the literal "guidelines" falls back to the
            // privacy-policy title.
            LaunchedEffect(pageId) {
                showPage(dashboardViewModel, pageId, privacyPolicyTitle, termsTitle, guidelinesTitle)
                dashboardViewModel.toolBarViewModel.updateToolBar(
                    showBackButton = true,
                    showCartButton = false,
                    showWishListButton = false,
                    showNotificationButton = false,
                    showSearchButton = false,
                    bell = false,
                    brandName = false,
                    callCenter = false,
                    showToolBar = true,
                    chat = false,
                    location = false,
                    editProfile = false,
                    mail = false,
                    portrait = false,
                    phone = false,
                    settings = false,
                    filter = false,
                    pageSubTitle = null,
                    toolBarBackground = homeNavy,
                    toolBarTitle = when (pageId) {
                        CMS_Privacy_Policy -> privacyPolicyTitle
                        CMS_Terms_Conditions -> termsTitle
                        "guidelines" -> guidelinesTitle
                        else -> privacyPolicyTitle
                    }
                )
            }
            // Both newRoute and reloadWithNewId go through handleInnerRoute, so a reload to
            // another page id pushes a new CMS entry on top of this one. The last argument is
            // passed by position.
            LaunchCMSPage(
                page = pageId,
                newRoute = {
                    handleInnerRoute(
                        route = it,
                        navController = navController,
                        dashboardViewModel = dashboardViewModel,
                        mainNavigationRoute = mainNavigationRoute
                    )
                },
                reloadWithNewId = {
                    handleInnerRoute(
                        route = it,
                        navController = navController,
                        dashboardViewModel = dashboardViewModel,
                        mainNavigationRoute = mainNavigationRoute
                    )
                }, false
            )
        }
        composable(
            route = DashboardSubScreen.NotificationScreenFlow.route
        ) {
            val notificationTitle = stringResource(Res.string.notification)
            LaunchedEffect(Unit) {
                // Notifications is a tab root, so its toolbar has no back button and shows only
                // the title.
                showNotifications(dashboardViewModel, notificationTitle)
                dashboardViewModel.toolBarViewModel.updateToolBar(
                    showBackButton = false,
                    showCartButton = false,
                    showWishListButton = false,
                    showNotificationButton = false,
                    showSearchButton = false,
                    bell = false,
                    brandName = false,
                    callCenter = false,
                    showToolBar = true,
                    chat = false,
                    location = false,
                    editProfile = false,
                    mail = false,
                    portrait = false,
                    phone = false,
                    settings = false,
                    filter = false,
                    pageSubTitle = null,
                    toolBarBackground = homeNavy,
                    toolBarTitle = notificationTitle
                )
            }
            NotificationScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = {
                    handleInnerRoute(
                        route = it,
                        navController = navController,
                        dashboardViewModel = dashboardViewModel,
                        mainNavigationRoute = mainNavigationRoute
                    )
                }
            )
        }
        composable(
            route = DashboardSubScreen.AccountScreenFlow.route
        ) {
            val profileTitle = stringResource(Res.string.my_profile)
            LaunchedEffect(Unit) {
                // Profile is a tab root: no back button, with the cart, wishlist and settings
                // items.
                selectProfileTab(dashboardViewModel, profileTitle)
                dashboardViewModel.toolBarViewModel.updateToolBar(
                    showBackButton = false,
                    showCartButton = true,
                    showWishListButton = true,
                    showNotificationButton = false,
                    showSearchButton = false,
                    bell = false,
                    brandName = false,
                    callCenter = false,
                    showToolBar = true,
                    chat = false,
                    location = false,
                    editProfile = false,
                    mail = false,
                    portrait = false,
                    phone = false,
                    settings = true,
                    filter = false,
                    pageSubTitle = null,
                    toolBarBackground = homeNavy,
                    toolBarTitle = profileTitle
                )
            }
            AccountScreenFlow(
                dashboardViewModel = dashboardViewModel,
                newRoute = {
                    handleInnerRoute(
                        route = it,
                        navController = navController,
                        dashboardViewModel = dashboardViewModel,
                        mainNavigationRoute = mainNavigationRoute
                    )
                }
            )
        }
    }
}

/**
 * Push notifications name detail screens that this graph holds under other routes: a notification
 * opens the notifications tab and an order opens its shipment details. Other routes pass unchanged.
 */
internal fun dashboardRouteForDeepLink(destination: String): String =
    when (destination.substringBefore("/")) {
        // Only the text before the first "/" is compared; with no "/", the whole destination is
        // compared. A notification link drops everything after the prefix and opens the
        // notifications list instead of a single notification.
        DashboardSubScreen.NotificationDetailsScreen.START_ROUTE ->
            DashboardSubScreen.NotificationScreenFlow.route
        // The order id is everything after the first "/", so the order start route followed by
        // "/42" becomes the shipment-details route for 42.
        DashboardSubScreen.OrderDetailsScreen.START_ROUTE ->
            DashboardSubScreen.LaunchShipmentsDetailsFlow.createRoute(destination.substringAfter("/"))
        else -> destination
    }

/**
 * Shared handler for routes raised inside a screen. clearBackIfAtDashBoard runs first and may
 * already have navigated to a tab root, returning null. Otherwise the route it returns goes to the
 * outer login flow, pops one entry, returns to an existing choose-cargo entry, or is pushed.
 */
private fun handleInnerRoute(
    route: String,
    navController: NavHostController,
    dashboardViewModel: DashboardViewModel,
    mainNavigationRoute: (String) -> Unit
) {
    navController.clearBackIfAtDashBoard(route, dashboardViewModel)?.let { cleanRoute ->
        when (cleanRoute) {
            // Login leaves the dashboard graph, so the outer handler gets it.
            Screen.LoginScreenFlow.route -> mainNavigationRoute(cleanRoute)
            // The dashboard and outer back routes both pop one entry of this inner graph.
            DashboardSubScreen.POPBackStack.route,
            Screen.POPBackStack.route -> navController.popBackStack()

            // popBackStack with a route and inclusive false returns true when that entry is on the
            // stack, removing every entry above it. Only when the entry is absent is a new one
            // pushed. Example: for a stack of home, choose cargo, book, overview, this route
            // leaves home and choose cargo.
            DashboardSubScreen.ChooseCargoCompanyScreen.route -> {
                if (!navController.popBackStack(
                        DashboardSubScreen.ChooseCargoCompanyScreen.route,
                        inclusive = false
                    )
                ) {
                    // No choose-cargo entry was found on the stack, so a fresh one is pushed.
                    navController.navigate(cleanRoute)
                }
            }

            else -> navController.navigate(cleanRoute)
        }
    }
}

/**
 * Returns the route the caller should push, or null when there is nothing left to do. The route on
 * top compared equal to newPath means no navigation. A tab-root route is navigated here, clearing
 * the stack down to home. Any other route is returned unchanged.
 */
fun NavHostController.clearBackIfAtDashBoard(
    newPath: String,
    dashboardViewModel: DashboardViewModel
): String? {
    // This is the route pattern of the destination on top, or null before the graph is set. For a
    // route with a filled-in argument, the concrete path differs from the pattern, so the equality
    // check below only matches routes without arguments.
    val currentDestination = this.currentDestination?.route
    // The five tab roots; navigating to any of them first collapses the stack back to home.
    val popToRootRoutes = setOf(
        DashboardSubScreen.LaunchHomeScreenFlow.route,
        DashboardSubScreen.LaunchShipmentsFlow.route,
        DashboardSubScreen.LaunchMarketPlaceFlow.route,
        DashboardSubScreen.NotificationScreenFlow.route,
        DashboardSubScreen.AccountScreenFlow.route
    )
    // A tap on the screen already showing does nothing. A null current route matches no string, so
    // the check passes.
    if (currentDestination == newPath) return null
    // Any other route goes back to the caller, which pushes it.
    if (newPath !in popToRootRoutes) return newPath

    // Example: with a stack of home, shipments, shipment details and newPath set to the account
    // route, every entry above home is popped and account is pushed, giving home, account. For the
    // home route itself, popUpTo leaves only home and launchSingleTop keeps that entry instead of
    // adding a second one.
    this.navigate(newPath) {
        popUpTo(DashboardSubScreen.LaunchHomeScreenFlow.route) {
            inclusive = false
        }
        launchSingleTop = true
    }
    // Null tells callers the navigation is already done, so their ?.let skips their own push.
    return null
}

// Every route, the account screen included, is currently open to guests.
private fun requiresGuestLogin(route: String): Boolean {
    return when (route) {
        DashboardSubScreen.AccountScreenFlow.route -> false
        else -> false
    }
}
