/*
 * Wraps a WebViewException so it can be posted through errorLiveData.
 */
package ru.telvolin.profile.ui.common

import ru.telvolin.profile.exceptions.WebViewException

internal class WebViewErrorHolder(
    val t: WebViewException
)
