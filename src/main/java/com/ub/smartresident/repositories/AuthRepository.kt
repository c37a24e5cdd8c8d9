/*
 * Declares the authorization contract as two suspending calls: one takes an AuthorizationQuery and
 * the other a VerifyCodeQuery, and each returns its answer wrapped in ResultDataModel.
 */
package com.ub.smartresident.repositories

import com.ub.smartresident.backend.models.answer.AuthorizationAnswer
import com.ub.smartresident.backend.models.answer.VerifyCodeAnswer
import com.ub.smartresident.backend.models.query.AuthorizationQuery
import com.ub.smartresident.backend.models.query.VerifyCodeQuery
import ru.telvolin.vdome.core.models.ResultDataModel

interface AuthRepository {

    suspend fun requestAuthorization(query: AuthorizationQuery): ResultDataModel<AuthorizationAnswer>

    /**
     * Nothing here enforces calling this after requestAuthorization.
     */
    suspend fun requestVerifyCode(query: VerifyCodeQuery): ResultDataModel<VerifyCodeAnswer>

}
