/*
 * Renders the account tab as a rounded, scrollable sheet over a navy backdrop: a profile header
 * card, a column of navigation rows and a logout button. The stored login type is read through
 * accountVM.sharedPreferenceManager and passed to the header, which derives the profile kind,
 * avatar, badge text, badge colours and ratings row from it. Menu rows and the logout path report
 * navigation only through the newRoute callback. Logout has two steps: the button sets
 * showLogoutDialog, and only the dialog's OK answer calls accountVM.logout, whose callback routes
 * to the login screen.
 */
package com.alvevex.app.mainScreen.subScreens.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.alvevex.app.authFLow.login.cmsPages.CMS_Privacy_Policy
import com.alvevex.app.authFLow.login.cmsPages.CMS_Terms_Conditions
import com.alvevex.app.authFLow.login.selectRole.UserRoleType
import com.alvevex.app.common.dialogue.AlertMessageDialog
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.navigationControler.Screen
import com.alvevex.app.theme.TextSize10
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize15
import com.alvevex.app.theme.TextSize16
import com.alvevex.app.theme.TextSize17
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.black
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.homeSliderDotInactive
import com.alvevex.app.theme.homeViewAll
import com.alvevex.app.theme.text65
import com.alvevex.app.theme.white
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.cancel
import alvevex.composeapp.generated.resources.cargo_company
import alvevex.composeapp.generated.resources.change_password
import alvevex.composeapp.generated.resources.edit_profile
import alvevex.composeapp.generated.resources.help_and_support
import alvevex.composeapp.generated.resources.ic_arrow_right
import alvevex.composeapp.generated.resources.ic_change_password
import alvevex.composeapp.generated.resources.ic_edit_profile
import alvevex.composeapp.generated.resources.ic_help_support
import alvevex.composeapp.generated.resources.ic_logo
import alvevex.composeapp.generated.resources.ic_privacy_policy
import alvevex.composeapp.generated.resources.ic_star
import alvevex.composeapp.generated.resources.ic_terms
import alvevex.composeapp.generated.resources.ic_wishlist
import alvevex.composeapp.generated.resources.logout
import alvevex.composeapp.generated.resources.logout_confirmation_message
import alvevex.composeapp.generated.resources.member_since
import alvevex.composeapp.generated.resources.ok
import alvevex.composeapp.generated.resources.privacy_policy_str
import alvevex.composeapp.generated.resources.role_customer
import alvevex.composeapp.generated.resources.role_merchant
import alvevex.composeapp.generated.resources.role_transport
import alvevex.composeapp.generated.resources.terms_and_conditions
import alvevex.composeapp.generated.resources.user_avatar
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * Fixed header texts; which pair is shown depends only on usesIndividualAccountProfile, never on
 * the signed-in user's data.
 */
private const val AccountCompanyDisplayName = "Algeria Cargo Hub"
private const val AccountCompanyEmail = "company@mail.example"
private const val AccountIndividualDisplayName = "John Doe"
private const val AccountIndividualEmail = "user@mail.example"

/**
 * Avatar circle fill for the individual profile only; company profiles use homeSliderDotInactive.
 */
private val IndividualProfileAvatarBackground = Color(0xFFE9C6FF)
private val ProfileBadgeBackground = Color(0xFFFFEBF4)
private val ProfileBadgeBorder = Color(0xFFB42062)

private val LogoutButtonBackground = Color(0xFFFFF5F5)

/**
 * Shared beyond the dialog: it also colours the transport-only label beside the name.
 */
private val LogoutDialogOkColor = Color(0xFF23367A)

private val LogoutDialogCancelColor = Color(0xFFCED5E4)

/**
 * Outline drawn around every menu row with the same 16dp shape used for clipping.
 */
private val AccountMenuBorder = Color(0xFFE6E9F2)

/**
 * Used for the sheet's start, top and end padding and for each menu row's horizontal padding, so
 * rows line up with the header card.
 */
