/*
 * Starts other apps through implicit intents: the dialer, a URL viewer, an e-mail composer and a
 * share chooser. Every launch goes through start, which adds FLAG_ACTIVITY_NEW_TASK and turns an
 * ActivityNotFoundException into a short toast instead of a crash.
 */
package com.alvevex.app.utility

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * Starts the outside apps: dialer, browser or app links, e-mail and sharing. A missing app gives
 * a toast.
 */
object SocialMediaLuncher {
    /**
     * ACTION_DIAL only puts the number into the dialer and places no call; for example, 555
     * becomes tel:555.
     */
    fun openPhone(context: Context, number: String) = start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))

    fun openSocialApp(context: Context, url: String) = start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    fun openBrowser(context: Context, url: String) = start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * SENDTO with a mailto URI limits handlers to e-mail apps; extraTitle is used only as the
     * chooser's title.
     */
    fun startEmailIntent(activity: Context, emailAddress: String, subject: String, extraTitle: String, extraText: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$emailAddress")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, extraText)
        }
        start(activity, Intent.createChooser(intent, extraTitle))
    }

    /**
     * The new-task flag lets a non-activity context, such as the application, start the activity.
     */
    internal fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No app found to open this", Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Opens a WhatsApp chat with the number (digits only, with country code).
 */
fun openWhatsApp(context: Context, number: String) =
    SocialMediaLuncher.start(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number.filter { it.isDigit() })))

/**
 * Offers url as plain text to any ACTION_SEND app through a chooser that has no title.
 */
fun shareUrl(context: Context, url: String) =
    SocialMediaLuncher.start(
        context,
        Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), null)
    )
