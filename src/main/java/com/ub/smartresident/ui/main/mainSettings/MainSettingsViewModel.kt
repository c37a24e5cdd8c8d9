/*
 * Hilt-injected view model with no body of its own; it passes MainSettingsFeature to
 * BaseViewModel, whose handleEvent the settings fragment calls.
 */
package com.ub.smartresident.ui.main.mainSettings

import com.ub.smartresident.ui.main.mainSettings.domain.MainSettingsFeature
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

@HiltViewModel
class MainSettingsViewModel @Inject constructor(val feature: MainSettingsFeature) :
    BaseViewModel(feature)
