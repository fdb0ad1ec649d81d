/*
 * Draws a five-tab bottom navigation bar: a white bar whose top edge dips into a curved notch over
 * the middle slot, a navy round cart button sitting in that notch, and tab slots in a row below
 * it. NavigationWidget builds the tab list and maps a tapped position to a DashboardSubScreen
 * route passed to homeNewRoute. It reads selectedIndex and notificationCount from
 * NavigationViewModel to colour the tabs and show the bell badge. It also sends the cart button's
 * window position to setCartBoxOffset. BottomNavigation is the row that holds the slots.
 */
package com.alvevex.app.mainScreen.bottomNavigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.Medium
import com.alvevex.app.theme.TextSize10
import com.alvevex.app.theme.TextSize11
import com.alvevex.app.theme.white

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.home
import alvevex.composeapp.generated.resources.ic_home
import alvevex.composeapp.generated.resources.ic_notifications
import alvevex.composeapp.generated.resources.ic_profile
import alvevex.composeapp.generated.resources.ic_shippment
import alvevex.composeapp.generated.resources.ic_shopping_cart
import alvevex.composeapp.generated.resources.marketplace
import alvevex.composeapp.generated.resources.my_profile
import alvevex.composeapp.generated.resources.notification
import alvevex.composeapp.generated.resources.shipments

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Fixed height of the tab row; NavigationWidget applies it to the BottomNavigation container.
 */
val bottomNavigationBarSize = 64.dp

/**
 * Red marks the tab whose index equals selectedIndex and fills the notification badge, and gray
 * marks every other tab.
 */
private val NavSelectedRed    = Color(0xFFC20A0F)
private val NavUnselectedGray = Color(0xFF6B7280)
private val NavFabNavy        = Color(0xFF0B1B4D)
private val NavShadow         = Color(0x14000000)

/**
 * The caller receives only route strings through homeNewRoute; selection colours come from the
 * view model.
 */
