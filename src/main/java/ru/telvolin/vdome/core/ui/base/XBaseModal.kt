/*
 * A bottom-sheet dialog base that puts a subclass's layout inside a shared modal_root layout and
 * passes its XBaseView calls on to the host activity. Calls for errors, progress, messages, URIs,
 * links and sharing reach the activity only when it implements XBaseView, and are dropped
 * otherwise. The keyboard helpers need the fragment to be added and the activity to be an
 * XBaseActivity.
 */
package ru.telvolin.vdome.core.ui.base

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telvolin.vdome.core.R
import ru.telvolin.vdome.core.models.ToastMessageType

abstract class XBaseModal : BottomSheetDialogFragment(), XBaseView {

    companion object {
        /**
         * A subclass returns this from getLayoutResource() to get the shared root with an empty
         * modal_container.
         */
        const val WITHOUT_LAYOUT = -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because DialogFragment reads it when it builds the dialog,
        // after onCreate and before onCreateView. Setting it later would not restyle a dialog that
        // already exists.
        setStyle(STYLE_NORMAL, R.style.ModalTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.modal_root, container, false)
        // The screen's layout is inflated without attaching it, then placed inside
        // modal_container. If getLayoutResource() returns WITHOUT_LAYOUT, no content is added.
        val layoutResId = getLayoutResource()
        if (layoutResId != WITHOUT_LAYOUT) {
            val content = inflater.inflate(layoutResId, container, false)
            // If modal_root has no modal_container, the safe call skips addView and the inflated
            // content is discarded.
            root.findViewById<FrameLayout>(R.id.modal_container)?.addView(content)
        }
        return root
    }

    abstract fun getLayoutResource(): Int

    override fun goToBack() {
        // Going back from a modal closes the sheet itself, not the activity.
        dismiss()
    }

    override fun showErrorInfo(
        uniqueId: String,
        show: Boolean,
        drawableResId: Int?,
        titleResId: Int?,
        messageResId: Int?,
        refreshAction: (() -> Unit)?
    ) {
        // requireActivity() throws IllegalStateException when the fragment is not attached, so
        // these forwarding calls must come while it is attached. If the attached host is not an
        // XBaseView, the call does nothing.
        val parent = requireActivity()
        if (parent is XBaseView) {
            parent.showErrorInfo(uniqueId, show, drawableResId, titleResId, messageResId, refreshAction)
        }
    }

    override fun showProgress(show: Boolean) {
        val parent = requireActivity()
        if (parent is XBaseView) {
            parent.showProgress(show)
        }
    }

    override fun showMessage(messageResId: Int, type: ToastMessageType, yDpOffset: Int?) {
        val parent = requireActivity()
        if (parent is XBaseView) {
            parent.showMessage(messageResId, type, yDpOffset)
        }
    }

    override fun showMessage(message: String, type: ToastMessageType, yDpOffset: Int?) {
        val parent = requireActivity()
        if (parent is XBaseView) {
            parent.showMessage(message, type, yDpOffset)
        }
    }

    override fun startAction(uri: Uri) {
        val parent = requireActivity()
        if (parent is XBaseView) {
            parent.startAction(uri)
        }
    }

    override fun shareText(text: String) {
        val parent = requireActivity()
        if (parent is XBaseView) {
            parent.shareText(text)
        }
    }

    override fun openWebLink(url: String) {
        val parent = requireActivity()
        if (parent is XBaseView) {
            parent.openWebLink(url)
        }
    }

    fun hideSoftKeyboard() {
        // Checking isAdded first keeps requireActivity() from throwing, so a detached modal just
        // does nothing.
        if (isAdded) {
            val parentActivity = requireActivity()
            if (parentActivity is XBaseActivity) {
                // With a view, the keyboard is hidden against its root view. Before the view
                // exists or after it is destroyed, the activity's parameterless variant is used
                // instead.
                view?.let {
                    parentActivity.hideSoftKeyboard(it.rootView)
                } ?: parentActivity.hideSoftKeyboard()
            }
        }
    }

    fun showSoftKeyBoard() {
        if (isAdded) {
            val parentActivity = requireActivity()
            if (parentActivity is XBaseActivity) {
                // Unlike hideSoftKeyboard, there is no fallback here, so with no view nothing is
                // shown.
                view?.let {
                    parentActivity.showKeyboard(it.rootView)
                }
            }
        }

    }

    fun showSoftKeyBoard(childView: View?) {
        if (isAdded) {
            val parentActivity = requireActivity()
            if (parentActivity is XBaseActivity) {
                childView?.let {
                    parentActivity.showKeyboard(it)
                }
            }
        }
    }

    fun cancelHideKeyboard(view: View) {
        if (isAdded) {
            val parentActivity = requireActivity()
            if (parentActivity is XBaseActivity) {
                parentActivity.cancelHideKeyboard(view)
            }
        }
    }
}
