/*
 * Hands the calls screen's CallsFeature, injected through the constructor, to BaseViewModel and
 * adds no logic of its own.
 */
package com.ub.smartresident.ui.main.more.fragments.calls

import com.ub.smartresident.ui.main.more.fragments.calls.domain.CallsFeature
import com.ub.smartresident.ui.main.more.fragments.calls.domain.CallsUiState
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class CallsViewModel @Inject constructor(
    feature: CallsFeature
): BaseViewModel(feature)
