/*
 * The contract a screen implements to show error panels, progress and toasts, open URIs and web
 * links, share text and go back. Messages default to ToastMessageType.SUCCESS with no vertical
 * offset, and refreshAction defaults to null.
 */
package ru.telvolin.vdome.core.ui.base

import android.net.Uri
import androidx.annotation.StringRes
import ru.telvolin.vdome.core.models.ToastMessageType

interface XBaseView {

    fun showErrorInfo(
        uniqueId: String,
        show: Boolean,
        iconResId: Int?,
        titleResId: Int?,
        messageResId: Int?,
        refreshAction: (() -> Unit)? = null
    )

    fun showProgress(show: Boolean)
    fun showMessage(@StringRes messageResId: Int, type: ToastMessageType = ToastMessageType.SUCCESS, yDpOffset: Int? = null)
    fun showMessage(message: String, type: ToastMessageType = ToastMessageType.SUCCESS, yDpOffset: Int? = null)
    fun startAction(uri: Uri)
    fun shareText(text: String)
    fun openWebLink(url: String)
    fun goToBack()
}
