/*
 * Row data for an overview entry, with every field a string; the image defaults to a generated
 * drawable resource, so callers may omit it.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.overview

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.ic_dummy_img

import org.jetbrains.compose.resources.DrawableResource

data class OverviewItem(
    val id: String,
    val reference: String,
    val title: String,
    val qty: String,
    val image: DrawableResource = Res.drawable.ic_dummy_img
)
