/*
 * Renders a help-and-support screen: three tappable contact cards, a "need more help" heading, a
 * subject field and a fixed-height enquiry field, with a send button pinned in a footer below the
 * scrolling area. HelpAndSupportFlow owns the subject text, the enquiry text and one error string
 * per field as remembered Compose state. The child composables only receive values and report
 * edits through callbacks. Typing in a field clears that field's error, while pressing send runs
 * triggerSend, which sets an error for every blank field. The footer then shows a single message,
 * taking the subject error before the enquiry error.
 */
package com.alvevex.app.mainScreen.subScreens.account.helpSupport

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.alvevex.app.common.InputFieldClearButton
import com.alvevex.app.common.LoginGradientButton
import com.alvevex.app.common.SimpleInputFieldWithError
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.theme.Regular
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize15
import com.alvevex.app.theme.TextSize20
import com.alvevex.app.theme.black
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.color3F
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.text65
import com.alvevex.app.theme.white
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.call_us
import alvevex.composeapp.generated.resources.call_us_subtitle
import alvevex.composeapp.generated.resources.chat_with_us
import alvevex.composeapp.generated.resources.chat_with_us_subtitle
import alvevex.composeapp.generated.resources.email_support
import alvevex.composeapp.generated.resources.email_support_subtitle
import alvevex.composeapp.generated.resources.enter_your_enquiry
import alvevex.composeapp.generated.resources.ic_arrow_right
import alvevex.composeapp.generated.resources.ic_call
import alvevex.composeapp.generated.resources.ic_chat
import alvevex.composeapp.generated.resources.ic_email
import alvevex.composeapp.generated.resources.need_more_help
import alvevex.composeapp.generated.resources.plz_enter_enquiry
import alvevex.composeapp.generated.resources.plz_enter_subject
import alvevex.composeapp.generated.resources.send_message
import alvevex.composeapp.generated.resources.subject
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Shared inset for the start, top and end of the scrolling content and for the footer's horizontal
 * padding, so both line up on the same edges.
 */
private val HelpSupportHorizontalPadding = 16.dp

/**
 * Error colour for the footer message and for the enquiry field's border, text and cursor while it
 * has an error.
 */
private val HelpSupportFieldErrorRed = Color(0xFFFF3131)
/**
 * Border colour of the enquiry field when it has no error.
 */
private val HelpSupportCardBorder    = Color(0xFFE6E9F2)

