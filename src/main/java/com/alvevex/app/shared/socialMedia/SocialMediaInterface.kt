package com.alvevex.app.shared.socialMedia

/**
 * Platform contract for opening social apps, email/phone intents, and map URLs.
 * Implemented by `socialMediaKit()`.
 */
interface SocialMediaInterface {

    // ── External app launchers ────────────────────────────────────────────────
    fun callPhone(number: String)

    fun callWhatsAPp(number: String)

    fun launchShareAdFlow(url: String)
    fun openSocialApp(url: String)

    fun openPdf(url:String)

    /**
     * Subject and message default to empty strings, so callers can pass only the address.
     */
    fun openEmail(email: String, subject: String = "", message: String = "")

    // ── General browser / map links ──────────────────────────────────────────
    fun openUrl(url: String)

    /**
     * Coordinates arrive as strings; the Android implementation rejects blank or non-numeric
     * values with a toast.
     */
    fun openMap(latitude: String, longitude: String)
}
