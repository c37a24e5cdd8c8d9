/*
 * Bottom-sheet dialog that asks the user to rate the app. The "no" button opens an email chooser
 * filled with the given recipients and the optional subject and text, then calls onClose. The
 * "yes" button opens the app's store page, then calls onSuccess. Both buttons dismiss the dialog
 * after their callback.
 */
package com.ub.smartresident.ui.main.dashboard

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.ub.smartresident.R
import ru.telvolin.lib.base.presentation.utils.FragmentLayout
import ru.telvolin.lib.base.presentation.view.BaseBottomSheetDialog

@FragmentLayout(R.layout.dialog_rate_app)
class DialogRateApp(
    val emails: Array<String>,
    val subject: String?,
    val text: String?,
    val onSuccess: () -> Unit,
    val onClose: () -> Unit
) : BaseBottomSheetDialog() {


    @SuppressLint("QueryPermissionsNeeded")
    override fun init(view: View) {

        view.findViewById<AppCompatButton>(R.id.tv_no).setOnClickListener {
            sendFeedback(emails, subject, text)

            onClose()


            dialog?.dismiss()
        }

        view.findViewById<AppCompatButton>(R.id.tv_yes).setOnClickListener {
            val packageName = context?.packageName

            // Devices with working Google Play services get the Play Store, and all others get a
            // fixed AppGallery page.
            if (isGooglePlayServicesAvailable(requireContext())) {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
            } else {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://appgallery.huawei.com/#/app/APPGALLERY_APP_ID")
                    )
                )
            }
            // onSuccess runs once a store page is launched, whether or not the user goes on to
            // rate.
            onSuccess()
            dialog?.dismiss()
        }
    }

    /**
     * Returns true only for SUCCESS, so missing, outdated or disabled services all count as
     * unavailable.
     */
    private fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
        return status == ConnectionResult.SUCCESS
    }

    private fun sendFeedback(
        receiverEmails: Array<String>,
        subject: String? = null,
        text: String? = null
    ) {
        // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps, and the recipients
        // go in EXTRA_EMAIL as an array.
        Intent(Intent.ACTION_SENDTO).apply {
            type = "message/rfc822"
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, receiverEmails)
            // The subject and text extras are added only when they are non-null.
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, subject) }
            text?.let { putExtra(Intent.EXTRA_TEXT, text) }
            // The chooser asks for a mail app each time, and its title comes from
            // R.string.email_chooser.
            startActivity(Intent.createChooser(this, getString(R.string.email_chooser)))
        }
    }
}
