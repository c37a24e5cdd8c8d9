package com.ub.smartresident.call.interactor.remote

import com.ub.smartresident.call.CallAction
import kotlinx.coroutines.flow.Flow

/**
 * Implementations are invoked as functions that return call actions.
 */
interface GetRemoteCallActions : () -> Flow<CallAction>
