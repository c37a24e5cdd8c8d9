package com.ub.smartresident.call.interactor

import com.ub.smartresident.call.model.Intercom
import kotlinx.coroutines.flow.Flow

/**
 * The stored intercom with this id, or null while none is known.
 */
interface GetIntercomById {
    operator fun invoke(id: String): Flow<Intercom?>
}
