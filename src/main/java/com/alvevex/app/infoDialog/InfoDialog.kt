package com.alvevex.app.infoDialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A dialog, not cancelable unless set so, showing what its InfoDialogViewModel holds. Recreated by the
 * system without one, it closes itself.
 */
class InfoDialog(private val viewModel: InfoDialogViewModel? = null) : DialogFragment() {

    init {
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val vm = viewModel ?: return super.onCreateDialog(savedInstanceState).also { dismissAllowingStateLoss() }
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(vm.message)
            .setPositiveButton(vm.yesText) { _, _ -> vm.infoDialogInterface?.onYesClicked() }
        if (vm.title.isNotBlank()) builder.setTitle(vm.title)
        if (vm.twoButtons) builder.setNegativeButton(vm.noText) { _, _ -> vm.infoDialogInterface?.onNoClicked() }
        return builder.create()
    }
}

/**
 * Opens this app's page in the system settings.
 */
fun openAppSystemSettings(context: Context) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Asks with a message and an OK button (and a Cancel button when showNegative); the listener gets
 * true for OK and false for Cancel.
 */
fun showChoice(
    fragmentManager: FragmentManager,
    message: String,
    okText: String,
    cancelable: Boolean,
    showNegative: Boolean,
    context: Context,
    positiveClickListener: (Boolean) -> Unit
) {
    val dialog = InfoDialog(InfoDialogViewModel(showNegative, context).apply {
        this.message = message
        yesText = okText
        infoDialogInterface = object : InfoDialogInterface {
            override fun onYesClicked() = positiveClickListener(true)
            override fun onNoClicked() = positiveClickListener(false)
        }
    })
    dialog.isCancelable = cancelable
    dialog.show(fragmentManager, "choice")
}

/**
 * A short message over the activity.
 */
fun FragmentManager.showToast(message: String, activity: Activity) {
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
}
