/*
 * Passes the injected BidCreateFeature to BaseViewModel and adds no logic of its own.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create

import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateFeature
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class BidCreateViewModel @Inject constructor(val feature: BidCreateFeature): BaseViewModel(feature)
