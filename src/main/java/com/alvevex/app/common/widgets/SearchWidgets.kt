/*
 * Stateless Compose search widgets: a plain bordered text field, a pill-shaped search bar that
 * overlays a two-part styled hint on an empty field and dismisses the keyboard on the search
 * action, and a centered empty-result message. The caller owns the query string and gets every
 * edit through the change callback, so the shown text changes only when the caller passes the new
 * value back in.
 */
package com.alvevex.app.common.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.labelColor
import com.alvevex.app.theme.white
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.ic_mic_img
import alvevex.composeapp.generated.resources.ic_search
import alvevex.composeapp.generated.resources.no_items_found
import alvevex.composeapp.generated.resources.search_for
import alvevex.composeapp.generated.resources.search_shipment_id
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Shows exactly query and forwards each edit unchanged to onQueryChange; unlike AppSearchBar it
 * has no hint, no single-line limit and no keyboard options.
 */
@Composable
fun SearchWidget(query: String, onQueryChange: (String) -> Unit) {
    BasicTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .border(1.dp, black, RoundedCornerShape(8.dp)),
        textStyle = TextSize14().copy(color = black),
    )
}

/**
 * Passing any modifier replaces the default 16dp horizontal padding rather than adding to it,
 * since the caller's modifier is the start of the row's chain.
 */
@Composable
fun AppSearchBar(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier.padding(horizontal = 16.dp),
    hintBold: StringResource = Res.string.search_shipment_id,
    canSearch: Boolean = true
) {
    // RoundedCornerShape(50) is 50 percent corners, so on the 50dp-high row each end is a full
    // semicircle; clip and border share this shape so fill and outline line up.
    val shape = RoundedCornerShape(50)
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Clip comes before background so the white fill follows the rounded ends, and the final
    // padding sits inside the border, insetting the icons and text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .clip(shape)
            .background(white)
            .border(1.dp, labelColor, shape)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(Res.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = black,
        )

        Spacer(Modifier.width(10.dp))

        // weight(1f) gives this box all width left after the icons, spacer and divider; it stacks
        // hint and field at the same start so the hint sits where typed text will appear.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Placeholder drawn under the field while it is empty
            if (value.isBlank()) {
                // Both spans share color, size and font family and differ only in weight: the
                // regular search_for prefix, then hintBold in bold, which defaults to
                // search_shipment_id.
                val hint = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = black,
                            fontSize = TextSize14().fontSize,
                            fontWeight = FontWeight.Normal,
                            fontFamily = TextSize14().fontFamily
                        )
                    ) {
                        append(stringResource(Res.string.search_for))
                    }
                    withStyle(
                        SpanStyle(
                            color = black,
                            fontSize = TextSize14().fontSize,
                            fontWeight = FontWeight.Bold,
                            fontFamily = TextSize14().fontFamily
                        )
                    ) {
                        append(stringResource(hintBold))
                    }
                }
                // One line with ellipsis keeps a long hint from wrapping inside the fixed 50dp
                // row.
                Text(
                    text = hint,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // Drawn after the hint so it sits on top and takes touches. With canSearch false the
            // IME action is Default, so no Search key is offered and onSearch cannot fire;
            // onSearch only hides the keyboard (skipped when the controller is null) and clears
            // focus, so results must come from onValueChange.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextSize14().copy(color = black),
                keyboardOptions = KeyboardOptions(imeAction = if (canSearch) ImeAction.Search else ImeAction.Default),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    }
                ),
                singleLine = true,
                cursorBrush = SolidColor(black)
            )
        }

        // Padding precedes width, so the 1dp by 22dp divider line has 10dp of space on each side.
        Box(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .width(1.dp)
                .height(22.dp)
                .background(black)
        )

        // Like the search icon, it has a null contentDescription, so accessibility services skip
        // it.
        Icon(
            painter = painterResource(Res.drawable.ic_mic_img),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = black,
        )
    }
}

/**
 * The caller's modifier is applied first, then full width and 32dp vertical padding, with the bold
 * message centered horizontally.
 */
@Composable
fun SearchEmptyState(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(Res.string.no_items_found),
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 32.dp),
        color = black,
        textAlign = TextAlign.Center,
        style = bold(TextSize14())
    )
}
