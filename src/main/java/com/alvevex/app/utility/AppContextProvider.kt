/*
 * Keeps a static reference to the Application passed to init.
 */
package com.alvevex.app.utility

import android.app.Application

/**
 * Holds the running Application.
 */
object AppContextProvider {
    private var application: Application? = null

    fun init(app: Application) {
        application = app
    }
}
