/*
 * Presenter for the news list whose state is Unit, so it holds no screen state; both repositories
 * are field-injected and must be set before use.
 */
package com.ub.smartresident.ui.chains.news.newsList

import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import javax.inject.Inject
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class NewsListPresenter : XBasePresenter<Unit>() {

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    @Inject
    lateinit var localRepository: LocalDataRepository

    override fun initialState() = Unit
}
