/*
 * Builds, inside a composition, an Android implementation of SocialMediaInterface that turns each
 * call into an external app launch or a toast. socialMediaKit reads the current Context once, and
 * the returned object keeps it, so every method starts activities or shows messages against that
 * Context. Most methods pass straight to helpers in the utility package. openMap and the private
 * openPdfUrl build their own VIEW intents and check for a handler before starting one.
 */
package com.alvevex.app.shared.socialMedia

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.net.toUri
import com.alvevex.app.utility.SocialMediaLuncher
import com.alvevex.app.utility.openWhatsApp
import com.alvevex.app.utility.shareUrl

@Composable
fun socialMediaKit(): SocialMediaInterface {
    // LocalContext can only be read during composition, so the Context is captured here and held
    // by the object below; each call builds a new object.
    val localContext = LocalContext.current
    return object : SocialMediaInterface {

        val context = localContext

        // ── Business actions ──────────────────────────────────────────────────

        override fun callPhone(number: String) {
            SocialMediaLuncher.openPhone(context, number)
        }

        override fun callWhatsAPp(number: String) {
            openWhatsApp(context, number)
        }

        override fun launchShareAdFlow(url: String) {
            shareUrl(context, url)
        }

        override fun openSocialApp(url: String) {
            SocialMediaLuncher.openSocialApp(context, url)
        }

        override fun openPdf(url: String) {
            openPdfUrl(context, url)
        }

        /**
         * Overrides cannot redeclare defaults, so an omitted subject or message is the empty
         * string from the interface; the title text is fixed whatever the caller passes.
         */
        override fun openEmail(email: String, subject: String, message: String) {
            SocialMediaLuncher.startEmailIntent(
                activity = context,
                emailAddress = email,
                subject = subject,
                extraTitle = "Contact email",
                extraText = message
            )
        }

        // ── Utility functions ─────────────────────────────────────────────────

        override fun openUrl(url: String) {
            SocialMediaLuncher.openBrowser(context, url)
        }

        override fun openMap(latitude: String, longitude: String) {
            // Blank coordinates stop here with a toast before any parsing, so no intent is built.
            if (latitude.isBlank() || longitude.isBlank()) {
                Toast.makeText(context, "Location coordinates are not available", Toast.LENGTH_SHORT)
                    .show()
                return
            }

            try {
                val lat = latitude.toDouble()
                val lng = longitude.toDouble()
                // Puts the point both in the geo path and in the q query, so a map app is given
                // the same coordinates as its search target.
                val geoUri = Uri.Builder()
                    .scheme("geo")
                    .path("$lat,$lng")
                    .appendQueryParameter("q", "$lat,$lng")
                    .build()
                val mapIntent = Intent(Intent.ACTION_VIEW, geoUri)

                // resolveActivity returns null when no installed app handles geo URIs, and
                // startActivity would then throw; that case falls back to a web map URL centred on
                // the point at zoom 15.
                if (mapIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(mapIntent)
                } else {
                    val googleMapsUri =
                        Uri.parse("https://www.google.com/maps/@$lat,$lng,15z")
                    val googleMapsIntent = Intent(Intent.ACTION_VIEW, googleMapsUri).apply {
                        // Pinning the package sends the web URL to that maps app when it is
                        // installed; otherwise the unpinned intent below lets any browser take it.
                        setPackage("com.google.android.apps.maps")
                    }
                    if (googleMapsIntent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(googleMapsIntent)
                    } else {
                        // If nothing handles even this, startActivity throws
                        // ActivityNotFoundException, which the general catch turns into the
                        // "Cannot open map" toast.
                        context.startActivity(Intent(Intent.ACTION_VIEW, googleMapsUri))
                    }
                }
            } catch (e: NumberFormatException) {
                Toast.makeText(context, "Invalid location coordinates", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Toast.makeText(context, "Cannot open map", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/**
 * Opens the PDF through a web viewer page rather than a PDF app; the source URL is percent-encoded
 * so its own ? and & stay inside the url parameter.
 */
private fun openPdfUrl(context: Context, pdfUrl: String) {
    val viewerUrl = "https://docs.google.com/gview?embedded=true&url=${Uri.encode(pdfUrl)}"

    try {
        val intent = android.content.Intent(
            android.content.Intent.ACTION_VIEW,
            viewerUrl.toUri()
        )
        // NEW_TASK lets the start succeed even when the Context is not an Activity.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)

        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            context.startActivity(
                android.content.Intent(
                    android.content.Intent.ACTION_VIEW,
                    viewerUrl.toUri()
                ).apply {
                    addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
        }
    } catch (ex: Exception) {
        // Any failure, including having no app to show the page, is logged and reported with a
        // short toast instead of crashing.
        ex.printStackTrace()
        Toast.makeText(
            context,
            "Unable to open PDF",
            Toast.LENGTH_SHORT
        ).show()
    }
}
