/*
 * Draws the merchant marketplace screen as a sheet with rounded top corners on a navy background:
 * a search bar, a horizontally scrolling featured row, and a short preview of all products. The
 * search text lives in MarketPlaceVm, and both product sections filter by it on every
 * recomposition, so typing reshapes both lists at once. Taps on cards and on "View all" do not
 * navigate here; each builds a route string and hands it to the caller through newRoute. The
 * product lists come from defaultFeaturedProducts and defaultAllProducts.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.marketPlace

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.black
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.homeViewAll
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize20
import com.alvevex.app.theme.bold
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.all_products
import alvevex.composeapp.generated.resources.featured_products
import alvevex.composeapp.generated.resources.view_all
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Applied with take after filtering, so the cap counts matching products only; with fewer matches,
 * fewer cards appear and the list simply ends.
 */
private const val MarketplaceAllProductsPreviewCount = 3

/**
 * Marketplace body. Horizontal inset comes from **`marketPlaceHorizontalPadding`**.
 * Scroll runs on the inner column; inset **`bottom = 130.dp`** clears the bottom nav.
 *
 * * **Header** — [MarketPlaceSearchBar].
 * * **Featured products** — horizontal row: **`marketPlaceHorizontalPadding`** × **2** +
 *   **2 × `featuredCardSpacing`** + **2.5 × card** = **`width`** (the third card peeks in).
 * * **All products** — list of [MarketPlaceAllProductsListCard], top **3** only; “View all” → full list.
 */
@Composable
fun LaunchMarketPlaceFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute : (String) -> Unit
) {
    // Only the top corners are rounded, so the sheet meets the bottom edge square.
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    // The Koin-provided view model holds searchText, which is read by the search bar and by both
    // product filters below.
    val marketVm = koinViewModel<MarketPlaceVm>()
    // Remembered without keys, so the list is built once when this screen enters composition and
    // is not rebuilt when the search text changes.
    val featured = remember { defaultFeaturedProducts() }
    val allProducts = remember { defaultAllProducts() }
    val bottomNavInset = 130.dp
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy),
        contentAlignment = Alignment.TopStart,
    ) {
        // Clip comes before background so the rounded top corners show homeNavy behind them.
        // Padding comes after verticalScroll, so the bottom inset belongs to the scrolled content
        // and the last card can scroll clear of the bottom nav.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(sheetShape)
                .background(homeBg)
                .verticalScroll(rememberScrollState())
                .padding(bottom = bottomNavInset),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // Keyed on marketVm so the same lambda instance is reused across recompositions while
            // the view model is unchanged; it writes straight into searchText, which then drives
            // the filters.
            val onSearchValueChange = remember(marketVm) { { value: String -> marketVm.searchText = value } }
            MarketPlaceSearchBar(
                value = marketVm.searchText,
                onValueChange = onSearchValueChange
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(Res.string.featured_products),
                modifier = Modifier.padding(horizontal = marketPlaceHorizontalPadding),
                color = black,
                style = bold(TextSize20()),
            )
            Spacer(modifier = Modifier.height(12.dp))
            // BoxWithConstraints exposes maxWidth, the full screen width here, which the
            // card-width formula below needs.
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                // Width splits into two full cards plus half a third. For example, maxWidth 360dp
                // with 16dp insets and 8dp gaps gives (360 − 32 − 16) / 2.5 = 124.8dp per card.
                val cardWidth =
                    (maxWidth - marketPlaceHorizontalPadding * 2 - featuredCardSpacing * 2) / 2.5f
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = marketPlaceHorizontalPadding),
                    horizontalArrangement = Arrangement.spacedBy(featuredCardSpacing),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Titles are matched case-insensitively against the trimmed query, so "  Shoe
                    // " becomes "Shoe" and matches a title such as "Running shoes"; a blank query
                    // trims to an empty string, which every title contains, so all featured items
                    // show.
                    featured.filter { it.displayTitle().contains(marketVm.searchText.trim(), ignoreCase = true) }.forEach { item ->
                        val onProductClick = remember(newRoute, item) { {  newRoute(marketPlaceProductDetailsRoute(item.id)) } }
                        MarketPlaceFeaturedProductCard(
                            product = item,
                            cardWidth = cardWidth,
                            onClick = onProductClick,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // "View all" always opens the full products route and does not pass the current search
            // text along.
            val onViewAllClick = remember(newRoute) { { newRoute(DashboardSubScreen.LaunchAllProductsFlow.route)} }
            MarketPlaceAllProductsSectionHeader(onViewAllClick = onViewAllClick)
            Spacer(modifier = Modifier.height(12.dp))
            Column(
                modifier = Modifier.padding(horizontal = marketPlaceHorizontalPadding),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The filter runs before take, so the preview holds the first three matches in
                // list order; with five products of which four match, the first three matching
                // ones are shown and the fourth is left out.
                allProducts.filter { it.displayTitle().contains(marketVm.searchText.trim(), ignoreCase = true) }
                    .take(MarketplaceAllProductsPreviewCount).forEach { item ->
                    val onProductClick = remember(newRoute, item) { {  newRoute(marketPlaceProductDetailsRoute(item.id)) }
                    }
                    MarketPlaceAllProductsListCard(
                        product = item,
                        onClick = onProductClick,
                    )
                }
            }

        }
    }
}

/**
 * Section title on the left and a "View all" link on the right, pushed apart by SpaceBetween and
 * sharing the marketplace horizontal inset.
 */
@Composable
private fun MarketPlaceAllProductsSectionHeader(
    onViewAllClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = marketPlaceHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(Res.string.all_products),
            color = black,
            style = bold(TextSize20()),
        )
        // A remembered interaction source is needed by clickable when indication is null; together
        // they make the link respond to taps without a ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Text(
            text = stringResource(Res.string.view_all),
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onViewAllClick,
            ),
            color = homeViewAll,
            style = bold(TextSize14()),
        )
    }
}
