/*
 * Shows a notification screen: a navy backdrop holding a sheet with rounded top corners, which
 * contains a row of category filter chips above a scrolling list of notification cards.
 * NotificationScreenFlow keeps two pieces of remembered state, the selected tab and the item list.
 * On every recomposition it filters the list by category to get the visible subset. A chip tap
 * goes up through onSelected into that state, which recomposes the screen and reruns the filter.
 * Chip labels come from string resources through notificationTabLabel, and the list is seeded once
 * from dummyNotifications.
 */
package com.alvevex.app.mainScreen.subScreens.notification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.alvevex.app.common.extensionFunctions.onClicked
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.homeViewAll
import com.alvevex.app.theme.text65
import com.alvevex.app.theme.white

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.all
import alvevex.composeapp.generated.resources.close_action
import alvevex.composeapp.generated.resources.dummy_notification
import alvevex.composeapp.generated.resources.marketplace
import alvevex.composeapp.generated.resources.shipments
import alvevex.composeapp.generated.resources.system
import alvevex.composeapp.generated.resources.updated
import alvevex.composeapp.generated.resources.ic_cloase

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun NotificationScreenFlow(dashboardViewModel: DashboardViewModel, newRoute: (String) -> Unit) {

    // Starts on All, so every item shows on first composition; remember keeps the choice across
    // recompositions only while this composable stays in the composition.
    var selectedTab by remember { mutableStateOf(NotificationTab.All) }
    // The seed function runs only on first composition; keeping the list as state means assigning
    // a new list would recompose the screen and refilter it.
    var allItems by remember { mutableStateOf(dummyNotifications()) }

    // All acts as a wildcard, and any other tab keeps only items whose category equals it; with
    // Shipments selected the seed list yields items 1, 2 and 3, and with All it yields all five.
    // This is recomputed on each recomposition rather than cached.
    val visibleItems = allItems.filter { item ->
        selectedTab == NotificationTab.All || item.category == selectedTab
    }

    // Only the top corners are rounded, so the navy Box background shows through at the upper
    // corners once the Column below is clipped.
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy),
        contentAlignment = Alignment.TopStart,
    ) {
        // clip comes before background so the light fill is drawn inside the rounded shape rather
        // than as a full rectangle.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(sheetShape)
                .background(homeBg),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NotificationFilterTabs(
                selected = selectedTab,
                onSelected = { selectedTab = it },
            )

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 100.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Keying by id keeps each row's identity when filtering removes items; ids must be
                // unique within visibleItems, because LazyColumn rejects duplicate keys.
                items(visibleItems, key = { it.id }) { item ->
                    NotificationRow(
                        item = item,
                        onDismiss = { },
                    )
                }
            }
        }
    }
}

@Composable
private fun NotificationFilterTabs(
    selected: NotificationTab,
    onSelected: (NotificationTab) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Draws one fixed 82dp chip per enum entry in declaration order; four chips plus three 8dp
        // gaps need 352dp, plus 32dp of row padding, 384dp in all.
        NotificationTab.entries.forEach { tab ->
            val isSelected = tab == selected
            Box(
                modifier = Modifier
                    .width(82.dp)
                    .clip(RoundedCornerShape(14))
                    .background(if (isSelected) homeViewAll else white)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        // Only reports the tab; the parent owns the selection, so the highlight
                        // moves once the parent recomposes with the new selected value.
                        onSelected(tab)
                    }
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = notificationTabLabel(tab),
                    color = if (isSelected) white else black,
                    style = bold(TextSize12()),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

@Composable
private fun notificationTabLabel(tab: NotificationTab): String = when (tab) {
    NotificationTab.All -> stringResource(Res.string.all)
    NotificationTab.Shipments -> stringResource(Res.string.shipments)
    NotificationTab.Marketplace -> stringResource(Res.string.marketplace)
    NotificationTab.System -> stringResource(Res.string.system)
}

@Composable
private fun NotificationRow(
    item: NotificationListItem,
    onDismiss: () -> Unit,
) {
    // Same clip-then-background order, so the white card fill follows the 8dp rounded corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(white)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(Res.drawable.dummy_notification),
            contentDescription = null,
            modifier = Modifier.size(56.dp),
        )
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the text column all the width left after the 56dp image and the 8dp
        // spacer.
        Column(modifier = Modifier.weight(1f)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Weighting the title pins the 20dp close icon to the right edge and makes long
                // titles ellipsize rather than push the icon out of the row.
                Text(
                    text = item.title,
                    modifier = Modifier.weight(1f),
                    color = black,
                    style = bold(TextSize14()),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Image(
                    painter = painterResource(Res.drawable.ic_cloase),
                    contentDescription = stringResource(Res.string.close_action),
                    modifier = Modifier.size(20.dp).onClicked(onDismiss),
                )
            }
            Text(
                text = item.description,
                color = black,
                style = TextSize12(),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // Joins the localized label and updatedAt with " : "; the timestamp is shown exactly
            // as stored, without parsing or formatting.
            Text(
                text = stringResource(Res.string.updated) + " : " + item.updatedAt,
                color = text65,
                style = TextSize12(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Five fixed items with distinct ids, as the list key needs; their categories are Shipments,
 * Marketplace and System, never All, so All appears only as the filter wildcard.
 */
private fun dummyNotifications(): List<NotificationListItem> = listOf(
    NotificationListItem("1", NotificationTab.Shipments, "Package Arrived", "Your package has arrived at Algiers cargo hub.", "22 Sep 2026 10:30 AM"),
    NotificationListItem("2", NotificationTab.Shipments, "In Transit", "Your shipment is on the way to the destination hub.", "22 Sep 2026 09:15 AM"),
    NotificationListItem("3", NotificationTab.Shipments, "Shipment Created", "Your shipment is on the way to the destination hub.", "21 Sep 2026 04:45 PM"),
    NotificationListItem("4", NotificationTab.Marketplace, "Shipment Created", "Your shipment is on the way to the destination hub.", "21 Sep 2026 04:45 PM"),
    NotificationListItem("5", NotificationTab.System, "Profile Updated", "Your account profile was updated successfully.", "20 Sep 2026 11:00 AM"),
)
