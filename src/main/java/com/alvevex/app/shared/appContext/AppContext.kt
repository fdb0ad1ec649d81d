package com.alvevex.app.shared.appContext

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

/**
 * The application context and the current activity, for code that has no context of its own.
 */
object AppContext {
    private var context: WeakReference<Context>? = null
    private var activity: WeakReference<Activity>? = null

    /**
     * Keeps the given context; an activity is also kept as the current activity.
     */
    fun setUp(context: Context) {
        this.context = WeakReference(context.applicationContext ?: context)
        if (context is Activity) setActivity(context)
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity?.let { WeakReference(it) }
    }
}
