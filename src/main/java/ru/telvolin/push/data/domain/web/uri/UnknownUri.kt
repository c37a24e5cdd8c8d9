/*
 * Fallback PushUri that wraps any link no other type accepts.
 */
package ru.telvolin.push.data.domain.web.uri

import android.net.Uri

class UnknownUri(uri: Uri) : PushUri(uri)
