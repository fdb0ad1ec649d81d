package com.alvevex.app.chooseLocation.onlyLocation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.google.android.gms.maps.model.LatLng
import com.alvevex.app.common.GradientShadowButton
import com.alvevex.app.common.extensionFunctions.onClicked
import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.shared.map.LocationPicked
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize17
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.inputBorderColorNotActive
import com.alvevex.app.theme.loginButtonGradient
import com.alvevex.app.theme.loginButtonShadow
import com.alvevex.app.theme.spaceBetweenFields
import com.alvevex.app.theme.white

/**
 * Joins both coordinates as "lat,lng", e.g. "19.43,-99.13". A null receiver still yields a
 * comma-separated string built from the handleNull results.
 */
fun LocationPicked?.getLatLng(): String {
    return (this?.lat.handleNull()) + "," + (this?.lng.handleNull())
}

/**
 * Returns null when the receiver is null or when either coordinate does not parse as a Double,
 * e.g. lat "abc". A LatLng is never built from just one value.
 */
fun LocationPicked?.getLatitudeLongitude(): LatLng? {

    if (this == null) return null

    val mLat = lat.toDoubleOrNull() ?: return null
    val mLng = lng.toDoubleOrNull() ?: return null

    return LatLng(mLat, mLng)
}


/**
 * Address card above a Continue button. callBack is only ever called with true.
 */
@Composable
fun BottomBox(address: String, callBack: (Boolean) -> Unit) {


    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // Padding comes before background and border, so the white rounded card is inset from the
        // edges instead of filling the padding.
        Box(
            modifier = Modifier
                .padding(spaceBetweenFields, spaceBetweenFields)
                .background(
                    white,
                    RoundedCornerShape(8.dp)
                )
                .border(
                    1.dp,
                    inputBorderColorNotActive,
                    RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {


            // minLines = 2 keeps the card height steady when the address is short.
            Text(
                text = address,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spaceBetweenFields, 15.dp),
                color = black,
                minLines = 2,
                style = TextSize14()
            )
        }


        // Background precedes navigationBarsPadding, so the white fill also covers the navigation
        // bar area while the button sits above it.
        Column(
            modifier = Modifier
                .background(white)
                .navigationBarsPadding()
                .padding(spaceBetweenFields, 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(20.dp))

            GradientShadowButton(
                text = "Continue",
                gradiant = loginButtonGradient,
                shadowColor = loginButtonShadow,
                textColor = white,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
            ) {
                callBack(true)
            }


        }

    }
}

/**
 * Top bar with a back arrow and a heading. callBack is only ever called with true, from a tap on
 * the arrow.
 */
@Composable
fun BackButtonMap(heading: String = "Add New Address", callBack: (Boolean) -> Unit) {


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .statusBarsPadding()
            .padding(16.dp, 8.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .onClicked { callBack(true) },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "←",
                color = black,
                style = bold(TextSize17())
            )
        }

        // weight(1f) gives the heading all the width left after the 36dp arrow and the 5dp gap.
        Text(
            text = heading,
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 6.dp),
            color = black,
            style = bold(TextSize17())
        )
    }


}
