package utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/**
 * Shares plain text through the send intent, either to one app by package or through the system
 * chooser. When the app is not installed, the chooser opens instead.
 */
class ShareHelper(private val context: Context) {

    fun shareToWhatsApp(text: String) = shareToPackage(text, null, "com.whatsapp")

    fun shareToInstagram(text: String) = shareToPackage(text, null, "com.instagram.android")

    /** Facebook does not prefill text, so the code also goes as the subject. */
    fun shareToFacebook(text: String, code: String) = shareToPackage(text, code, "com.facebook.katana")

    fun shareGeneric(text: String) {
        context.startActivity(Intent.createChooser(sendIntent(text, null), null))
    }

    private fun shareToPackage(text: String, subject: String?, packageName: String) {
        val intent = sendIntent(text, subject).setPackage(packageName)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent.createChooser(sendIntent(text, subject), null))
        }
    }

    private fun sendIntent(text: String, subject: String?): Intent =
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
        }
}
