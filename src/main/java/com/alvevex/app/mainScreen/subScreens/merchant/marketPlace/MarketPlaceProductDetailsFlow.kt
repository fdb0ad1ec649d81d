/*
 * Shows the details screen for one marketplace product, looked up by the numeric id in the route
 * argument, as a rounded sheet over a navy backdrop. A scrolling area holds the product card with
 * title, rating, price and a favourite toggle, then a description card and a horizontal row of up
 * to four other products. A WhatsApp contact bar stays pinned under that scrolling area. The
 * favourite state is read from and written to the injected MarketPlaceFavoriteStore, and tapping a
 * recommended product hands a new route string back to the caller through newRoute.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.marketPlace

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.shared.socialMedia.socialMediaKit
import com.alvevex.app.theme.TextSize13
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize16
import com.alvevex.app.theme.TextSize18
import com.alvevex.app.theme.TextSize20
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.greenWhatsapp
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.noFontPaddingPlatformStyle
import com.alvevex.app.theme.white

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.contact_for_more_information
import alvevex.composeapp.generated.resources.description
import alvevex.composeapp.generated.resources.dummy_product2
import alvevex.composeapp.generated.resources.ic_dislike_detail
import alvevex.composeapp.generated.resources.ic_favourite
import alvevex.composeapp.generated.resources.ic_star
import alvevex.composeapp.generated.resources.ic_whatsapp
import alvevex.composeapp.generated.resources.you_may_like_also

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * Number passed as is to socialMediaKit.callWhatsAPp by the contact bar, the same for every
 * product.
 */
private const val MarketPlaceWhatsAppPhoneNumber = "15555550100"

/**
 * Body text of the description card; it is shown for every product whatever its id.
 */
private const val ProductDescriptionBody =
    "Nullam ut odio id enim cursus blandit eget at diam. Nullam lacinia justo vitae ex " +
        "ultrices placerat. In scelerisque pretium leo id consectetur. Mauris facilisis " +
        "felis eget hendrerit sagittis. Maecenas gravida bibendum magna, in consequat " +
        "dolor varius id. Donec quis suscipit est. Mauris sit amet odio nisi. Praesent " +
        "turpis lacus, malesuada vel blandit et, eleifend id mi. Nam euismod ligula " +
        "nulla. Quisque dignissim porttitor dignissim. Aenean id imperdiet enim, feugiat " +
        "commodo mauris. Fusce in metus sem. Maecenas congue enim vitae neque commodo " +
        "aliquam. Integer dapibus est et libero vehicula, at bibendum ante vestibulum. " +
        "Donec ultricies eleifend finibus."

/**
 * Fixed height of the product image, which is cropped to fill it.
 */
private val DetailImageHeight = 250.dp

/**
 * Used by both the product card and the description card, so their corners match.
 */
private val DetailCardShape = RoundedCornerShape(12.dp)

/**
 * Rounds only the image's top corners so it follows the card's upper edge while its bottom edge
 * meets the text row squarely.
 */
private val DetailImageTopShape = RoundedCornerShape(
    topStart = 12.dp, topEnd = 12.dp
)



