/*
 * Declares one method that supplies the configuration for the result screen.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.presentation.result.model.ResultScreenConfig

interface ResultScreenConfigUseCase {
    fun getResultScreenConfig(): ResultScreenConfig
}
