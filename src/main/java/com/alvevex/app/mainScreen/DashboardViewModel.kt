/*
 * Holds dashboard screen state for Compose: visibility flags, address-form fields, the
 * notification badge count, the current video index and the user profile. The profile is fetched
 * in a coroutine and exposed as a StateFlow. Pending notification counts are collected from the
 * repository and copied into the toolbar, navigation and loading holders so every badge shows the
 * same number. Notification listening only starts while the user is logged in.
 */
package com.alvevex.app.mainScreen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel
import com.alvevex.app.di.CommonLoading
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.mainScreen.bottomNavigation.NavigationViewModel
import com.alvevex.app.mainScreen.toolbar.ToolBarViewModel
import com.alvevex.app.models.profile.UserProfileAPIResponse
import com.alvevex.app.network.ApiResult
import com.alvevex.app.network.ApiService
import com.alvevex.app.network.NetworkLogs
import com.alvevex.app.shared.notifications.NotificationRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DashboardViewModel(
    val sharedPreferenceManager: SharedPreferenceManager,
    private val apiService: ApiService,
    private val notificationRepository: NotificationRepository,
    val commonLoading: CommonLoading
) : SharedBaseViewModel<DashboardViewModel.ScreenInterface>() {

    /**
     * These child view models are created here rather than injected, and listenForNotifications
     * writes badge counts straight into them.
     */
    var toolBarViewModel: ToolBarViewModel = ToolBarViewModel()
    var navigationViewModel: NavigationViewModel = NavigationViewModel()

    var showBottomNavigation by mutableStateOf(true)
    var showAddressForm by mutableStateOf(false)
    var from by mutableStateOf("")
    var isDefaultAddress by mutableStateOf(false)

    var currentLocation by mutableStateOf("")
    var showMainBackground by mutableStateOf("main")
    var notificationCount by mutableStateOf(0)

    /**
     * Holds the running notification collector so a later call can cancel it before starting
     * another.
     */
    var job: Job? = null

    private val _profileResponse = MutableStateFlow<UserProfileAPIResponse?>(null)
    private val _currentVideoIndex = MutableStateFlow(0)
    val currentVideoIndex = _currentVideoIndex.asStateFlow()

    fun updateBottomNavigation(isVisible: Boolean = true) {
        this.showBottomNavigation = isVisible
    }

    val profileResponse: StateFlow<UserProfileAPIResponse?> = _profileResponse

    /**
     * An error result and a thrown exception both leave the profile null, so observers see the
     * same value for a failed fetch as before any fetch.
     */
    fun refreshProfile() {
        viewModelScope.launch {
            try {
                _profileResponse.value = when (val userProfileResponse = apiService.getUserProfile()) {
                    is ApiResult.Success -> userProfileResponse.data
                    is ApiResult.Error -> null
                }
            } catch (e: Exception) {
                _profileResponse.value = null
            }
        }
    }

    fun listenForNotifications(key: String = "") {
        if (!sharedPreferenceManager.isLoggedIn()) return

        // Cancelling first stops repeated calls from stacking collectors that would race to write
        // the counters.
        job?.cancel()
        // Without a key all badge counters start again from zero
        if (key.isEmpty()) {
            NetworkLogs("notificationKey", "001")
            notificationCount = 0
            navigationViewModel.notificationCount = 0
            commonLoading.notificationCount = 0
            toolBarViewModel.notificationCount = 0
        }
        // collectLatest drops work for an older count once a newer one arrives; each emitted count
        // goes to all four holders, so an emission of 3 sets every badge to 3.
        job = viewModelScope.launch {
            notificationRepository.listenForAllNotificationsPendingCount()
                .collectLatest { count ->
                    NetworkLogs("notificationKey", "0021- $count")
                    notificationCount = count
                    navigationViewModel.notificationCount = count
                    commonLoading.notificationCount = count
                    toolBarViewModel.notificationCount = count
                }
        }
    }

    /**
     * The callback is always invoked with null and no location is looked up.
     */
    fun refreshToolbarLocation(onLocation: (Any?) -> Unit = {}) {
        onLocation(null)
    }

    /**
     * There is no range check, so any Int, including a negative one, is stored as given.
     */
    fun setCurrentVideoIndex(index: Int) {
        _currentVideoIndex.value = index
    }

    interface ScreenInterface : ShareViewModelInterface
}
