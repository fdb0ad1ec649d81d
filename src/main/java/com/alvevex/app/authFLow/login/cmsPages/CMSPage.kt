/*
 * Shows the static privacy policy, terms and guidelines text for a page id, either inside a navy
 * screen with a toolbar or as a bare sheet with its own back link and heading.
 * CmsScreenWithToolBar resolves the titles, pushes one into a toolbar model whenever the page id
 * changes, and hosts LaunchCMSPage as the Scaffold body. LaunchCMSPage gets a title and body pair
 * from cmsStaticContent and draws the body in a bordered white card on a rounded sheet. Both
 * lookups fall back to the id itself as the title, and cmsStaticContent gives an empty body.
 */
package com.alvevex.app.authFLow.login.cmsPages

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.alvevex.app.mainScreen.toolbar.ToolBar
import com.alvevex.app.mainScreen.toolbar.ToolBarViewModel
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.navigationControler.Screen
import com.alvevex.app.shared.statusBarStyle.setStatusBarIconColor
import com.alvevex.app.shared.statusBarStyle.StatusBarIconColor
import com.alvevex.app.theme.black
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.white
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.Medium
import com.alvevex.app.theme.TextSize15
import com.alvevex.app.theme.TextSize16
import com.alvevex.app.theme.TextSize20

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.cms_guidelines_body
import alvevex.composeapp.generated.resources.cms_privacy_policy_body
import alvevex.composeapp.generated.resources.cms_terms_conditions_body
import alvevex.composeapp.generated.resources.guidelines
import alvevex.composeapp.generated.resources.privacy_policy_str
import alvevex.composeapp.generated.resources.terms_and_conditions

import org.jetbrains.compose.resources.stringResource

/**
 * Ids are compared by value in cmsPageTitle and cmsStaticContent; only the last three have their
 * own branches, so any other id, this one included, shows the id as its title.
 */
const val CMS_About_Us = "about-us"
const val CMS_Privacy_Policy = "privacy-policy"
const val CMS_Guidelines = "guidelines"
const val CMS_Terms_Conditions = "terms-and-conditions"

/**
 * Used for the start, top and end padding of the scroll column; the bottom uses 24.dp instead.
 */
private val CmsHorizontalPadding = 16.dp
private val CmsContentCardShape = RoundedCornerShape(16.dp)
private val CmsContentCardBorder = Color(0xFFE6E9F2)

@Composable
fun CmsScreenWithToolBar(
    pageId: String,
    onNavigate: (String) -> Unit,
) {

    // A new model is created when this screen enters composition and is kept across
    // recompositions, so the toolbar state lasts only as long as this screen does.
    val toolBarViewModel = remember { ToolBarViewModel() }
    // stringResource is composable and cannot be called inside the LaunchedEffect coroutine, so
    // the titles are read here and captured by it.
    val privacyPolicyTitle = stringResource(Res.string.privacy_policy_str)
    val termsTitle = stringResource(Res.string.terms_and_conditions)
    val guidelinesTitle = stringResource(Res.string.guidelines)
    setStatusBarIconColor(StatusBarIconColor.Light)
    // Keyed on pageId, so the toolbar is configured once per id and again only when the id
    // changes.
    LaunchedEffect(pageId) {
        // For example, pageId "terms-and-conditions" gives termsTitle, and "about-us" gives
        // "about-us".
        val toolbarTitle = cmsPageTitle(
            pageId = pageId,
            privacyPolicyTitle = privacyPolicyTitle,
            termsTitle = termsTitle,
            guidelinesTitle = guidelinesTitle,
        )
        toolBarViewModel.updateToolBar(
            showToolbar = true,
            showBackButton = true,
            showTitle = true,
            title = toolbarTitle,
            overlayToolbar = false,
            backgroundColor = homeNavy,
        )
    }

    Box(modifier = Modifier.fillMaxSize().background(homeNavy)) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                if (toolBarViewModel.showToolbar) {
                    // Any back route from the toolbar pops the top-level stack.
                    val handleNavigate = remember(onNavigate) {
                        { route: String ->
                            if (route == DashboardSubScreen.POPBackStack.route||route == Screen.POPBackStack.route) {
                                // Both pop routes are sent on as the same route.
                                onNavigate(Screen.POPBackStack.route)
                            } else {
                                // Any other route is passed through unchanged.
                                onNavigate(route)
                            }
                        }
                    }
                    ToolBar(
                        toolBarViewModel = toolBarViewModel,
                        newRoute = handleNavigate,
                    )
                }
            },
            containerColor = homeNavy,
        ) { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = if (toolBarViewModel.showToolbar && !toolBarViewModel.overlayToolbar) padding.calculateTopPadding() else 0.dp)
            ) {
                // The top padding is applied only when the toolbar is shown and not overlaid. The
                // internal back link is off because the toolbar already has a back button and a
                // title.
                LaunchCMSPage(pageId, onNavigate, onNavigate, showInternalBack = false)
            }
        }
    }
}

