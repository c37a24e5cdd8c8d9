/*
 * Hilt-injected view model with no logic of its own; BaseViewModel handles events and states using
 * the injected PickObjectFeature.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject

import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.domain.PickObjectFeature
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

@HiltViewModel
internal class PickObjectViewModel @Inject constructor(feature: PickObjectFeature) : BaseViewModel(feature)
