/*
 * Contract that returns which login flow the app should use.
 */
package com.ub.smartresident.interactor.auth

import com.ub.smartresident.models.LoginType

interface GetLoginType {
    suspend operator fun invoke(): LoginType
}
