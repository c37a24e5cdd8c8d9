/*
 * Presenter for the feedback screen. It holds the FeedBackData it was built with and gets both
 * repositories from the app's presenter component in init. The lateinit fields are set only once
 * inject(this) has run.
 */
package com.ub.smartresident.ui.chains.feedback

import com.ub.smartresident.ResidentApp
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository

import javax.inject.Inject

import moxy.InjectViewState

import ru.telvolin.vdome.core.ui.base.XBasePresenter

@InjectViewState
class FeedBackPresenter(
    private val feedBackData: FeedBackData
) : XBasePresenter<FeedBackView>() {

    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    init {
        ResidentApp.getFullComponent().presenterComponent()
            .inject(this)
    }

}
