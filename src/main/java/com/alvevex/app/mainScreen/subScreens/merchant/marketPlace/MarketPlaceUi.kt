/*
 * Supplies the marketplace's shared building blocks: generated sample products, an id lookup over
 * them, a route helper, a featured-product card, a search bar and a full-width list card. Both
 * cards inject a MarketPlaceFavoriteStore through Koin and read the product's favorite flag while
 * composing. When the heart is tapped, a card toggles that flag in the store first and then calls
 * onFavoriteClick. The two sample lists use id ranges that do not overlap, so
 * findMarketPlaceProduct can resolve any id taken from either list, and
 * marketPlaceProductDetailsRoute turns such an id into a route string.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.marketPlace

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize16
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.color3F
import com.alvevex.app.theme.labelColor
import com.alvevex.app.theme.text65
import com.alvevex.app.theme.white

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.dummy_product
import alvevex.composeapp.generated.resources.ic_dislike
import alvevex.composeapp.generated.resources.ic_dislike_gradient
import alvevex.composeapp.generated.resources.ic_favourite
import alvevex.composeapp.generated.resources.ic_mic_img
import alvevex.composeapp.generated.resources.ic_search_new
import alvevex.composeapp.generated.resources.ic_star
import alvevex.composeapp.generated.resources.search_for
import alvevex.composeapp.generated.resources.search_sports_shoe

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * Side inset shared by the search bar and, presumably, the screens that lay out these cards;
 * changing it moves the search bar's outer margin.
 */
val marketPlaceHorizontalPadding = 16.dp

/**
 * Gap between featured cards; it is not read in this file, so callers use it when computing
 * cardWidth or spacing rows.
 */
val featuredCardSpacing = 8.dp
val FeaturedImageHeight = 103.dp

/**
 * Builds four identical sample products with ids 0 to 3 on each call, returning a new list each
 * time; the title carries a hard line break so the two-line featured card splits it at a chosen
 * point.
 */
internal fun defaultFeaturedProducts(): List<MarketPlaceProduct> =
    List(4) { index ->
        MarketPlaceProduct(
            id = index,
            title = "Matcha Lemon\nShower Gel - 250ml",
            rating = "4.8",
            ratingsCount = "(300+)",
            price = "25000 DA"
        )
    }

/**
 * Builds six sample products with ids offset by 100, giving ids 100 to 105, so they never collide
 * with the featured ids 0 to 3.
 */
internal fun defaultAllProducts(): List<MarketPlaceProduct> =
    List(6) { index ->
        MarketPlaceProduct(
            id = 100 + index,
            title = "Matcha Lemon Shower Gel - 250ml",
            rating = "4.8",
            ratingsCount = "(300+)",
            price = "25000 DA"
        )
    }

/**
 * Rebuilds both sample lists and returns the first product with a matching id; because the ranges
 * are disjoint at most one can match, e.g. 102 gives the third all-products entry, while 4 or 99
 * gives null.
 */
internal fun findMarketPlaceProduct(productId: Int): MarketPlaceProduct? =
    (defaultFeaturedProducts() + defaultAllProducts()).firstOrNull { it.id == productId }

/**
 * Converts the numeric id to its decimal string before handing it to the route builder, so the
 * receiving side must parse it back to Int.
 */
internal fun marketPlaceProductDetailsRoute(productId: Int): String =
    DashboardSubScreen.LaunchMarketPlaceProductDetailsFlow.createRoute(productId.toString())

/**
 * Flattens forced line breaks into spaces for single-line uses, e.g. "Matcha Lemon\nShower Gel -
 * 250ml" becomes "Matcha Lemon Shower Gel - 250ml"; titles without a newline are returned
 * unchanged.
 */
internal fun MarketPlaceProduct.displayTitle(): String = title.replace("\n", " ")

@Composable
fun MarketPlaceFeaturedProductCard(
    product: MarketPlaceProduct,
    cardWidth: Dp,
    onClick: () -> Unit = {},
    onFavoriteClick: () -> Unit = {}
) {
    // Resolved from Koin on every composition, so a binding for MarketPlaceFavoriteStore must be
    // registered or this card fails to compose.
    val favoriteStore: MarketPlaceFavoriteStore = koinInject()
    // Read once per composition; the heart image shows this value until the card recomposes.
    val isFavorite = favoriteStore.isFavorite(product.id)

    // Clipping before background and clickable keeps both the white fill and the tap area inside
    // the rounded corners; indication = null removes the ripple.
    Column(
        modifier = Modifier
            .width(cardWidth)
            .clip(RoundedCornerShape(12.dp))
            .background(white)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
    ) {
        // Product image
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(FeaturedImageHeight)
        ) {
            // Crop fills the fixed 103 dp box while keeping aspect ratio; only the top corners are
            // rounded because the text area sits below.
            Image(
                painter = painterResource(Res.drawable.dummy_product),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
                contentScale = ContentScale.Crop
            )
            // Favorite icon at top right (inside image)
            Image(
                painter = painterResource(
                    if (isFavorite) Res.drawable.ic_favourite else Res.drawable.ic_dislike_gradient
                ),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            favoriteStore.toggle(product.id)
                            onFavoriteClick()
                        }
                    )
            )
        }

        Column(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
        ) {
            // Two lines with ellipsis, matching the newline embedded in the featured titles; the
            // 17 sp line height keeps both lines inside the card.
            Text(
                text = product.title,
                style = TextSize14().copy(lineHeight = 17.sp),
                color = black,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = product.price,
                style = bold(TextSize16()),
                color = black
            )
        }
    }
}

