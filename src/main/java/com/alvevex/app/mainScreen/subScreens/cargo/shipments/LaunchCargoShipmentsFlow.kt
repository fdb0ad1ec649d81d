/*
 * Draws the cargo shipments screen: a row of status filter cards, a search bar and a list of cargo
 * request cards. All screen state lives in the CargoShipmentsVM from Koin. The composables read
 * its statusFilters, selectedStatus, searchText and filteredRequests, and write back through
 * toggleStatus and searchText. Tapping a request builds a details route from its id and passes it
 * to newRoute, so the caller handles navigation.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.shipments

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.alvevex.app.common.widgets.AppSearchBar
import com.alvevex.app.common.widgets.SearchEmptyState
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.mainScreen.subScreens.cargo.common.CargoRequestCard
import com.alvevex.app.mainScreen.subScreens.cargo.home.CargoRequestItem
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.TextSize10
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.homeViewAll
import com.alvevex.app.theme.optionColor
import com.alvevex.app.theme.white
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun LaunchCargoShipmentsFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit,
) {
    // The view model is resolved from Koin inside composition and holds the selected status,
    // search text and filtered list, so this function keeps no state of its own.
    val viewModel: CargoShipmentsVM = koinViewModel()
    // Only the top corners are rounded, so the light sheet's curved upper edge shows the navy Box
    // behind it.
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

    Box(modifier = Modifier.fillMaxSize().background(homeNavy)) {
        // Clipping comes before background so the fill follows the rounded shape. The bottom
        // padding comes after verticalScroll, so the 100dp sits inside the scrolled content and
        // adds space after the last card.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .clip(sheetShape)
                    .background(homeBg)
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 100.dp),
        ) {
            Spacer(Modifier.height(16.dp))
            // A tap sends the card's key to toggleStatus, and the row marks as selected whichever
            // filter's key equals selectedStatus.
            CargoStatusRow(
                items = viewModel.statusFilters,
                selectedKey = viewModel.selectedStatus,
                onSelect = { viewModel.toggleStatus(it) },
            )
            Spacer(Modifier.height(16.dp))
            // Each edit is written straight into searchText. The list below is read from
            // filteredRequests on every recomposition rather than filtered here.
            AppSearchBar(
                value = viewModel.searchText,
                onValueChange = { viewModel.searchText = it },
            )
            Spacer(Modifier.height(16.dp))
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // When filteredRequests is empty, a single empty-state view takes the place of the
                // list.
                if (viewModel.filteredRequests.isEmpty()) {
                    SearchEmptyState()
                } else {
                    // Every card is composed at once inside the scrolling Column, not in a lazy
                    // list. Each click builds a details route from that request's id.
                    viewModel.filteredRequests.forEach { request: CargoRequestItem ->
                        CargoRequestCard(
                            item = request,
                            onClick = {
                                newRoute(DashboardSubScreen.LaunchShipmentsDetailsFlow.createRoute(request.id))
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out one equal-width card per filter. Selection is shown only by the title colour, found by
 * comparing each item's key string with selectedKey.
 */
@Composable
private fun CargoStatusRow(
    items: List<CargoStatusFilter>,
    selectedKey: String?,
    onSelect: (String) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        items.forEach { item ->
            val isSelected = selectedKey == item.key
            // weight(1f) gives every card the same width. For example, with four filters each card
            // gets a quarter of the row's width after the three 8dp gaps.
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .background(white)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onSelect(item.key) },
                        ).padding(vertical = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(item.icon),
                    contentDescription = null,
                    modifier = Modifier.size(45.dp),
                )

                // The title and count are each held to one line with an ellipsis, because the
                // cards narrow as more filters are added.
                Text(
                    text = stringResource(item.title),
                    color = if (isSelected) homeViewAll else black,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = bold(TextSize12()),
                )
                // The count is already a String and is shown exactly as the filter supplies it.
                Text(
                    text = item.count,
                    color = optionColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextSize10(),
                )
            }
        }
    }
}
