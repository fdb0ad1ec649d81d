/*
 * Shows a searchable list of cargo companies on a rounded sheet over a navy background, and moves
 * the user on when one is tapped. Its state comes from a ChooseCargoCompanyVM resolved through
 * Koin. The search bar writes searchText into it, and the list reads filteredCompanies and
 * selectedCompanyId back from it. Tapping a row first calls selectCompany, then hands a
 * BookAShipment route built from the company id to newRoute, so the caller performs the
 * navigation. CargoCompanyRow draws one company card, and CargoLogo draws its round logo badge.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.chooseCargoCompany

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

import com.alvevex.app.common.widgets.AppSearchBar
import com.alvevex.app.common.widgets.SearchEmptyState
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.homeViewAll
import com.alvevex.app.theme.white

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.ic_location
import alvevex.composeapp.generated.resources.ic_logo
import alvevex.composeapp.generated.resources.ic_star
import alvevex.composeapp.generated.resources.ratings_plus

@Composable
fun LaunchChooseCargoCompanyFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // koinViewModel returns the instance held by the current ViewModelStoreOwner, so the search
    // text and selection are not rebuilt on each recomposition.
    val vm = koinViewModel<ChooseCargoCompanyVM>()
    // Only the top corners are rounded, so the navy Box behind shows through them and the content
    // looks like a sheet.
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy),
        contentAlignment = Alignment.TopStart
    ) {
        // Clip comes before background, so the light fill is cut to the sheet shape. Scroll comes
        // before the bottom padding, so the 24dp gap sits inside the scrolled content, after the
        // last row.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(sheetShape)
                .background(homeBg)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 24.dp)
        ) {
            // Each keystroke is written straight to vm.searchText, with no local copy of the text
            // kept here.
            AppSearchBar(
                value = vm.searchText,
                onValueChange = { vm.searchText = it },
                modifier = Modifier.padding(16.dp)
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // When filteredCompanies is empty, a single empty-state view takes the place of
                // the whole list.
                if (vm.filteredCompanies.isEmpty()) {
                    SearchEmptyState()
                } else {
                    // Rows are emitted with forEach inside a scrolling Column, so every company is
                    // composed at once rather than lazily. A row is marked selected by comparing
                    // its id with selectedCompanyId.
                    vm.filteredCompanies.forEach { company ->
                        CargoCompanyRow(
                            company = company,
                            selected = company.id == vm.selectedCompanyId,
                            onClick = {
                                vm.selectCompany(company.id)
                                // Route to BookAShipment for the selected company.
                                newRoute(DashboardSubScreen.BookAShipmentScreen.createRoute(company.id))
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders one company as a white card: the logo, then a column with the name, rating line and
 * location line. A null onClick leaves the card with no click handling. locationTint colours only
 * the pin icon, and the highlight border appears only while selected is true.
 */
@Composable
internal fun CargoCompanyRow(
    company: CargoCompanyItem,
    selected: Boolean,
    onClick: (() -> Unit)?,
    locationTint: Color = black
) {
    val shape = RoundedCornerShape(16.dp)
    // Modifier order matters here. Clip then background fills only the rounded shape, and the
    // border reuses the same shape. Clickable comes before padding, so the padded area is part of
    // the touch target. indication = null means taps show no ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(white)
            .then(
                if (selected) Modifier.border(1.dp, homeViewAll, shape) else Modifier
            )
            .then(if (onClick == null) Modifier else Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CargoLogo(company)

        Spacer(Modifier.width(12.dp))
        // weight(1f) gives this column all width left after the 55dp logo and 12dp spacer. That
        // bounded width is what lets the name and location ellipsize on one line.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = company.name,
                color = black,
                style = bold(TextSize14()),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(Res.drawable.ic_star),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp)
                )
                Spacer(Modifier.width(4.dp))
                // For a rating of 4.5 and a ratingsCount of 120, this builds "4.5 (120", then the
                // ratings_plus string, then ")".
                Text(
                    text = "${company.rating} (${company.ratingsCount}${stringResource(Res.string.ratings_plus)})",
                    color = black,
                    style = TextSize12()
                )
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(Res.drawable.ic_location),
                    contentDescription = null,
                    tint = locationTint,
                    modifier = Modifier.size(12.dp)
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = company.location,
                    color = black,
                    style = TextSize12(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
/**
 * Draws a 55dp circle filled with logoColor, with a 43dp image centred in it. Because
 * painterResource is given company.logo, that field is a drawable resource or null.
 */
@Composable
private fun CargoLogo(company: CargoCompanyItem, ) {
    Box(
        modifier = Modifier
            .size(55.dp)
            .clip(CircleShape)
            .background(company.logoColor),
        contentAlignment = Alignment.Center
    ) {
        // The let block yields Unit rather than null when logo is set, so the ?: run fallback to
        // ic_logo runs only when logo itself is null.
        company.logo?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(43.dp)
            )
        } ?: run {
            Image(
                painter = painterResource(Res.drawable.ic_logo),
                contentDescription = null,
                modifier = Modifier.size(43.dp)
            )
        }
    }
}
