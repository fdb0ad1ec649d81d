/*
 * Builds the app's root UI: it starts or reuses Koin dependency injection, then reads the stored
 * language and login state to choose a layout direction and a start screen for a single NavHost.
 * Each screen reports where to go by passing a route string to its callback. The callback turns
 * the special routes for popping, the dashboard and (from the dashboard only) login into
 * back-stack resets done by the NavHostController extensions at the end, and sends any other route
 * through single-top navigation. HandleDialogs shares the same CommonLoading instance and can also
 * reset navigation to role selection.
 */
package com.alvevex.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.alvevex.app.authFLow.login.addressAuth.AddAddressAuthScreenFlow
import com.alvevex.app.authFLow.login.cmsPages.CmsScreenWithToolBar
import com.alvevex.app.authFLow.login.loginFlow.LoginScreenFlow
import com.alvevex.app.authFLow.login.registerCargo.RegCargoScreenFlow
import com.alvevex.app.authFLow.login.registerCustomer.RegCustomerScreenFlow
import com.alvevex.app.authFLow.login.registerFlow.RegisterScreenFlow
import com.alvevex.app.authFLow.login.registerMerchant.RegMerchantScreenFlow
import com.alvevex.app.authFLow.login.retisterTransport.RegTrasportScreenFlow
import com.alvevex.app.authFLow.login.selectRole.SelectRoleScreenFlow
import com.alvevex.app.authFLow.login.selectRole.UserRoleType
import com.alvevex.app.base.BaseDialogInterface
import com.alvevex.app.base.HandleDialogs
import com.alvevex.app.di.CommonLoading
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.di.koinConfig
import com.alvevex.app.di.isInitialized
import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.mainScreen.DashboardScreen
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.navigationControler.Screen
import com.alvevex.app.network.NetworkLogs
import kotlinx.coroutines.delay
import org.koin.compose.KoinApplication
import org.koin.compose.koinInject

@Composable
fun App(destination: String? = null) {
    NetworkLogs("thisBaseCalled", "001")

    // iOS always wraps the content in a new KoinApplication built from koinConfig. Other platforms
    // reuse an existing Koin context when isInitialized reports one and create it here otherwise.
    if (getPlatform().isIOS()) {
        KoinApplication(application = koinConfig()) { AfterKoinInject(destination) }
    } else {
        if (isInitialized(org.koin.core.KoinApplication)) {
            AfterKoinInject(destination)
        } else {
            KoinApplication(application = koinConfig()) { AfterKoinInject(destination) }
        }
    }
}

@Composable
fun SplashHandler(destination: String? = null) {
    // showSplash starts true and becomes false after 2000 ms. LaunchedEffect(true) starts that
    // delay once, when this composable enters composition, and it does not restart on
    // recomposition.
    var showSplash by remember { mutableStateOf(true) }
    LaunchedEffect(true) {
        delay(2000)
        showSplash = false
    }
    // Any non-blank destination skips the splash. For example, "orders" sets showSplash to false
    // in the first composition, so AfterKoinInject is composed straight away.
    if (destination.isNullOrBlank().not()) showSplash = false
    // On iOS nothing is shown while the splash is active and no destination is given
    if (showSplash && getPlatform().isIOS()) {
        if (destination.isNullOrBlank().not())
            AfterKoinInject(destination)
    } else {
        // Reached on every non-iOS platform whatever the splash state, and on iOS once the 2000 ms
        // delay has cleared showSplash.
        AfterKoinInject(destination)
    }
}

