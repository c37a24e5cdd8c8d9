/*
 * Base for SDK dialogs drawn edge to edge as a fully expanded bottom sheet over the activity.
 * show() adds the dialog under "Fullscreen_tag" only when no FullscreenBottomDialog with that tag
 * is registered in CashbackFragmentsHolder. Once its view exists it joins that shared list and
 * turns the activity status bar black, keeping the previous colour in oldStatusBarColor so
 * onDestroy can restore it. The dialog window stops fitting system windows when attached, and the
 * back key simply dismisses. BaseFragment reads the same list to repaint the status bar black when
 * one of these dialogs is left on top.
 */
package ru.telvolin.cashback_sdk.presentation.base

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telvolin.cashback_sdk.R
import ru.telvolin.cashback_sdk.logger.Logger
import ru.telvolin.cashback_sdk.providers.CashbackFragmentsHolder

internal abstract class FullscreenBottomDialog(private val layoutRes: Int) :
    BottomSheetDialogFragment(), BottomDialog {

    /**
     * Null until onViewCreated; if the activity window is null it stays null, and onDestroy then
     * skips the restore.
     */
    var oldStatusBarColor: Int? = null

    abstract var mFragmentManager: FragmentManager?

    abstract fun createView(view: View, savedInstanceState: Bundle?)

    override fun show(fragmentManager: FragmentManager) {
        if (!isAdded) {
            // While any fullscreen dialog with this tag is registered, the call does nothing;
            // otherwise the elvis run block shows this instance.
            CashbackFragmentsHolder.listOfFragments
                .find { it is FullscreenBottomDialog && it.tag == "Fullscreen_tag" } ?: run {
                this.hide()
                mFragmentManager = fragmentManager
                this.show(fragmentManager, "Fullscreen_tag")
            }
        }
    }


    override fun hide() {
        if (isVisible)
            dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SdkCashbackFullscreenDialogDark)
        // Overwrites whatever show() recorded with the activity's support fragment manager.
        mFragmentManager = requireActivity().supportFragmentManager
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val requireActivity = requireActivity()
        createView(view, savedInstanceState)
        // Read after createView, so a colour the subclass sets there is the one restored in
        // onDestroy.
        oldStatusBarColor = requireActivity.window?.statusBarColor
        requireActivity.window?.setStatusBarColor(
            ContextCompat.getColor(
                requireContext(), android.R.color.black
            )
        )
        CashbackFragmentsHolder.listOfFragments.add(this)

        // As in BaseFragment, both back events are consumed and only ACTION_DOWN acts, here by
        // dismissing.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    dismiss()
                }
                true
            } else {
                false
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses an anonymous BottomSheetDialog with this fragment's theme, so the style set in
        // onCreate applies. The layout work runs in onAttachedToWindow, once the window and the
        // Material container views exist.
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()

                // setDecorFitsSystemWindows(false) lets content draw behind the status and
                // navigation bars; the three views below drop fitsSystemWindows so no inset
                // padding is added back.
                window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }

                // Expanded with no collapsed state, so the sheet opens at full height and a
                // downward drag skips the peek height.
                behavior.apply {
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }

                findViewById<View>(com.google.android.material.R.id.container)?.apply {
                    fitsSystemWindows = false
                }

                findViewById<View>(com.google.android.material.R.id.coordinator)?.apply {
                    fitsSystemWindows = false
                    // The coordinator fills the container in both directions, so the sheet can
                    // reach the top of the screen.
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }

                findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
                    fitsSystemWindows = false

                    val layoutParams = layoutParams
                    // The height comes out as the MATCH_PARENT constant, so the sheet fills its
                    // parent, while the width is a pixel count taken from the device display.
                    val windowHeight = getWindowHeight()
                    val windowWidth = getWindowWidth()
                    layoutParams?.apply {
                        height = windowHeight
                        width = windowWidth
                    }
                    this.layoutParams = layoutParams
                    background = ContextCompat.getDrawable(
                        context,
                        R.drawable.cashback_sdk_rectangle_with_top_corners_20
                    )
                    setBackgroundResource(android.R.color.transparent)
                }
            }
        }
    }

    private fun getWindowHeight(): Int {
        // Builds throwaway params only to read back the height passed in, which is MATCH_PARENT.
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).height
    }

    private fun getWindowWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    override fun onDestroy() {
        // Taken first because requireActivity throws once the fragment is no longer attached.
        val requireActivity = requireActivity()
        oldStatusBarColor?.let {
            requireActivity.window?.setStatusBarColor(it)
        }
        // Any exception from the removal is logged and swallowed, so super.onDestroy still runs.
        try {
            CashbackFragmentsHolder.listOfFragments.remove(this)
        } catch (exception: Exception) {
            exception.message?.let { Logger.log(it) }
        }
        super.onDestroy()
    }
}
