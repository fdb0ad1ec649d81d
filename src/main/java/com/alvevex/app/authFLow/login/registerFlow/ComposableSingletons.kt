/*
 * Holds a sign-up header for lazy lists. It shows a bold title, then a subtitle, then spacing,
 * with both texts in black and taken from string resources.
 */
package com.alvevex.app.authFLow.login.registerFlow

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alvevex.app.theme.TextSize16
import com.alvevex.app.theme.TextSize24
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.signup
import alvevex.composeapp.generated.resources.signup_to_continue
import org.jetbrains.compose.resources.stringResource

/**
 * Internal, so the header is reachable only inside this module.
 */
internal object ComposableSingletons {
    /**
     * Typed as a LazyItemScope extension so it can be passed directly as lazy list item content;
     * stored in a val so the same lambda object is reused.
     */
    internal val signUpHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.signup),
            style = bold(TextSize24()),
            color = black
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = stringResource(Res.string.signup_to_continue),
            style = TextSize16(),
            color = black
        )
        Spacer(Modifier.height(24.dp))
    }
}
