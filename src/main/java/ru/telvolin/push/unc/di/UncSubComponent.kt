/*
 * Dagger subcomponent that creates the UncScope objects from UncModule and injects them into two
 * web views and UncImpl.
 */
package ru.telvolin.push.unc.di

import androidx.lifecycle.ViewModelStoreOwner
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telvolin.push.unc.UncImpl
import ru.telvolin.push.unc.presentation.ui.main.UncWebView
import ru.telvolin.push.unc.presentation.ui.skeleton.SkeletonWebView

@UncScope
@Subcomponent(modules = [UncModule::class])
internal interface UncSubComponent {
    @Subcomponent.Builder
    interface Builder {
        /**
         * The builder must receive this owner before build, because the view model binding needs
         * it.
         */
        fun withViewModelStoreOwner(@BindsInstance uncViewModelStoreOwner: ViewModelStoreOwner): Builder
        fun build(): UncSubComponent
    }

    fun inject(uncWebView: UncWebView)
    fun inject(skeletonWebView: SkeletonWebView)
    fun inject(uncImpl: UncImpl)
}
