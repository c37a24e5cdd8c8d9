/*
 * Gives fragments a shared setup: an argument from newInstance reaches the view model, the view is
 * initialized, a network receiver is registered, and view-model states and actions are routed to
 * handleState and performAction. The receiver is registered in onViewCreated and unregistered in
 * onDestroyView, so overrides of both must call super.
 */
package ru.telvolin.lib.base.presentation.view

import android.net.ConnectivityManager
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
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

abstract class BaseFragment<A: BaseArgument>(@LayoutRes layout: Int): Fragment(layout), IBaseView, NetworkReceiver.OnNetworkStateChangedListener {

    companion object {

       @JvmStatic
       fun newInstance(fragment: Fragment, arg: BaseArgument? = null): Fragment {
           val bundle = Bundle()
           // Stores the argument under the same key that onViewCreated reads back; a null arg is
           // stored as null.
           bundle.putParcelable("arg_key", arg)
           fragment.arguments = bundle
           return fragment
       }
    }

    private val networkReceiver = NetworkReceiver()
    abstract val viewModel: BaseViewModel?
    abstract val adapter: BaseMutableAdapter?

    override fun onNetworkStateChanged(isConnected: Boolean) {
        super.onNetworkStateChanged(isConnected)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before initView, so the view model already holds its argument when the view is set
        // up.
        viewModel?.setArg(getArguments()?.getParcelable("arg_key"))
        initView()
        networkReceiver.updateListener(this)
        context?.registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // Both flows use the view's lifecycle owner, so collection is cancelled when the view is
        // destroyed even if the fragment itself lives on.
        viewModel?.states?.run { launchWhenAtLeastStarted(this.onEach { handleState(it) }, viewLifecycleOwner) }
        viewModel?.actions?.run { launchWhenAtLeastStarted(this.onEach { performAction(it) }, viewLifecycleOwner) }
    }

    override fun onDestroyView() {
        networkReceiver.removeListener()
        context?.unregisterReceiver(networkReceiver)
        super.onDestroyView()
    }

    private fun <T> launchWhenAtLeastStarted(
        flow: Flow<T>,
        lifecycleOwner: LifecycleOwner
    ) = lifecycleOwner.lifecycleScope.launch {
        // The argument-less collect only drains the flow; the handlers attached with onEach do the
        // work, and they are suspended while the lifecycle is below STARTED.
        lifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) { flow.collect() }
    }

    /**
     * Отображает информационное сообщение
     *
     * @param messageRes текст информационного сообщения
     */
    fun showMessage(@StringRes messageRes: Int) {
        context?.let {
            // Posting to the main looper lets this be called from any thread, since the Toast must
            // be shown on the main thread.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(it, messageRes, Toast.LENGTH_SHORT).show()
            }
        }
    }

    abstract fun performAction(action: SingleAction)
}