@Composable
fun HelpAndSupportFlow(dashboardViewModel: DashboardViewModel, newRoute: (String) -> Unit) {
    // Only the top corners are rounded, and the shape clips the inner column, so the navy
    // background of the outer Box shows through at those two corners.
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

    // ── Validation strings ────────────────────────────────────────────────────
    val plzEnterSubject = stringResource(Res.string.plz_enter_subject)
    // Resolved here because stringResource can only be called during composition; triggerSend runs
    // outside composition and so captures these already-resolved values.
    val plzEnterEnquiry = stringResource(Res.string.plz_enter_enquiry)

    // ── State ─────────────────────────────────────────────────────────────────
    var subject         by remember { mutableStateOf("") }
    // A null error means the field is valid; SimpleInputFieldWithError and HelpEnquiryField treat
    // a blank string the same way.
    var subjectError    by remember { mutableStateOf<String?>(null) }
    var enquiry         by remember { mutableStateOf("") }
    var enquiryError    by remember { mutableStateOf<String?>(null) }
    // Recomputed on every recomposition. If both fields are blank after send, the subject message
    // wins. If only the enquiry is blank, its message is shown. Once both errors are cleared by
    // typing, this becomes null and the footer text disappears.
    val firstErrorMsg   = listOf(subjectError, enquiryError).firstOrNull { !it.isNullOrBlank() }

    // Contact option labels
    val chatTitle       = stringResource(Res.string.chat_with_us)
    val chatSubtitle    = stringResource(Res.string.chat_with_us_subtitle)
    val emailTitle      = stringResource(Res.string.email_support)
    val emailSubtitle   = stringResource(Res.string.email_support_subtitle)
    val callTitle       = stringResource(Res.string.call_us)
    val callSubtitle    = stringResource(Res.string.call_us_subtitle)

    // List order sets the on-screen card order: chat, then email, then call. The list is rebuilt
    // on each recomposition from the resolved strings.
    val contactOptions = listOf(
        HelpContactOption(chatTitle,  chatSubtitle,  Res.drawable.ic_chat,  {}),
        HelpContactOption(emailTitle, emailSubtitle, Res.drawable.ic_email, {}),
        HelpContactOption(callTitle,  callSubtitle,  Res.drawable.ic_call,  {}),
    )

    val subjectLabel    = stringResource(Res.string.subject)
    val enquiryHint     = stringResource(Res.string.enter_your_enquiry)
    val sendLabel       = stringResource(Res.string.send_message)

    // Validates both fields and shows an error for each blank one
    val triggerSend: () -> Unit = remember(plzEnterSubject, plzEnterEnquiry) {
        {
            // The lambda is remembered only against the two error strings, yet it still sees
            // current input. Each delegated var captures its MutableState, so subject and enquiry
            // are read at click time rather than when the lambda was created.
            var hasError = false
            // The two checks are independent, so one press can flag both fields at once. A field
            // that is now filled has its earlier error cleared.
            if (subject.isBlank()) { subjectError = plzEnterSubject; hasError = true } else subjectError = null
            if (enquiry.isBlank()) { enquiryError = plzEnterEnquiry; hasError = true } else enquiryError = null
            if (hasError) {
                // keep errors visible
            }
        }
    }

    // ── Layout ────────────────────────────────────────────────────────────────
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy),
        contentAlignment = Alignment.TopStart,
    ) {
        // Holds the content column above the sticky footer. imePadding shrinks this column when
        // the keyboard opens, which keeps the footer and send button above the keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(sheetShape)
                .background(homeBg)
                .imePadding(),
            verticalArrangement   = Arrangement.Top,
            horizontalAlignment   = Alignment.Start,
        ) {

            // ── Scrollable content ────────────────────────────────────────────
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start  = HelpSupportHorizontalPadding,
                        top    = HelpSupportHorizontalPadding,
                        end    = HelpSupportHorizontalPadding,
                        bottom = 16.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // ── 3 contact option cards ────────────────────────────────────
                contactOptions.forEachIndexed { index, option ->
                    HelpContactCard(
                        title    = option.title,
                        subtitle = option.subtitle,
                        icon     = option.icon,
                        onClick  = option.onClick,
                    )
                    // Spacers go only between cards, not after the last one. With three cards,
                    // indices 0 and 1 get a 10dp gap and index 2 gets none.
                    if (index < contactOptions.lastIndex) {
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }

                // Separates the contact cards from the heading.
                Spacer(modifier = Modifier.height(20.dp))

                // ── "Need more help?" heading ─────────────────────────────────
                Text(
                    text     = stringResource(Res.string.need_more_help),
                    modifier = Modifier.fillMaxWidth(),
                    color    = black,
                    style    = bold(TextSize20()),
                )

                // Separates the heading from the subject field.
                Spacer(modifier = Modifier.height(12.dp))

                // ── Subject field ─────────────────────────────────────────────
                SimpleInputFieldWithError(
                    value        = subject,
                    placeholder  = subjectLabel,
                    error        = subjectError,
                    backgroundColor = white,
                    onValueChange = {
                        subject      = it
                        subjectError = null
                    },
                )

                // Separates the subject field from the enquiry area.
                Spacer(modifier = Modifier.height(10.dp))

                // ── Enquiry text area ─────────────────────────────────────────
                HelpEnquiryField(
                    text         = enquiry,
                    hint         = enquiryHint,
                    errorMessage = enquiryError,
                    onValueChange = {
                        enquiry      = it
                        enquiryError = null
                    },
                )
            }

            // ── Sticky footer: fade + Send Message button ─────────────────────
            Column(
                modifier              = Modifier.fillMaxWidth(),
                verticalArrangement   = Arrangement.Top,
                horizontalAlignment   = Alignment.Start,
            ) {
                // Gradient fade above footer
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    Color.Transparent,
                                    Color(0x1A000000),
                                ),
                            ),
                        ),
                )

                // navigationBarsPadding comes before the inner padding, so the system bar inset is
                // added on top of the 22dp vertical padding rather than replacing it. This keeps
                // the button clear of the navigation bar.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                        .background(white)
                        .navigationBarsPadding()
                        .padding(horizontal = HelpSupportHorizontalPadding, vertical = 22.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The message is shifted 20dp upward with offset, which moves only its drawing
                    // and not its layout. It lands in the 22dp top padding above the button, so
                    // showing or hiding it never moves the button. It is limited to one ellipsized
                    // line to fit that gap.
                    if (!firstErrorMsg.isNullOrBlank()) {
                        Text(
                            text     = firstErrorMsg,
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .padding(horizontal = 8.dp)
                                .fillMaxWidth()
                                .offset(y = (-20).dp),
                            color    = HelpSupportFieldErrorRed,
                            style    = Regular(TextSize12()),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    // Pressing the button only runs the blank-field validation in triggerSend;
                    // nothing else happens on click in this code.
                    LoginGradientButton(
                        text           = sendLabel,
                        onClick        = triggerSend,
                    )
                }
            }
        }
    }
}

