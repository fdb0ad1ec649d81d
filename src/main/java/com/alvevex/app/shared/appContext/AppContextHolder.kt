/*
 * Keeps a static reference to the Application passed to setApplication.
 */
package com.alvevex.app.shared.appContext

import android.app.Application

/**
 * Holds the running Application.
 */
object AppContextHolder {
    private var application: Application? = null

    fun setApplication(app: Application) {
        application = app
    }
}
