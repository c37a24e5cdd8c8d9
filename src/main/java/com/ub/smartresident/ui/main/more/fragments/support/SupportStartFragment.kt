/*
 * Entry screen of the support section, with two routes. One opens the web-based SupportFragment.
 * The other hides the toolbar and opens the chat fragment from the support_chat package. A back
 * callback tied to the view lifecycle passes back presses on to the activity. Navigation and the
 * toolbar go through the host's RootNavigationListener, available between attach and detach.
 */
package com.ub.smartresident.ui.main.more.fragments.support

import android.content.Context
import android.view.View

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.addCallback

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.root.RootNavigationListener

import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseFragment

class SupportStartFragment :
    BaseFragment<BaseArgument>(R.layout.fragment_support_start), OnBackPressedDispatcherOwner {


    /**
     * This dispatcher is separate from the activity's; the callback in initView registers on the
     * activity's dispatcher, not this one.
     */
    override val onBackPressedDispatcher: OnBackPressedDispatcher = OnBackPressedDispatcher()
    private var navigationListener: RootNavigationListener? = null

    override val viewModel: Nothing? = null

    override val adapter: Nothing? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun initView() {
        // Bound to viewLifecycleOwner, so the callback is dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback removes itself first, so the re-issued onBackPressed is not caught
            // again by this same callback.
            this.remove()
            requireActivity().onBackPressed()
        }
        navigationListener?.showToolBar(true)
        // If the view or this id is missing, no listener is set and the item does nothing.
        view?.findViewById<View>(R.id.more_profile)?.setOnClickListener {
            navigationListener?.navigateToDirect(newInstance(SupportFragment()))
        }
        view?.findViewById<View>(R.id.more_profile1)?.setOnClickListener {
            // The toolbar is hidden only for the chat route; the web route keeps it shown.
            navigationListener?.showToolBar(false)
            navigationListener?.navigateToDirect(ru.telvolin.support_chat.publicapi.SupportFragment.newInstance())
        }
    }

    override fun handleState(state: UiState) {
    }

    override fun performAction(action: SingleAction) {
    }
}
