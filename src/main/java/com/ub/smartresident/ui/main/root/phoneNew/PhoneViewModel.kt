/*
 * Passes the injected PhoneFeature to BaseViewModel, which serves the fragment's handleEvent
 * calls.
 */
package com.ub.smartresident.ui.main.root.phoneNew

import com.ub.smartresident.ui.main.root.phoneNew.domain.PhoneFeature
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class PhoneViewModel @Inject constructor(
    val feature: PhoneFeature
): BaseViewModel(feature) {

}
