/*
 * Builds the merchant home screen: a navy backdrop behind a rounded, scrolling sheet holding an
 * auto-advancing image slider, a booking button, a row of shortcut tiles, a recent-shipments
 * header and one card per recent shipment. The lists come from a HomeVM resolved through Koin.
 * Every tap becomes a route string handed to the caller's newRoute callback, so nothing here
 * navigates directly. Each shipment card also asks a CargoAssignmentStore from the current Koin
 * scope which status to show, and recomposes when the store's revision changes. Taps use a
 * remembered interaction source with no indication, so they show no ripple.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.home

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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.mainScreen.subScreens.cargo.common.CargoAssignmentStore
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeButtonShadow
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.homePendingBg
import com.alvevex.app.theme.homePendingText
import com.alvevex.app.theme.homeSearchHint
import com.alvevex.app.theme.homeSheetBg
import com.alvevex.app.theme.homeSliderDotInactive
import com.alvevex.app.theme.homeViewAll
import com.alvevex.app.theme.TextSize10
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize18
import com.alvevex.app.theme.white
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.arrived
import alvevex.composeapp.generated.resources.book_a_shipment
import alvevex.composeapp.generated.resources.delivered
import alvevex.composeapp.generated.resources.ic_shippment
import alvevex.composeapp.generated.resources.in_transit
import alvevex.composeapp.generated.resources.pending
import alvevex.composeapp.generated.resources.recent_shipments
import alvevex.composeapp.generated.resources.updated
import alvevex.composeapp.generated.resources.view_all
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.currentKoinScope
import org.koin.compose.viewmodel.koinViewModel

/**
 * Routes come from three places: fixed DashboardSubScreen routes for booking and view-all, each
 * shortcut item's own routeToNavigate, and a details route built from the tapped shipment's
 * detailsId.
 */
