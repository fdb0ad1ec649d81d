/*
 * Hosts the Compose app and turns launch and new intents into a navigation route. It stores that
 * route in MainViewModel's destinationState, where App reads it, and clears it three seconds
 * later. During onCreate it also restores and then refreshes the user's location through a
 * lifecycle-observing LocationViewModel. It checks Play for an immediate update, and it registers
 * itself as the view model's interactor before asking for notification permission. The update flow
 * loops: a non-OK result for request 1003 triggers another check. Notification routing reads
 * extras from the activity's current intent, so onNewIntent must call setIntent before it resolves
 * a destination.
 */
package com.alvevex.app

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.alvevex.app.extensionFunctions.makeNull
import com.alvevex.app.network.NetworkLogs
import com.alvevex.app.utility.getExtraOrNull
import android.Manifest
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.alvevex.app.base.BaseActivity
import com.alvevex.app.di.CommonLoading
import com.alvevex.app.di.toLocalLatLng
import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.infoDialog.openAppSystemSettings
import com.alvevex.app.infoDialog.showChoice
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.permission.location.LocationInterface
import com.alvevex.app.permission.location.LocationViewModel
import com.alvevex.app.permission.location.getCountryCode
import com.alvevex.app.shared.appContext.AppContext
import com.alvevex.app.shared.map.LocationPicked
import com.alvevex.app.utility.myToast
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Design-time preview only; it renders App() without a destination.
 */
@Preview
@Composable
fun AppAndroidPreview() {
    App()
}

/**
 * Logs every key of the bundle with its value through NetworkLogs. It then returns the adId extra,
 * falls back to orderId when adId yields null after makeNull, and returns null when neither gives
 * a value.
 */
fun Bundle.getOrderID() : String? {
    keySet().forEach {
        NetworkLogs("notificationData", "$it = \"${getExtraOrNull(it)}\"")
    }
    return this.getExtraOrNull("adId").makeNull() ?: this.getExtraOrNull("orderId").makeNull()
}

/**
 * Uses the same fallback pattern as getOrderID but without the logging: userId is tried first,
 * then user_id.
 */
fun Bundle.getOrderIDLuqia() : String? {
    return this.getExtraOrNull("userId").makeNull() ?: this.getExtraOrNull("user_id").makeNull()
}

/**
 * Implements MainViewModel.ScreenInterface so the view model can call back into checkForIntent and
 * askNotificationPermission once setViewInteractor has run.
 */
