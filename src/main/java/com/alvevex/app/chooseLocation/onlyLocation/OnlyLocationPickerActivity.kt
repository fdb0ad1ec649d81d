/*
 * Lets the user pick an address on a Google map, by panning the map or choosing a Places
 * autocomplete result, and returns it as JSON to the calling activity. onCreate sets up location
 * permission handling, the view model, the optional edit payload, the autocomplete fragment and
 * two Compose areas. After a location update arrives, the map is loaded and moved to the saved or
 * current position. Every camera stop stores the centre as `vm.userLocation` and reverse-geocodes
 * it into `vm.currentLocationText`, which the bottom box shows. Validation and the result path use
 * those two values, and the result is sent only after a country-code lookup.
 */
package com.alvevex.app.chooseLocation.onlyLocation

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.location.Location
import android.os.Bundle
import android.util.Log
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.gson.Gson
import com.alvevex.app.R
import com.alvevex.app.base.BaseActivity
import com.alvevex.app.common.dialogue.UiState
import com.alvevex.app.databinding.ActivityChooseLocationBinding
import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.infoDialog.InfoDialog
import com.alvevex.app.infoDialog.InfoDialogInterface
import com.alvevex.app.infoDialog.InfoDialogViewModel
import com.alvevex.app.infoDialog.openAppSystemSettings
import com.alvevex.app.infoDialog.showToast
import com.alvevex.app.permission.location.LocationViewModel
import com.alvevex.app.permission.location.getCountryCode
import com.alvevex.app.permission.location.isCountryUAE
import com.alvevex.app.shared.map.LocationPicked
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.alvevex.app.common.GradientShadowButton
import com.alvevex.app.common.extensionFunctions.onClicked
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize17
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.inputBorderColorNotActive
import com.alvevex.app.theme.loginButtonGradient
import com.alvevex.app.theme.loginButtonShadow
import com.alvevex.app.theme.spaceBetweenFields
import com.alvevex.app.theme.white

class OnlyLocationPickerActivity : BaseActivity(), LocationPickerInterface {
    /**
     * Stores the point right away but fills the text only when the geocoding callback returns, so
     * for a moment the two can describe different places. The write is posted with runOnUiThread,
     * so whatever thread delivers the callback, the shown text is changed on the main thread.
     */
    fun LatLng.UpdateAddress() {
        vm.userLocation = this
        locationViewModel.getAddressOnBack(this) { address ->
            runOnUiThread {
                vm.currentLocationText = address
            }
        }
    }

    /**
     * Runs first in onCreate, before the layout is set, so `locationViewModel` exists before
     * `initWindow` or `startMap` read `userLocationUpdate`.
     */
    private fun implementLocation() {
        Log.i("CheckParam", "checkForLocationPermission8")
        locationViewModel = LocationViewModel(true, activityResultRegistry, this)
        // Adding the model as a lifecycle observer lets it follow this activity's lifecycle
        // events.
        lifecycle.addObserver(locationViewModel)
        locationViewModel.locationInterface =
            object : com.alvevex.app.permission.location.LocationInterface {
                override fun locationProvided() {
                }

                override fun showTurnOnLocation() {
                    Log.i("Addresses", "01")
                    // The dialogShowing flag stops a second "turn on location" dialog from opening
                    // while one is already up; this block only sets it and never clears it.
                    if (locationViewModel.dialogShowing) {
                        Log.i("Addresses", "02")
                        return
                    }

                    Log.i("Addresses", "03")
                    locationViewModel.dialogShowing = true
                    InfoDialog(
                        InfoDialogViewModel(
                            true,
                            context = this@OnlyLocationPickerActivity
                        ).apply {
                            infoDialogInterface = object : InfoDialogInterface {
                                override fun onYesClicked() {
                                    // Yes opens this app's system settings page. No calls
                                    // finishAffinity, which closes this activity and the ones
                                    // below it in the task.
                                    openAppSystemSettings(this@OnlyLocationPickerActivity)
                                }

                                override fun onNoClicked() {
                                    finishAffinity()
                                }
                            }
                            locationPermissionRequired()
                        }
                    ).show(supportFragmentManager, "toast")
                }
            }
        locationViewModel.checkForLocationPermission()

        Log.i("CheckParam", "checkForLocationPermission10")
    }

    /**
     * The view holder from data binding; it is set in onCreate after implementLocation.
     */
    private lateinit var binding: ActivityChooseLocationBinding
    /**
     * Read when the top bar composes, so it must be set before `binding.topBar.setContent`; true
     * only when the edit extra holds a LocationPicked that parses.
     */
    var isEdit = false
    lateinit var vm: LocationPickerViewModel
    private var mPlacesClient: PlacesClient? = null

