/*
 * Built through injection with an AddUserFeature, which it passes straight to BaseViewModel
 * without adding members.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments

import com.ub.smartresident.ui.main.more.fragments.fragments.domain.AddUserFeature
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class AddUserViewModel @Inject constructor(feature: AddUserFeature) :
    BaseViewModel(feature)
