/*
 * Compose buttons built from a Box with a shape, a fill and a click handler that has no ripple or
 * press indication, with a centred label inside. There are two looks. The pill buttons
 * (LoginGradientButton and GradientShadowButton) stack a shadow layer, shifted downward, under a
 * clickable surface of the same size. The flat buttons (DialogButton, MainButton3 and
 * MainButtonSocial) are 12dp rounded rectangles. The text overload of LoginGradientButton passes
 * its arguments on to the content overload.
 */
package com.alvevex.app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.alvevex.app.theme.TextSize16
import com.alvevex.app.theme.TextSize18
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.semiBold
import com.alvevex.app.theme.black
import com.alvevex.app.theme.white

/**
 * Default height for DialogButton and MainButton3, and the fixed height of MainButtonSocial.
 */
val buttonHeight = 50.dp
val buttonHeight45 = 45.dp

/** Login primary action — pill with a solid fill and a bottom drop shadow. */
private val loginGradientButtonShadow = Color(0x400386FC)

/**
 * The pill surface colour, drawn over the separate shadow colour defined above.
 */
private val loginGradientButtonBackground = Color(0xFF23367A)

/**
 * Wraps the text in a white, bold, size-18 Text and passes the modifier and click handler through
 * unchanged, so both overloads draw the same layers.
 */
@Composable
fun LoginGradientButton(
    text: String,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(46.dp),
    onClick: () -> Unit,
) {
    LoginGradientButton(
        modifier = modifier,
        onClick = onClick,
        content = {
            Text(
                text = text,
                color = white,
                style = bold(TextSize18()),
            )
        },
    )
}

/** Same fill and bottom shadow as [LoginGradientButton], for custom child content. */
@Composable
fun LoginGradientButton(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(46.dp),
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // RoundedCornerShape(50) is a percentage, so the ends stay fully round at any height: at the
    // default 46dp each corner radius is 23dp.
    val pill = RoundedCornerShape(50)
    // The outer Box takes its size from the caller's modifier. Both children use matchParentSize,
    // so they copy that size without adding to it. The shadow child comes first, so it draws
    // beneath the surface.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The offset moves only where this layer draws, not the layout. The 4dp band therefore
        // shows below the surface and outside the measured bounds, and clip = false lets the
        // shadow spread past the pill.
        Box(
            modifier = Modifier
                .matchParentSize()
                .offset(y = 4.dp)
                .shadow(
                    elevation = 4.dp,
                    shape = pill,
                    clip = false,
                    ambientColor = loginGradientButtonShadow,
                    spotColor = loginGradientButtonShadow,
                )
                .background(loginGradientButtonShadow, pill),
        )
        // remember keeps one interaction source across recompositions. With indication set to
        // null, pressing the button gives no visual feedback.
        val interactionSource = remember { MutableInteractionSource() }
        // The surface has the same size as the shadow layer but no offset, so only its bottom 4dp
        // edge of shadow shows.
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(pill)
                .background(loginGradientButtonBackground, pill)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClick() },
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The caller's content is centred on the surface by the contentAlignment above.
            content()
        }
    }
}

@Composable
fun DialogButton(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(buttonHeight),
    text: String = "Next",
    isDefaultTheme: Boolean = false,
    backgroundColor: Color? = null,
    textColor: Color? = null,
    borderColor: Color? = null,
    action: () -> Unit
) {
    // A non-null colour argument always wins. Otherwise isDefaultTheme swaps the fill and text, e.g.
    // isDefaultTheme = true gives a white fill with black text.
    val finalBackgroundColor = backgroundColor ?: if (isDefaultTheme) white else black
    val finalTextColor = textColor ?: if (isDefaultTheme) black else white
    // The border falls back to black whatever isDefaultTheme is. So with no overrides and
    // isDefaultTheme false, the border has the same colour as the fill and can't be seen.
    val finalBorderColor = borderColor ?: black

    val interactionSource = remember { MutableInteractionSource() }

    // The fill and the border use the same 12dp shape, so their edges line up. The caller's
    // modifier comes first, so its size applies before the shape and click.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(finalBackgroundColor)
            .border(1.dp, finalBorderColor, RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { action() }
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = finalTextColor,
            style = semiBold(TextSize16())
        )
    }
}

/**
 * A black 12dp rounded button with a white semi-bold size-18 label. Its click handler is always
 * called with true.
 */
@Composable
fun MainButton3(
    showArrow: Boolean = true,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(buttonHeight),
    text: String = "Next",
    onClick: (Boolean) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(black)
            .clickable(
                interactionSource = interactionSource,
                indication = null,  // Remove the ripple effect
                onClick = { onClick(true) }
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = white,
            style = semiBold(TextSize18())
        )
    }
}

@Composable
fun MainButtonSocial(
    heading: String,
    clicked: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }

    // Size and shape are fixed here because there is no modifier parameter. Only a black outline
    // is drawn, with no fill, so whatever lies behind shows through.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(buttonHeight)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, black, RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,  // Remove the ripple effect
                onClick = { clicked() }
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = heading,
            color = black,
            style = semiBold(TextSize16())
        )
    }
}

/**
 * Common button with gradient fill and bottom drop shadow.
 */
@Composable
fun GradientShadowButton(
    heading: String,
    gradient: Brush,
    shadowColor: Color,
    textColor: Color = white,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(48.dp),
    clicked: (Boolean) -> Unit
) {
    // The same percentage pill as the login button, fully round at the default 48dp height (24dp
    // radii).
    val pill = RoundedCornerShape(50)

    // Same two layers as LoginGradientButton, but the caller supplies the shadow colour, the
    // gradient Brush for the surface, and the text colour.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Bottom drop shadow
        Box(
            modifier = Modifier
                .matchParentSize()
                .offset(y = 4.dp)
                .shadow(
                    elevation = 4.dp,
                    shape = pill,
                    clip = false,
                    ambientColor = shadowColor,
                    spotColor = shadowColor
                )
                .background(shadowColor, pill)
        )

        // One interaction source remembered for the surface; with indication null there is no
        // ripple.
        val interactionSource = remember { MutableInteractionSource() }

        // Gradient button surface
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(pill)
                .background(gradient, pill)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { clicked(true) }
                ),
            contentAlignment = Alignment.Center
        ) {
            // The label defaults to white bold size 18. A click always calls clicked(true).
            Text(
                text = heading,
                color = textColor,
                style = bold(TextSize18())
            )
        }
    }
}