private val AccountHorizontalPadding = 16.dp

// Customers and merchants get a personal profile; every other role a company profile.
private fun usesIndividualAccountProfile(loginType: String): Boolean =
    loginType == UserRoleType.Customer || loginType == UserRoleType.Merchant

/**
 * Chooses badge colours and a flag per role. The second and third arguments are equal in every
 * branch. The final flag is true for Transports, CargoOffice and any unlisted role, and false for
 * Merchant and Customer. The else branch reuses the CargoOffice style, so an unknown login type
 * still gets a complete style.
 */
private fun accountRoleBadgeStyle(loginType: String): AccountRoleBadgeStyle =
    when (loginType) {
        UserRoleType.Transports -> AccountRoleBadgeStyle(Color(0xFFE7FCF6), Color(0xFF11A577), Color(0xFF11A577), true)
        UserRoleType.Merchant -> AccountRoleBadgeStyle(Color(0xFFECF4FF), Color(0xFF0A52AF), Color(0xFF0A52AF), false)
        UserRoleType.CargoOffice -> AccountRoleBadgeStyle(ProfileBadgeBackground, ProfileBadgeBorder, ProfileBadgeBorder, true)
        UserRoleType.Customer -> AccountRoleBadgeStyle(Color(0xFFFFF3EC), Color(0xFFE45D0C), Color(0xFFE45D0C), false)
        else -> AccountRoleBadgeStyle(ProfileBadgeBackground, ProfileBadgeBorder, ProfileBadgeBorder, true)
    }

/**
 * Entry composable for the account sub-screen. dashboardViewModel is accepted but not read here.
 * Every navigation leaves through newRoute as a route string.
 */
@Composable
fun AccountScreenFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // Resolved from Koin on composition; it supplies the login type for the header and performs
    // logout.
    val accountVM: AccountVM = koinInject()
    // Remembered so the dialog stays open across recompositions; it resets if this composable
    // leaves the composition.
    var showLogoutDialog by remember { mutableStateOf(false) }
    // Only the top corners are rounded, so the sheet's top edge curves over the navy Box behind
    // it.
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

    // Built inside the composable because stringResource needs a composition. Each item's lambda
    // only calls newRoute, so this screen itself keeps no navigation state.
    val menuItems = listOf(
        AccountMenuItem(stringResource(Res.string.edit_profile), Res.drawable.ic_edit_profile) {
            newRoute(DashboardSubScreen.LaunchEditProfileFlow.route)
        },
        AccountMenuItem(stringResource(Res.string.change_password), Res.drawable.ic_change_password) {
            newRoute(DashboardSubScreen.LaunchChangePasswordFlow.route)
        },
        AccountMenuItem("Wishlist", Res.drawable.ic_wishlist) {
            newRoute(DashboardSubScreen.LaunchWishlistFlow.route)
        },
        AccountMenuItem(stringResource(Res.string.help_and_support), Res.drawable.ic_help_support) {
            newRoute(DashboardSubScreen.LaunchHelpSupportFlow.route)
        },
        AccountMenuItem(stringResource(Res.string.terms_and_conditions), Res.drawable.ic_terms) {
            // Both CMS rows share one route builder and differ only in the page constant passed to
            // Screen.CMSPages.createRoute.
            newRoute(Screen.CMSPages.createRoute(CMS_Terms_Conditions))
        },
        AccountMenuItem(stringResource(Res.string.privacy_policy_str), Res.drawable.ic_privacy_policy) {
            newRoute(Screen.CMSPages.createRoute(CMS_Privacy_Policy))
        }
    )

    // The navy fill shows only at the sheet's rounded top corners, because the Column fills the
    // same area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order matters here: clip comes before background so the fill follows the
        // rounded shape. padding follows verticalScroll, so the insets are part of the scrolled
        // content rather than a fixed frame.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(sheetShape)
                .background(homeBg)
                .verticalScroll(rememberScrollState())
                .padding(
                    PaddingValues(
                        start = AccountHorizontalPadding,
                        top = AccountHorizontalPadding,
                        end = AccountHorizontalPadding,
                        bottom = 24.dp
                    )
                ),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The login type is read again on every recomposition. Compose does not observe it, so
            // a change to it shows only when something else recomposes this screen.
            AccountProfileHeaderCard(
                loginType = accountVM.sharedPreferenceManager.getLoginType()
            )

            // Rows keep list order, and the 12dp spacedBy gap comes from the parent Column.
            menuItems.forEach { item ->
                AccountMenuRow(
                    label = item.label,
                    icon = item.icon,
                    onClick = item.onClick
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            AccountLogoutButton(
                onClick = { showLogoutDialog = true }
            )

            // Adds extra scroll room after the logout button, so it can be scrolled clear of
            // whatever overlays the bottom of the screen.
            Spacer(modifier = Modifier.height(90.dp))
        }
    }

    // The dialog is composed outside the Box and only while the flag is true, so closing it
    // removes it completely.
    if (showLogoutDialog) {
        // Arguments are positional: title, message, confirm and cancel labels, the result
        // callback, then six colours in the order AlertMessageDialog defines.
        AlertMessageDialog(
            stringResource(Res.string.logout),
            stringResource(Res.string.logout_confirmation_message),
            stringResource(Res.string.ok),
            stringResource(Res.string.cancel),
            { isOk ->
                showLogoutDialog = false
                // The flag is cleared first, so either answer closes the dialog. Navigation to the
                // login flow is handed to accountVM.logout as a callback, so it runs only if and
                // when logout calls it.
                if (isOk)
                    accountVM.logout { newRoute(Screen.LoginScreenFlow.route) }
            },
            LogoutDialogOkColor,
            white,
            LogoutDialogOkColor,
            LogoutDialogCancelColor,
            LogoutDialogOkColor,
            LogoutDialogCancelColor
        )
    }
}