// ── Contact option card ───────────────────────────────────────────────────────
@Composable
private fun HelpContactCard(
    title: String,
    subtitle: String,
    icon: org.jetbrains.compose.resources.DrawableResource,
    onClick: () -> Unit,
) {
    // The same rounded shape is used for clipping, so the white background and the touch bounds
    // both follow the rounded corners.
    val cardShape = RoundedCornerShape(12.dp)

    // indication is null, so taps give no ripple or other visual feedback. The padding comes after
    // clickable, so the padded margin around the icon and text is also tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(cardShape)
            .background(white)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication        = null,
                onClick           = onClick,
            )
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment     = Alignment.CenterVertically,
    ) {
        // Icon
        Image(
            painter            = painterResource(icon),
            contentDescription = null,
            modifier           = Modifier.size(48.dp),
        )

        // Gap between the icon and the text column.
        Spacer(modifier = Modifier.width(12.dp))

        // Title + subtitle
        Column(
            modifier              = Modifier.weight(1f),
            verticalArrangement   = Arrangement.Top,
            horizontalAlignment   = Alignment.Start,
        ) {
            // The text column has weight(1f), so it gets only the width left after the 48dp icon,
            // the two spacers and the 24dp arrow. Long text therefore ellipsizes (title at one
            // line, subtitle at two) instead of pushing the arrow off the card.
            Text(
                text     = title,
                color    = black,
                style    = bold(TextSize15()),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Small gap between the title and the subtitle.
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text     = subtitle,
                color    = text65,
                style    = Regular(TextSize12()),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // Keeps the text clear of the trailing arrow.
        Spacer(modifier = Modifier.width(8.dp))

        // Arrow
        Image(
            painter            = painterResource(Res.drawable.ic_arrow_right),
            contentDescription = null,
            modifier           = Modifier.size(24.dp),
        )
    }
}

// ── Enquiry text area field ───────────────────────────────────────────────────
@Composable
private fun HelpEnquiryField(
    text: String,
    hint: String,
    errorMessage: String?,
    onValueChange: (String) -> Unit,
) {
    // A blank error counts as no error, matching how the parent filters errors when it picks the
    // footer message.
    val hasError = !errorMessage.isNullOrBlank()
    // A single shape is used for both the background and the border, so their rounded corners
    // match.
    val shape    = RoundedCornerShape(16.dp)

    // The field sits inside a full-width Column so it always spans the content width.
    Column(
        modifier              = Modifier.fillMaxWidth(),
        verticalArrangement   = Arrangement.Top,
        horizontalAlignment   = Alignment.Start,
    ) {
        // The height is fixed at 100dp, so typing more text does not grow the box or push the
        // footer down. The extra 5dp of start padding sets the text slightly further in than the
        // other sides.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(white, shape)
                .border(
                    1.dp,
                    if (hasError) HelpSupportFieldErrorRed else HelpSupportCardBorder,
                    shape,
                )
                .padding(start = 17.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The 32dp end padding applies only while text is present, reserving the strip under
            // the clear button. This condition must stay in step with the one that shows the
            // button below, or text would run under it.
            BasicTextField(
                value         = text,
                onValueChange = onValueChange,
                modifier      = Modifier
                    .fillMaxSize()
                    .padding(end = if (text.isNotEmpty()) 32.dp else 0.dp),
                textStyle     = TextSize14().copy(
                    color = if (hasError) HelpSupportFieldErrorRed else black,
                ),
                cursorBrush   = SolidColor(if (hasError) HelpSupportFieldErrorRed else black),
                decorationBox = { inner ->
                    Box(
                        modifier         = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The hint is drawn only while the field is empty and before inner(), so
                        // the text and cursor layer paints over it.
                        if (text.isEmpty()) {
                            Text(
                                text  = hint,
                                color = color3F,
                                style = TextSize14(),
                            )
                        }
                        // inner() must be called for the editable text and cursor to appear;
                        // leaving it out would leave only the hint.
                        inner()
                    }
                },
            )

            // Clearing calls onValueChange(""), which goes through the parent's normal edit path
            // and so also clears the enquiry error. The now-empty text then brings back the hint
            // and removes this button and the 32dp end padding.
            if (text.isNotEmpty()) {
                // The button sits at the top end of the Box, inside the padding that the text
                // field keeps free while text is present.
                InputFieldClearButton(
                    onClick  = { onValueChange("") },
                    modifier = Modifier.align(Alignment.TopEnd),
                )
            }
        }
    }
}
