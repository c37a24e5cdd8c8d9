package com.ub.smartresident.ui.chains.search.flat

import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.utils.Metrica
import javax.inject.Inject
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class SearchFlatPresenter : XBasePresenter<Unit>() {

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var metrica: Metrica

    override fun initialState() = Unit
}
