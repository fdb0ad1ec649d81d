/*
 * Compose input fields for plain text, passwords and phone numbers, each drawn as a 50dp row with
 * a 16dp rounded background and border, a hint behind the typing area, an optional clear button
 * and an error line below. Every field is controlled: it shows the value the caller passes and
 * reports edits through a callback, so the caller must feed the new value back for the text to
 * change. A non-blank error turns the border, text and cursor red, and the private error-text
 * helper prints the message. PhoneNumberFieldWithError wraps MobileNumberField, holds the open
 * flag for the country sheet and sends back a copied PhoneNumberFieldOption with only the changed
 * part replaced.
 */
package com.alvevex.app.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material3.Text as Material3Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvevex.app.common.bottomSheets.CountrySelectionSheet
import com.alvevex.app.common.extensionFunctions.CountryInfo
import com.alvevex.app.common.extensionFunctions.PhoneNumberFieldOption
import com.alvevex.app.extensionFunctions.addPlus
import com.alvevex.app.theme.FlagText
import com.alvevex.app.theme.FustatFontFamily
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.black
import com.alvevex.app.theme.semiBold
import com.alvevex.app.theme.spaceBetweenFields
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.ic_cloase
import org.jetbrains.compose.resources.painterResource

/**
 * Default fill behind every field here unless the caller passes another backgroundColor.
 */
val simpleInputFieldBackground = Color(0xFFF5F7FA)
/**
 * Same 8dp radius on all four corners; the fields in this file draw with their own 16dp shape
 * instead.
 */
val roundedShapeForInput8 = RoundedCornerShape(
    topStart = 8.dp,
    topEnd = 8.dp,
    bottomEnd = 8.dp,
    bottomStart = 8.dp
)

/**
 * Red shared by borders, text, cursors, the phone divider and the error line whenever a field is
 * in its error state.
 */
private val pickitRedError = Color(0xFFFF3131)
/**
 * Start and end inset of the error line, 17dp, which matches the fields' own start padding so the
 * message lines up with the typed text.
 */
private val inputFieldErrorHorizontalPadding = 17.dp
private val inputFieldErrorTopSpacing = 3.dp

/**
 * Single-line text field whose error state comes only from the error string, not from a separate
 * flag. The spacer at the end is always added, error or not, so stacked fields keep the same gap.
 */
@Composable
fun SimpleInputFieldWithError(
    value: String,
    placeholder: String,
    error: String? = null,
    isLast: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    backgroundColor: Color = simpleInputFieldBackground,
    bottomSpacing: Dp = spaceBetweenFields,
    showClearButton: Boolean = true,
    onValueChange: (String) -> Unit
) {
    val text = value
    val hint = placeholder
    val errorMessage = error
    val focusManager = LocalFocusManager.current
    // Null, empty and whitespace-only errors all count as no error, so passing "" or " " keeps the
    // normal border and draws no message.
    val hasError = !errorMessage.isNullOrBlank()
    // One shape for both background and border so the fill and the 1dp outline follow the same
    // 16dp corners.
    val shape = RoundedCornerShape(16.dp)

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(backgroundColor, shape)
                .border(1.dp, if (hasError) pickitRedError else Color(0xFFE6E9F2), shape)
                .padding(start = 17.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The text area takes all width left after the clear button. The extra 4dp end padding
            // appears only with the button, which brings its own 4dp start padding, giving an 8dp
            // gap.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = if (showClearButton && text.isNotEmpty()) 4.dp else 0.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The hint sits behind the text field in the same box and vanishes as soon as the
                // value has any character.
                if (text.isEmpty()) {
                    Text(text = hint, color = Color(0xFF3F3F3F), style = TextSize14())
                }
                // Only onDone is handled, clearing focus; with isLast false the keyboard shows
                // Next and that action is left to the text field's own handling.
                BasicTextField(
                    value = text,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextSize14().copy(color = if (hasError) pickitRedError else black),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = keyboardType,
                        imeAction = if (isLast) ImeAction.Done else ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    singleLine = true,
                    cursorBrush = SolidColor(if (hasError) pickitRedError else black)
                )
            }
            // Clearing sends "" to the caller rather than changing anything here; the field
            // empties only once the caller passes the empty value back.
            if (showClearButton && text.isNotEmpty()) {
                InputFieldClearButton(onClick = { onValueChange("") })
            }
        }
        // Draws nothing when the error is blank, so the only gap under a valid field is
        // bottomSpacing.
        InputFieldErrorText(errorMessage)
        Spacer(Modifier.height(bottomSpacing))
    }
}

