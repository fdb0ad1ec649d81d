/*
 * A Koin module with one NotificationRepository singleton, built on the Android context Koin was
 * started with.
 */
package com.alvevex.app.shared.notifications

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The platform's notification source.
 */
fun platformModule(): Module = module {
    single { NotificationRepository(androidContext()) }
}
