/*
 * Renders the transport shipments screen: a navy backdrop with a rounded light sheet that scrolls
 * and holds a status filter row, a search bar and one card per matching request. All screen state
 * comes from a TransportShipmentsVM obtained through Koin. The screen reads its filters, selected
 * status, search text and filteredRequests, and writes back only through toggleStatus and the
 * searchText setter. Filtering is left to the view model, and this code only renders the list it
 * exposes. Tapping a card hands a details route built from that request's id to the caller's
 * newRoute callback.
 */
package com.alvevex.app.mainScreen.subScreens.transport.shipments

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
import com.alvevex.app.mainScreen.subScreens.transport.common.TransportRequestCard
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

/**
 * Launch Transport → Shipments.
 *
 * Shows the status filter row, a search bar and the list of transport
 * requests filtered by the selected status and the search text.
 */
@Composable
fun LaunchTransportShipmentsFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // Resolved through Koin, so every value shown and every user change on this screen goes
    // through this one instance.
    val viewModel: TransportShipmentsVM = koinViewModel()

    // Only the top corners are rounded, so the sheet's upper edge curves against the navy box
    // behind it while its bottom stays square.
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy)
    ) {
        // clip comes before background so the light fill is cut to the sheet shape. verticalScroll
        // comes before padding, which puts the 100 dp bottom padding inside the scrollable content
        // and leaves empty space after the last card.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(sheetShape)
                .background(homeBg)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 100.dp)
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            TransportStatusRow(
                items = viewModel.statusFilters,
                selectedKey = viewModel.selectedStatus,
                onSelect = viewModel::toggleStatus
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Each edit is written straight into the view model's searchText, and the bar shows
            // whatever that property currently holds.
            AppSearchBar(
                value = viewModel.searchText,
                onValueChange = { viewModel.searchText = it }
            )
            Spacer(modifier = Modifier.height(16.dp))

            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Whenever filteredRequests is empty, the empty-state widget takes the place of
                // the cards.
                if (viewModel.filteredRequests.isEmpty()) {
                    SearchEmptyState()
                } else {
                    // Cards sit in a plain scrolling Column rather than a lazy list, so every
                    // matching request is composed at once. A click only builds the route from
                    // that card's id, and navigating is left to newRoute.
                    viewModel.filteredRequests.forEach { request ->
                        TransportRequestCard(
                            entry = request,
                            onClick = {
                                newRoute(DashboardSubScreen.LaunchShipmentsDetailsFlow.createRoute(request.id))
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one tile per status filter with its icon, title and count, and reports a tap by the
 * filter's key.
 */
@Composable
private fun TransportStatusRow(
    items: List<TransportStatusFilter>,
    selectedKey: String?,
    onSelect: (String) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A null selectedKey matches no tile, so every title stays black. With keys "a" and "b"
        // and selectedKey "b", only the second title uses homeViewAll.
        items.forEach { item ->
            val selected = selectedKey == item.key
            // weight(1f) gives each tile an equal share of the row. With four filters, each gets a
            // quarter of the width left after the three 8 dp gaps. indication = null removes the
            // press ripple.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(white)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onSelect(item.key) }
                    .padding(vertical = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(item.icon),
                    contentDescription = null,
                    modifier = Modifier.size(45.dp)
                )
                Text(
                    text = stringResource(item.title),
                    style = bold(TextSize12()),
                    color = if (selected) homeViewAll else black,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // count is already a String and is shown as given, in optionColor whatever the
                // selection, and cut to one line with an ellipsis.
                Text(
                    text = item.count,
                    style = TextSize10(),
                    color = optionColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
