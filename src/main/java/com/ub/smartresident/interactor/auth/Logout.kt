/*
 * Contract for signing out, returning a result model with Unit.
 */
package com.ub.smartresident.interactor.auth

import kotlin.Unit

import ru.telvolin.vdome.core.models.ResultDataModel

/**
 * Выход из аккаунта
 */
interface Logout {
    suspend operator fun invoke(): ResultDataModel<Unit>
}
