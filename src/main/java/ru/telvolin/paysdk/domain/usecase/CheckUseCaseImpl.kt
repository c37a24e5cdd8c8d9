/*
 * Keeps receipt data in the shared checkData and the screen's check type in the shared
 * userUIState. setEmail, setPhone and saveCheckType each read the current checkData, copy it with
 * one field changed and write it back through saveCheckData, so each change keeps the other
 * fields. saveCheckType also sets isCheckTypeSaved, while saveUserUICheckState touches only the UI
 * state, so the two check types can differ.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.repository.getSharedData
import ru.telvolin.paysdk.presentation.model.internal.CheckData
import ru.telvolin.paysdk.presentation.model.internal.CheckType

internal class CheckUseCaseImpl (private val shareDataRepository: ShareDataRepository) : CheckUseCase {
    override fun saveCheckData(checkData: CheckData) {
        shareDataRepository.getSharedData().checkData = checkData
    }

    override fun setEmail(email: String) {
        saveCheckData(checkData = getCheckData().copy(email = email))
    }

    override fun setPhone(phone: String) {
        saveCheckData(checkData = getCheckData().copy(phone = phone))
    }

    override fun saveCheckType(checkType: CheckType) {
        saveCheckData(
            checkData = getCheckData().copy(
            checkType = checkType,
            isCheckTypeSaved = true)
        )
    }

    override fun saveUserUICheckState(checkType: CheckType) {
        shareDataRepository.getSharedData().userUIState =
            shareDataRepository.getSharedData().userUIState.copy(fragmentCheckType = checkType)
    }

    override fun getCheckData(): CheckData {
        return shareDataRepository.getSharedData().checkData
    }

    override fun getUserUICheckState(): CheckType {
        return shareDataRepository.getSharedData().userUIState.fragmentCheckType
    }
}