@Composable
fun MarketPlaceProductDetailsFlow(
    productId: String,
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // Rounds only the sheet's top corners; the navy backdrop of the outer Box shows through at
    // those corners.
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    // A productId that is not a number becomes -1 before the lookup; if no product is found the
    // composable returns early and draws nothing. The lookup is remembered per productId, so it
    // runs again only when the id changes.
    val product = remember(productId) { findMarketPlaceProduct(productId.toIntOrNull() ?: -1) } ?: return
    // Candidates are the featured list followed by all products, minus the product on screen, cut
    // to the first four; with short lists fewer than four cards appear. Keyed on product.id so a
    // new product rebuilds the list.
    val recommendations = remember(product.id) {
        (defaultFeaturedProducts() + defaultAllProducts())
            .filter { it.id != product.id }
            .take(4)
    }
    // Resolved from the Koin container; the same store instance backs both the icon choice and the
    // toggle below.
    val favoriteStore = koinInject<MarketPlaceFavoriteStore>()
    // Read directly during composition rather than remembered.
    val isLiked = favoriteStore.isFavorite(product.id)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(sheetShape)
                .background(homeBg)
        ) {
            // Weight 1f gives this scrolling column all the height left after the contact bar,
            // which keeps the bar fixed at the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 16.dp)
            ) {
                Spacer(Modifier.height(16.dp))

                Column(
                    modifier = Modifier
                        .padding(horizontal = marketPlaceHorizontalPadding)
                        .fillMaxWidth()
                        .clip(DetailCardShape)
                        .background(white)
                ) {
                    Image(
                        painter = painterResource(Res.drawable.dummy_product2),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(DetailImageHeight)
                            .clip(DetailImageTopShape),
                        contentScale = ContentScale.Crop
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 14.dp, vertical = 5.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight 1f lets the text take the width left over after the 32dp
                        // favourite icon and its 8dp start padding.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(0.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Long titles are limited to two lines and end in an ellipsis so the
                            // price row keeps its place.
                            Text(
                                text = product.displayTitle(),
                                style = bold(TextSize18()).detailCompactTextStyle(lineHeightSp = 22),
                                color = black,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis
                            )
                            // Rating value, a 15dp star, then the ratings count, spaced 2dp apart.
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(2.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = product.rating,
                                    style = bold(TextSize16()).detailCompactTextStyle(lineHeightSp = 18),
                                    color = black
                                )
                                Image(
                                    painter = painterResource(Res.drawable.ic_star),
                                    contentDescription = null,
                                    modifier = Modifier.size(15.dp)
                                )
                                Text(
                                    text = product.ratingsCount,
                                    style = TextSize13().detailCompactTextStyle(lineHeightSp = 16),
                                    color = black
                                )
                            }
                            Text(
                                text = product.price,
                                style = bold(TextSize20()).detailCompactTextStyle(lineHeightSp = 24),
                                color = black
                            )
                        }
                        // The drawable follows isLiked: ic_favourite when the product is a
                        // favourite, ic_dislike_detail otherwise.
                        Image(
                            painter = painterResource(
                                if (isLiked) Res.drawable.ic_favourite else Res.drawable.ic_dislike_detail
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .size(32.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // Only flips the stored favourite; the icon is chosen again
                                    // from favoriteStore.isFavorite on the next composition.
                                    favoriteStore.toggle(product.id)
                                }
                        )
                    }
                }

                Spacer(Modifier.height(16.dp))

                Column(
                    modifier = Modifier
                        .padding(horizontal = marketPlaceHorizontalPadding)
                        .fillMaxWidth()
                        .clip(DetailCardShape)
                        .background(white)
                        .padding(12.dp)
                ) {
                    Text(
                        text = stringResource(Res.string.description),
                        style = bold(TextSize18()),
                        color = black
                    )
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = ProductDescriptionBody,
                        style = TextSize14(),
                        color = black
                    )
                }

                Spacer(Modifier.height(12.dp))

                Text(
                    text = stringResource(Res.string.you_may_like_also),
                    modifier = Modifier.padding(horizontal = marketPlaceHorizontalPadding),
                    style = bold(TextSize18()),
                    color = black
                )

                Spacer(Modifier.height(12.dp))

                // BoxWithConstraints supplies maxWidth, from which each card's width is derived.
                BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                    // Two and a half cards fit in the visible width.
                    val cardWidth = (maxWidth - marketPlaceHorizontalPadding * 2 - featuredCardSpacing * 2) / 2.5f
                    // The padding comes after horizontalScroll, so it belongs to the scrolled
                    // content: the first card starts inset and the last card ends inset once
                    // scrolled to the end.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState())
                            .padding(horizontal = marketPlaceHorizontalPadding),
                        horizontalArrangement = Arrangement.spacedBy(featuredCardSpacing),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each card's click builds a route from that card's id and passes it to
                        // newRoute; this screen does not change its own product.
                        recommendations.forEach { item ->
                            MarketPlaceFeaturedProductCard(
                                product = item,
                                cardWidth = cardWidth,
                                onClick = { newRoute(marketPlaceProductDetailsRoute(item.id)) }
                            )
                        }
                    }
                }
            }

            // Placed after the weighted column, so it takes its natural height at the bottom of
            // the sheet.
            MarketPlaceWhatsAppContactBar()
        }

    }
}

/**
 * Copies the style with a fixed line height in sp, no font padding and Trim.Both, so each line's
 * box hugs the glyphs at top and bottom. This lets the title, rating and price stack tightly under
 * spacedBy(0.dp); for example lineHeightSp = 22 gives a 22.sp line height.
 */
private fun TextStyle.detailCompactTextStyle(lineHeightSp: Int): TextStyle =
    copy(
        lineHeight = lineHeightSp.sp,
        platformStyle = noFontPaddingPlatformStyle(),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Top,
            trim = LineHeightStyle.Trim.Both
        )
    )

@Composable
private fun MarketPlaceWhatsAppContactBar() {
    // Obtained during composition and captured by the click handler below.
    val socialMediaKit = socialMediaKit()
    val barShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)

    Box(modifier = Modifier.fillMaxWidth()) {
        // navigationBarsPadding comes after the white background, so the white fills behind the
        // system navigation bar while the button sits above it with 22dp of vertical padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(barShape)
                .background(white)
                .navigationBarsPadding()
                .padding(horizontal = marketPlaceHorizontalPadding, vertical = 22.dp)
        ) {
            // RoundedCornerShape(50) is 50 percent of the size, so the 52dp high row becomes a
            // pill with 26dp corner radii. Clickable is applied before the inner 20dp padding, so
            // the whole pill responds to taps, with no ripple because indication is null.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(RoundedCornerShape(50))
                    .background(greenWhatsapp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        socialMediaKit.callWhatsAPp(MarketPlaceWhatsAppPhoneNumber)
                    }
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(Res.drawable.ic_whatsapp),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = white
                )
                Spacer(Modifier.size(10.dp))
                Text(
                    text = stringResource(Res.string.contact_for_more_information),
                    style = bold(TextSize16()),
                    color = white,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // A 4dp strip aligned to the top and offset 4dp upward, so it draws just above the bar
        // over the scrolling content without taking layout space. Its gradient runs from
        // transparent to black at 0x1A alpha, about 10 percent, darkening toward the bar's edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .align(Alignment.TopStart)
                .offset(y = -4.dp)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color(0x1A000000)
                        )
                    )
                )
        )
    }
}
