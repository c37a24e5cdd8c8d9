/*
 * Uri helpers that hash the string form, list activities that can view the URI, and delegate
 * package lookup to UriHelper.
 */
package ru.telvolin.push.utils.extensions

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri

import ru.telvolin.push.utils.deeplink.UriHelper

internal inline fun Uri.hash() : Int = toString().hash()

internal inline fun Uri.resolveAllActivities(context: Context): List<ResolveInfo> =
    Intent(Intent.ACTION_VIEW).run {
        // Inside run, plain this is the Intent, so the Uri needs the label.
        data = this@resolveAllActivities
        resolveAllActivities(context)
    }

internal inline fun Uri.resolvePackageName() : String? = UriHelper.resolveEcoSystemPackageName(this)
