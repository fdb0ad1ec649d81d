/*
 * Compose dialogs for this app: a one-button alert, a loading spinner the user cannot close, an
 * API error dialog, a two-button confirm dialog, and two source pickers. APIExceptionHandleDialog
 * reads commonLoading.apiException and either draws its own session-expired layout or hands a
 * message to the one-button AlertMessageDialog. Both pickers build their rows from the private
 * SinglePickerOption. Each dialog stays on screen only while the caller keeps it in composition.
 * Dismiss and click handlers only call back, so the caller must stop composing a dialog to hide
 * it.
 */
package com.alvevex.app.common.dialogue

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.alvevex.app.common.DialogButton
import com.alvevex.app.common.extensionFunctions.onClicked
import com.alvevex.app.di.CommonLoading
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize16
import com.alvevex.app.theme.TextSize18
import com.alvevex.app.theme.TextSize20
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.black
import com.alvevex.app.theme.primaryColor
import com.alvevex.app.theme.white

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.camera
import alvevex.composeapp.generated.resources.gallery
import alvevex.composeapp.generated.resources.ic_arrow_forward
import alvevex.composeapp.generated.resources.ic_camera
import alvevex.composeapp.generated.resources.ic_cloud_upload
import alvevex.composeapp.generated.resources.ic_gallery
import alvevex.composeapp.generated.resources.login
import alvevex.composeapp.generated.resources.login_session_expired
import alvevex.composeapp.generated.resources.ok
import alvevex.composeapp.generated.resources.select_image_source

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * One-button alert. Back press, a tap outside and the button all call the same onDismiss, so the
 * caller cannot tell which of them closed it.
 */
@Composable
fun AlertMessageDialog(
    message: String, positiveButtonText: String, onDismiss: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // The rounded 12.dp shape is passed to background rather than to clip, so only the white
        // fill is rounded and the content itself is not clipped.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(white, RoundedCornerShape(12.dp))
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = message,
                color = black,
                textAlign = TextAlign.Center,
                style = TextSize16()
            )
            Spacer(modifier = Modifier.height(20.dp))
            // No colour arguments are passed, so the button takes whatever DialogButton uses by
            // default.
            DialogButton(
                text = positiveButtonText,
                action = { onDismiss() }
            )
        }
    }
}

/**
 * Blocking spinner. onDismissRequest is empty and both dismiss flags are false, so neither back
 * press nor an outside tap closes it. It goes away only when the caller stops composing it.
 */
@Composable
fun LoadingDialog() {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // The spinner is drawn with no card behind it, so it sits directly on the dialog window.
        CircularProgressIndicator(color = white)
    }
}

/**
 * Picks one of two layouts from commonLoading.apiException.statusCode. A value of 401 or 1000
 * gives the login prompt, and every other case gives a plain alert. That includes a null exception
 * or a null statusCode, because null never equals 401.
 */
@Composable
fun APIExceptionHandleDialog(
    commonLoading: CommonLoading,
    apiDialogInterface: APIDialogInterface
) {
    // Session expired: offer to log in again instead of a plain message.
    if (commonLoading.apiException?.statusCode?.value == 401 || commonLoading.apiException?.statusCode?.value == 1000) {
        // Back press and an outside tap call simpleDismiss, just as the button does in the other
        // branch.
        Dialog(
            onDismissRequest = { apiDialogInterface.simpleDismiss() },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(white, RoundedCornerShape(12.dp))
                    .padding(20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(Res.string.login_session_expired),
                    color = black,
                    textAlign = TextAlign.Center,
                    style = TextSize16()
                )
                Spacer(modifier = Modifier.height(16.dp))
                // A text link with no ripple, because indication is null. The interaction source
                // is remembered so it survives recomposition. Tapping it calls only showLogin and
                // not simpleDismiss, so whether the dialog closes depends on what showLogin does.
                Text(
                    text = stringResource(Res.string.login),
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { apiDialogInterface.showLogin() }
                    ),
                    color = black,
                    style = bold(TextSize18())
                )
            }
        }
    } else {
        // A null exception or a null customMessage both become an empty string here.
        val message = commonLoading.apiException?.customMessage ?: ""
        // A blank message falls back to the ok string. For example, a customMessage of "" or "  "
        // makes the body and the button show the same ok text.
        AlertMessageDialog(
            message = message.ifBlank { stringResource(Res.string.ok) },
            positiveButtonText = stringResource(Res.string.ok),
            onDismiss = {
                apiDialogInterface.simpleDismiss()
            }
        )
    }
}
/**
 * Confirm dialog. The positive button calls onClick(true), while the negative button, back press
 * and an outside tap all call onClick(false). A dismissal therefore looks the same as a cancel to
 * the caller.
 */
