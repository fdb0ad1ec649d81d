/*
 * Shows the marketplace's full product list as a scrollable rounded sheet over a navy backdrop,
 * filtered live by search text held in MarketPlaceVm. Tapping a card navigates through newRoute to
 * that product's details route.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.marketPlace

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun AllProductsFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    //region states
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    // The search text lives in this Koin-provided view model rather than in local state, so typing
    // updates it there and recomposition re-reads it.
    val viewModel = koinViewModel<MarketPlaceVm>()
    // Built once and kept across recompositions; only the filtering below reruns.
    val allProducts = remember {
        defaultAllProducts()
    }
    //endregion

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy)
    ) {
        // Clipping before the background rounds the light sheet's top corners, letting the navy
        // Box show behind them.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .clip(sheetShape)
                .background(homeBg),
            contentPadding = PaddingValues(bottom = 24.dp)
        ) {
            // The search bar sits in the first lazy item, so it scrolls away with the products.
            item {
                Spacer(modifier = Modifier.height(16.dp))

                MarketPlaceSearchBar(
                    value = viewModel.allProductsSearchText,
                    onValueChange = {
                        viewModel.allProductsSearchText = it
                    },
                )

                Spacer(modifier = Modifier.height(16.dp))
            }

            // Trimmed, case-insensitive match: an empty or blank query keeps every product, and "
            // rice " matches "Brown Rice". Product ids must be unique because LazyColumn rejects
            // duplicate keys.
            items(
                items = allProducts.filter { it.displayTitle().contains(viewModel.allProductsSearchText.trim(), ignoreCase = true) },
                key = { it.id }
            ) { product ->
                MarketPlaceAllProductsListCard(
                    product = product,
                    onClick = {
                        newRoute(marketPlaceProductDetailsRoute(product.id))
                    }
                )
            }
        }
    }
}
