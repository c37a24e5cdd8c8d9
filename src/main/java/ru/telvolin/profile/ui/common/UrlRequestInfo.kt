/*
 * Holds a Uri and an optional label, declared as a ProfileBaseFragment subclass.
 */
package ru.telvolin.profile.ui.common

import android.net.Uri

internal class UrlRequestInfo(
    val uri: Uri,
    val label: String?
) : ProfileBaseFragment()