    private var map: GoogleMap? = null
    /**
     * This placeholder instance is replaced in onCreate by the fragment declared in the layout.
     */
    var autocompleteFragmentChoose: AutocompleteSupportFragment =
        AutocompleteSupportFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        implementLocation()
        // Lets content draw behind the status and navigation bars. BackButtonMap and BottomBox
        // make up for this with statusBarsPadding and navigationBarsPadding.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = DataBindingUtil.setContentView(
            this@OnlyLocationPickerActivity,
            R.layout.activity_choose_location
        )
        vm = LocationPickerViewModel()
        vm.locationPickerInterface = this
        vm.init()
        // Edit mode needs the EditAddress extra with a non-null string that Gson turns into a
        // non-null LocationPicked. If any step gives null, the screen stays in add mode.
        if (intent != null && intent.extras != null && intent.extras!!.containsKey(
                EditAddress
            )
        ) {
            val editAddress = intent.extras!!.getString(EditAddress)
            if (editAddress != null) {
                val pickedLocations: LocationPicked? = Gson().fromJson(
                    editAddress,
                    LocationPicked::class.java
                )
                if (pickedLocations != null) {
                    vm.updateProfile(pickedLocations)
                    isEdit = true
                }
            }
        }

        // Places must be initialized with the key before the client is made and before the
        // autocomplete fragment runs a search.
        Places.initialize(
            applicationContext,
            getString(R.string.MAPS_API_KEY)
        )
        mPlacesClient = Places.createClient(applicationContext)
        autocompleteFragmentChoose =
            (supportFragmentManager.findFragmentById(R.id.autocompleteFragmentChoose) as AutocompleteSupportFragment?)!!
        // Only these four fields come back with a selected place; onPlaceSelected depends on
        // LAT_LNG.
        autocompleteFragmentChoose.setPlaceFields(
            listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.ADDRESS,
                Place.Field.LAT_LNG
            )
        )
        val config = Configuration(resources.configuration)
        autocompleteFragmentChoose.requireContext().createConfigurationContext(config)
        autocompleteFragmentChoose.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onError(status: Status) {
                Log.e("CheckParam", "MAp Detail Place: $status")
            }

            override fun onPlaceSelected(place: Place) {
                Log.e("CheckParam", "Place: " + place.name + ", " + place.id)
                val temp = Location("gps")
                temp.latitude = place.latLng!!.latitude
                temp.longitude = place.latLng!!.longitude
                // If the map has not loaded yet, a chosen place does nothing. Setting moveCamera
                // to true first is what lets moveCameraAt animate, because it skips the animation
                // when the flag is false.
                map?.apply {
                    place.latLng?.let {
                        vm.moveCamera = true
                        moveCameraAt(it, this@apply)
                    }
                }
            }
        })
        // The bottom box reads `vm.currentLocationText` during composition and sends Continue to
        // the view model with the root view.
        binding.bottomBox.setContent {
            BottomBox(vm.currentLocationText, callBack = {
                vm.onAddAddressClicked(binding.root)
            })
        }
        binding.topBar.setContent {
            val heading =
                if (isEdit) {
                    "Edit Address"
                } else {
                    "Add New Address"
                }
            BackButtonMap(heading = heading, callBack = {
                vm.onCancelClicked(binding.root)
            })
        }
    }

    override fun initWindow() {
        // Waits for the first non-null location update, then removes its observers so that
        // vm.startMap runs once.
        locationViewModel.userLocationUpdate.observe(this@OnlyLocationPickerActivity) {
            if (it != null) {
                locationViewModel.userLocationUpdate.removeObservers(this@OnlyLocationPickerActivity)
                vm.startMap()
            }
        }
    }

    /**
     * The map comes from getMapAsync, so the map field stays null until this callback runs and
     * place selection is ignored until then.
     */
    override fun startMap() {
        (supportFragmentManager.findFragmentById(R.id.mapChoose) as SupportMapFragment).getMapAsync { googleMap ->
            map = googleMap
            // Each time the camera stops, its centre becomes the selected point and is
            // reverse-geocoded.
            googleMap.setOnCameraIdleListener {
                googleMap.cameraPosition.target.UpdateAddress()
            }

            // On the first non-null update the observers are removed again. The saved edit
            // address, if its lat/lng parse, is passed to vm.moveCameraAt before the live
            // location.
            locationViewModel.userLocationUpdate.observe(this@OnlyLocationPickerActivity) {
                if (it != null) {
                    locationViewModel.userLocationUpdate.removeObservers(this@OnlyLocationPickerActivity)

                    vm.address?.let { vmAddress ->
                        vmAddress.getLatitudeLongitude()?.let { addressLatLng ->
                            vm.moveCameraAt(addressLatLng, googleMap)
                        }
                    }
                    vm.moveCameraAt(it, googleMap)
                }
            }
        }
    }

    /**
     * Always records the location, but animates only when moveCamera was set, and clears the flag
     * first so each request causes at most one zoom-18 animation.
     */
    override fun moveCameraAt(location: LatLng, map: GoogleMap) {
        vm.userLocation = location
        if (vm.moveCamera) {
            vm.moveCamera = false
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 18f))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A blank address text (after handleNull) stops with "Address not found". Otherwise, if there
     * is a point, isCountryUAE decides: Success(true) goes on to afterLocationValidation,
     * Success(false) shows the UAE-only message, Failure shows its error, and any other state is
     * ignored.
     */
    override fun validateLocation() {
        if (handleNull(vm.currentLocationText).isBlank()) {
            supportFragmentManager.showToast(
                "Address not found",
                activity = this
            )
        } else {
            if (vm.userLocation != null) {
                vm.userLocation?.let { location ->
                    isCountryUAE(this, location) {
                        when (it) {
                            is UiState.Success -> {
                                if (it.data) {
                                    vm.afterLocationValidation(binding.root)
                                } else {
                                    supportFragmentManager.showToast(
                                        getString(R.string.only_uae_address),
                                        activity = this
                                    )
                                }
                            }

                            is UiState.Failure -> {
                                supportFragmentManager.showToast(
                                    it.error,
                                    activity = this
                                )
                            }

                            else -> Unit
                        }
                    }
                }
            } else {
                // Without a picked location the view model's validation ends it.
                vm.afterLocationValidation(binding.root)
            }
        }
    }

    /**
     * EditAddress is the extra key for the JSON-encoded LocationPicked that onCreate reads back.
     */
    companion object {
        const val EditAddress = "EditAddress"
        fun getIntent(context: Context): Intent {
            return Intent(context, OnlyLocationPickerActivity::class.java)
        }
        /**
         * With a null location this is the same as getIntent, so the screen opens in add mode.
         */
        fun getEditIntent(context: Context, pickedLocations: LocationPicked? = null): Intent {
            if (pickedLocations == null) {
                return getIntent(context)
            } else
                return Intent(context, OnlyLocationPickerActivity::class.java)
                    .putExtra(EditAddress, Gson().toJson(pickedLocations))
        }
    }

    override fun onAddAddressClicked() {
        returnResult()
    }

    /**
     * Does nothing if there is no picked point. Otherwise it sends the getCountryCode result as
     * Gson JSON under "pickedLocation" with RESULT_OK and finishes. The activity stays open until
     * that callback fires.
     */
    fun returnResult() {
        vm.userLocation?.let { location ->
            getCountryCode(this, location) {
                val returnIntent = Intent()
                val bundle = Bundle()
                bundle.putString(
                    "pickedLocation",
                    Gson().toJson(
                        it
                    )
                )
                returnIntent.putExtras(bundle)
                setResult(
                    RESULT_OK,
                    returnIntent
                )
                finish()
            }
        }
    }

    override fun cancelClicked() {
        finish()
    }

}

