/*
 * Keeps bottom-navigation state in Compose snapshot state, so composables reading any of these
 * properties recompose when it changes.
 */
package com.alvevex.app.mainScreen.bottomNavigation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.ViewModel

class NavigationViewModel : ViewModel(){
    var selectedIndex by mutableStateOf(0)
    var cartItemCount by mutableStateOf(0)
    var notificationCount by mutableStateOf(0)
    var allMessagesCount by mutableStateOf(0)
    var currentLanguage by mutableStateOf("")
    var cartBoxOffset by mutableStateOf(Offset.Zero)

    /**
     * This is renamed on the JVM because the property's generated setter has this same signature.
     */
    @JvmName("selectIndex")
    fun setSelectedIndex(index: Int) { selectedIndex = index }

    /**
     * Same signature clash, here with the cartBoxOffset setter.
     */
    @JvmName("updateCartBoxOffset")
    fun setCartBoxOffset(offset: Offset) { cartBoxOffset = offset }
}