class MainActivity : BaseActivity(), MainViewModel.ScreenInterface {
    /**
     * Assigned in onCreate before forceUpdate runs; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appUpdateManager: AppUpdateManager
    val mainViewModel by viewModels<MainViewModel>()
    private val commonLoading: CommonLoading by inject()

    /**
     * Registered as a field initializer because ActivityResult launchers must be registered before
     * the activity reaches STARTED. A denial only shows a toast and is not retried here.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                myToast(this, getString(R.string.notification_permission_denied_please_enable_from_application_setting_page))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is set up before super.onCreate. Both light and dark modes get transparent
        // scrims, so content draws under the status and navigation bars.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.Transparent.toArgb(),
                Color.Transparent.toArgb(),
            ),
            navigationBarStyle = SystemBarStyle.auto(
                Color.Transparent.toArgb(),
                Color.Transparent.toArgb(),
            )
        )
        // From API 29 the system may add a translucent scrim behind a transparent navigation bar;
        // turning enforcement off keeps the bar fully transparent.
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        super.onCreate(savedInstanceState)
        // Runs before setContent so the saved location is already pushed into CommonLoading when
        // the UI is first composed.
        implementLocation()
        // The launch intent is both the receiver and the activity's intent here, so both lookups
        // inside getCurrentDestination read the same extras.
        mainViewModel.destinationState.value = intent.getCurrentDestination()
        setContent {
            App(mainViewModel.destinationState.value)
            // Clear the pending destination shortly after it has been handed to the UI
            LaunchedEffect(mainViewModel.destinationState.value) {
                delay(3000)
                mainViewModel.destinationState.value = null
            }
        }
        appUpdateManager = AppUpdateManagerFactory.create(this)
        forceUpdate()
        AppContext.setUp(this)
        // Must come before askNotificationPermission. The view model forwards through a nullable
        // interactor, so calling it first would do nothing.
        mainViewModel.setViewInteractor(this)
        mainViewModel.askNotificationPermission()
    }

    private fun implementLocation() {
        // A previously saved location, if there is one, is pushed into CommonLoading right away so
        // a location is available before a fresh fix arrives.
        val prefLocation = sharePref.savedLastLocation
        if(prefLocation != null){
            commonLoading.setUserLiveLocation(prefLocation.let {
                LocationPicked(
                    lat = it.lat,
                    lng = it.lng,
                    address = it.address,
                    locationCode = it.countryCode,
                    cityName = it.cityName
                )
            })
        }
        // Built with the activity's ActivityResultRegistry; it reports back through the
        // LocationInterface assigned below.
        locationViewModel = LocationViewModel(false, activityResultRegistry, this)
        locationViewModel.locationInterface = object : LocationInterface{
            override fun locationProvided() {
                // Reads the latest fix from userLocationUpdate; a null value leaves nothing to
                // resolve and the callback returns silently.
                val mLatLng = locationViewModel.userLocationUpdate.value
                if (mLatLng != null) {
                    try {
                        // getCountryCode turns the coordinates into a LocationPicked. The result
                        // is applied on the main thread and saved as the last location, which
                        // implementLocation restores on the next launch. The try only covers
                        // exceptions thrown synchronously by this call, not ones raised inside the
                        // later callback.
                        getCountryCode(this@MainActivity, mLatLng) { mLocation ->
                            runOnUiThread {
                                commonLoading.setUserLiveLocation(mLocation)
                                sharePref.saveLastLocation(prefLatLng = mLocation.toLocalLatLng())
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun showTurnOnLocation() {
                // The dialogShowing flag stops repeated callbacks from stacking several dialogs.
                if (locationViewModel.dialogShowing) return
                locationViewModel.dialogShowing = true
                // The dialog is non-cancelable, so the user must either open the app's system
                // settings or close the whole task with finishAffinity.
                AlertDialog.Builder(this@MainActivity)
                    .setTitle(getString(R.string.location_permission_title))
                    .setMessage(getString(R.string.location_permission_heading))
                    .setPositiveButton(getString(R.string.settings)) { _, _ ->
                        openAppSystemSettings(this@MainActivity)
                    }
                    .setNegativeButton(getString(R.string.exit)) { _, _ ->
                        this@MainActivity.finishAffinity()
                    }
                    .setCancelable(false)
                    .show()
            }
        }
        // Observing the activity's lifecycle lets LocationViewModel react to lifecycle events
        // without explicit calls from this class.
        lifecycle.addObserver(locationViewModel)
    }


    /**
     * Public hook that re-runs the location permission check for callers outside onCreate.
     */
    fun checkStartServiceCurrentLocation() {
        locationViewModel.checkForLocationPermission()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Clears the activity held by AppContext when this instance is destroyed.
        AppContext.setActivity(null)
    }

    override fun checkForIntent() {

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first because getCurrentDestination reads notification extras from the
        // activity's intent, not only from its receiver. Afterwards the intent is replaced with an
        // empty one so the same extras cannot be resolved again.
        setIntent(intent)
        mainViewModel.destinationState.value = intent.getCurrentDestination()
        setIntent(Intent())
    }

