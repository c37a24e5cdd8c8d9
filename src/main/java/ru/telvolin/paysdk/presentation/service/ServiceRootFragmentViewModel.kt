/*
 * Contract between the root service fragment and its view model: three read-only LiveData streams
 * for accounts, progress and errors, plus callbacks for start, account taps and back.
 */
package ru.telvolin.paysdk.presentation.service

import androidx.lifecycle.LiveData
import ru.telvolin.paysdk.presentation.service.model.ServiceAccountVHData
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel

interface ServiceRootFragmentViewModel {
    val accountData: LiveData<List<ServiceAccountVHData>>
    val inProgress: LiveData<Boolean>
    val error: LiveData<ErrorDomainModel>

    fun onStart()
    fun onClickedAccount(item: ServiceAccountVHData)
    fun onBackPressed()
}
