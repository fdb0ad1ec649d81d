package com.alvevex.app.base

import androidx.lifecycle.ViewModel

/**
 * Parent of the screens' view models; T is the screen's ScreenInterface.
 */
abstract class SharedBaseViewModel<T : ShareViewModelInterface> : ViewModel()
