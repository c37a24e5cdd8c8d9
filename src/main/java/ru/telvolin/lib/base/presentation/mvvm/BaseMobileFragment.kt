package ru.telvolin.lib.base.presentation.mvvm

import androidx.annotation.LayoutRes
import ru.telvolin.lib.base.presentation.utils.BaseArgument

/**
 * The MVVM screen fragment of [ru.telvolin.lib.base.presentation.view.BaseFragment] under its mvvm name.
 */
abstract class BaseMobileFragment<A : BaseArgument>(@LayoutRes layout: Int) :
    ru.telvolin.lib.base.presentation.view.BaseFragment<A>(layout)