@Composable
fun NavigationWidget(
    navigationViewModel: NavigationViewModel,
    homeNewRoute: (String) -> Unit,
) {
    // Positions in this list are the contract for the whole widget: the callback, the index 2
    // centre slot, the index 3 badge and allNavButtons[2] as the cart description all depend on
    // this order. Marketplace has no icon because the floating cart button stands in for it.
    val allNavButtons = arrayListOf(
        SingleNavigationItem(stringResource(Res.string.home),        icon = Res.drawable.ic_home),
        SingleNavigationItem(stringResource(Res.string.shipments),   icon = Res.drawable.ic_shippment),
        SingleNavigationItem(stringResource(Res.string.marketplace)),
        SingleNavigationItem(stringResource(Res.string.notification),icon = Res.drawable.ic_notifications),
        SingleNavigationItem(stringResource(Res.string.my_profile),  icon = Res.drawable.ic_profile),
    )

    // Any index outside 0..4 matches no branch, so nothing is routed. Both the cart button and the
    // centre label pass 2.
    val callback: (Int) -> Unit = { selectedTab ->
        when (selectedTab) {
            0 -> homeNewRoute(DashboardSubScreen.LaunchHomeScreenFlow.route)
            1 -> homeNewRoute(DashboardSubScreen.LaunchShipmentsFlow.route)
            2 -> homeNewRoute(DashboardSubScreen.LaunchMarketPlaceFlow.route)
            3 -> homeNewRoute(DashboardSubScreen.NotificationScreenFlow.route)
            4 -> homeNewRoute(DashboardSubScreen.AccountScreenFlow.route)
        }
    }

    // Outer box draws the notched white bar with a soft shadow behind its content.
    Box(
        modifier = Modifier
            .fillMaxWidth()

            .padding(top = 32.dp)
            .drawBehind {
                // Notch geometry, with the item count and centre index fixed to match the
                // five-entry list. Example at 400px width: itemWidth 80, centerX 2*80+40 = 200,
                // notchWidth 144, leftX 128, rightX 272 and ctrlDx 36, with the dip reaching
                // notchDepth below the top edge.
                val totalItems    = 5
                val itemWidth     = size.width / totalItems
                val notchDepth    = 37.dp.toPx()
                val notchCornerR  = 10.dp.toPx()
                val centerIndex   = 2
                val centerX       = centerIndex * itemWidth + itemWidth / 2
                val notchWidth    = itemWidth * 1.8f
                val leftX         = centerX - notchWidth / 2
                val rightX        = centerX + notchWidth / 2
                val ctrlDx        = notchWidth / 4

                // Starting at the bottom left, the path runs up the left side, round a top-left
                // corner of radius notchCornerR, and along to leftX. Two cubics then dip to
                // centerX at notchDepth and rise back to rightX, and the path finishes at the
                // top-right corner and down the right side. The control points share the y of
                // their endpoints, so the dip meets the flat edge with no kink. Each shadow ring
                // replaces NavShadow's alpha (0.035/18dp, 0.027/13dp, 0.019/8dp). Because a stroke
                // straddles the path, the white fill drawn afterward hides its inner half, leaving
                // only an outer halo.
                val backgroundPath = Path().apply {
                    moveTo(0f, size.height)
                    lineTo(0f, notchCornerR)
                    quadraticTo(0f, 0f, notchCornerR, 0f)
                    lineTo(leftX, 0f)
                    cubicTo(leftX + ctrlDx, 0f, centerX - ctrlDx, notchDepth, centerX, notchDepth)
                    cubicTo(centerX + ctrlDx, notchDepth, rightX - ctrlDx, 0f, rightX, 0f)
                    lineTo(size.width - notchCornerR, 0f)
                    quadraticTo(size.width, 0f, size.width, notchCornerR)
                    lineTo(size.width, size.height)
                    lineTo(0f, size.height)
                    close()
                }

                // Soft shadow — stroke scaled to the NOTCHED path
                repeat(3) { i ->
                    drawPath(
                        path   = backgroundPath,
                        color  = NavShadow.copy(alpha = 0.035f - i * 0.008f),
                        style  = Stroke(width = (18.dp.toPx()) - i * 5.dp.toPx()),
                    )
                }
                // White nav bar — same notched path so background matches the shadow
                drawPath(path = backgroundPath, color = Color.White)
            }
    ) {
        // Padding by the navigation-bar insets keeps the button and the row clear of the system
        // bar on every side those insets report.
        val navInsets = WindowInsets.navigationBars
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(navInsets.asPaddingValues())   // always respects nav bar inset
        ) {
            // ── Floating cart button — opens the marketplace tab and reports its
            // window position to the view model.
            val fabInteractionSource = remember { MutableInteractionSource() }
            // The 70dp circle is lifted 48dp above the inner box's top so it sits in the notch and
            // rises above the bar. The shadow comes before the clip with clip = false, so it is
            // drawn outside the circle. A null indication means taps show no ripple.
            Box(
                modifier = Modifier
                    .size(70.dp)
                    .align(Alignment.TopCenter)
                    .offset(y = (-48).dp)
                    .shadow(2.dp, CircleShape, clip = false)
                    .clip(CircleShape)
                    .background(NavFabNavy)
                    .clickable(interactionSource = fabInteractionSource, indication = null) { callback(2) }
                    .onGloballyPositioned { coords ->
                        val offset = coords.localToWindow(Offset.Zero)
                        // The position is the window coordinate of the circle's top-left corner
                        // after the offset. It is sent again whenever layout reports a new
                        // position.
                        navigationViewModel.setCartBoxOffset(offset)
                    },
                contentAlignment = Alignment.Center
            ) {
                // No tint is applied, so the cart drawable keeps its own colours on the navy fill.
                Image(
                    painter            = painterResource(Res.drawable.ic_shopping_cart),
                    contentDescription = allNavButtons[2].name,
                    modifier           = Modifier.size(25.dp)
                )
            }

            // ── Bottom bar ──
            BottomNavigation(
                modifier = Modifier.fillMaxWidth()
                    .height(bottomNavigationBarSize)
                    .align(Alignment.BottomCenter),
            ) {
                // Every slot gets weight 1f, so the five slots share the row width equally. The
                // row's 6dp side padding makes the slots slightly narrower than itemWidth in the
                // drawing, but the centre slot still lines up with the notch because the layout is
                // symmetric.
                allNavButtons.forEachIndexed { index, item ->
                    if (index == 2) {
                        // Center slot: label only, the floating cart button sits above it.
                        val centerInteractionSource = remember { MutableInteractionSource() }
                        // The whole slot height is clickable, with the label pinned to the bottom
                        // so it shows below the floating button.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .clickable(interactionSource = centerInteractionSource, indication = null) {
                                    callback(2)
                                },
                            contentAlignment = Alignment.BottomCenter,
                        ) {
                            // The only selection cue for the centre slot is the label colour, set
                            // when selectedIndex is 2.
                            Text(
                                text          = item.name,
                                modifier      = Modifier.padding(bottom = 10.dp),
                                color         = if (navigationViewModel.selectedIndex == 2) NavSelectedRed else NavUnselectedGray,
                                textAlign     = TextAlign.Center,
                                overflow      = TextOverflow.Ellipsis,
                                softWrap      = false,
                                maxLines      = 1,
                                style         = Medium(TextSize11()),
                            )
                        }
                    } else {
                        // Selection comes only from the view model's selectedIndex; tapping here
                        // only routes through the callback.
                        val isSelected = navigationViewModel.selectedIndex == index
                        val color      = if (isSelected) NavSelectedRed else NavUnselectedGray
                        val itemInteractionSource = remember { MutableInteractionSource() }
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .clickable(interactionSource = itemInteractionSource, indication = null) {
                                    callback(index)
                                },
                            verticalArrangement   = Arrangement.Center,
                            horizontalAlignment   = Alignment.CenterHorizontally,
                        ) {
                            // The Box lets the badge overlap the icon's top-end corner instead of
                            // taking its own space.
                            Box {
                                // A null icon draws nothing; only the centre entry lacks one, and
                                // it never reaches this branch.
                                item.icon?.let { icon ->
                                    Icon(
                                        painter            = painterResource(icon),
                                        contentDescription = item.name,
                                        modifier           = Modifier.size(22.dp),
                                        tint               = color,
                                    )
                                }

                                // ── Notification badge on the bell icon ──
                                if (index == 3 && navigationViewModel.notificationCount > 0) {
                                    // The badge appears only on the bell slot and only for a
                                    // positive count. It is a 14dp circle pushed 6dp right and 4dp
                                    // up past the icon's corner.
                                    Box(
                                        modifier = Modifier
                                            .align(Alignment.TopEnd)
                                            .offset(x = 6.dp, y = (-4).dp)
                                            .size(14.dp)
                                            .background(NavSelectedRed, CircleShape),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        // Counts above 9 collapse to a fixed label: 12 shows "9+",
                                        // 5 shows "5", and 0 never reaches here.
                                        Text(
                                            text  = if (navigationViewModel.notificationCount > 9) "9+" else navigationViewModel.notificationCount.toString(),
                                            color = white,
                                            style = TextSize10(),
                                        )
                                    }
                                }
                            }
                            // The 4dp gap separates the icon, or an empty box when there is no
                            // icon, from the label.
                            Spacer(Modifier.height(4.dp))
                            Text(
                                text          = item.name,
                                color         = color,
                                textAlign     = TextAlign.Center,
                                overflow      = TextOverflow.Ellipsis,
                                softWrap      = false,
                                maxLines      = 1,
                                style         = Medium(TextSize11()),
                            )
                        }
                    }
                }
            }
        }
        // Spacer sized to the navigation bar inset
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}

/**
 * Content runs in RowScope so each slot can claim an equal share with weight.
 */
@Composable
fun BottomNavigation(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    Box(modifier = modifier) {
        // The zero insets add no padding. The 56dp minimum height is a floor below the 64dp
        // NavigationWidget gives, and selectableGroup marks the slots as one group for
        // accessibility. SpaceBetween has no spare width to spread once every child is weighted.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp)
                .windowInsetsPadding(WindowInsets(0.dp, 0.dp, 0.dp, 0.dp))
                .defaultMinSize(minHeight = 56.dp)
                .selectableGroup(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment     = Alignment.Top
        ) {
            // Slots are emitted straight into the Row with no extra wrapper, so the Row's top
            // alignment decides where each one sits.
            content()
        }
    }
}