/**
 * Composable only because four branches use stringResource. Any other login type falls back to
 * UserRoleType.toolbarLabel for its text.
 */
@Composable
private fun accountRoleBadgeText(loginType: String): String =
    when (loginType) {
        UserRoleType.Transports -> stringResource(Res.string.role_transport)
        UserRoleType.Merchant -> stringResource(Res.string.role_merchant)
        UserRoleType.CargoOffice -> stringResource(Res.string.cargo_company)
        UserRoleType.Customer -> stringResource(Res.string.role_customer)
        else -> UserRoleType.toolbarLabel(loginType)
    }

/**
 * Header card: avatar, name line, role badge with an optional ratings row, email and a
 * member-since line, all chosen from loginType alone.
 */
@Composable
private fun AccountProfileHeaderCard(loginType: String) {
    // One boolean drives four choices: name, email, avatar image, and avatar background and size.
    // For example, Customer gives the individual set and Transports the company set.
    val isIndividualProfile = usesIndividualAccountProfile(loginType)
    val displayName =
        if (isIndividualProfile) AccountIndividualDisplayName else AccountCompanyDisplayName
    val displayEmail =
        if (isIndividualProfile) AccountIndividualEmail else AccountCompanyEmail
    val avatarDrawable =
        if (isIndividualProfile) Res.drawable.user_avatar else Res.drawable.ic_logo
    // Resolved once per composition and read for the badge's text colour, fill, border and the
    // ratings toggle.
    val badgeStyle = accountRoleBadgeStyle(loginType)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(white)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // 56dp circular avatar holder. Clip comes before background so the fill is round.
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape)
                    .background(
                        if (isIndividualProfile) {
                            IndividualProfileAvatarBackground
                        } else {
                            homeSliderDotInactive
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The individual avatar is 32dp and the company logo 40dp inside the same 56dp
                // circle; ContentScale.Fit keeps either image's aspect ratio.
                Image(
                    painter = painterResource(avatarDrawable),
                    contentDescription = null,
                    modifier = if (isIndividualProfile) Modifier.size(32.dp) else Modifier.size(40.dp),
                    contentScale = ContentScale.Fit
                )
            }

            Spacer(modifier = Modifier.width(12.dp))

            // weight(1f) gives the text column all width left after the 56dp avatar and 12dp
            // spacer.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                        // weight(1f) lets the name take the remaining row width, wrapping to two
                        // lines before ellipsizing, while still leaving room for the transport
                        // label at the end.
                        Text(
                            text = displayName,
                            style = TextSize16().bold(),
                            color = black,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.weight(1f)
                        )
                    // Extra fixed label shown only for the Transports role.
                    if (loginType == UserRoleType.Transports) {
                        Text(
                            text = "Entrepreneur",
                            style = TextSize12().bold(),
                            color = LogoutDialogOkColor,
                            maxLines = 1
                        )
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // RoundedCornerShape(50) means 50 percent corners, which gives a pill. Padding
                    // comes after background and border, so it adds space inside the outline; long
                    // role names ellipsize on one line.
                    Text(
                        text = accountRoleBadgeText(loginType),
                        style = TextSize10().bold(),
                        color = badgeStyle.text,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,

                            modifier = Modifier
                            .clip(RoundedCornerShape(50))
                            .background(badgeStyle.background)
                            .border(1.dp, badgeStyle.border, RoundedCornerShape(50))
                            .padding(horizontal = 8.dp, vertical = 2.dp)
                    )

                    // The star and rating texts are fixed literals, shown whenever the style's
                    // showRatings is true.
                    if (badgeStyle.showRatings) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                            modifier = Modifier
                        ) {
                            Image(
                                painter = painterResource(Res.drawable.ic_star),
                                contentDescription = null,
                                modifier = Modifier.size(14.dp)
                            )
                            Spacer(modifier = Modifier.width(2.dp))
                            Text(
                                text = "4.8 ",
                                style = TextSize12().bold(),
                                color = black
                            )
                            Text(
                                text = "(300+) ratings",
                                style = TextSize12(),
                                color = black
                            )
                        }
                    }
                }

                // One line only; a long email is cut with an ellipsis.
                Text(
                    text = displayEmail,
                    style = TextSize14(),
                    color = black,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                // The member-since string resource takes one format argument, filled here with a
                // fixed value.
                Text(
                    text = stringResource(Res.string.member_since, "22 Sep 2026"),
                    style = TextSize12(),
                    color = text65
                )
            }
        }
    }
}

