/*
 * Contract for keeping receipt data (email, phone, check type) and the check type shown on the
 * receipt screen in shared state.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.presentation.model.internal.CheckData
import ru.telvolin.paysdk.presentation.model.internal.CheckType

interface CheckUseCase {
    fun saveCheckData(checkData: CheckData)
    fun setEmail(email: String)

    fun setPhone(phone: String)
    fun saveCheckType(checkType: CheckType)

    fun saveUserUICheckState(checkType: CheckType)
    fun getCheckData(): CheckData
    fun getUserUICheckState(): CheckType
}
