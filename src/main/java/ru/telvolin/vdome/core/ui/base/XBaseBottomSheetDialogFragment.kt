/*
 * Bottom sheet dialog base that inflates its subclass's layout under the theme passed to the
 * constructor and forwards each XBaseView call it overrides to the host activity. Each forwarding
 * method casts the activity to XBaseView and does nothing when the host is of another type, though
 * requireActivity still throws if the fragment is detached. The keyboard helpers go through
 * XBaseActivity instead and run only while the fragment is added.
 */
package ru.telvolin.vdome.core.ui.base

import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telvolin.vdome.core.models.ToastMessageType

abstract class XBaseBottomSheetDialogFragment(val appThemeRes: Int) : BottomSheetDialogFragment(), XBaseView {

    /**
     * Returning null for WITHOUT_LAYOUT leaves the dialog with no content view. Otherwise the
     * inflater is cloned onto a ContextThemeWrapper, so the layout's attributes resolve against
     * appThemeRes rather than the activity's own theme.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (getLayoutResource() == WITHOUT_LAYOUT) null
        else inflater.cloneInContext(ContextThemeWrapper(activity, appThemeRes)).inflate(getLayoutResource(), container, false)

    override fun showErrorInfo(uniqueId: String, show: Boolean, @DrawableRes drawableResId: Int?,
                               @StringRes titleResId: Int?, @StringRes messageResId: Int?, refreshAction: (() -> Unit)?) =
        (requireActivity() as? XBaseView)?.showErrorInfo(uniqueId, show, drawableResId, titleResId, messageResId, refreshAction) ?: Unit

    override fun showProgress(show: Boolean) = (requireActivity() as? XBaseView)?.showProgress(show) ?: Unit

    override fun showMessage(@StringRes messageResId: Int, type: ToastMessageType, yDpOffset: Int?) = (requireActivity() as? XBaseView)?.showMessage(messageResId, type, yDpOffset) ?: Unit

    override fun showMessage(message: String, type: ToastMessageType, yDpOffset: Int?) = (requireActivity() as? XBaseView)?.showMessage(message, type, yDpOffset) ?: Unit

    override fun startAction(uri: Uri) = (requireActivity() as? XBaseView)?.startAction(uri) ?: Unit

    override fun shareText(text: String) = (requireActivity() as? XBaseView)?.shareText(text) ?: Unit

    override fun openWebLink(url: String) = (requireActivity() as? XBaseView)?.openWebLink(url) ?: Unit

    @LayoutRes
    abstract fun getLayoutResource(): Int

    /**
     * Hides the keyboard for the root view when a view exists and falls back to the parameterless
     * variant otherwise. The isAdded check keeps requireActivity from throwing after detachment.
     */
    fun hideSoftKeyboard() {
        if (isAdded) {
            (requireActivity() as? XBaseActivity)?.apply {
                view?.rootView?.run { hideSoftKeyboard(this) } ?: hideSoftKeyboard()
            }
        }
    }

    /**
     * When there is no view yet, nothing happens.
     */
    fun showSoftKeyBoard() {
        if (isAdded) {
            (requireActivity() as? XBaseActivity)?.apply {
                view?.rootView?.let { showKeyboard(it) }
            }
        }
    }

    fun showSoftKeyBoard(childView: View?) {
        if (isAdded) {
            (requireActivity() as? XBaseActivity)?.apply {
                childView?.let { showKeyboard(it) }
            }
        }
    }

    fun cancelHideKeyboard(view: View) {
        if (isAdded) {
            (requireActivity() as? XBaseActivity)?.cancelHideKeyboard(view)
        }
    }


    companion object {

        const val WITHOUT_LAYOUT = -1
    }
}
