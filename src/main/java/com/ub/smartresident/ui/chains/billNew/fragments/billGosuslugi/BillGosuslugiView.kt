package com.ub.smartresident.ui.chains.billNew.fragments.billGosuslugi

import android.net.Uri
import ru.telvolin.vdome.core.ui.base.BaseEvent

/**
 * The event the presenter sends: a link the web page asked to open outside the WebView.
 */
interface BillGosuslugiView : BaseEvent {

    data class StartAction(val uri: Uri) : BaseEvent
}
