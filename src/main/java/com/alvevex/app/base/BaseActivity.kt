package com.alvevex.app.base

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.permission.location.LocationViewModel
import org.koin.android.ext.android.inject

/**
 * Parent of the app's activities: preferences, the location helper the activity sets up, the
 * camera and storage permission helpers, and the set-up hooks, which run once onCreate is done.
 */
open class BaseActivity : AppCompatActivity() {
    val sharePref: SharedPreferenceManager by inject()

    lateinit var locationViewModel: LocationViewModel

    val cameraViewModel: PermissionViewModel? = PermissionViewModel(this, arrayOf(Manifest.permission.CAMERA))

    val storageViewModel: PermissionViewModel? = PermissionViewModel(
        this,
        arrayOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE
        )
    )

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initWindow()
        setupViews()
        setUpListeners()
        setUpNavigation()
        handleAPIResponses()
    }

    open fun initWindow() {}
    open fun setupViews() {}
    open fun setUpListeners() {}
    open fun setUpNavigation() {}
    open fun handleAPIResponses() {}
    open fun refreshResult(page: String) {}
}
