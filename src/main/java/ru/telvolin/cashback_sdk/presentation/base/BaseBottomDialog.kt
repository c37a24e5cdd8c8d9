/*
 * Base for SDK bottom sheets that inflate a layout from a subclass and register themselves in the
 * shared CashbackFragmentsHolder list. show() adds the dialog under the fixed tag
 * "Base_dialog_tag" only when no live dialog with that tag exists, then reports DialogOpened. When
 * the sheet opens it is forced fully expanded on a transparent frame. Dismissal removes the
 * fragment and reports DialogClosed once the shared list is empty. Subclasses supply the WebView
 * used for analytics, the fragment manager, the content through createView and the touch handling
 * through setOnTouchListeners, and the activity's navigation bar colour is swapped while the view
 * exists.
 */
package ru.telvolin.cashback_sdk.presentation.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telvolin.cashback_sdk.R
import ru.telvolin.cashback_sdk.analytics.EcoCashbackAnalyticsEvent
import ru.telvolin.cashback_sdk.logger.Logger
import ru.telvolin.cashback_sdk.providers.CashbackFragmentsHolder
import ru.telvolin.cashback_sdk.providers.CashbackSDKAnalytics

internal abstract class BaseBottomDialog(private val layoutRes: Int) :
    BottomSheetDialogFragment(), BottomDialog {

    /**
     * Navigation bar colour read in onViewCreated before it is replaced; it stays null until then,
     * so onDestroy restores nothing if the view was never created.
     */
    private var navigationBarColor: Int? = null
    /**
     * Lazy so that the runtime class name of the concrete subclass is used.
     */
    protected val logTag: String by lazy { this::class.java.simpleName }
    abstract var webView: WebView?
    abstract var mFragmentManager: FragmentManager?

    override fun show(fragmentManager: FragmentManager) {
        // Two guards: this instance must not already be attached, and the manager must not hold
        // any fragment under the shared tag, so this path adds at most one dialog of this family
        // per manager.
        if (!isAdded && fragmentManager.findFragmentByTag("Base_dialog_tag") == null) {
            // A holder entry with the same tag that the manager still lists blocks the show; an
            // entry the manager no longer lists is treated as stale and dropped from the holder.
            val boundFragmentOfThisType = CashbackFragmentsHolder.listOfFragments.firstOrNull {
                (it as? Fragment)?.tag == "Base_dialog_tag"
            }
            // If the lookup found nothing, the as? cast yields null and contains(null) is false,
            // so control reaches the removal branch, which does nothing for null.
            if (fragmentManager.fragments.contains(boundFragmentOfThisType as? Fragment)) {
                return
            } else {
                boundFragmentOfThisType?.let { CashbackFragmentsHolder.listOfFragments.remove(it) }
            }
            hide()
            // Recorded before the transaction, but onCreate later replaces it with the activity's
            // support fragment manager.
            mFragmentManager = fragmentManager
            try {
                with(fragmentManager.beginTransaction()) {
                    add(this@BaseBottomDialog, "Base_dialog_tag")
                    // commitAllowingStateLoss lets the add go through after the host has saved its
                    // state; an IllegalStateException that is still thrown is only logged.
                    commitAllowingStateLoss()
                }
            } catch (exception: IllegalStateException) {
                Logger.log("Can not add BaseBottomDialog")
            }
            // DialogOpened is sent after the try block, whether or not the add succeeded.
            CashbackSDKAnalytics.sendEventBothToWebAndApp(
                EcoCashbackAnalyticsEvent.DialogOpened,
                webView
            )
        }
    }

    /**
     * Dismisses only while visible, so calling it on an instance that is not yet shown does
     * nothing.
     */
    override fun hide() {
        if (isVisible) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFragmentManager = requireActivity().supportFragmentManager
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CashbackFragmentsHolder.listOfFragments.add(this)
        createView(view, savedInstanceState)

        val window = requireActivity().window
        navigationBarColor = window.navigationBarColor
        window.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.light_only_cashback_sdk_black)

        // Replaces the dialog's dismiss listener. The fragment is removed through the recorded
        // manager, with errors only logged, and DialogClosed fires only when no SDK fragment is
        // still registered, so closing one of several stacked sheets reports nothing.
        dialog?.setOnDismissListener {
            try {
                mFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
            } catch (exception: Exception) {
                exception.message?.let { Logger.log(it) }
            }

            CashbackFragmentsHolder.listOfFragments.remove(this@BaseBottomDialog)
            if (CashbackFragmentsHolder.listOfFragments.isEmpty())
                CashbackSDKAnalytics.sendEventBothToWebAndApp(
                    EcoCashbackAnalyticsEvent.DialogClosed,
                    webView
                )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Runs once the dialog is shown and the sheet views exist, so design_bottom_sheet can be
        // found.
        dialog.setOnShowListener { d ->
            if (d is BottomSheetDialog) {
                setupFullHeight(d)
                setOnTouchListeners(d)
            }
        }

        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(R.color.transparent)
        // skipCollapsed with STATE_EXPANDED opens the sheet fully, and a downward drag skips the
        // peek height.
        bottomSheetDialog.behavior.skipCollapsed = true
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    abstract fun setOnTouchListeners(bottomSheetDialog: BottomSheetDialog)

    abstract fun createView(view: View, savedInstanceState: Bundle?)

    /**
     * Removing here as well as in the dismiss listener keeps the holder free of this instance when
     * it is destroyed without a dismiss.
     */
    override fun onDestroy() {
        CashbackFragmentsHolder.listOfFragments.remove(this)
        navigationBarColor?.let { requireActivity().window.navigationBarColor = it }
        super.onDestroy()
    }
}
