package com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject

import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.domain.PickObjectFeature
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

/**
 * Adds nothing of its own; event handling comes from BaseViewModel and feature.
 */
internal class PickObjectViewModel @Inject constructor(feature: PickObjectFeature) : BaseViewModel(feature)
