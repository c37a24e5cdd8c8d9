@file:JvmName("CallRepositoryKt")

package com.ub.smartresident.call.repository

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import ru.telvolin.vdome.resident.intercom.repo.mediator.model.AccountSettings

// Blocks the calling thread until the first stored account settings value is read.
fun CallRepository.getAccountSettings(): AccountSettings? = runBlocking {
    // Resolves to the member returning Flow, since members take precedence over extensions, so
    // this does not recurse.
    getAccountSettings().firstOrNull()
}
