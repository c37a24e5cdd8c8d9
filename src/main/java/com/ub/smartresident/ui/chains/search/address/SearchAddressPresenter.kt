package com.ub.smartresident.ui.chains.search.address

import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import javax.inject.Inject
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class SearchAddressPresenter : XBasePresenter<Unit>() {

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    @Inject
    lateinit var localRepository: LocalDataRepository

    override fun initialState() = Unit
}
