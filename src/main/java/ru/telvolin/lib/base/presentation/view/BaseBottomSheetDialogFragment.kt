/*
 * A base dialog fragment that shows as a fully expanded bottom sheet and ties an argument, a view
 * model and a network receiver to the life of its view. newInstance stores the argument under
 * "arg_key", and onViewCreated reads it back and hands it to the view model. onViewCreated then
 * calls initView, registers the receiver and starts collecting the view model's states and
 * actions. onDestroyView detaches and unregisters the receiver, so each view registers exactly
 * once. Subclasses supply viewModel, adapter and performAction.
 */
package ru.telvolin.lib.base.presentation.view

import android.app.Dialog
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.telvolin.lib.base.R
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.receivers.NetworkReceiver
import ru.telvolin.lib.base.presentation.utils.BaseArgument

/**
 * Класс для упрощения работы с Bottom Sheet Dialog Fragment
 */
abstract class BaseBottomSheetDialogFragment<A : BaseArgument>(layoutRes: Int) :
    DialogFragment(layoutRes), IBaseView, NetworkReceiver.OnNetworkStateChangedListener {
    private val networkReceiver = NetworkReceiver()

    /**
     * @return View модели представления
     */
    abstract val viewModel: BaseViewModel?

    /**
     * @return адаптер, используемый представлением
     */
    abstract val adapter: BaseMutableAdapter?

    override fun onNetworkStateChanged(isConnected: Boolean) {
        // Delegates to the listener interface's default body, so subclasses override this to react
        // to connectivity changes.
        super<NetworkReceiver.OnNetworkStateChangedListener>.onNetworkStateChanged(isConnected)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before the dialog is built so that `theme` on the next line
        // resolves to the bottom sheet theme.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging the sheet down hides it rather than stopping at the
            // peek height.
            behavior.skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one written in newInstance; the value is null when no argument
        // was passed.
        val arg = arguments?.getParcelable<A>("arg_key")
        viewModel?.setArg(arg)
        initView()
        // The listener is set before registering so that broadcasts arriving after registration
        // reach this fragment.
        networkReceiver.updateListener(this)
        context?.registerReceiver(
            networkReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        // Both flows are bound to viewLifecycleOwner, so collection ends with the view; with a
        // null viewModel nothing is collected.
        viewModel?.states?.onEach(::handleState)?.launchWhenAtLeastStarted(viewLifecycleOwner)
        viewModel?.actions?.onEach(::performAction)?.launchWhenAtLeastStarted(viewLifecycleOwner)
    }

    /**
     *Выполнить одноразовое Action
     */
    abstract fun performAction(action: SingleAction)

    override fun onDestroyView() {
        networkReceiver.removeListener()
        // This unregister pairs with the register in onViewCreated, and unregistering a receiver
        // that was not registered throws.
        context?.unregisterReceiver(networkReceiver)
        super.onDestroyView()
    }

    private fun <T> Flow<T>.launchWhenAtLeastStarted(lifecycleOwner: LifecycleOwner) =
        lifecycleOwner.lifecycleScope.launch {
            // Collection is suspended while the view is below STARTED, and it is cancelled when
            // the view lifecycle is destroyed.
            lifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) { collect() }
        }

    companion object {
        /**
         * Передает фрагменту [fragment] аргумент [arg] и возвращает этот фрагмент
         *
         * @param fragment        создаваемый фрагмент
         * @param arg     передаваемый аргумент
         */
        @JvmStatic
        fun newInstance(fragment: DialogFragment, arg: BaseArgument? = null): DialogFragment {
            return fragment.apply {
                // A null arg is still stored under the key, so the fragment later reads back null.
                arguments = Bundle().apply {
                    putParcelable("arg_key", arg)
                }
            }
        }
    }
}
