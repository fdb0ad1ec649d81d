/*
 * Builds the customer home screen: a navy backdrop behind a rounded, vertically scrolling sheet.
 * The sheet holds an auto-advancing image slider, a horizontally scrolling row of featured product
 * cards, and a short preview list of all products. Slider images come from CustomerHomeVM,
 * resolved through Koin. Both product lists come from the default product builders and are
 * remembered once per composition. Taps never navigate directly; they pass a product-details route
 * or the all-products route to newRoute, so the caller decides how to navigate.
 */
package com.alvevex.app.mainScreen.subScreens.customer.home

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.mainScreen.subScreens.merchant.marketPlace.MarketPlaceAllProductsListCard
import com.alvevex.app.mainScreen.subScreens.merchant.marketPlace.MarketPlaceFeaturedProductCard
import com.alvevex.app.mainScreen.subScreens.merchant.marketPlace.defaultAllProducts
import com.alvevex.app.mainScreen.subScreens.merchant.marketPlace.defaultFeaturedProducts
import com.alvevex.app.mainScreen.subScreens.merchant.marketPlace.featuredCardSpacing
import com.alvevex.app.mainScreen.subScreens.merchant.marketPlace.marketPlaceHorizontalPadding
import com.alvevex.app.mainScreen.subScreens.merchant.marketPlace.marketPlaceProductDetailsRoute
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize20
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.homeSliderDotInactive
import com.alvevex.app.theme.homeViewAll
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.all_products
import alvevex.composeapp.generated.resources.featured_products
import alvevex.composeapp.generated.resources.view_all
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Sets how many all-products entries the home preview shows: a list of five shows its first three,
 * and a list of two shows both.
 */
private const val CustomerAllProductsPreviewCount = 3

/**
 * newRoute receives a ready-made route string for each tap target, so this composable holds no
 * navigation state of its own.
 */
@Composable
fun LaunchCustomerHomeFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // Only sliderImages is read from this view model here; everything else on the screen comes
    // from local defaults.
    val viewModel: CustomerHomeVM = koinViewModel()
    // Only the top corners are rounded, so the navy Box behind the sheet shows around its curved
    // top edge.
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    // remember keeps the same lists across recompositions, so the default builders run once rather
    // than on every redraw.
    val featuredProducts = remember { defaultFeaturedProducts() }
    val allProducts = remember { defaultAllProducts() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order matters: clip and background come before verticalScroll, so the rounded
        // sheet stays in place while its content scrolls. The padding comes after it, so the 130dp
        // is added to the bottom of the scrolled content and the last card can scroll clear of the
        // screen edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(sheetShape)
                .background(homeBg)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 130.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CustomerImageSlider(viewModel.sliderImages)

            Text(
                text = stringResource(Res.string.featured_products),
                modifier = Modifier.padding(horizontal = marketPlaceHorizontalPadding),
                color = black,
                style = bold(TextSize20())
            )
            Spacer(Modifier.height(12.dp))
            // BoxWithConstraints exposes maxWidth, so the featured card width follows the
            // available screen width.
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                // The two side paddings and two card gaps are removed, then the remainder is split
                // into 2.5 cards, so a partly visible third card appears at the edge. For example,
                // with maxWidth 400dp, padding 16dp and spacing 12dp: (400 − 32 − 24) / 2.5 =
                // 137.6dp per card.
                val featuredCardWidth =
                    (maxWidth - (marketPlaceHorizontalPadding * 2) - (featuredCardSpacing * 2)) / 2.5f
                // horizontalScroll comes before padding, so the side padding scrolls with the
                // cards instead of staying as a fixed inset.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = marketPlaceHorizontalPadding),
                    horizontalArrangement = Arrangement.spacedBy(featuredCardSpacing),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each card's click builds its details route from that product's id.
                    featuredProducts.forEach { product ->
                        MarketPlaceFeaturedProductCard(
                            product = product,
                            cardWidth = featuredCardWidth,
                            onClick = { newRoute(marketPlaceProductDetailsRoute(product.id)) }
                        )
                    }
                }
            }


            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = marketPlaceHorizontalPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(Res.string.all_products),
                    color = black,
                    style = bold(TextSize20())
                )
                // remember keeps one interaction source across recompositions. Pairing it with
                // indication = null gives the View all link no ripple or press highlight.
                val source = remember {
                    MutableInteractionSource()
                }
                Text(
                    text = stringResource(Res.string.view_all),
                    modifier = Modifier.clickable(
                        interactionSource = source,
                        indication = null,
                        onClick = {
                            newRoute(DashboardSubScreen.LaunchAllProductsFlow.route)
                        }
                    ),
                    color = homeViewAll,
                    style = bold(TextSize14())
                )
            }

            Spacer(Modifier.height(12.dp))
            Column(
                modifier = Modifier.padding(horizontal = marketPlaceHorizontalPadding),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // take never fails on a short list; it simply returns fewer items.
                allProducts.take(CustomerAllProductsPreviewCount).forEach { product ->
                    MarketPlaceAllProductsListCard(
                        product = product,
                        onClick = { newRoute(marketPlaceProductDetailsRoute(product.id)) }
                    )
                }
            }
        }
    }
}

@Composable
private fun CustomerImageSlider(
    images: List<DrawableResource>
) {
    // coerceAtLeast(1) keeps the page count positive. With an empty image list the pager still has
    // one page, which renders nothing because getOrNull returns null, and the modulo below never
    // divides by zero.
    val pageCount = images.size.coerceAtLeast(1)
    val pagerState = rememberPagerState(pageCount = { pageCount })

    // Auto-advance the slider every two seconds
    LaunchedEffect(pageCount) {
        // The loop is tied to the LaunchedEffect keyed on pageCount. It is cancelled when the
        // slider leaves composition, and restarted if the page count changes; cancellation takes
        // effect at the suspending delay or scroll call.
        while (true) {
            delay(2000)
            // The index wraps around. With 3 pages, page 2 is followed by (2 + 1) % 3 = 0. Because
            // it reads currentPage, a manual swipe changes where the next step starts.
            val nextPage = (pagerState.currentPage + 1) % pageCount
            // animateScrollToPage suspends until the animation ends, so each two-second wait
            // starts only after the previous scroll finishes.
            pagerState.animateScrollToPage(nextPage)
        }
    }

    val sliderShape = RoundedCornerShape(16.dp)

    // The 16dp padding surrounds both the pager and the dot row. This gives the pager's shadow
    // room to show instead of being cut off at the screen edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Slider
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .shadow(elevation = 6.dp, shape = sliderShape)
                .clip(sliderShape)
        ) { page ->

            images.getOrNull(page)?.let { image ->
                Image(
                    painter = painterResource(image),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(168.dp),
                    contentScale = ContentScale.FillBounds
                )
            }
        }

        Spacer(Modifier.height(10.dp))

        // One indicator bar is drawn per page. Because currentPage is read during composition, the
        // highlighted bar updates whenever the page changes, whether by auto-advance or by a
        // swipe.
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            repeat(pageCount) { index ->
                val selected = pagerState.currentPage == index
                Box(
                    modifier = Modifier
                        .width(20.dp)
                        .height(6.dp)
                        .clip(RoundedCornerShape(50))
                        .background(
                            if (selected) {
                                // The active bar uses the same colour as the View all link; all
                                // other bars use the inactive colour.
                                homeViewAll
                            } else {
                                homeSliderDotInactive
                            }
                        )
                )
            }
        }
    }
}
