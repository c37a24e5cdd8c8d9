/*
 * Opens the system dialer with the number filled in, by starting an ACTION_DIAL intent with a tel:
 * URI from the injected Context.
 */
package ru.telvolin.vdome.resident.intercom.contacts.interactor

import android.content.Context
import android.content.Intent
import android.net.Uri

import javax.inject.Inject

class OpenDialerImpl @Inject constructor(
    private val context: Context,
) : OpenDialer {

    override fun invoke(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // Starting an activity from a non-Activity Context needs this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse("tel:$phone")
        context.startActivity(intent)
    }
}
