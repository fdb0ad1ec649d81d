/*
 * Builds the transport home screen: a scrollable, top-rounded sheet on a navy backdrop that holds
 * a search bar, an auto-advancing image pager with page dots, a recent-requests header and a list
 * of request cards. Screen state comes from a TransportHomeVM resolved through Koin. The search
 * bar writes searchText back to it, and the list reads filteredRequests. Navigation goes through
 * the caller's newRoute callback, which receives either the shipments list route or a per-request
 * details route.
 */
package com.alvevex.app.mainScreen.subScreens.transport.home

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
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.recent_requests
import alvevex.composeapp.generated.resources.view_all
import kotlinx.coroutines.delay
import com.alvevex.app.common.widgets.AppSearchBar
import com.alvevex.app.common.widgets.SearchEmptyState
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.mainScreen.subScreens.transport.common.TransportRequestCard
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.homeSliderDotInactive
import com.alvevex.app.theme.homeViewAll
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize18

@Composable
fun LaunchTransportHomeFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    val viewModel: TransportHomeVM = koinViewModel()
    // Only the top corners are rounded, so the navy Box behind shows in those two corners above
    // the light sheet.
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    Box(
        Modifier
            .fillMaxSize()
            .background(homeNavy)
    ) {
        // Clip and background come before verticalScroll, so the rounded sheet stays fixed while
        // its content scrolls. The bottom padding comes after it, so it adds 100dp of space at the
        // end of the scrolled content.
        Column(
            Modifier
                .fillMaxSize()
                .clip(sheetShape)
                .background(homeBg)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 100.dp),
        ) {
            // This is a two-way binding: the bar shows viewModel.searchText, and each edit is
            // assigned straight back to it.
            AppSearchBar(viewModel.searchText, { viewModel.searchText = it }, Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp))
            TransportImageSlider(viewModel.sliderImages)
            TransportRecentHeader(onViewAll = { newRoute(DashboardSubScreen.LaunchShipmentsFlow.route) })
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // When filteredRequests has no items, the empty-state widget takes the place of
                // the card list.
                if(viewModel.filteredRequests.isEmpty()) {
                    SearchEmptyState()
                } else {
                    // Every card is composed at once because this is a plain Column inside the
                    // scrolled parent, not a lazy list.
                    viewModel.filteredRequests.forEach { request ->
                        TransportRequestCard(request) {
                            // Tapping a card navigates to the details route built from that
                            // request's id.
                            newRoute(
                                DashboardSubScreen.LaunchShipmentsDetailsFlow.createRoute(request.id)
                            )
                        }
                    }
                }

            }
        }
    }
}

@Composable
private fun TransportImageSlider(images: List<DrawableResource>) {
    val pageCount = images.size.coerceAtLeast(1)
    val pagerState = rememberPagerState(pageCount = { pageCount })

    // Advance to the next page every 2 seconds, wrapping around at the end.
    LaunchedEffect(pageCount) {
        while (true) {
            delay(2000)
            // With 3 images and currentPage 2, next is (2 + 1) % 3 = 0, so the pager wraps back to
            // the first image.
            val next = (pagerState.currentPage + 1) % pageCount
            pagerState.animateScrollToPage(next)
        }
    }

    val shape = RoundedCornerShape(16.dp)
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .shadow(6.dp, shape, clip = false)
                .clip(shape)
        ) { page ->
            if (page in images.indices) Image(
                painter = painterResource(images[page]),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(168.dp),
                contentScale = ContentScale.FillBounds
            )
        }
        Spacer(Modifier.height(10.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // One indicator is drawn per page, so an empty image list still shows a single dot.
            // Reading currentPage here makes the dots recompose as the page changes.
            repeat(pageCount) { index ->
                val selected = pagerState.currentPage == index
                Box(
                    Modifier
                        .width(20.dp)
                        .height(6.dp)
                        .clip(RoundedCornerShape(50))
                        .background(
                            if (selected) homeViewAll else homeSliderDotInactive
                        )
                )
            }
        }
    }
}


@Composable
private fun TransportRecentHeader(onViewAll: () -> Unit) {
    // SpaceBetween pushes the title to the start of the row and the view-all link to the end.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            stringResource(Res.string.recent_requests),
            style = bold(TextSize18()),
            color = black
        )
        Text(
            stringResource(Res.string.view_all),
            style = bold(TextSize14()),
            color = homeViewAll,
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onViewAll
            )
        )
    }
}