@Composable
fun LaunchCMSPage(
    page: String,
    newRoute: (String) -> Unit,
    reloadWithNewId: (String) -> Unit,
    showInternalBack: Boolean = true,
) {

    // For an unknown page the title is the page string itself and the content is empty.
    val (page_title, pageContent) = cmsStaticContent(page)

    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    Box(modifier = Modifier.fillMaxSize().background(homeNavy)) {
        // Clipping before the background gives the sheet rounded top corners with navy showing
        // behind them. The inset paddings come after the background, so the sheet colour extends
        // under the keyboard and navigation bar while the content stays clear of them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(sheetShape)
                .background(homeBg)
                .imePadding()
                .navigationBarsPadding()
        ) {
            // The padding is placed after verticalScroll, so it sits inside the scrolled content
            // and scrolls with the text.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = CmsHorizontalPadding,
                        top = CmsHorizontalPadding,
                        end = CmsHorizontalPadding,
                        bottom = 24.dp
                    )
            ) {
                // The heading is drawn only together with the back link; in the toolbar host, the
                // title is shown by the toolbar instead.
                if (showInternalBack) {
                    val bold16 = bold(TextSize16())

                    // indication is null, so a tap shows no ripple; each tap sends
                    // Screen.POPBackStack.route.
                    Text(
                        text = "Back",
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            newRoute(Screen.POPBackStack.route)
                        },
                        style = bold16,
                        color = black
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    val titleStyle: TextStyle = bold(TextSize20())
                    Text(
                        text = page_title,
                        style = titleStyle,
                        color = black,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }
                // The card is drawn even when the body is empty, which for an unknown id leaves an
                // empty padded card.
                CmsContentCard(pageContent)

            }
        }
    }
}

/**
 * A plain function, not a composable, so it can run inside LaunchedEffect with already resolved
 * strings.
 */
fun cmsPageTitle(
    pageId: String,
    privacyPolicyTitle: String,
    termsTitle: String,
    guidelinesTitle: String = "",
): String = when (pageId) {
    CMS_Privacy_Policy -> privacyPolicyTitle
    // With the default empty guidelinesTitle, the id "guidelines" becomes its own title.
    CMS_Guidelines -> guidelinesTitle.ifBlank { pageId }
    CMS_Terms_Conditions -> termsTitle
    else -> pageId
}

/**
 * This is composable only because stringResource is; each branch reads two resources on every
 * call.
 */
@Composable
private fun cmsStaticContent(page: String): Pair<String, String> =
    when (page) {
        CMS_Privacy_Policy -> stringResource(Res.string.privacy_policy_str) to stringResource(Res.string.cms_privacy_policy_body)
        CMS_Guidelines -> stringResource(Res.string.guidelines) to stringResource(Res.string.cms_guidelines_body)
        CMS_Terms_Conditions -> stringResource(Res.string.terms_and_conditions) to stringResource(Res.string.cms_terms_conditions_body)
        else -> page to ""
    }

@Composable
private fun CmsContentCard(text: String) {
    // Clip, background and border all use the same shape, so the white fill and the 1.dp border
    // share corners; the text padding is applied inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(CmsContentCardShape)
            .background(white)
            .border(1.dp, CmsContentCardBorder, CmsContentCardShape)
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        Text(
            text = text,
            style = Medium(TextSize15()),
            color = Color.Black,
        )
    }
}