@Composable
fun AfterKoinInject(destination: String? = null) {
    // remember keeps only the first destination, so the LaunchedEffect at the end copies later
    // values in. Without it, a new destination passed after the first composition would never
    // reach DashboardScreen.
    var localDestination by remember { mutableStateOf(destination) }
    val commonLoading = koinInject<CommonLoading>()
    val sharedPreferenceManager = koinInject<SharedPreferenceManager>()
    NetworkLogs("CheckParam", "sharedPreferenceManager.currentLanguage  " + sharedPreferenceManager.getCurrentLanguage())
    var appLayoutDirection by remember {
        // Only the language code "ar" gives Rtl. Every other value, including an empty one, gives
        // Ltr.
        mutableStateOf(if (sharedPreferenceManager.getCurrentLanguage() == "ar") LayoutDirection.Rtl else LayoutDirection.Ltr)
    }
    val languageUpdated = commonLoading.languageUpdated
    // Keyed on commonLoading.languageUpdated, so it runs on first composition and again whenever
    // that value changes, re-reading the stored language so the direction follows a language
    // switch without a restart.
    LaunchedEffect(languageUpdated) {
        appLayoutDirection = if (sharedPreferenceManager.getCurrentLanguage() == "ar") LayoutDirection.Rtl else LayoutDirection.Ltr
    }
    val navController = rememberNavController()
    // Logged-in users start on the dashboard and everyone else on role selection. The value is
    // read from SharedPreferenceManager on each recomposition.
    val startPoint = if (sharedPreferenceManager.isLoggedIn()) Screen.DashboardScreen.route else Screen.SelectRoleScreenFlow.route

    // HandleDialogs sits inside the provider as well as the NavHost, so dialogs follow the same
    // text direction as the screens.
    CompositionLocalProvider(LocalLayoutDirection provides appLayoutDirection) {
        NavHost(navController = navController, startDestination = startPoint) {
            // The dashboard is the only screen whose callback maps the login route to a full reset
            // to role selection. The other screens send that route through ordinary single-top
            // navigation.
            composable(Screen.DashboardScreen.route) { DashboardScreen(localDestination) { route ->
                if (route == Screen.POPBackStack.route) {
                    navController.popBackStack()
                } else if (route == Screen.DashboardScreen.route) {
                    navController.clearAllAndMoveToDashboard()
                } else if (route == Screen.LoginScreenFlow.route) {
                    navController.clearAllAndMoveToLetsStart()
                } else {
                    // launchSingleTop stops a route that is already on top of the stack from being
                    // pushed a second time.
                    navController.singleTopNavigation(route)
                }
            } }

            composable(Screen.SelectRoleScreenFlow.route) { SelectRoleScreenFlow { route ->
                if (route == Screen.POPBackStack.route) {
                    navController.popBackStack()
                } else if (route == Screen.DashboardScreen.route) {
                    navController.clearAllAndMoveToDashboard()
                } else {
                    navController.singleTopNavigation(route)
                }
            } }

            // The login destination matches BASE_ROUTE with a TYPE string argument. handleNull
            // turns a missing argument into a non-null String before LoginScreenFlow receives it.
            composable(Screen.LoginScreenFlow.BASE_ROUTE, arguments = listOf(navArgument(Screen.LoginScreenFlow.TYPE) { type = NavType.StringType })) {
                LoginScreenFlow(handleNull(it.arguments?.getString(Screen.LoginScreenFlow.TYPE))) { route ->
                    if (route == Screen.POPBackStack.route) {
                        navController.popBackStack()
                    } else if (route == Screen.DashboardScreen.route) {
                        navController.clearAllAndMoveToDashboard()
                    } else {
                        navController.singleTopNavigation(route)
                    }
                }
            }

            composable(Screen.RegisterScreenFlow.route) { RegisterScreenFlow { route ->
                if (route == Screen.POPBackStack.route) {
                    navController.popBackStack()
                } else if (route == Screen.DashboardScreen.route) {
                    navController.clearAllAndMoveToDashboard()
                } else {
                    navController.singleTopNavigation(route)
                }
            } }

            // Each registration route fixes the UserRoleType its screen receives, so the role
            // comes from the route chosen and not from an argument.
            composable(Screen.RegCustomerScreenFlow.route) { RegCustomerScreenFlow(UserRoleType.Customer) { route ->
                if (route == Screen.POPBackStack.route) {
                    navController.popBackStack()
                } else if (route == Screen.DashboardScreen.route) {
                    navController.clearAllAndMoveToDashboard()
                } else {
                    navController.singleTopNavigation(route)
                }
            } }

            composable(Screen.RegCargoScreenFlow.route) { RegCargoScreenFlow(UserRoleType.CargoOffice) { route ->
                if (route == Screen.POPBackStack.route) {
                    navController.popBackStack()
                } else if (route == Screen.DashboardScreen.route) {
                    navController.clearAllAndMoveToDashboard()
                } else {
                    navController.singleTopNavigation(route)
                }
            } }

            composable(Screen.RegMerchantScreenFlow.route) { RegMerchantScreenFlow(UserRoleType.Merchant) { route ->
                if (route == Screen.POPBackStack.route) {
                    navController.popBackStack()
                } else if (route == Screen.DashboardScreen.route) {
                    navController.clearAllAndMoveToDashboard()
                } else {
                    navController.singleTopNavigation(route)
                }
            } }

            composable(Screen.RegTrasportScreenFlow.route) { RegTrasportScreenFlow(UserRoleType.Transports) { route ->
                if (route == Screen.POPBackStack.route) {
                    navController.popBackStack()
                } else if (route == Screen.DashboardScreen.route) {
                    navController.clearAllAndMoveToDashboard()
                } else {
                    navController.singleTopNavigation(route)
                }
            } }

            composable(Screen.AddAddressScreenFlow.route) { AddAddressAuthScreenFlow { route ->
                if (route == Screen.POPBackStack.route) {
                    navController.popBackStack()
                } else if (route == Screen.DashboardScreen.route) {
                    navController.clearAllAndMoveToDashboard()
                } else {
                    navController.singleTopNavigation(route)
                }
            } }

            // The CMS callback handles only pop. Every other route goes to plain navigate without
            // launchSingleTop, so opening the same route twice stacks two entries.
            composable(Screen.CMSPages.BASE_ROUTE, arguments = listOf(navArgument(Screen.CMSPages.ID) { type = NavType.StringType })) {
                CmsScreenWithToolBar(handleNull(it.arguments?.getString(Screen.CMSPages.ID))) { route ->
                    if (route == Screen.POPBackStack.route) navController.popBackStack()
                    else navController.navigate(route)
                }
            }

        }

        // Both redirects clear the back stack and land on role selection, because
        // clearAllAndMoveToLogin delegates to clearAllAndMoveToLetsStart.
        HandleDialogs(commonLoading, object : BaseDialogInterface {
            override fun moveToLogin() { navController.clearAllAndMoveToLogin() }
            override fun normalLoginRedirect() { navController.clearAllAndMoveToLogin() }
        })
    }

    // Keyed on destination, so it runs again only when the caller passes a different value, and
    // then updates localDestination for DashboardScreen.
    LaunchedEffect(destination) {
        localDestination = destination
    }
}

