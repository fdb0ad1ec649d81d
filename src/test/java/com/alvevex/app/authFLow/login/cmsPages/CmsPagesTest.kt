/*
 * Checks the CMS pages in Compose. Opened from a logged-in customer's profile menu, each page
 * shows its title once along with its body, and back returns to the menu. Shown directly in
 * CmsScreenWithToolBar, changing the page state swaps both the title and the body. str resolves
 * the expected texts from the string resources, so they follow the current locale instead of being
 * written out.
 */
package com.alvevex.app.authFLow.login.cmsPages

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.cms_guidelines_body
import alvevex.composeapp.generated.resources.cms_privacy_policy_body
import alvevex.composeapp.generated.resources.cms_terms_conditions_body
import alvevex.composeapp.generated.resources.guidelines
import alvevex.composeapp.generated.resources.my_profile
import alvevex.composeapp.generated.resources.privacy_policy_str
import alvevex.composeapp.generated.resources.terms_and_conditions
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.alvevex.app.App
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.testing.AppTestRule
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Every test here runs on a 360 by 1000 dp screen configuration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class CmsPagesTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * getString is a suspend function, so runBlocking waits for the resolved text.
     */
    private fun str(res: StringResource) = runBlocking { getString(res) }

    @Test
    fun accountMenuOpensEachPageUnderItsOwnTitle() {
        // Written before setContent, so the preferences are in place when App first composes.
        SharedPreferenceManager(AppTestRule.context()).run { setLoginType("Customer"); setLoggedIn(true) }
        compose.setContent { App() }
        compose.onNodeWithText(str(Res.string.my_profile)).performClick()
        listOf(
            Res.string.terms_and_conditions to Res.string.cms_terms_conditions_body,
            Res.string.privacy_policy_str to Res.string.cms_privacy_policy_body,
        ).forEach { (title, body) ->
            compose.onNodeWithText(str(title)).performClick()
            // The page's title in the toolbar (the menu is gone) and its own body.
            compose.onAllNodesWithText(str(title)).assertCountEquals(1)
            compose.onNodeWithText(str(body)).assertExists()
            // The toolbar's back control: the tappable node nearest the top left.
            val nodes = compose.onAllNodes(hasClickAction())
            // The score y*10_000+x lets the smallest y win and uses x only to break ties within a
            // row: a node at (16, 40) scores 400016 and beats one at (300, 40), which scores
            // 400300. Clicking it returns to the menu, where the loop taps the next title.
            nodes[nodes.fetchSemanticsNodes().withIndex()
                .minBy { it.value.positionInRoot.y * 10_000 + it.value.positionInRoot.x }.index].performClick()
        }
    }

    @Test
    fun pageWithToolBarShowsEachPagesTitleAndBody() {
        // page is Compose state, so each assignment recomposes the screen before the next
        // assertions run.
        var page by mutableStateOf(CMS_Guidelines)
        compose.setContent { CmsScreenWithToolBar(page) {} }
        listOf(
            Triple(CMS_Guidelines, Res.string.guidelines, Res.string.cms_guidelines_body),
            Triple(CMS_Terms_Conditions, Res.string.terms_and_conditions, Res.string.cms_terms_conditions_body),
            Triple(CMS_Privacy_Policy, Res.string.privacy_policy_str, Res.string.cms_privacy_policy_body),
        ).forEach { (id, title, body) ->
            page = id
            compose.onNodeWithText(str(title)).assertExists()
            compose.onNodeWithText(str(body)).assertExists()
        }
    }
}