/**
 * Password variant with the same layout and error rules, plus a Show/Hide toggle. showErrorText
 * false hides the message line but still leaves the border and text red.
 */
@Composable
fun SimplePasswordInputField(
    value: String,
    placeholder: String,
    error: String? = null,
    isLast: Boolean = false,
    backgroundColor: Color = simpleInputFieldBackground,
    showVisibilityToggle: Boolean = true,
    showClearButton: Boolean = true,
    bottomSpacing: Dp = spaceBetweenFields,
    showErrorText: Boolean = true,
    onValueChange: (String) -> Unit
) {
    val text = value
    val hint = placeholder
    val errorMessage = error
    // Starts false so the password is masked; it lives in this composition, so each field instance
    // has its own toggle and it resets if the field leaves the composition.
    var visible by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val hasError = !errorMessage.isNullOrBlank()
    val shape = RoundedCornerShape(16.dp)
    // Computed once and used for both text and cursor so they change colour together.
    val textColor = if (hasError) pickitRedError else black

    Column(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(backgroundColor, shape)
                .border(1.dp, if (hasError) pickitRedError else Color(0xFFE6E9F2), shape)
                .padding(start = 17.dp, end = 12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {

                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    if (text.isEmpty()) {
                        Text(text = hint, color = Color(0xFF3F3F3F), style = TextSize14())
                    }
                    BasicTextField(
                        value = text,
                        onValueChange = onValueChange,
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextSize14().copy(color = textColor),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = if (isLast) ImeAction.Done else ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                        singleLine = true,
                        visualTransformation = if (visible)
                            VisualTransformation.None
                        else PasswordVisualTransformation(),
                        cursorBrush = SolidColor(textColor)
                    )
                }
                if (showClearButton && text.isNotEmpty()) {
                    InputFieldClearButton(onClick = { onValueChange("") })
                }
                // A text toggle without ripple; tapping flips visible, which swaps the masking
                // transformation on the next recomposition.
                if (showVisibilityToggle) {
                    Text(
                        text = if (visible) "Hide" else "Show",
                        style = TextSize12(),
                        color = Color(0xFF23367A),
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { visible = !visible }
                    )
                }
            }
        }
        if (showErrorText) InputFieldErrorText(errorMessage)
        Spacer(Modifier.height(bottomSpacing))
    }
}

/**
 * Phone row with a tappable flag and dial code, a divider and a digits-only number field. Unlike
 * the other fields, error state comes from showError, and errorMessage is only what gets printed.
 */
