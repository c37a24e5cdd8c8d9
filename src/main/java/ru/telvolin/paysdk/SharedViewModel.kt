/*
 * Contract between MTSPayActivity and its view model: sharedData is saved across recreation and
 * restored through addSharedData, and each newPayOptions emission restarts the pay flow.
 */
package ru.telvolin.paysdk

import androidx.lifecycle.LiveData

import ru.telvolin.paysdk.presentation.model.MTSPayInitOptions
import ru.telvolin.paysdk.presentation.model.internal.SharedData
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel

interface SharedViewModel {

    val sharedData: SharedData

    val newPayOptions: LiveData<MTSPayInitOptions>

    fun onRepeatPayCall()

    fun onNewPayCall()

    fun addSharedData(sharedData: SharedData)

    fun addErrorDomainModel(errorDomainModel: ErrorDomainModel)

}
