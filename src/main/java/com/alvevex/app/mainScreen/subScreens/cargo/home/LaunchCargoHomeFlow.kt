/*
 * Builds the cargo home screen: a navy backdrop under a scrolling sheet with rounded top corners,
 * holding a search bar, an auto-advancing image slider, a recent-requests header and a list of
 * request cards. Search text, slider images and the filtered requests all come from a CargoHomeVM
 * resolved through Koin. The search field writes back into vm.searchText, and the list re-reads
 * vm.getFilteredRequests() when the screen recomposes. Navigation leaves this screen only through
 * newRoute, either to the view-all route or to a details route built from a tapped request's id.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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

import com.alvevex.app.common.widgets.AppSearchBar
import com.alvevex.app.common.widgets.SearchEmptyState
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.mainScreen.subScreens.cargo.common.CargoRequestCard
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize18
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.homeSliderDotInactive
import com.alvevex.app.theme.homeViewAll

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.recent_requests
import alvevex.composeapp.generated.resources.view_all

import kotlinx.coroutines.delay

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun LaunchCargoHomeFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit,
) {
    val vm = koinViewModel<CargoHomeVM>()
    // Only the top corners are rounded, so the sheet's upper edge curves against the navy
    // background behind it.
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

    Box(
        modifier =
        Modifier
            .fillMaxSize()
            .background(homeNavy),
        contentAlignment = Alignment.TopStart,
    ) {
        // The clip comes before the background so that homeBg takes the sheet's rounded shape, and
        // the 100dp bottom padding adds scrollable space after the last card.
        Column(
            modifier =
            Modifier
                .fillMaxSize()
                .clip(sheetShape)
                .background(homeBg)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 100.dp),
        ) {
            // Each keystroke is assigned straight into the view model, and the cards below are
            // rebuilt from getFilteredRequests() on recomposition.
            AppSearchBar(
                value = vm.searchText,
                onValueChange = { vm.searchText = it },
                modifier =
                Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            )
            CargoImageSlider(vm.sliderImages)
            CargoRecentHeader(onViewAll = { newRoute(DashboardSubScreen.LaunchViewAllRecentShipmentFlow.route) })
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // getFilteredRequests() is called twice per composition, once for this check and
                // once for the loop below; an empty result shows SearchEmptyState instead of any
                // cards.
                if (vm.getFilteredRequests().isEmpty()) {
                    SearchEmptyState()
                } else {
                    // Each card's click builds its details route from that request's id.
                    vm.getFilteredRequests().forEach { request ->
                        CargoRequestCard(
                            item = request,
                            onClick = { newRoute(DashboardSubScreen.LaunchShipmentsDetailsFlow.createRoute(request.id)) },
                        )
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CargoImageSlider(images: List<DrawableResource>) {
    // coerceAtLeast(1) keeps the pager at one page or more and keeps the modulo in the
    // auto-advance loop from dividing by zero; an empty image list gives one blank page and one
    // indicator.
    val pageCount = images.size.coerceAtLeast(1)
    val pagerState = rememberPagerState(pageCount = { pageCount })

    // Auto-advance the slider every two seconds, wrapping around at the end.
    LaunchedEffect(pageCount) {
        // The first wait lets the opening image stay visible for two seconds before the first
        // move; the effect is keyed on pageCount, so the loop restarts when the number of images
        // changes.
        delay(2000)
        while (true) {
            // With 3 images, page 2 gives (2 + 1) % 3 = 0, so the slider animates back to the
            // first image.
            val next = (pagerState.currentPage + 1) % pageCount
            pagerState.animateScrollToPage(next)
            delay(2000)
        }
    }

    val sliderShape = RoundedCornerShape(16.dp)
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Pages are drawn only for valid indices, so the single placeholder page used for an empty
        // list stays blank.
        HorizontalPager(
            state = pagerState,
            modifier =
            Modifier
                .fillMaxWidth()
                .shadow(elevation = 6.dp, shape = sliderShape)
                .clip(sliderShape),
        ) { page ->
            if (page in images.indices) Image(
                painter = painterResource(images[page]),
                contentDescription = null,
                modifier =
                Modifier
                    .fillMaxWidth()
                    .height(168.dp),
                contentScale = ContentScale.FillBounds,
            )
        }
        Spacer(Modifier.height(10.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // One indicator per page; the selected one follows currentPage, so the highlight moves
            // both on auto-advance and on a manual swipe.
            repeat(pageCount) { index ->
                val selected = pagerState.currentPage == index
                Box(
                    modifier =
                    Modifier
                        .width(20.dp)
                        .height(6.dp)
                        .clip(RoundedCornerShape(50))
                        .background(if (selected) homeViewAll else homeSliderDotInactive),
                )
            }
        }
    }
}

@Composable
private fun CargoRecentHeader(onViewAll: () -> Unit) {
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(Res.string.recent_requests),
            style = bold(TextSize18()),
            color = black,
        )
        // indication = null removes the visual press feedback from the link, and the interaction
        // source is remembered so it survives recomposition.
        Text(
            text = stringResource(Res.string.view_all),
            style = bold(TextSize14()),
            color = homeViewAll,
            modifier =
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onViewAll,
            ),
        )
    }
}