@Composable
fun MobileNumberField(
    country: CountryInfo,
    phoneNumber: String,
    showError: Boolean,
    hint: String,
    enabled: Boolean = true,
    errorMessage: String? = null,
    backgroundColor: Color = simpleInputFieldBackground,
    showClearButton: Boolean = true,
    onPhoneChange: (String) -> Unit,
    onCountryClick: () -> Unit
) {
    val fieldInteractionSource = remember { MutableInteractionSource() }
    val hasError = showError
    // Disabled wins over error: a disabled field keeps a grey border even when showError is true.
    val borderColor = when {
        !enabled -> Color(0xFFDEDEDE)
        hasError -> pickitRedError
        else -> Color(0xFFE6E9F2)
    }
    val phoneTextColor = when {
        // A disabled field that already holds a number keeps it black so it stays readable; only
        // an empty disabled field greys its text.
        !enabled && phoneNumber.isNotBlank() -> black
        !enabled -> Color(0xFF999999)
        hasError -> pickitRedError
        else -> black
    }
    val hintColor = when {
        !enabled -> Color(0xFFCCCCCC)
        hasError -> pickitRedError
        else -> Color(0xFF3F3F3F)
    }
    // Starts from the shared input style and narrows it to 14sp with a 16sp line height for the
    // number and its hint.
    val mobileNumberTextStyle = InputFieldTextStyle().copy(
        color = phoneTextColor,
        fontSize = 14.sp,
        lineHeight = 16.sp
    )

    Column(modifier = Modifier.fillMaxWidth()) {
        // The number row always reads left to right, whatever the app's layout direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(backgroundColor, RoundedCornerShape(16.dp))
                    .border(1.dp, borderColor, RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.Center
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 17.dp, end = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only the flag and dial code react to taps; when disabled the row gets a
                    // plain Modifier, so tapping does nothing.
                    Row(
                        modifier = if (enabled) {
                            Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onCountryClick
                            )
                        } else {
                            Modifier
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        roundedFlagBox(country.flag, 20.dp)
                        // The leading space separates the dial code from the flag circle.
                        Material3Text(
                            text = " ${addPlus(country.dialCode)}",
                            modifier = Modifier.wrapContentWidth(),
                            style = TextSize14().semiBold(),
                            color = phoneTextColor
                        )
                    }
                    // The divider checks hasError alone, so a disabled field with showError true
                    // has a red divider next to a grey border.
                    VerticalDivider(
                        modifier = Modifier
                            .height(20.dp)
                            .padding(start = 10.dp, end = 10.dp),
                        color = if (hasError) pickitRedError else Color(0xFFE6E9F2),
                        thickness = 1.dp
                    )

                    // The typed value goes through the filter below before reaching the caller.
                    BasicTextField(
                        value = phoneNumber,
                        onValueChange = {
                            // Keeps digits only and drops a leading zero.
                            val digits = it.filter { char -> char.isDigit() }.removePrefix("0")
                            if (enabled && digits.length < 10) {
                                // The length test runs on the digits kept, so a pasted number
                                // with spaces or dashes fits when its digits do. removePrefix
                                // strips a single zero only, so "00712" becomes "0712" and "0712"
                                // becomes "712".
                                onPhoneChange(
                                    digits
                                )
                            }
                        },
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .padding(start = 8.dp),
                        enabled = enabled,
                        textStyle = mobileNumberTextStyle,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        singleLine = true,
                        interactionSource = fieldInteractionSource,
                        cursorBrush = SolidColor(phoneTextColor),
                        decorationBox = { innerTextField ->
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                // The hint checks the value passed in, so it clears only after the
                                // caller has stored the new number.
                                if (phoneNumber.isEmpty()) {
                                    Material3Text(
                                        text = hint,
                                        style = mobileNumberTextStyle.copy(color = hintColor)
                                    )
                                }
                                innerTextField()
                            }
                        }
                    )

                    // The clear button also needs the field enabled, so a disabled field cannot be
                    // emptied from here.
                    if (showClearButton && enabled && phoneNumber.isNotEmpty()) {
                        InputFieldClearButton(onClick = { onPhoneChange("") })
                    }
                }
            }
        }
        // The message line needs both showError and a non-blank message; there is no bottom spacer
        // here, so spacing below the phone row is left to the caller.
        if (hasError) InputFieldErrorText(errorMessage)
    }
}

/**
 * The error message under a field, when there is one.
 */
@Composable
private fun InputFieldErrorText(errorMessage: String?) {
    if (!errorMessage.isNullOrBlank()) {
        Text(
            text = errorMessage,
            color = pickitRedError,
            style = TextSize12(),
            modifier = Modifier.padding(
                start = inputFieldErrorHorizontalPadding,
                end = inputFieldErrorHorizontalPadding,
                top = inputFieldErrorTopSpacing
            )
        )
    }
}

