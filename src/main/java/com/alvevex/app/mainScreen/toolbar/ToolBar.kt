/*
 * Draws the dashboard's top bar in one of three layouts, chosen by flags read from the
 * ToolBarViewModel on each composition. When showHomeData is true, it shows the logo and a profile
 * avatar whose role chip comes from the UserModel's loginType. Otherwise it shows an optional
 * circular back control and a title, followed by either a "Clear all" text action or an optional
 * wishlist button. Navigation leaves only through the newRoute callback as route strings, while
 * the other actions call nullable lambdas held by the view model.
 */
package com.alvevex.app.mainScreen.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.alvevex.app.authFLow.login.selectRole.UserRoleType
import com.alvevex.app.mainScreen.UserModel
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.Medium
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize18
import com.alvevex.app.theme.TextSize9
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.white
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.guest_user
import alvevex.composeapp.generated.resources.ic_back
import alvevex.composeapp.generated.resources.ic_favourite
import alvevex.composeapp.generated.resources.ic_splash_img
import alvevex.composeapp.generated.resources.profile_iocs
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * ProfileNameRed is the chip's text and border colour, and ProfileNameBg is its fill. Both are
 * used only by HomeProfile.
 */
private val ProfileNameRed = Color(0xFFC20A0F)
private val ProfileNameBg = Color(0xFFFFEBEC)

/** Leading controls are 36×36. */
private val ToolbarLeadingSize = 36.dp

/** Gap between the 36dp back control and the toolbar title. */
private val ToolbarTitleStartPadding = 12.dp

/**
 * Every branch reads toolBarViewModel properties directly, so a change only shows once something
 * triggers a recomposition. newRoute receives either the account route or the pop-back-stack
 * route.
 */
