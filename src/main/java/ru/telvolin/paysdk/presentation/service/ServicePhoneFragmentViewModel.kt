/*
 * Sets the contract between the phone-and-service screen and its view model. The LiveData members
 * are outputs the fragment observes, and the functions are inputs it calls on lifecycle events,
 * text edits, clicks and back presses.
 */
package ru.telvolin.paysdk.presentation.service

import androidx.lifecycle.LiveData

import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams

internal interface ServicePhoneFragmentViewModel {
    val inProgress: LiveData<Boolean>
    val initServices: LiveData<PaymentSimpleServices>
    val errorEmptyView: LiveData<ErrorDomainModel>
    val presettedTextPhone: LiveData<String>
    val widgetError: LiveData<ErrorDomainModel>

    fun onStart()
    val isPhoneTextChanged: LiveData<Boolean>
    fun onTextChanged(text: String)
    fun onEmptyButtonClicked()
    /**
     * This flag controls only whether the error view is visible, and its message arrives through
     * errorEmptyView.
     */
    val isNeedShowErrorView: LiveData<Boolean>
    fun onBackPressed()
    fun serviceIsChoosed(servicesParams: SimpleServiceParams)
}
