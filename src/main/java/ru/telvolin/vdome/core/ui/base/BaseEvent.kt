/*
 * Screen events a view model can emit: going back, showing a message text or string resource,
 * sharing text, opening a URI.
 */
package ru.telvolin.vdome.core.ui.base

import android.net.Uri
import androidx.annotation.StringRes

interface BaseEvent {

    object Back : BaseEvent

    data class ShowMessage(val message: String?) : BaseEvent

    data class ShowMessageRes(@StringRes val resId: Int) : BaseEvent

    data class ShareText(val text: String) : BaseEvent

    data class OpenUri(val uri: Uri) : BaseEvent

}