@Composable
fun ToolBar(
    toolBarViewModel : ToolBarViewModel,
    newRoute : (String) -> Unit
) {
    // The UserModel is resolved through Koin here, not passed in. The only thing read from it is
    // loginType, for the home layout's role label.
    val userModel: UserModel = koinViewModel()
    // Modifier order matters here. The navy background is applied before statusBarsPadding, so it
    // also fills behind the status bar, while the content starts below it and then gets the extra
    // 16/2/16/8 dp padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(homeNavy)
            .statusBarsPadding()
            .padding(start = 16.dp, top = 2.dp, end = 16.dp, bottom = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // showHomeData takes priority. While it is true, showClearAll, the back flags and
        // showToolbarWishlist have no effect.
        if (toolBarViewModel.showHomeData) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // With a fixed 36dp height, a 200dp width cap and ContentScale.Fit, the logo keeps
                // its aspect ratio. A wide logo is limited by the 200dp cap, and a narrow one by
                // the 36dp height.
                Image(
                    painter = painterResource(Res.drawable.ic_splash_img),
                    contentDescription = null,
                    modifier = Modifier
                        .height(36.dp)
                        .widthIn(max = 200.dp),
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.Fit
                )
                // ifBlank is inline, so calling the composable stringResource inside its lambda is
                // allowed. Both an empty and a whitespace-only label fall back to the guest
                // string.
                val roleTitle = UserRoleType.toolbarLabel(userModel.loginType)
                    .ifBlank { stringResource(Res.string.guest_user) }
                // The trailing lambda is HomeProfile's onClick, so a tap anywhere on the avatar or
                // chip requests the account screen route.
                HomeProfile(name = roleTitle) {
                    newRoute(DashboardSubScreen.AccountScreenFlow.route)
                }
            }
        } else {
            // showBackImage and showBackText produce the same circular icon button. Either flag
            // alone is enough to show it.
            val showBackControl = toolBarViewModel.showBackImage || toolBarViewModel.showBackText
            // backHeading wins whenever it has visible text. For example, backHeading "" with
            // homeText "Orders" gives the title "Orders".
            val titleLabel = toolBarViewModel.backHeading.ifBlank { toolBarViewModel.homeText }

            // When showClearAll is true, this branch is used and showToolbarWishlist is ignored.
            if (toolBarViewModel.showClearAll) {
                // Fixing the row at 36dp, the same as the leading control, keeps the title and
                // action vertically centred on the button whether or not it is shown.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(ToolbarLeadingSize),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    if (showBackControl) {
                        Box(
                            modifier = Modifier.size(ToolbarLeadingSize),
                            contentAlignment = Alignment.Center
                        ) {
                            // Passing indication = null removes the ripple. The remembered
                            // MutableInteractionSource keeps one interaction source across
                            // recompositions.
                            Box(
                                modifier = Modifier
                                    .size(ToolbarLeadingSize)
                                    .clip(CircleShape)
                                    .background(white)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // The view model's backListener runs first, and the pop
                                        // request is always sent afterwards. A null listener
                                        // therefore still pops the back stack.
                                        toolBarViewModel.backListener?.invoke()
                                        newRoute(DashboardSubScreen.POPBackStack.route)
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    painter = painterResource(Res.drawable.ic_back),
                                    tint = homeNavy,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp)
                                )
                            }
                        }
                    }
                    // The title has no weight, so the Row measures it before the weighted "Clear
                    // all" text. A long title takes the space first and is cut to one line with an
                    // ellipsis once it reaches the available width.
                    Text(
                        modifier = Modifier.padding(
                            start = if (showBackControl) ToolbarTitleStartPadding else 0.dp
                        ),
                        text = titleLabel,
                        color = white,
                        style = bold(TextSize18()),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // weight(1f) gives this text the width left after the back control and title,
                    // and wrapContentWidth(End) pushes it to the right edge. Because clickable
                    // comes after wrapContentWidth, only the text itself is tappable, not the
                    // empty space before it.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentWidth(Alignment.End)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Tapping only forwards to the view model. A null clearAllClicked
                                // makes the tap do nothing, and no route is sent.
                                toolBarViewModel.clearAllClicked?.invoke()
                            },
                        text = "Clear all",
                        color = white,
                        style = bold(TextSize14())
                    )
                }
            } else {
                // This is the same back control and title layout as above, except the title here
                // has no one-line limit or ellipsis and the trailing slot holds the wishlist
                // button.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(ToolbarLeadingSize),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    if (showBackControl) {
                        Box(
                            modifier = Modifier.size(ToolbarLeadingSize),
                            contentAlignment = Alignment.Center
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(ToolbarLeadingSize)
                                    .clip(CircleShape)
                                    .background(white)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // As in the other branch, backListener runs before the
                                        // pop-back-stack route is sent.
                                        toolBarViewModel.backListener?.invoke()
                                        newRoute(DashboardSubScreen.POPBackStack.route)
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    painter = painterResource(Res.drawable.ic_back),
                                    tint = homeNavy,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp)
                                )
                            }
                        }
                    }
                    Text(
                        modifier = Modifier.padding(
                            start = if (showBackControl) ToolbarTitleStartPadding else 0.dp
                        ),
                        text = titleLabel,
                        color = white,
                        style = bold(TextSize18()),
                    )
                    // The weighted wrapper takes the remaining row width and right-aligns the 36dp
                    // circle inside it. When the flag is false, the title is the last item and
                    // nothing fills the rest of the row.
                    if (toolBarViewModel.showToolbarWishlist) {
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentWidth(Alignment.End),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(ToolbarLeadingSize)
                                    .clip(CircleShape)
                                    .background(white)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // Only the view model callback runs here, and no route is
                                        // sent. A null toolbarWishlistClicked ignores the tap.
                                        toolBarViewModel.toolbarWishlistClicked?.invoke()
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                // A 24dp icon inside the 36dp circle leaves a 6dp margin on each
                                // side.
                                Image(
                                    painter = painterResource(Res.drawable.ic_favourite),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * Renders a round avatar with a pill-shaped label overlapping its bottom edge, and makes the whole
 * group a single tap target with no ripple.
 */
@Composable
private fun HomeProfile(name: String, onClick : () -> Unit) {

    // wrapContentWidth sizes the box to its widest child. A role label longer than the 36dp avatar
    // therefore widens the box, and with it the tap area.
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.TopCenter
    ) {
        // Crop fills the 36dp circle completely, trimming any part of the image outside it instead
        // of leaving empty edges.
        Image(
            painter            = painterResource(Res.drawable.profile_iocs),
            contentDescription = null,
            modifier           = Modifier
                .size(36.dp)
                .clip(CircleShape),
            contentScale       = ContentScale.Crop
        )
        // Role label chip at the bottom edge of the avatar.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset(y = 3.dp)
                .height(15.dp)
                .wrapContentWidth()
                .clip(RoundedCornerShape(50))
                .background(ProfileNameBg)
                .border(1.dp, ProfileNameRed, RoundedCornerShape(50))
                .padding(horizontal = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            // The chip is aligned to the avatar's bottom and shifted 3dp down. Since offset does
            // not change layout size, it draws slightly past the box bounds. The -1dp text offset
            // nudges the label upward inside the 15dp chip. The chip has no width cap, so the
            // ellipsis only applies when the parent limits the width.
            Text(
                modifier = Modifier.offset(y = (-1).dp),
                text = name,
                color = ProfileNameRed,
                style = Medium(TextSize9()),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
