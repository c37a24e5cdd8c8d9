package ru.telvolin.lib.base.presentation.view

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.receivers.NetworkReceiver
import ru.telvolin.lib.base.presentation.utils.BaseArgument

/**
 * Full-screen dialog fragment tying the argument, network receiver and view model flows to the view lifecycle.
 */
abstract class BaseDialogFragment<A : BaseArgument>(@LayoutRes layout: Int) :
    DialogFragment(layout), IBaseView, IBaseDialogView, NetworkReceiver.OnNetworkStateChangedListener {

    private val networkReceiver = NetworkReceiver()
    abstract val viewModel: BaseViewModel?
    abstract val adapter: BaseMutableAdapter?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.setArg(arguments?.getParcelable<A>("arg_key"))
        initView()
        networkReceiver.updateListener(this)
        context?.registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        viewModel?.states?.onEach(::handleState)?.launchWhenAtLeastStarted(viewLifecycleOwner)
        viewModel?.actions?.onEach(::performAction)?.launchWhenAtLeastStarted(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        networkReceiver.removeListener()
        context?.unregisterReceiver(networkReceiver)
        super.onDestroyView()
    }

    override fun onCloseDialog() {
        dismiss()
    }

    abstract fun performAction(action: SingleAction)

    private fun <T> Flow<T>.launchWhenAtLeastStarted(lifecycleOwner: LifecycleOwner) =
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) { collect() }
        }

    companion object {
        /**
         * Передает фрагменту [fragment] аргумент [arg] и возвращает этот фрагмент
         */
        @JvmStatic
        fun newInstance(fragment: DialogFragment, arg: BaseArgument? = null): DialogFragment {
            return fragment.apply {
                arguments = Bundle().apply {
                    putParcelable("arg_key", arg)
                }
            }
        }
    }
}
