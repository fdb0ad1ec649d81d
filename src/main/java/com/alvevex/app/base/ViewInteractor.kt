package com.alvevex.app.base

/**
 * The screen a BaseViewModel calls back; each screen's interface adds its own calls.
 */
interface ViewInteractor
