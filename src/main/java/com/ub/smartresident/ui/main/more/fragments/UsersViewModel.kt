/*
 * Injected view model that hands UsersFeature to BaseViewModel and adds no members of its own.
 */
package com.ub.smartresident.ui.main.more.fragments

import com.ub.smartresident.ui.main.more.fragments.domain.UsersFeature
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class UsersViewModel @Inject constructor(feature: UsersFeature) :
    BaseViewModel(feature)