@Composable
fun LaunchHomeFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (route: String) -> Unit
) {
    // sliderImages, shortcuts and recentShipments are read straight off this view model during
    // composition.
    val homeVM = koinViewModel<HomeVM>()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy)
    ) {
        // Clip comes before background so the homeBg fill takes the rounded top corners and the
        // navy Box shows through above them. Padding comes after verticalScroll, so the 100dp
        // bottom gap lies inside the scrolled content and is reached at the end of the scroll.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(HomeSheetShape)
                .background(homeBg)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 100.dp)
        ) {
            HomeImageSlider(sliderImages = homeVM.sliderImages)

            BookAShipmentButton(
                onClick = { newRoute(DashboardSubScreen.ChooseCargoCompanyScreen.route) }
            )

            HomeShortcutRow(
                items = homeVM.shortcuts,
                onShortcutClick = { route -> newRoute(route) }
            )

            HomeRecentHeader(
                onViewAll = {
                    newRoute(DashboardSubScreen.LaunchViewAllRecentShipmentFlow.route)
                }
            )

            // A plain Column is used because the whole sheet already scrolls vertically. Every
            // card is therefore composed at once, and the list's length sets the cost.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The same detailsId that builds the details route is also what each card passes
                // to the store to pick its status.
                homeVM.recentShipments.forEach { shipment ->
                    HomeShipmentCard(
                        shipment = shipment,
                        onClick = {
                            newRoute(
                                DashboardSubScreen.LaunchShipmentsDetailsFlow
                                    .createRoute(shipment.detailsId)
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Only the top corners are rounded. The sheet fills the screen, so its bottom edge stays square.
 */
private val HomeSheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

/**
 * Draws a pill button with a hand-made drop shadow: a translucent pill is painted first, shifted
 * 5dp down, so a strip of it shows under the navy button drawn on top.
 */
@Composable
private fun BookAShipmentButton(onClick: () -> Unit) {
    // A percentage of 50 rounds each end into a semicircle whatever the button's size.
    val shape = RoundedCornerShape(50)
    Box(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 14.dp)
            .fillMaxWidth()
            .height(50.dp)
    ) {
        // matchParentSize sizes this layer to the outer 50dp box without affecting that box's
        // measurement. The corner radius is half the drawn height, so a 50dp tall layer gets 25dp
        // corners and matches the pill shape above it.
        Box(
            modifier = Modifier
                .matchParentSize()
                .offset(y = 5.dp)
                .drawBehind {
                    drawRoundRect(
                        color = homeButtonShadow.copy(alpha = 0.45f),
                        cornerRadius = CornerRadius(
                            size.height / 2f,
                            size.height / 2f
                        )
                    )
                }
        )
        // Kept across recompositions. With indication set to null, the click gives no visual
        // feedback.
        val interaction = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clip(shape)
                .background(homeNavy)
                .clickable(
                    interactionSource = interaction,
                    indication = null,
                    onClick = onClick
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(Res.drawable.ic_shippment),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = white
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = stringResource(Res.string.book_a_shipment),
                color = white,
                style = bold(TextSize18())
            )
        }
    }
}

/**
 * Each tile gets weight 1f, so the tiles split the row width equally after the 8dp gaps. With 4
 * tiles, for example, each gets a quarter of (width − 32dp padding − 24dp gaps). A tile whose
 * routeToNavigate is null still accepts taps but does nothing.
 */
@Composable
private fun HomeShortcutRow(
    items: List<HomeShortcutItem>,
    onShortcutClick: (route: String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 20.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        items.forEach { item ->
            HomeShortcutBox(
                item = item,
                modifier = Modifier.weight(1f),
                onClick = {
                    item.routeToNavigate?.let(onShortcutClick)
                }
            )
        }
    }
}

/**
 * The caller's modifier, which carries the weight, is applied first, so the size is set before
 * clipping and background. Padding comes after clickable, so the whole padded tile is tappable.
 */
@Composable
private fun HomeShortcutBox(
    item: HomeShortcutItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val interaction = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(white)
            .clickable(
                interactionSource = interaction,
                indication = null,
                onClick = onClick
            )
            .padding(vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(item.drawable),
            contentDescription = null,
            modifier = Modifier.size(45.dp)
        )
        // The title is cut to one line with an ellipsis, so long labels don't make a tile taller
        // than its neighbours.
        Text(
            text = stringResource(item.title),
            color = black,
            style = bold(TextSize12()),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The second line appears only when actionLabel is non-null, so tiles in the same row can
        // differ in height. Top alignment keeps their icons level.
        item.actionLabel?.let { subtitle ->
            Text(
                text = stringResource(subtitle),
                color = black,
                style = TextSize10(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * SpaceBetween pushes the title to the start and the view-all link to the end of the row.
 */
@Composable
private fun HomeRecentHeader(onViewAll: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(Res.string.recent_shipments),
            color = black,
            style = bold(TextSize18())
        )
        val interaction = remember { MutableInteractionSource() }
        Text(
            text = stringResource(Res.string.view_all),
            color = homeViewAll,
            style = bold(TextSize14()),
            modifier = Modifier.clickable(
                interactionSource = interaction,
                indication = null,
                onClick = onViewAll
            )
        )
    }
}

/**
 * Public, unlike the other pieces in this file. It shows the store's answer for the status rather
 * than shipment.status, and the three when-blocks below all match it case-insensitively.
 */
@Composable
fun HomeShipmentCard(
    shipment: HomeShipmentItem,
    onClick: () -> Unit
) {
    val scope = currentKoinScope()
    // Keyed on the Koin scope, so the store is looked up once per scope rather than on every
    // recomposition.
    val store = remember(scope) { scope.get<CargoAssignmentStore>() }
    // Read so the card recomposes when assignments change
    store.revision
    // The store receives the details id, the item's own status and its display id, and whatever
    // string it returns drives the badge.
    val displayStatus = store.statusFor(shipment.detailsId, shipment.status, shipment.id)
    // Any unmatched string falls back to the in-transit label. For example, "Arrived" gets its own
    // label, while "in_transit" or an empty string both show in transit.
    val statusLabelRes = when (displayStatus.lowercase()) {
        "arrived" -> Res.string.arrived
        "delivered" -> Res.string.delivered
        "pending" -> Res.string.pending
        else -> Res.string.in_transit
    }
    // Only pending and delivered get their own badge colours. Arrived shares the default sheet
    // background with in-transit, so "Delivered" gives a pale blue badge but "Arrived" does not.
    val statusBg = when (displayStatus.lowercase()) {
        "pending" -> homePendingBg
        "delivered" -> Color(0xFFDFE4F9)
        else -> homeSheetBg
    }
    // Text colours follow the same three-way split as the background above. Each pair keeps the
    // label readable on its badge.
    val statusText = when (displayStatus.lowercase()) {
        "pending" -> homePendingText
        "delivered" -> homeNavy
        else -> homeSearchHint
    }
    val interaction = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(white)
            .clickable(
                interactionSource = interaction,
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(shipment.icon),
            contentDescription = null,
            modifier = Modifier.size(52.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = shipment.id,
                color = black,
                style = bold(TextSize14()),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(statusBg)
                    .padding(horizontal = 15.dp, vertical = 3.dp)
            ) {
                Text(
                    text = stringResource(statusLabelRes),
                    color = statusText,
                    style = bold(TextSize12())
                )
            }
            // The localized "updated" word is joined to the raw updatedAt string with " : ".
            // updatedAt is shown as given, with no formatting here.
            Text(
                text = stringResource(Res.string.updated) + " : " + shipment.updatedAt,
                color = black,
                style = TextSize12(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Shows the images in a pager that advances by itself every two seconds, wrapping from the last
 * page to the first. Below it is a row of dots, one per page.
 */
@Composable
private fun HomeImageSlider(
    sliderImages: List<DrawableResource>
) {
    // Forced to at least 1, so an empty list still gives a nonzero divisor for the modulo below
    // and one dot. That single page is blank, because index 0 is not in the empty list's indices.
    val pageCount = sliderImages.size.coerceAtLeast(1)
    val pagerState = rememberPagerState(pageCount = { pageCount })

    // Keyed on pageCount, so the loop restarts when the number of images changes, and it stops
    // when the slider leaves composition. With 3 pages it goes 0→1→2→0, one step every 2000ms
    // after an initial 2000ms wait.
    LaunchedEffect(pageCount) {
        delay(2000)
        while (true) {
            // Computed from currentPage at each step, so after a manual swipe the auto-advance
            // continues from wherever the user left it. With one page, next is always 0, the page
            // already shown.
            val next = (pagerState.currentPage + 1) % pageCount
            pagerState.animateScrollToPage(next)
            delay(2000)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val sliderShape = RoundedCornerShape(16.dp)
        // shadow uses clip = false and comes before clip, so the shadow is drawn outside the
        // rounded bounds instead of being cut away with the content.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .shadow(6.dp, sliderShape, clip = false)
                .clip(sliderShape)
        ) { page ->
            if (page in sliderImages.indices) Image(
                painter = painterResource(sliderImages[page]),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(168.dp),
                contentScale = ContentScale.FillBounds
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            // One dot per page. The dot matching pagerState.currentPage takes the homeViewAll
            // colour, and the others take the inactive colour.
            repeat(pageCount) { index ->
                val selected = pagerState.currentPage == index
                Box(
                    modifier = Modifier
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
