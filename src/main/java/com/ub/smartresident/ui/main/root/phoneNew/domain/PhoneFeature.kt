/*
 * Loads the emergency phone list for the screen and reacts to its UI events. With no flat id in
 * the argument, reload reads the locally selected flat and keeps only PHONE and DEFAULT_PHONE
 * services. With a flat id, it fetches that object remotely instead. A non-empty list becomes an
 * Update state, with a call header first and the mapped rows after it. An empty list, an Error
 * result or a thrown exception sends ClosePhoneFragment instead. handleEvent reruns reload on
 * Update and turns call and close clicks into single actions.
 */
package com.ub.smartresident.ui.main.root.phoneNew.domain

import com.ub.smartresident.R
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.chains.emergencyServices.model.ServiceItemType
import com.ub.smartresident.ui.main.root.phoneNew.PhoneArgument
import com.ub.smartresident.ui.main.root.phoneNew.data.PhoneHeaderData
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.vdome.core.models.ResultDataModel

class PhoneFeature @Inject constructor(
    private val localRepository: LocalDataRepository,
    private val remoteDataRepository: RemoteDataRepository,
    private val phoneMapper: PhoneMapper
) : Feature<PhoneUiEvent, PhoneUiState, SingleAction>(PhoneUiState.Idle) {

    override suspend fun reload() {
        // Without a flat id, the phone services of the selected flat are shown
        if ((arg as? PhoneArgument)?.flatId == null) {
            // A missing selected flat or emergency list yields null here, and the check below
            // treats that the same as an empty list.
            val listToShow =
                localRepository.getSelectedFlat()?.emergencyList?.filter { it.type == ServiceItemType.PHONE || it.type == ServiceItemType.DEFAULT_PHONE }

            if (listToShow.isNullOrEmpty()) {
                sendSingleAction(PhoneAction.ClosePhoneFragment)
            } else {
                listOf(
                            PhoneHeaderData(R.string.call)
                        ).plus(phoneMapper.map(listToShow)).let { data ->
                            setState(PhoneUiState.Update(data))
                        }
            }
            return
        }
        val flatId = (arg as? PhoneArgument)?.flatId ?: ""
        // runCatching sends any exception thrown by the request to onFailure, which closes the
        // screen instead of letting the exception propagate.
        runCatching { remoteDataRepository.realtyObjectById(flatId) }
            .onSuccess {
                when (it) {
                    is ResultDataModel.Success -> {
                        val emergencyList = it.data.emergencyList
                        // Unlike the local branch, the remote list is not filtered by service
                        // type, so every item is mapped to a row.
                        if (!emergencyList.isNullOrEmpty()) {
                            listOf(
                                PhoneHeaderData(R.string.call)
                            ).plus(phoneMapper.map(emergencyList)).let { data ->
                                setState(PhoneUiState.Update(data))
                            }
                        } else {
                            sendSingleAction(PhoneAction.ClosePhoneFragment)
                        }
                    }
                    is ResultDataModel.Error -> {
                        sendSingleAction(PhoneAction.ClosePhoneFragment)
                    }
                }
            }.onFailure {
                sendSingleAction(PhoneAction.ClosePhoneFragment)
            }
        return
    }

    override suspend fun handleEvent(event: UiEvent) {
        if (event is PhoneUiEvent.Update) {
            reload()
        } else if (event is PhoneUiEvent.CallPhoneClicked) {
            sendSingleAction(PhoneAction.CallPhone(event.phone))
        } else if (event is PhoneUiEvent.CloseButtonClicked) {
            sendSingleAction(PhoneAction.ClosePhoneFragment)
        }
    }
}
