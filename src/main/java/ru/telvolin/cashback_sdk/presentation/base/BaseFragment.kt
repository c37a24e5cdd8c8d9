/*
 * Base for the SDK's full-height in-app browser sheet, which inflates a subclass layout and
 * registers itself in CashbackFragmentsHolder. It is shown under "Inner_browser_tag" only when no
 * BaseFragment with that tag is registered. On show the sheet is sized to the device display, made
 * non-draggable and expanded, and the back key walks the WebView history before dismissing. On
 * destroy it unregisters, turns the status bar black again when a FullscreenBottomDialog is now
 * the last registered fragment, and reports itself to the activity-scoped NavigationViewModel.
 */
package ru.telvolin.cashback_sdk.presentation.base

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telvolin.cashback_sdk.R
import ru.telvolin.cashback_sdk.presentation.viewModels.NavigationViewModel
import ru.telvolin.cashback_sdk.providers.CashbackFragmentsHolder

internal abstract class BaseFragment(private val layoutRes: Int) : BottomSheetDialogFragment(),
    BottomDialog {

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance; being
     * lazy, it is first created in onDestroy, while the activity is still reachable.
     */
    private val navigationViewModel: NavigationViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            NavigationViewModel.NavigationViewModelFactory()
        )[NavigationViewModel::class.java]
    }

    abstract var webView: WebView?
    abstract var mFragmentManager: FragmentManager?
    abstract var url: String?

    var bottomSheet: FrameLayout? = null
    abstract fun createView(view: View, savedInstanceState: Bundle?)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun hide() {
        if (isVisible) {
            dismissAllowingStateLoss()
        }
    }

    override fun show(fragmentManager: FragmentManager) {
        if (!isAdded) {

            // find returns the first registered BaseFragment with the browser tag. Only when there
            // is none does the elvis run block show this one, so a second browser sheet is refused
            // while one is registered.
            CashbackFragmentsHolder.listOfFragments
                .find { it is BaseFragment && it.tag == "Inner_browser_tag" } ?: run {
                hide()
                mFragmentManager = fragmentManager
                // This is DialogFragment's two-argument show, not the one-argument override above.
                show(fragmentManager, "Inner_browser_tag")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate, before onCreateDialog runs, so the dialog is built with this theme.
        setStyle(STYLE_NORMAL, R.style.SdkCashbackCustomBottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CashbackFragmentsHolder.listOfFragments.add(this)
        createView(view, savedInstanceState)

        // Back returns true for both ACTION_DOWN and ACTION_UP, so the dialog's default back
        // handling never runs. Only the down event acts, so one press goes back one page: with two
        // pages of history, the third press closes the sheet.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (webView?.canGoBack() == true)
                        webView?.goBack()
                    else
                        dismiss()
                }
                true
            } else {
                false
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { d ->
            if (d is BottomSheetDialog) {
                setupFullHeight(d)
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        bottomSheet =
            bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        // Non-draggable, so a swipe inside the web page cannot pull the sheet down; closing is
        // left to the back key and dismiss.
        bottomSheetDialog.behavior.isDraggable = false
        val layoutParams = bottomSheet?.layoutParams
        // Resources.getSystem() display metrics describe the whole device display, not this
        // dialog's window.
        val windowHeight = getWindowHeight()
        val windowWidth = getWindowWidth()
        layoutParams?.apply {
            height = windowHeight
            width = windowWidth
        }
        bottomSheet?.layoutParams = layoutParams
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getWindowHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    private fun getWindowWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    override fun onDestroy() {
        CashbackFragmentsHolder.listOfFragments.remove(this)
        // The element at lastIndex is the most recently registered fragment. If it is a fullscreen
        // dialog, the status bar is set back to the black that FullscreenBottomDialog applies in
        // onViewCreated.
        if (CashbackFragmentsHolder.listOfFragments.isNotEmpty() &&
            CashbackFragmentsHolder.listOfFragments[CashbackFragmentsHolder.listOfFragments.lastIndex] is FullscreenBottomDialog
        )
            requireActivity().window.setStatusBarColor(
                ContextCompat.getColor(requireContext(), android.R.color.black)
            )

        // Reported before super.onDestroy, while requireActivity still resolves for the lazy view
        // model.
        navigationViewModel.setLastClosedFragment(this)
        super.onDestroy()
    }
}
