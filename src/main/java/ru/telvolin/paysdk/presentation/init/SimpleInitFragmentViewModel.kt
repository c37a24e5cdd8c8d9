/*
 * Defines what the init fragment needs: LiveData for progress and errors, plus calls for a first
 * open, each start or retry, and back or close.
 */
package ru.telvolin.paysdk.presentation.init

import androidx.lifecycle.LiveData
import ru.telvolin.paysdk.presentation.init.model.InitFragmentState
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel

interface SimpleInitFragmentViewModel {
    val inProgress: LiveData<InitFragmentState>
    val isNeedShowErrorView: LiveData<Boolean>
    val errorToast: LiveData<ErrorDomainModel>
    val errorEmptyView: LiveData<ErrorDomainModel>

    fun isFirstOpen()

    fun onStart()

    fun onBackPressed()
}
