/*
 * Hands the injected bill details feature to the base view model.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails

import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.domain.BillDetailsFeature

import javax.inject.Inject

import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class BillDetailsViewModel @Inject constructor(
    val feature: BillDetailsFeature
) : BaseViewModel(feature)
