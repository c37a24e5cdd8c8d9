/*
 * Gets a ContactsProvider from the application's ServiceLocator and shows the contacts bottom
 * sheet through this activity's fragment manager each time it is created.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.telvolin.vdome.core.di.ServiceLocator
import ru.telvolin.vdome.resident.intercom.contacts.ContactsProvider

class TestContactsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast needs the application context to implement ServiceLocator, or onCreate throws
        // ClassCastException.
        val contactsProvider = (applicationContext as ServiceLocator).get(ContactsProvider::class.java)

        with(contactsProvider.getShowContactsBottomSheetFragment()) {
            invoke(supportFragmentManager)
        }
    }

}
