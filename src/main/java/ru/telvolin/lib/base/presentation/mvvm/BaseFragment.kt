package ru.telvolin.lib.base.presentation.mvvm

import androidx.annotation.LayoutRes
import ru.telvolin.lib.base.presentation.utils.BaseArgument

/**
 * [ru.telvolin.lib.base.presentation.view.BaseFragment] typed by its view model [VM].
 */
abstract class BaseFragment<VM : BaseViewModel, A : BaseArgument>(@LayoutRes layout: Int) :
    ru.telvolin.lib.base.presentation.view.BaseFragment<A>(layout) {

    abstract override val viewModel: VM
}
