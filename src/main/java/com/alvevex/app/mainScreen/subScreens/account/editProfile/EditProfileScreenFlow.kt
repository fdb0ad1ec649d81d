/*
 * Edit-profile screen: it reads the user from dashboardViewModel.profileResponse, shows name,
 * e-mail, phone and the saved address as rows, and asks for a fresh profile once on entry. Tapping
 * send-code on the e-mail or phone row stores that purpose in verifyPurpose and asks OtpVM for a
 * code. While verifyPurpose is non-null, OtpBottomSheet is shown. The purpose stored in
 * verifyPurpose picks the contact shown in the sheet and the call that checks the entered code.
 * The address row opens the map picker, and its JSON result is saved to shared preferences and
 * kept in local state.
 */
package com.alvevex.app.mainScreen.subScreens.account.editProfile

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.alvevex.app.authFLow.login.otpFlow.OtpBottomSheet
import com.alvevex.app.authFLow.login.otpFlow.OtpVM
import com.alvevex.app.chooseLocation.onlyLocation.OnlyLocationPickerActivity
import com.alvevex.app.extensionFunctions.createFullNumber
import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.shared.map.LocationPicked
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize15
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.black
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.white
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.add_address
import alvevex.composeapp.generated.resources.email_id
import alvevex.composeapp.generated.resources.f_name
import alvevex.composeapp.generated.resources.ic_camera_edit_profile
import alvevex.composeapp.generated.resources.ic_profile_placeholder
import alvevex.composeapp.generated.resources.l_name
import alvevex.composeapp.generated.resources.mobile_num
import alvevex.composeapp.generated.resources.plz_enter_valid_otp
import alvevex.composeapp.generated.resources.send_otp
import com.google.gson.Gson
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/** Purposes the profile code is sent for, one per contact that can be verified. */
internal const val VerifyPhonePurpose = "change_phone"
/**
 * Apart from being sent with the code request, the same value picks, while the sheet is open,
 * whether it shows the phone or the e-mail and which change call checks the code.
 */
internal const val VerifyEmailPurpose = "change_email"

/**
 * Border colour of every value row.
 */
private val EditProfileFieldBorder = Color(0xFFE6E9F2)
/**
 * Also the padding around the whole scrolling column.
 */
private val EditProfileHorizontalPadding = 16.dp

/**
 * Shows the profile the API returns for the logged-in user. The phone number and the e-mail are
 * verified with a code: the code is sent for the field's purpose and checked by its own call, and
 * the server's answer reaches the user through the shared alert.
 */
