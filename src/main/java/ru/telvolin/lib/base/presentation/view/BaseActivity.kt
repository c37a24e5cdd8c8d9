/*
 * Base activity that injects itself, inflates the layout named by its @ActivityLayout annotation
 * and ties a presenter to its lifecycle. onCreate hands any parceled argument to the presenter,
 * attaches the view and subscribes, and onDestroy undoes these steps in reverse order. Resume and
 * pause reach the presenter before the superclass runs. A NetworkReceiver registered for
 * connectivity broadcasts reports changes back through onNetworkStateChanged.
 */
package ru.telvolin.lib.base.presentation.view

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.presenters.IBasePresenter
import ru.telvolin.lib.base.presentation.receivers.NetworkReceiver
import ru.telvolin.lib.base.presentation.receivers.NetworkReceiver.OnNetworkStateChangedListener
import ru.telvolin.lib.base.presentation.utils.ActivityLayout
import ru.telvolin.lib.base.presentation.utils.BaseArgument

abstract class BaseActivity<P : IBasePresenter, A: BaseArgument>: AppCompatActivity(), IBaseView, HasAndroidInjector, OnNetworkStateChangedListener {

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector as AndroidInjector<Any>

    abstract var presenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the fragment injector is already set when
        // restored fragments ask for it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(activityLayoutResource)
        // Any argument reaches the presenter before takeView, so onViewCreated can already use it.
        intent?.extras?.getParcelable<A>(BaseArgument.ARG_KEY)?.run { presenter.onArgument(this) }
        presenter.takeView(this)
        presenter.onViewCreated()
        presenter.subscribe()
        networkReceiver.updateListener(this)
        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onDestroy() {
        networkReceiver.removeListener()
        unregisterReceiver(networkReceiver)
        presenter.dropView()
        presenter.unsubscribe()
        super.onDestroy()
    }

    override fun onResume() {
        presenter.onResume()
        super.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    private val activityLayoutResource: Int
        get() {
            // A missing annotation and a value of 0 both give null here, and either case ends in
            // the AssertionError.
            javaClass.getAnnotation(ActivityLayout::class.java)?.layoutRes.takeIf { it != 0 }?.let { return it }
                    ?: throw AssertionError("Layout for activity ${javaClass.simpleName} wasn't declared")
        }

    val fragmentContainerResource: Int
        get() {
            // Uses the same null-or-zero rule as activityLayoutResource, but reads
            // fragmentContainerId.
            javaClass.getAnnotation(ActivityLayout::class.java)?.fragmentContainerId.takeIf { it != 0 }?.let { return it }
                    ?: throw AssertionError("Layout for activity ${javaClass.simpleName} wasn't declared")
        }

    private val networkReceiver: NetworkReceiver = NetworkReceiver()

    override fun onNetworkStateChanged(isConnected: Boolean) {
        super.onNetworkStateChanged(isConnected)
    }
}