/**
 * One navigation row: icon, label that takes the free width, and a trailing arrow. The whole row
 * triggers onClick.
 */
@Composable
private fun AccountMenuRow(
    label: String,
    icon: org.jetbrains.compose.resources.DrawableResource,
    onClick: () -> Unit
) {
    val menuShape = RoundedCornerShape(16.dp)
    // Remembered so the same source survives recomposition. It is passed with indication = null,
    // so pressing the row shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // clickable comes before padding, so the padded area is tappable too. The shape is shared by
    // clip and border, so both outlines match.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(menuShape)
            .background(white)
            .border(1.dp, AccountMenuBorder, menuShape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = AccountHorizontalPadding, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = label,
            style = TextSize15().bold(),
            color = homeNavy,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f)
        )
        Image(
            painter = painterResource(Res.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * Full-width pill button that only forwards the tap; the confirm dialog is owned by the caller.
 */
@Composable
private fun AccountLogoutButton(onClick: () -> Unit) {
    val shape = RoundedCornerShape(50)
    val interactionSource = remember { MutableInteractionSource() }
    // Fixed 46dp height. The fill is homeViewAll at 10% alpha under a full-strength homeViewAll
    // border and text. indication = null, so a tap gives no ripple.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .clip(shape)
            .background(
                homeViewAll.copy(alpha = 0.10f),
                shape
            )
            .border(1.dp, homeViewAll, shape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(Res.string.logout),
            style = TextSize17().bold(),
            color = homeViewAll
        )
    }
}
