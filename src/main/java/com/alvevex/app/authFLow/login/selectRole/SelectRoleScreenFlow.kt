/*
 * Shows a full-screen role picker: a logo and then a white card with four tappable role rows on
 * the primary-colour background. RoleItem draws each row as a 45 dp icon from RoleIcon, a text
 * column and a forward arrow, and runs the onClick it is given. A tap first passes the chosen
 * UserRoleType to the injected SharedPreferenceManager through setLoginType. It then calls
 * newRoute with the string that Screen.LoginScreenFlow.createRoute builds for that same role, so
 * the caller decides how to navigate.
 */
package com.alvevex.app.authFLow.login.selectRole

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.navigationControler.Screen
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.primaryColor
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize13
import com.alvevex.app.theme.TextSize15
import com.alvevex.app.theme.TextSize20

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.ic_arrow_forward
import alvevex.composeapp.generated.resources.ic_role_c
import alvevex.composeapp.generated.resources.ic_role_cus
import alvevex.composeapp.generated.resources.ic_role_m
import alvevex.composeapp.generated.resources.ic_role_t

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject

@Composable
fun SelectRoleScreenFlow(newRoute: (String) -> Unit) {
    // koinInject resolves this from the Koin container during composition, so a
    // SharedPreferenceManager definition must be registered before this screen is shown, or
    // resolution fails.
    val sharedPreferenceManager = koinInject<SharedPreferenceManager>()

    // The background is applied before the status bar, navigation bar and IME insets, so the
    // colour fills behind the system bars and keyboard while the content is pushed clear of them.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(primaryColor)
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // A lazy, scrollable column lets the logo and card still be reached when they are taller
        // than the space left, for example when the keyboard is open; the 24 dp top and bottom
        // padding scrolls with the content.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 0.dp,
                top = 24.dp,
                end = 0.dp,
                bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item { LogoCard() }

            item {
                // Modifier order matters: the first 16 dp padding acts as an outer margin, clip
                // then background draws the rounded white card, and the second padding insets the
                // content inside the card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .background(Color.White)
                        .padding(horizontal = 16.dp, vertical = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        "Select Your Role",
                        color = black,
                        style = bold(TextSize20()),
                        lineHeight = 15.sp
                    )
                    // offset moves the drawn text up 5 dp without changing its measured size, so
                    // it sits closer to the title while the space reserved below it stays the
                    // same.
                    Text(
                        "Choose the account type that best describes you",
                        modifier = Modifier.offset(y = (-5).dp),
                        color = Color(0xFF7656565),
                        lineHeight = 15.sp,
                        style = TextSize13()
                    )
                    Spacer(Modifier.height(10.dp))

                    // Each onClick passes the same UserRoleType to setLoginType and to
                    // createRoute, so the stored type and the route stay matched; editing one role
                    // means changing both calls together.
                    RoleItem(
                        title = "Merchant",
                        subtitle = "Sell products to Algerian",
                        icon = Res.drawable.ic_role_m,
                        iconBackground = Color(0xFF0066B3),
                        onClick = { sharedPreferenceManager.setLoginType(UserRoleType.Merchant); newRoute(Screen.LoginScreenFlow.createRoute(UserRoleType.Merchant)) }
                    )
                    Spacer(Modifier.height(10.dp))

                    RoleItem(
                        title = "Cargo Office",
                        subtitle = "Manage shipments and cargo hubs",
                        icon = Res.drawable.ic_role_c,
                        iconBackground = Color(0xFFC91E65),
                        onClick = { sharedPreferenceManager.setLoginType(UserRoleType.CargoOffice);  newRoute(Screen.LoginScreenFlow.createRoute(UserRoleType.CargoOffice))  }
                    )
                    Spacer(Modifier.height(10.dp))

                    // This is the only row that passes extraText, so it is the only one that draws
                    // the extra bold line between its title and subtitle.
                    RoleItem(
                        title = "Transports",
                        subtitle = "Transport packages internationally",
                        icon = Res.drawable.ic_role_t,
                        iconBackground = Color(0xFF009B72),
                        extraText = "Traditional / Entrepreneur",
                        onClick = { sharedPreferenceManager.setLoginType(UserRoleType.Transports);  newRoute(Screen.LoginScreenFlow.createRoute(UserRoleType.Transports))   }
                    )
                    Spacer(Modifier.height(10.dp))

                    RoleItem(
                        title = "Customer",
                        subtitle = "Manage shipments and cargo hubs",
                        icon = Res.drawable.ic_role_cus,
                        iconBackground = Color(0xFFF26B0F),
                        onClick = { sharedPreferenceManager.setLoginType(UserRoleType.Customer); newRoute(Screen.LoginScreenFlow.createRoute(UserRoleType.Customer))   }
                    )
                }
            }
        }
    }
}

@Composable
private fun RoleItem(
    title: String,
    subtitle: String,
    icon: DrawableResource,
    iconBackground: Color,
    extraText: String? = null,
    onClick: () -> Unit
) {
    // Remembered so the same interaction source survives recomposition; together with indication =
    // null, a tap on a row shows no ripple or pressed effect.
    val interactionSource = remember { MutableInteractionSource() }
    // clip comes before background and clickable, so both the grey fill and the tap area follow
    // the rounded shape; padding comes after clickable, so the padded edges also respond to taps.
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFFF4F6F8))
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
         // The 45 dp box matches the size RoleIcon gives the image, so the icon fills it exactly
         // and every row keeps the same icon width.
         Box(Modifier.size(45.dp), contentAlignment = Alignment.Center) {
            RoleIcon(icon)
        }

        Spacer(Modifier.width(7.dp))

        // weight(1f) gives this column all the width left after the icon box, the 7 dp spacer and
        // the arrow, which pushes the arrow to the row's end edge; texts limited to one line are
        // cut off instead of wrapping.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    title,
                    color = black,
                    style = bold(TextSize15()),
                    lineHeight = 10.sp,
                    maxLines = 1
                )
            }
            // Null, empty and whitespace-only values all skip the line; after this check Kotlin
            // smart-casts extraText to String for the Text call below.
            if (!extraText.isNullOrBlank()) {
                Text( extraText, color = Color(0xFF23367A), style = bold(TextSize12()), lineHeight = 10.sp, maxLines = 1, modifier = Modifier.offset(y = (-4).dp))
            }
            Text(
                subtitle,
                modifier = Modifier.offset(y = (-4).dp),
                color = Color(0xFF3F3F3F),
                lineHeight = 10.sp,
                style = TextSize12(),
                maxLines = 1
            )
        }

        // The arrow is decorative, so its null contentDescription keeps accessibility services
        // from announcing it.
        Image(painterResource(Res.drawable.ic_arrow_forward), contentDescription = null)
    }
}

@Composable
private fun RoleIcon(icon: DrawableResource) {
    Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(45.dp))
}
