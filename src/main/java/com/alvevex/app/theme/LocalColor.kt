/*
 * Declares a shared palette as top-level Compose values: opaque colors, two-stop gradient brushes
 * built from the white and black constants, and one spacing value. Composables read these by name,
 * and nothing here depends on call order. Only two entries are var; every other value stays fixed
 * for the life of the process.
 */
package com.alvevex.app.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Color(Long) reads the literal as 0xAARRGGBB, so the leading FF makes every color here fully
 * opaque. White and black are also the only stops used by each brush further down.
 */
val white = Color(0xFFFFFFFF)
val black = Color(0xFF000000)
// ---- HOME SCREEN ----
            val homeNavy = Color(0xFF23367B)
            val homeBg = Color(0xFFF3F9FC)
            val homeSheetBg = Color(0xFFCEEFE0)
            val homePendingBg = Color(0xFFFFEDD4)
            val homePendingText = Color(0xFFFF9100)
            val homeSearchHint = Color(0xFF0C4D26)
            val homeViewAll = Color(0xFFC20A0F)

            val greenWhatsapp = Color(0xFF25D366)

            val homeSliderDotInactive = Color(0xFFD1E1FE)
            val homeButtonShadow = Color(0xFFB8CFF8)

            val labelColor = Color(0xFFE6E9F2)


            /**
             * optionColor and text65 hold the same value, 0xFF656565, but they are separate
             * properties. Changing one does not change the other, so both must be edited to keep
             * them in step.
             */
            val optionColor = Color(0xFF656565)
            val color3F = Color(0xFF3F3F3F)
            val text65 = Color(0xFF656565)
            val textCE = Color(0xFFCED5E4)
            /**
             * primaryColor holds the same value as homeNavy above, 0XFF23367B. The uppercase X
             * prefix is an equally valid Kotlin hex literal, so the two compare equal.
             */
            val primaryColor = Color(0XFF23367B)
            val secondaryColor = Color(0XFF000000)
            val PrimaryColor2 = Color(0XFFFFFFFF)
            val greenColor = Color(0XFF000000)
            val textColor11 = Color(0XFF000000)
            val tabTextSelected = Color(0XFF000000)
            val tabTextUnSelected = Color(0XFF000000)
            val tabBarClr = Color(0XFFFFFFFF)
            val toolBarBg = Color(0XFFFFFFFF)
            val newSecondaryClr = Color(0XFF000000)
            val newSocialClr = Color(0XFFFFFFFF)
            val inputBackgroundColor = Color(0XFFFFFFFF)
            /**
             * From here on, the value of each entry decides what is drawn, not its name. For
             * example, redFF3131 is 0XFF000000, so any screen using it paints opaque black.
             */
            val REdF14336 = Color(0XFF000000)
            val redFF3131 = Color(0XFF000000)
            val TextHintColor = Color(0XFF000000)
            val TextColor = Color(0XFF000000)
            /**
             * TextColor1E and TextClr1D are the only var entries, so any code can reassign them
             * globally. They are plain properties rather than Compose state, so a reassignment is
             * not observed. It shows only in composables that recompose for some other reason.
             */
            var TextColor1E = Color(0xFF000000)
            var TextClr1D = Color(0xFF000000)
            val border = Color(0XFF000000)
            val grey69 = Color(0XFF000000)
            val greyCE = Color(0XFF000000)
            val tabTextBA9811 = Color(0XFF000000)
            val homeTabClr = Color(0XFFFFFFFF)
            val green1B = Color(0XFF000000)
            val textNewCA = Color(0XFF000000)
            val ButtonBackgroundColor = Color(0XFF000000)
            val ButtonBackgroundColornew = Color(0XFF000000)
            val BackgorundColor = Color(0XFFFFFFFF)
            val redClear = Color(0XFF000000)




            val loginTopText = Color(0XFF000000)
            val loginText = Color(0XFF000000)
            val BLACK33 = Color(0XFF000000)
            val text37 = Color(0XFF000000)
            val redBA = Color(0XFF000000)
            val Login = Color(0XFFFFFFFF)
            val SignupTxtColor = Color(0XFF000000)
            val Gray = Color(0XFF000000)
            val inputText = Color(0XFF000000)
            val selectedTab = Color(0XFF000000)
            val lightGreen = Color(0XFFFFFFFF)
            val f1Green = Color(0XFFFFFFFF)
            val cardColor = Color(0XFFFFFFFF)
            val borderColor = Color(0XFF000000)
            val headingColor = Color(0XFF000000)
            val headingTopTxt = Color(0XFF000000)
            val bgColor = Color(0XFFFFFFFF)
            val Gray90 = Color(0XFFFFFFFF)
            val Gray6D = Color(0XFF000000)
            val topheadingColor = Color(0XFF000000)
            val registerBg = Color(0XFFFFFFFF)

            val Black1A = Color(0XFF000000)
            val Black1B = Color(0XFF000000)
            val PrimaryBlue = Color(0XFF000000)
            val Accent = Color(0XFF000000)
            val boarderSearch = Color(0XFF000000)
            val buttonClr = Color(0XFF000000)

            val homeTextWelcomeClr = Color(0XFF000000)
            val fieldColor = Color(0XFFFFFFFF)

            val inputBorderColorActive = Color(0XFF000000)
            val inputTextColor = Color(0XFF000000)

            val inputBorderColorNotActive = Color(0XFF000000)

            val hintTextColor = Color(0XFF000000)

            val blackColor520 = Color(0xFF000000)
            val blackColor510_30 = Color(0XFF000000)
            val greenColor3C6AE = Color(0XFF000000)
            val greenLightB2 = Color(0XFFFFFFFF)

            val approvedGreen = Color(0xFF000000)
            val yellowColor66 = Color(0xFF000000)
            val red00 = Color(0xFF000000)
            val pinkEDFF = Color(0xFFFFFFFF)

            val listCardBgColor = Color(0xFFFFFFFF)

            val greyCF = Color(0xFF000000)
            val greyE3 = Color(0xFF000000)
            val greyF0 = Color(0xFFFFFFFF)
            val black12 = Color(0xFF000000)

            val cartImage = Color(0xFFFFFFFF)
            val cartTextClr = Color(0xFF000000)
            val cartRectangleDate = Color(0xFFFFFFFF)

            val cartSessionColor = Color(0xFFFFFFFF)
            val discountBoxClr = Color(0xFF000000)

            val myProfileImgClr = Color(0xFFFFFFFF)
            val myProfileBotmCrdClr = Color(0xFFFFFFFF)


            val myProfileBotmContentClr = Color(0xFF000000)

            val editProfilePlaceHolderText = Color(0xFF000000)


            val invitFeiendsTextClr = Color(0xFF000000)
            val skipTextColor = Color(0xFF000000)
            val cleaningSelectionDetailClr = Color(0xFF000000)
            val selectStar = Color(0xFF000000)
            val unSelectStar = Color(0xFF000000)
            val selectedPagerClr = Color(0xFF000000)
            val unselectedPagerClr = Color(0xFF000000)
            val FDColor = Color(0xFFFFFFFF)

            val heartIconBg = Color(0xFFFFFFFF)
            val Black3F = Color(0xFF000000)
            val grey3F = Color(0xFF000000)
            val greyE7 = Color(0xFFFFFFFF)
            val dividerClr = Color(0xFF000000)
            val red36Clr = Color(0xFF000000)

            val dull1 = Color(0xFFFFFFFF)
            val dull2 = Color(0xFFFFFFFF)
            val dull3 = Color(0xFFFFFFFF)

            val newProcessingBoxClr = Color(0xFFFFFFFF)
            val acceptedBoxClr = Color(0xFFFFFFFF)
            val pendingBoxClr = Color(0xFFFFFFFF)
            val dispatchedBoxClr = Color(0xFFFFFFFF)
            val completedBoxClr = Color(0xFFFFFFFF)
            val cancelledBoxClr = Color(0xFFFFFFFF)
            /**
             * Each order-status box color here is opaque white, so these states are not told apart
             * by fill color alone.
             */
            val auctionUnpaidPaidBoxClr = Color(0xFFFFFFFF)



            val addMoreButtonBg = Color(0xFFFFFFFF)
            val unSelectedStarClr = Color(0xFF000000)
            val selectedStartClr = Color(0xFF000000)
            val selectedDetailStarClr = Color(0xFF000000)
            val grey70 = Color(0xFF000000)
            val orderProcessBoxClr = Color(0xFFFFFFFF)

            val cancelBooking = Color(0xFF000000)
            val cancelNo = Color(0xFF000000)


