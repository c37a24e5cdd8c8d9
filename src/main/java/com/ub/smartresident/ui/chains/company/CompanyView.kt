/*
 * Adds one command to the base view, showing the company info list; AddToEndSingleStrategy keeps
 * only its latest call for replay.
 */
package com.ub.smartresident.ui.chains.company

import com.ub.smartresident.ui.chains.company.model.CompanyInfoItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telvolin.vdome.core.ui.base.XBaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface CompanyView : XBaseView, MvpView {

    fun showCompanyInformation(valueList: List<CompanyInfoItem>)

}
