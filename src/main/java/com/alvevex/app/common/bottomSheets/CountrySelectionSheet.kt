/*
 * Shows the fixed countries list in a modal bottom sheet, one tappable row per country. The sheet
 * keeps no selection state: a tap only calls onSelected. Closing the sheet after a pick is up to
 * the caller, because onDismiss is called only for the sheet's own dismiss requests.
 */
package com.alvevex.app.common.bottomSheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alvevex.app.common.extensionFunctions.CountryInfo
import com.alvevex.app.common.extensionFunctions.countries
import com.alvevex.app.common.roundedFlagBox
import com.alvevex.app.extensionFunctions.addPlus
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.black
import com.alvevex.app.theme.semiBold
import com.alvevex.app.theme.white

/**
 * The countries of the phone field, each as flag, name and dial code; a tap hands the country on.
 * A swipe down, back press or outside tap calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CountrySelectionSheet(
    onDismiss: () -> Unit,
    onSelected: (CountryInfo) -> Unit
) {
    // The white container colour is set here, and onDismissRequest receives onDismiss as it is.
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = white) {
        // navigationBarsPadding keeps the last row clear of the system navigation bar.
        LazyColumn(modifier = Modifier.fillMaxWidth().navigationBarsPadding()) {
            // Rows follow the order of countries, so the default country is listed first. Each row
            // keeps its own remembered interaction source, and indication is null, so a tap shows
            // no ripple.
            items(countries) { country ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onSelected(country) }
                        )
                        .padding(horizontal = 24.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The flag emoji is passed to roundedFlagBox at a size of 24.dp.
                    roundedFlagBox(country.flag, 24.dp)
                    // weight(1f) gives the name all the width the flag and the dial code leave.
                    // This keeps the dial code at the row's end even when a name is long.
                    Text(
                        text = country.name,
                        modifier = Modifier.weight(1f),
                        color = black,
                        style = TextSize14()
                    )
                    // Dial codes are stored without the plus sign, so addPlus is applied only for
                    // display.
                    Text(text = addPlus(country.dialCode), color = black, style = TextSize14().semiBold())
                }
            }
        }
    }
}
