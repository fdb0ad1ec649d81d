/*
 * Holds one navigation entry: a name, an optional icon and a counter that starts at zero.
 */
package com.alvevex.app.mainScreen.bottomNavigation

import org.jetbrains.compose.resources.DrawableResource

data class SingleNavigationItem(
    var name:String,
    var icon: DrawableResource? = null,
    var counter :Int=0,
)