@Composable
fun MarketPlaceSearchBar(value: String, onValueChange: (String) -> Unit) {
    // The first padding lies outside the clip and background, so it acts as an outer margin; the
    // second lies inside the border and insets the icon and text. RoundedCornerShape(50) is 50
    // percent, so the 50 dp tall bar has fully round ends.
    Row(
        modifier = Modifier
            .padding(horizontal = marketPlaceHorizontalPadding)
            .fillMaxWidth()
            .height(50.dp)
            .clip(RoundedCornerShape(50))
            .background(white)
            .border(1.dp, labelColor, RoundedCornerShape(50))
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(Res.drawable.ic_search_new),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(Modifier.width(10.dp))
        // Weight 1 lets the text area take whatever width the two icons and the divider leave.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterStart
        ) {
            // The hint is drawn under the field only while the input is blank, which includes
            // whitespace-only input such as "  ", so the hint stays visible behind typed spaces.
            if (value.isBlank()) {
                // Both spans share the size and font family of TextSize14 and differ only in
                // weight, so the second phrase reads as a bold example term after the regular
                // prefix.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = color3F,
                                fontSize = TextSize14().fontSize,
                                fontWeight = FontWeight.Normal,
                                fontFamily = TextSize14().fontFamily
                            )
                        ) {
                            append(stringResource(Res.string.search_for))
                        }
                        withStyle(
                            SpanStyle(
                                color = color3F,
                                fontSize = TextSize14().fontSize,
                                fontWeight = FontWeight.Bold,
                                fontFamily = TextSize14().fontFamily
                            )
                        ) {
                            append(stringResource(Res.string.search_sports_shoe))
                        }
                    },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // Declared after the hint so it is drawn on top in the Box; BasicTextField has no
            // background of its own, which keeps the hint visible while the value is blank.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                singleLine = true,
                cursorBrush = SolidColor(black),
                textStyle = TextSize14().copy(color = black),
                modifier = Modifier.fillMaxWidth()
            )
        }
        // Thin black vertical rule, 1 dp wide and 22 dp tall, separating the text area from the
        // mic icon.
        Box(
            modifier = Modifier
                .padding(horizontal = 5.dp)
                .width(1.dp)
                .height(22.dp)
                .background(black)
        )
        Icon(
            painter = painterResource(Res.drawable.ic_mic_img),
            contentDescription = null,
            tint = black,
            modifier = Modifier.size(20.dp)
        )
    }
}

@Composable
fun MarketPlaceAllProductsListCard(
    product: MarketPlaceProduct,
    onClick: () -> Unit = {},
    onFavoriteClick: () -> Unit = {}
) {
    // Same Koin injection and per-composition favorite read as the featured card, so the two cards
    // show the same flag for a shared id.
    val favoriteStore: MarketPlaceFavoriteStore = koinInject()
    val isFavorite = favoriteStore.isFavorite(product.id)

    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, which is what
    // lets the image's fillMaxHeight match the text column instead of stretching to the parent's
    // limit.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(white)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top
    ) {
        // Product image - matches container's full height
        Image(
            painter = painterResource(Res.drawable.dummy_product),
            contentDescription = null,
            modifier = Modifier
                .width(88.dp)
                .fillMaxHeight()
                .clip(RoundedCornerShape(topStart = 12.dp, bottomStart = 12.dp)),
            contentScale = ContentScale.Crop
        )
        // Weight 1 gives the text column all width left after the 88 dp image, and the 12 dp
        // padding also sets the row height through the intrinsic measure.
        Column(modifier = Modifier.weight(1f).padding(12.dp)) {
            Text(text = product.title, style = TextSize14(), color = black, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Spacer(Modifier.height(6.dp))
            // Star, bold rating and grey count sit in one line spaced 4 dp apart and centred
            // vertically.
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(painter = painterResource(Res.drawable.ic_star), contentDescription = null, modifier = Modifier.size(14.dp))
                Text(text = product.rating, style = bold(TextSize12()), color = black)
                Text(text = product.ratingsCount, style = TextSize12(), color = text65)
            }
            Spacer(Modifier.height(8.dp))
            // SpaceBetween pushes the price to the start and the heart to the end of the column's
            // width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(text = product.price, style = bold(TextSize16()), color = black)
                // Uses the plain dislike icon rather than the gradient one from the featured card,
                // probably because the heart sits on white here rather than over the image; the
                // toggle order is the same, store first, then onFavoriteClick.
                Image(
                    painter = painterResource(
                        if (isFavorite) Res.drawable.ic_favourite else Res.drawable.ic_dislike
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                favoriteStore.toggle(product.id)
                                onFavoriteClick()
                            }
                        )
                )
            }
        }
    }
}