    /**
     * Resolves a route in a fixed order. An explicit destination extra on the receiver wins.
     * Otherwise the activity intent's extras are checked for a public notification with an ID,
     * then for a booking event, and anything else yields null. Example: type booking_accepted with
     * booking_id "42" gives OrderDetailsScreen.createRoute("42").
     */
    fun Intent.getCurrentDestination(): String? {
        NetworkLogs("test","001")
        val data = getStringExtra("destination")
        if (data != null) return data
        // Inside this extension, intent resolves to the activity's getIntent(), because Intent
        // itself has no such property.
        val notificationData = intent?.extras
        if (notificationData != null) {
            NetworkLogs("test","002")
            val type = getExtraOrNull<String>(notificationData, "type")
            val bookingId = getExtraOrNull<String>(notificationData, "booking_id")
            // A public notification routes only when notificationID survives makeNull; otherwise
            // control falls through to the booking check.
            if(type == "public_notification"){
                val notificationId = getExtraOrNull<String>(notificationData, "notificationID").makeNull()
                if(notificationId != null) {
                    // The activity intent is emptied before returning so these extras are not
                    // routed a second time.
                    setIntent(Intent())
                    NetworkLogs("test","003")
                    return DashboardSubScreen.NotificationDetailsScreen.createRoute(notificationId)
                }
            }
            if (type == "booking_accepted" || type == "session_status_changed") {
                setIntent(Intent())
                // handleNull is applied to booking_id, which may be absent from the extras.
                return DashboardSubScreen.OrderDetailsScreen.createRoute(bookingId.handleNull())

            }
        }
        val uri = intent.data
        if(uri != null){
        }
        val appLinkIntent = intent
        val appLinkAction = appLinkIntent.action
        val appLinkData = appLinkIntent.data
        return null
    }
    /**
     * Runs five seconds after the call, on the main dispatcher within lifecycleScope, so it is
     * cancelled if the activity is destroyed first. Below API 33 nothing happens, since
     * POST_NOTIFICATIONS is only a runtime permission from that level on.
     */
    override fun askNotificationPermission() {
        lifecycleScope.launch(Dispatchers.Main, start = CoroutineStart.LAZY) {
        delay(5000)
            // This is only necessary for API level >= 33 (TIRAMISU)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The permission can be granted while notifications are still switched off in
                // system settings; that case only gets a toast.
                if (ContextCompat.checkSelfPermission(
                        this@MainActivity, Manifest.permission.POST_NOTIFICATIONS
                    ) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    if (!NotificationManagerCompat.from(this@MainActivity).areNotificationsEnabled()) {
                        myToast(this@MainActivity,getString(R.string.notification_permission_denied_please_enable_from_application_setting_page))
                    }


                } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    val okBtnStr = getString(R.string.show_notification_permission)
                    // When a rationale is due, the request is launched only if the choice dialog's
                    // positive callback reports true.
                    showChoice(
                        supportFragmentManager,
                        getString(R.string.notification_permission_is_not_provided_need_this_permission_for_smooth_user_experience),
                        okBtnStr,
                        false,
                        false,
                        this@MainActivity,
                        positiveClickListener = {
                            if(it) { requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) }
                        }

                    )
                } else {
                    // Also reached after a permanent denial, where the launcher's callback gets
                    // false at once and shows the toast.
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }.start()

    }

    override fun onResume() {
        super.onResume()
        // Re-applies the stored language on every resume so a language change made elsewhere takes
        // effect on return.
        LocaleHelper.apply(this, sharePref.currentLanguage)
    }
    override fun handleAPIResponses() {
        super.handleAPIResponses()
    }

    override fun setUpNavigation() {
        super.setUpNavigation()
    }

    override fun setupViews() {
        super.setupViews()
    }

    override fun setUpListeners() {
        super.setUpListeners()
    }

    override fun refreshResult(page: String) {
        super.refreshResult(page)
    }

    private fun forceUpdate(){
        // Asks Play for update info. The flow starts only for an available update that allows the
        // IMMEDIATE type, and a failed query is only logged.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { result ->
            if (result.updateAvailability()
                == UpdateAvailability.UPDATE_AVAILABLE){
                if (result.isUpdateTypeAllowed(
                        AppUpdateType.IMMEDIATE
                    ))  {

                    startUpdateFlow(result)
                }
            }
        }

        appUpdateInfoTask.addOnFailureListener{
            Log.e("CheckParam", "Main appUpdateInfoTask.addOnFailureListener "+ it.message)
        }
    }

    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        try {
            // Request code 1003 links this flow to onActivityResult.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                this,
                1003)
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as the user backing out, re-runs forceUpdate, so
        // the immediate update is offered again while it stays available.
        if (requestCode == 1003) {
            if (resultCode != RESULT_OK) {
                forceUpdate()
            }
        }

    }
}