// ---- Button gradient + shadow ----
val loginButtonGradient = Brush.horizontalGradient(
    colors = listOf(black, black)
)
/**
 * loginButtonShadow is a plain Color rather than a Brush. It therefore goes to APIs that take a
 * single color, not to a gradient fill.
 */
val loginButtonShadow = Color(0xFF000000)

// ---- Home gradients ----
val homeScreenGradient = Brush.verticalGradient(
    colors = listOf(white, white)
)

/**
 * Every brush in this section has two identical stops, so it paints as one solid color.
 * linearGradient with default offsets runs from the top-left toward the bottom-right of the drawn
 * area, while verticalGradient runs from top to bottom.
 */
val homeBannerGradient = Brush.linearGradient(
    colors = listOf(black, black)
)

/**
 * mainGradient and profileGradient are separate Brush instances with the same white-to-white
 * stops. Editing one leaves the other unchanged.
 */
val mainGradient = Brush.verticalGradient(
    colors = listOf(
        white,white
    )
)

val profileGradient = Brush.verticalGradient(
    colors = listOf(
        white,white
    )
)

/**
 * selectedSlider and unSelectedSlider both hold black-to-black stops. Selected and unselected
 * slider indicators drawn with them therefore look identical until one of the lists is changed.
 */
val selectedSlider = Brush.linearGradient(
    colors = listOf(black, black)
)

val unSelectedSlider = Brush.linearGradient(
    colors = listOf(black, black)
)






/**
 * A density-independent gap that Compose turns into pixels by multiplying by the screen density.
 * For example, at a density of 3.0 it becomes 48 px.
 */
val spaceBetweenFields = 16.dp