fun NavHostController.clearAllAndMoveToDashboard() {
    // popUpTo(0) with inclusive = true pops the back stack before the dashboard is pushed, and
    // launchSingleTop keeps a single dashboard entry on top.
    navigate(Screen.DashboardScreen.route) {
        popUpTo(0) { inclusive = true }
        launchSingleTop = true
    }
}

/**
 * A "login" reset goes to the role-selection screen, not to LoginScreenFlow.
 */
fun NavHostController.clearAllAndMoveToLogin() { clearAllAndMoveToLetsStart() }

fun NavHostController.clearAllAndMoveToLetsStart() {
    // Same pop-then-push pattern as clearAllAndMoveToDashboard, with role selection as the new
    // stack root.
    navigate(Screen.SelectRoleScreenFlow.route) {
        popUpTo(0) { inclusive = true }
        launchSingleTop = true
    }
}

fun NavHostController.singleTopNavigation(rout: String) {
    // Adds nothing to the back stack when rout is already the top entry; otherwise pushes it on
    // top of the current stack.
    navigate(rout) { launchSingleTop = true }
}

fun NavHostController.navigateFromNotificationDeepLink(route: String) {
    navigate(route) {
        // Pops entries above LaunchHomeScreenFlow but keeps that screen (inclusive = false), so
        // Back from the notification target returns to the home flow.
        popUpTo(DashboardSubScreen.LaunchHomeScreenFlow.route) { inclusive = false }
        launchSingleTop = true
    }
}

/**
 * Reads the key from the entry's SavedStateHandle. handleNull maps an absent or null value to a
 * non-null String, so callers never receive null.
 */
fun NavBackStackEntry.getString(key: String): String = handleNull(this.savedStateHandle.get<String?>(key))
