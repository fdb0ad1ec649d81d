package com.alvevex.app.base

import androidx.lifecycle.ViewModel

/**
 * A view model that calls back the screen attached with setViewInteractor.
 */
abstract class BaseViewModel<T : ViewInteractor> : ViewModel() {
    private var interactor: T? = null

    val viewInteractor: T?
        get() = interactor

    fun setViewInteractor(viewInteractor: T) {
        interactor = viewInteractor
    }
}
