/*
 * Presenter for the emergency services screen that keeps no state: initialState returns Unit, and
 * both repositories are supplied by injection.
 */
package com.ub.smartresident.ui.chains.emergencyServices

import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import javax.inject.Inject
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class EmergencyServicesPresenter : XBasePresenter<Unit>() {

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    @Inject
    lateinit var localRepository: LocalDataRepository

    override fun initialState() = Unit
}
