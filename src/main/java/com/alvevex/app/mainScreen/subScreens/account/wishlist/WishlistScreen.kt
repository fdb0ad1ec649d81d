/*
 * Renders a wishlist as a scrolling column of product cards on a sheet with rounded top corners,
 * laid over a navy background. WishlistFlow keeps the items in a remembered snapshot list seeded
 * with three entries and hands each one to WishlistProductCard. A tap on a card becomes a newRoute
 * call carrying the product details route for that item's id. While the flow is composed, it
 * registers a clear-all callback on the dashboard's toolbar view model and removes it again on
 * disposal.
 */
package com.alvevex.app.mainScreen.subScreens.account.wishlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.mainScreen.subScreens.merchant.marketPlace.marketPlaceProductDetailsRoute
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize16
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.text65
import com.alvevex.app.theme.white
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.dummy_product
import alvevex.composeapp.generated.resources.ic_favourite
import alvevex.composeapp.generated.resources.ic_star
import org.jetbrains.compose.resources.painterResource

private val WishlistCardBorder = Color(0xFFE6E9F2)
/**
 * Used for the list's start, top and end content padding; the bottom padding is a separate 24.dp.
 */
private val WishlistHorizontalPadding = 16.dp

/**
 * Builds three items with ids 0, 1 and 2 that share the same title, rating, count and price; only
 * the ids differ, and those ids key the list rows and build the detail route.
 */
private fun defaultWishlistItems(): List<WishlistItem> = List(3) { index ->
    WishlistItem(
        id = index,
        title = "Matcha Lemon Shower Gel - 250ml",
        rating = "4.8",
        ratingsCount = "(300+)",
        price = "25000 DA",
    )
}

@Composable
fun WishlistFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit,
) {
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    // remember keeps this list across recompositions, and because it is a snapshot state list,
    // clear() redraws the LazyColumn; once cleared, the column simply shows no rows.
    val wishlistItems = remember { mutableStateListOf(*defaultWishlistItems().toTypedArray()) }

    // The toolbar's "clear all" action empties this list while the screen is shown.
    DisposableEffect(Unit) {
        dashboardViewModel.toolBarViewModel.setClearAllClicked { wishlistItems.clear() }
        // Setting the callback back to null on dispose means a later clear-all tap cannot reach a
        // list whose screen is no longer shown.
        onDispose { dashboardViewModel.toolBarViewModel.setClearAllClicked(null) }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy),
        contentAlignment = Alignment.TopStart,
    ) {
        // clip comes before background so the homeBg fill follows the 24dp top corners and the
        // Box's homeNavy shows through at the corners; swapping the two would paint square
        // corners.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .clip(sheetShape)
                .background(homeBg),
            contentPadding = PaddingValues(
                start = WishlistHorizontalPadding,
                top = WishlistHorizontalPadding,
                end = WishlistHorizontalPadding,
                bottom = 24.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // LazyColumn rejects duplicate keys, so every item in the list must have a distinct
            // id.
            items(wishlistItems, key = { it.id }) { item ->
                WishlistProductCard(
                    item = item,
                    onClick = {
                        newRoute(marketPlaceProductDetailsRoute(item.id))
                    },
                    onRemove = {},
                )
            }
        }
    }
}

@Composable
private fun WishlistProductCard(
    item: WishlistItem,
    onClick: () -> Unit,
    onRemove: () -> Unit,
) {
    val shape = RoundedCornerShape(12.dp)
    // Only the left corners are rounded, matching the card's 12dp radius so the image's left edge
    // lines up with the card's rounded edge.
    val imageShape = RoundedCornerShape(topStart = 12.dp, bottomStart = 12.dp, topEnd = 0.dp, bottomEnd = 0.dp)
    // IntrinsicSize.Min fixes the row height to its content, so the image's fillMaxHeight
    // stretches to the text column's height instead of facing an unbounded height inside the lazy
    // list; indication = null makes taps navigate without a ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(white)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            painter = painterResource(Res.drawable.dummy_product),
            contentDescription = null,
            modifier = Modifier
                .width(88.dp)
                .fillMaxHeight()
                .clip(imageShape),
            contentScale = ContentScale.Crop,
        )
        // weight(1f) gives the text column all the width left after the 88dp image.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(12.dp),
        ) {
            // Capping the title at two lines with an ellipsis keeps long titles from making the
            // card taller.
            Text(
                text = item.title,
                style = TextSize14(),
                color = black,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Image(
                    painter = painterResource(Res.drawable.ic_star),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                )
                Text(text = item.rating, style = bold(TextSize12()), color = black)
                Text(text = item.ratingsCount, style = TextSize12(), color = text65)
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = item.price,
                    style = bold(TextSize16()),
                    color = black,
                )
                // This icon has its own clickable, so a tap on it goes to onRemove and is consumed
                // there rather than also triggering the card's onClick.
                Image(
                    painter = painterResource(Res.drawable.ic_favourite),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onRemove,
                        ),
                )
            }
        }
    }
}
