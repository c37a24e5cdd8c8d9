/*
 * Looks up a device contact for a phone number through the Android contacts provider, and falls
 * back to a contact that holds only the number. It queries the provider only when READ_CONTACTS is
 * granted. It then scans the phone rows allowed by SELECTION and returns the first row whose
 * cleaned-up number contains the requested digits. Any exception is logged through PushSdk.err and
 * replaced by the fallback.
 */
package ru.telvolin.push.repository.contacts

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.app.ActivityCompat
import javax.inject.Inject
import ru.telvolin.push.data.model.Contact
import ru.telvolin.push.data.model.Phone
import ru.telvolin.push.sdk.PushSdk

internal class ContactsRepositoryImpl @Inject constructor(
    private val context: Context
) : ContactsRepository {

    override suspend fun findContactByPhoneNumber(phone: String): Contact {
        // The fallback has an empty id, and DecoratePhoneNumberUseCaseImpl checks the id to tell
        // whether a real contact was found.
        val default = Contact("", phone, Phone.fromNumber(phone))
        val contact = runCatching {
            // Without the permission the provider is never queried and the caller just gets the
            // fallback.
            if (!checkReadContactsPermissions()) {
                return@runCatching default
            }

            val target = phone.replace("+", "")
            val cursor = context.applicationContext.contentResolver
                .query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    PROJECTION,
                    SELECTION,
                    null,
                    null
                )
                ?: throw RuntimeException("$TAG Unable to execute query to contacts provider")

            cursor.use {
                while (it.moveToNext()) {
                    // Only spaces and dashes are removed, so stored numbers with brackets or other
                    // separators will not contain the target.
                    val source = it.getString(COL_IDX_NUMBER).replace(" ", "").replace("-", "")
                    // This is a substring test, not an equality test. An empty target matches the
                    // first row, and a short target can match any longer number that contains it.
                    if (source.contains(target)) {
                        return@runCatching Contact(
                            id = it.getString(COL_IDX_CONTACT_ID),
                            name = it.getString(COL_IDX_NAME),
                            phone = Phone.fromNumber(source)
                        )
                    }
                }
            }

            // The loop ended without a match.
            default
        }

        // Failures, including a null cursor, are logged here and do not reach the caller.
        contact.exceptionOrNull()?.let {
            PushSdk.err(it.message.toString())
        }

        return contact.getOrElse { default }
    }

    private fun checkReadContactsPermissions(): Boolean {
        return ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        private const val TAG = "ContactsRepository"

        private val PROJECTION = arrayOf(
            ContactsContract.Data.LOOKUP_KEY,
            ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
        )

        /**
         * Keeps only rows flagged as having a phone number whose TYPE column equals 2.
         */
        private const val SELECTION =
            "${ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER} = '1' AND ${ContactsContract.CommonDataKinds.Phone.TYPE} = '2'"

        /**
         * These indices point into PROJECTION, so the id is RAW_CONTACT_ID and not LOOKUP_KEY at
         * index 0. Reordering PROJECTION requires updating these values.
         */
        private const val COL_IDX_CONTACT_ID = 1
        private const val COL_IDX_NAME = 2
        private const val COL_IDX_NUMBER = 3
    }
}