/**
 * A 28dp tap target holding a 20dp icon, with no ripple. Passing a modifier replaces the default
 * 4dp start padding rather than adding to it.
 */
@Composable
fun InputFieldClearButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier.padding(start = 4.dp)
) {
    Box(
        modifier = modifier
            .size(28.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {

        Image(
            painter = painterResource(Res.drawable.ic_cloase),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
}

/**
 * Adapter from a PhoneNumberFieldOption to MobileNumberField: an edit in either part produces a
 * new option through copy, so the other part is kept.
 */
@Composable
fun PhoneNumberFieldWithError(
    phoneNumberFieldOption: PhoneNumberFieldOption,
    isLast: Boolean = false,
    placeholder: String,
    error: String? = null,
    backgroundColor: Color = simpleInputFieldBackground,
    enabled: Boolean = true,
    onValueChange: (PhoneNumberFieldOption) -> Unit
) {
    val errorMessage = error
    val onSelected = onValueChange

    // Local flag for the country sheet; the caller does not see whether it is open.
    var showCountrySheet by remember { mutableStateOf(false) }
    val country = phoneNumberFieldOption.dialCode
    val phoneNumber = phoneNumberFieldOption.phoneNumber
    // As in the other fields, a blank error string means no error, which becomes showError for the
    // phone row.
    val hasError = !errorMessage.isNullOrBlank()

    // showClearButton is not passed, so the phone row here always offers its clear button when
    // enabled and non-empty.
    MobileNumberField(
        country = country,
        phoneNumber = phoneNumber,
        showError = hasError,
        hint = placeholder,
        enabled = enabled,
        errorMessage = errorMessage,
        backgroundColor = backgroundColor,
        onPhoneChange = { onSelected(phoneNumberFieldOption.copy(phoneNumber = it)) },
        onCountryClick = { showCountrySheet = true }
    )

    // Disabling the field closes an open sheet, so it does not show again when the field is
    // re-enabled.
    if (!enabled) showCountrySheet = false
    // The enabled check also keeps the sheet from being drawn in the same pass in which the field
    // became disabled.
    if (showCountrySheet && enabled) {
        // Dismissing only closes the sheet; a choice sends the copied option to the caller first
        // and then closes it.
        CountrySelectionSheet(
            onDismiss = { showCountrySheet = false }
        ) { selectedDialCode ->
            onSelected(phoneNumberFieldOption.copy(dialCode = selectedDialCode))
            showCountrySheet = false
        }
    }
}

/**
 * Draws a flag string inside a circle of the given size. The font size is set to the box size as
 * sp, so a 20dp box gets 20sp text before scaling.
 */
@Composable
fun roundedFlagBox(flag: String, size: Dp = 20.dp) {
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // The emoji is scaled up so it fills the circular clip.
        Text(
            text = flag,
            modifier = Modifier
                .wrapContentSize(Alignment.Center, unbounded = true)
                .graphicsLayer {
                    // Scaling by 1.55 takes 20sp text to about 31 units, so the glyph overflows
                    // the circle and the clip trims its edges; unbounded wrapContentSize lets the
                    // text measure larger than the box.
                    scaleX = 1.55f
                    scaleY = 1.55f
                },
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Visible,
            softWrap = false,
            style = FlagText().copy(
                fontSize = size.value.sp,
                lineHeight = size.value.sp
            )
        )
    }
}

/**
 * Base style for typed input: 16sp medium text in the app's font at a 20sp line height, in black;
 * the phone row copies it with its own size and colour.
 */
@Composable
fun InputFieldTextStyle(): TextStyle {
    val fonts = FustatFontFamily()
    return TextStyle(
        color = black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fonts,
        lineHeight = 20.sp
    )
}
