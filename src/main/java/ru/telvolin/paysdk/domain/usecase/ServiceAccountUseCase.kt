/*
 * Declares the single operation that builds account list items.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.presentation.service.model.ServiceAccountVHData

internal interface ServiceAccountUseCase {
    fun getAccounts(): List<ServiceAccountVHData>
}
