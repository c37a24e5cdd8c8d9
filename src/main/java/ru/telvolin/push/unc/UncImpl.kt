package ru.telvolin.push.unc

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import javax.inject.Inject
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.presentation.alert.AlertActivity
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.presentation.UncView
import ru.telvolin.push.unc.presentation.UncViewImpl
import ru.telvolin.push.unc.presentation.UncViewModel
import ru.telvolin.push.utils.extensions.hostActivity

internal class UncImpl(private val uncClient: UncClient) : Unc {

    @Inject
    internal lateinit var lifecycleOwner: LifecycleOwner

    @Inject
    internal lateinit var viewModel: UncViewModel

    private var uncView: UncView? = null

    override fun setup(parentView: ViewGroup, extras: Bundle?, onNavigationUpListener: Unc.OnNavigationUpListener?) {
        val owner = parentView.context.hostActivity as? ViewModelStoreOwner
        if (owner == null) {
            PushSdk.err("Unc.setup needs a parent inside an activity")
            return
        }
        // The view model lives in the store of the hosting activity.
        SdkInjector.setupUncComponent(owner)
        SdkInjector.inject(this)
        uncView?.onDestroy()
        uncView = UncViewImpl(owner as? LifecycleOwner ?: lifecycleOwner, viewModel).apply {
            onCreate()
            onSetup(parentView, extras, onNavigationUpListener)
        }
    }

    override fun showAlertFeatureNotAvailable(context: Context) {
        AlertActivity.Builder(context).show()
    }
}