/**
 * Joins the two coordinate strings with a comma, running each through handleNull. It does no
 * numeric checks, unlike getLatitudeLongitude.
 */
fun LocationPicked?.getLatLng(): String {
    return (this?.lat.handleNull()) + "," + (this?.lng.handleNull())
}

/**
 * Returns null for a null receiver or when either string does not parse as a Double. For example,
 * lat "25.2" with lng "abc" gives null, while "25.2" and "55.3" give LatLng(25.2, 55.3).
 */
fun LocationPicked?.getLatitudeLongitude(): LatLng? {

    if (this == null) return null

    val mLat = lat.toDoubleOrNull() ?: return null
    val mLng = lng.toDoubleOrNull() ?: return null

    return LatLng(mLat, mLng)
}


/**
 * Shows the current address in a bordered rounded box above a full-width Continue button. The
 * callback always receives true.
 */
@Composable
fun BottomBox(address: String, callBack: (Boolean) -> Unit) {


    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        Box(
            modifier = Modifier
                .padding(spaceBetweenFields, spaceBetweenFields)
                .background(
                    white,
                    RoundedCornerShape(8.dp)
                )
                .border(
                    1.dp,
                    inputBorderColorNotActive,
                    RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {


            // minLines = 2 keeps the box at two lines high even when the address is empty or
            // short.
            Text(
                text = address,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spaceBetweenFields, 15.dp),
                color = black,
                minLines = 2,
                style = TextSize14()
            )
        }


        // The white background with navigationBarsPadding keeps the button above the navigation
        // bar, which the activity lets content draw behind.
        Column(
            modifier = Modifier
                .background(white)
                .navigationBarsPadding()
                .padding(spaceBetweenFields, 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(20.dp))

            GradientShadowButton(
                heading = "Continue",
                gradient = loginButtonGradient,
                shadowColor = loginButtonShadow,
                textColor = white,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
            ) {
                callBack(true)
            }


        }

    }
}

/**
 * Top bar with a 36dp tappable arrow that calls the callback with true, followed by the heading.
 * The activity passes "Edit Address" or "Add New Address".
 */
@Composable
fun BackButtonMap(heading: String = "Add New Address", callBack: (Boolean) -> Unit) {


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .statusBarsPadding()
            .padding(16.dp, 8.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .onClicked { callBack(true) },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "←",
                color = black,
                style = bold(TextSize17())
            )
        }

        // weight(1f) gives the heading all the row width left after the arrow box and the 5dp
        // spacing.
        Text(
            text = heading,
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 6.dp),
            color = black,
            style = bold(TextSize17())
        )
    }


}
