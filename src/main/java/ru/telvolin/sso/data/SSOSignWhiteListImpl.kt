/*
 * Checks a sign against the sdk_sso_white_list array, read once at construction, then against the
 * local signs table.
 */
package ru.telvolin.sso.data

import android.content.Context
import android.database.Cursor
import kotlin.io.use
import ru.telvolin.sso.R
import ru.telvolin.sso.data.local.CMPRNJAKFJ
import ru.telvolin.sso.data.local.OSNVTTGBJT

class SSOSignWhiteListImpl(context: Context, private val signsDataSource: CMPRNJAKFJ) :
    SSOSignWhiteList {

    private val items: List<String> =
        context.resources.getStringArray(R.array.sdk_sso_white_list).asList()

    override fun contains(sign: String): Boolean {
        // Resource entries match ignoring case.
        if (items.find { it.equals(sign, true) } != null) return true
        // Fall back to the signs stored in the local database
        val dataSource = signsDataSource as OSNVTTGBJT
        val cursor: Cursor? = dataSource.HISPj7KHQ7.readableDatabase
            .query("signs", null, "value = ?", arrayOf(sign), null, null, null)
        // A null cursor counts as not found; use closes the cursor.
        return cursor?.use { it.count > 0 } ?: false
    }
}