@Composable
fun AlertMessageDialog(
    title: String, message: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onClick: (Boolean) -> Unit,
    positiveButtonBackgroundColor: Color? = null,
    positiveButtonTextColor: Color? = null,
    positiveButtonBorderColor: Color? = null,
    negativeButtonBackgroundColor: Color? = null,
    negativeButtonTextColor: Color? = null,
    negativeButtonBorderColor: Color? = null
) {
    Dialog(
        onDismissRequest = { onClick(false) },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // clip comes before background, so the white fill and all children are cut to the 12.dp
        // rounded shape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(white)
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                color = black,
                textAlign = TextAlign.Center,
                style = bold(TextSize18())
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = message,
                color = black,
                textAlign = TextAlign.Center,
                style = TextSize16()
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Two boxes of equal weight split the row in half with a 12.dp gap, so both buttons
            // get the same width whatever their text.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // isDefaultTheme depends only on the background colour. If a caller sets the
                    // text or border colour but leaves the background null, those colours are
                    // still passed along with isDefaultTheme = true.
                    DialogButton(
                        text = negativeButtonText,
                        isDefaultTheme = negativeButtonBackgroundColor == null,
                        backgroundColor = negativeButtonBackgroundColor,
                        textColor = negativeButtonTextColor,
                        borderColor = negativeButtonBorderColor,
                        action = { onClick(false) }
                    )
                }
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // The positive button always gets isDefaultTheme = false, even when all three
                    // of its colours are null. In that case it depends on how DialogButton handles
                    // null colours.
                    DialogButton(
                        text = positiveButtonText,
                        isDefaultTheme = false,
                        backgroundColor = positiveButtonBackgroundColor,
                        textColor = positiveButtonTextColor,
                        borderColor = positiveButtonBorderColor,
                        action = { onClick(true) }
                    )
                }
            }
        }
    }
}


/**
 * Camera and gallery picker. Both option callbacks default to no-ops, so an option the caller
 * leaves out can be tapped but does nothing. Picking an option does not call onDismissRequest, so
 * the caller must close the dialog itself.
 */
@Composable
fun ImageSourceOptionDialog(
    onDismissRequest: () -> Unit,
    onGalleryRequest: () -> Unit = {},
    onCameraRequest: () -> Unit = {}
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(white)
                .padding(horizontal = 10.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // maxLines = 5 lets a long translated title wrap across lines instead of being cut to
            // one.
            Text(
                text = stringResource(Res.string.select_image_source),
                color = black,
                textAlign = TextAlign.Center,
                maxLines = 5,
                style = TextSize20()
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The camera option is listed above the gallery option.
            SinglePickerOption(
                title = stringResource(Res.string.camera),
                icon = Res.drawable.ic_camera,
                onClick = { onCameraRequest() }
            )
            // A 1.dp divider in primaryColor, inset 10.dp from each side, separates the two
            // options.
            Divider(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                color = primaryColor,
                thickness = 1.dp
            )
            SinglePickerOption(
                title = stringResource(Res.string.gallery),
                icon = Res.drawable.ic_gallery,
                onClick = { onGalleryRequest() }
            )
        }
    }
}

/**
 * Three-option picker for camera, gallery or PDF. Unlike ImageSourceOptionDialog, every callback
 * here is required. Choosing an option does not dismiss the dialog.
 */
@Composable
fun DocumentSourceDialog(
    onDismissRequest: () -> Unit,
    onCameraRequest: () -> Unit,
    onGalleryRequest: () -> Unit,
    onPdfRequest: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(white)
                .padding(horizontal = 10.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This title is a literal string, not a string resource, so it does not change with
            // the app's language.
            Text(
                text = "Select file",
                color = black,
                textAlign = TextAlign.Center,
                style = TextSize20()
            )
            Spacer(modifier = Modifier.height(20.dp))

            SinglePickerOption(
                title = stringResource(Res.string.camera),
                icon = Res.drawable.ic_camera,
                onClick = { onCameraRequest() }
            )
            Divider(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                color = primaryColor,
                thickness = 1.dp
            )
            SinglePickerOption(
                title = stringResource(Res.string.gallery),
                icon = Res.drawable.ic_gallery,
                onClick = { onGalleryRequest() }
            )
            Divider(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                color = primaryColor,
                thickness = 1.dp
            )
            // The PDF option also uses a literal title and reuses the cloud-upload icon.
            SinglePickerOption(
                title = "PDF",
                icon = Res.drawable.ic_cloud_upload,
                onClick = { onPdfRequest() }
            )
        }
    }
}

/**
 * One tappable picker row: a leading icon, the title and a trailing arrow, all tinted with
 * contentColor. Both callers leave contentColor at its primaryColor default.
 */
@Composable
private fun SinglePickerOption(
    title: String,
    icon: DrawableResource,
    contentColor: Color = primaryColor,
    onClick: () -> Unit,
) {
    // onClicked is applied before padding, so whatever it adds covers the padded area as well as
    // the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .onClicked { onClick() }
            .padding(horizontal = 10.dp, vertical = 15.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services read only the title text for this
        // row.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(25.dp),
            tint = contentColor
        )
        // Weight 1f gives the title all the width left after the two icons and the 10.dp gaps,
        // which pushes the arrow to the end of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = contentColor,
            style = TextSize14()
        )
        // The arrow is 20.dp, a little smaller than the 25.dp leading icon.
        Icon(
            painter = painterResource(Res.drawable.ic_arrow_forward),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = contentColor
        )
    }
}
