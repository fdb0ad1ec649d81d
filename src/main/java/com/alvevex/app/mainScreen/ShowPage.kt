/*
 * Sets up a content page with selectedIndex 4 and passes false to updateBottomNavigation. The
 * toolbar title is chosen from pageId, so one function serves every page type.
 */
package com.alvevex.app.mainScreen

import com.alvevex.app.authFLow.login.cmsPages.CMS_Privacy_Policy
import com.alvevex.app.authFLow.login.cmsPages.CMS_Terms_Conditions
import com.alvevex.app.theme.homeNavy

fun showPage(dashboardViewModel: DashboardViewModel, pageId: String, privacyPolicyTitle: String, termsTitle: String, guidelinesTitle: String) {
    dashboardViewModel.navigationViewModel.selectedIndex = 4
    dashboardViewModel.updateBottomNavigation(false)
    dashboardViewModel.toolBarViewModel.updateToolBar(
        showBackButton = true,
        showTitle = true,
        isUserProfile = true,
        showTrailingIcon = false,
        title = when(pageId) {
            // Privacy-policy and terms ids match shared constants, and guidelines matches a
            // literal. Any other id, such as "faq", becomes the title unchanged.
            CMS_Privacy_Policy -> privacyPolicyTitle
            CMS_Terms_Conditions -> termsTitle
            "guidelines" -> guidelinesTitle
            else -> pageId
        },
        backgroundColor = homeNavy
    )
}