@Composable
fun EditProfileScreenFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // One OtpVM serves both purposes, so the entered code is shared; onDismiss empties it before
    // the sheet can open again.
    val otpVM: OtpVM = koinViewModel()
    // profileResponse is null until loaded, so every row starts as an empty string and fills in on
    // the recomposition that follows its emission.
    val profile by dashboardViewModel.profileResponse.collectAsState()
    val user = profile?.oData?.user
    // With phone "555123456" and dialCode "213", this gives "+213 555123456". With no dial code,
    // handleNull gives "" and the number is shown alone. With no phone, the safe call yields null,
    // which handleNull turns into "".
    val phone = user?.phone?.createFullNumber(user.dialCode.handleNull(), true).handleNull()
    val email = user?.email.handleNull()
    // Resolved here because it is used inside the onSendOtpClick lambda, where a composable call
    // cannot run.
    val plzEnterValidOtp = stringResource(Res.string.plz_enter_valid_otp)
    // The purpose of the code sheet being shown, or null while it is closed.
    var verifyPurpose by remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    val sharedPreferenceManager = dashboardViewModel.sharedPreferenceManager
    // Read from preferences when the screen enters composition. Only a picker result changes it
    // after that.
    var address by remember { mutableStateOf(sharedPreferenceManager.savedAddress) }
    // The map picker, in edit mode on the kept address (add mode while there is none): what it picks is kept.
    val locationPicker = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val json = result.data?.getStringExtra("pickedLocation")
        // A cancelled pick or a result without the extra leaves the kept address as it was.
        if (result.resultCode != Activity.RESULT_OK || json == null) return@rememberLauncherForActivityResult
        val picked = Gson().fromJson(json, LocationPicked::class.java)
        // Saving first keeps preferences and the shown row in step. The next visit reads this
        // address back through savedAddress.
        sharedPreferenceManager.saveAddress(picked)
        address = picked
    }

    // A Unit key runs this once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        dashboardViewModel.refreshProfile()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy)
    ) {
        // verticalScroll comes before padding, so the padding scrolls along with the rows.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(homeBg)
                .verticalScroll(rememberScrollState())
                .padding(EditProfileHorizontalPadding),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Placeholder avatar with a camera badge at its bottom-end corner. Both images are
            // decorative and have no click action here.
            Box(contentAlignment = Alignment.BottomEnd) {
                Image(
                    painter = painterResource(Res.drawable.ic_profile_placeholder),
                    contentDescription = null,
                    modifier = Modifier.size(88.dp).clip(CircleShape)
                )
                Image(
                    painter = painterResource(Res.drawable.ic_camera_edit_profile),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp)
                )
            }
            EditProfileRow(stringResource(Res.string.f_name), user?.firstName.handleNull())
            EditProfileRow(stringResource(Res.string.l_name), user?.lastName.handleNull())
            // Passing this lambda makes the row show the send-code action. The purpose is set
            // before the request, so the sheet opens right away.
            EditProfileRow(stringResource(Res.string.email_id), email) {
                verifyPurpose = VerifyEmailPurpose
                otpVM.callProfileResendOtpAPI(VerifyEmailPurpose)
            }
            EditProfileRow(stringResource(Res.string.mobile_num), phone) {
                verifyPurpose = VerifyPhonePurpose
                otpVM.callProfileResendOtpAPI(VerifyPhonePurpose)
            }
            // Without onVerify this row shows no send-code action; instead the whole row is
            // clickable through the modifier that EditProfileRow puts on its outer column.
            EditProfileRow(
                stringResource(Res.string.add_address),
                address?.address.handleNull(),
                Modifier.clickable {
                    // The current address may be null here; the picker is given it as it stands.
                    locationPicker.launch(OnlyLocationPickerActivity.getEditIntent(context, address))
                }
            )
        }
    }

    // The sheet exists only while a purpose is set, and setting it back to null removes it.
    verifyPurpose?.let { purpose ->
        OtpBottomSheet(
            vm = otpVM,
            mobileNumber = if (purpose == VerifyPhonePurpose) phone else email,
            onDismiss = {
                otpVM.otp = ""
                verifyPurpose = null
            },
            onResendClick = { otpVM.callProfileResendOtpAPI(purpose) },
            onSendOtpClick = {
                if (otpVM.checkIfValid(plzEnterValidOtp)) {
                    // On the right code the sheet closes and the profile is read again.
                    val onVerified = {
                        verifyPurpose = null
                        dashboardViewModel.refreshProfile()
                    }
                    // checkIfValid runs before either call, so nothing reaches the server unless
                    // it passes. Both change calls get the same onVerified.
                    if (purpose == VerifyPhonePurpose) otpVM.callChangePhoneOtpAPI(onVerified)
                    else otpVM.callChangeEmailOtpAPI(onVerified)
                }
            }
        )
    }
}

/** A labelled value; with onVerify it also offers to send a code that verifies the value. */
@Composable
private fun EditProfileRow(label: String, value: String, modifier: Modifier = Modifier, onVerify: (() -> Unit)? = null) {
    // One shape feeds clip, background and border, so all three follow the same 16dp corners.
    val shape = RoundedCornerShape(16.dp)
    Column(modifier = modifier.fillMaxWidth()) {
        Text(text = label, style = TextSize15().bold(), color = black)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp)
                .clip(shape)
                .background(white)
                .border(1.dp, EditProfileFieldBorder, shape)
                .padding(horizontal = EditProfileHorizontalPadding, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the value whatever width the send-code text leaves in the row.
            Text(text = value, style = TextSize15(), color = black, modifier = Modifier.weight(1f))
            if (onVerify != null) {
                // indication = null turns off the pressed effect on this text.
                Text(
                    text = stringResource(Res.string.send_otp),
                    style = TextSize12().bold(),
                    color = homeNavy,
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onVerify
                    )
                )
            }
        }
    }
}
