/*
 * Fragment base that inflates the layout named by its subclass and relays XBaseView requests,
 * including goToBack, to the host activity. Relayed calls are dropped without error when the
 * activity is not an XBaseView, while requireActivity throws if the fragment is not attached.
 * Keyboard helpers are routed to XBaseActivity and guarded by isAdded, so calling them before
 * attach or after detach does nothing. getMenuButtonView builds a standalone clickable icon for
 * callers to place themselves.
 */
package ru.telvolin.vdome.core.ui.base

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import ru.telvolin.vdome.core.models.ToastMessageType

abstract class XBaseFragment : Fragment(), XBaseView {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        getLayoutResource().run {
            // Unlike the bottom sheet base, this inflates with the inflater as given, with no
            // theme wrapper. WITHOUT_LAYOUT defers to Fragment.onCreateView, which yields no view
            // here because the no-argument Fragment constructor sets no content layout.
            return if (this != WITHOUT_LAYOUT) {
                inflater.inflate(this, container, false)
            } else {
                super.onCreateView(inflater, container, savedInstanceState)
            }
        }
    }

    override fun showErrorInfo(uniqueId: String, show: Boolean, @DrawableRes drawableResId: Int?,
                               @StringRes titleResId: Int?, @StringRes messageResId: Int?, refreshAction: (() -> Unit)?) =
        (requireActivity() as? XBaseView)?.showErrorInfo(uniqueId, show, drawableResId, titleResId, messageResId, refreshAction) ?: Unit

    override fun showProgress(show: Boolean) = (requireActivity() as? XBaseView)?.showProgress(show) ?: Unit

    override fun showMessage(@StringRes messageResId: Int, type: ToastMessageType, yDpOffset: Int?) = (requireActivity() as? XBaseView)?.showMessage(messageResId, type, yDpOffset) ?: Unit

    override fun showMessage(message: String, type: ToastMessageType, yDpOffset: Int?) = (requireActivity() as? XBaseView)?.showMessage(message, type, yDpOffset) ?: Unit

    override fun startAction(uri: Uri) = (requireActivity() as? XBaseView)?.startAction(uri) ?: Unit

    override fun goToBack() = (requireActivity() as? XBaseView)?.goToBack() ?: Unit

    override fun shareText(text: String) = (requireActivity() as? XBaseView)?.shareText(text) ?: Unit

    override fun openWebLink(url: String) = (requireActivity() as? XBaseView)?.openWebLink(url) ?: Unit

    @LayoutRes
    abstract fun getLayoutResource(): Int

    fun hideSoftKeyboard() {
        if (isAdded) {
            (requireActivity() as? XBaseActivity)?.apply {
                view?.rootView?.run { hideSoftKeyboard(this) } ?: hideSoftKeyboard()
            }
        }
    }

    /**
     * When view is null, nothing happens.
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

    /**
     * Each call creates a new ImageView bound to the current context, and its click handler only
     * invokes clickAction, so repeated calls give independent buttons.
     */
    fun getMenuButtonView(@DrawableRes iconDrawable: Int, clickAction: () -> Unit): View =
        ImageView(context).apply {
            setImageResource(iconDrawable)
            setOnClickListener { clickAction.invoke() }
        }

    companion object {

        const val WITHOUT_LAYOUT = -1
    }
}
