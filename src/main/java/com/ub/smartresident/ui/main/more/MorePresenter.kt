/*
 * Turns the feedback and share clicks into view commands, reading the support address and the
 * share text from string resources. In both cases nothing is sent when Utils.getString returns
 * null.
 */
package com.ub.smartresident.ui.main.more

import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.utils.Utils
import javax.inject.Inject
import moxy.InjectViewState
import ru.telvolin.vdome.core.ui.base.XBasePresenter

@InjectViewState
class MorePresenter(
    private val moreData: MoreData
) : XBasePresenter<MoreView>() {


    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var remoteRepository: RemoteDataRepository


    init {
        // Injection happens during construction, so the repository fields are set before any click
        // handler can run.
        ResidentApp.getFullComponent().presenterComponent().inject(this)
    }


    fun feedbackClicked() {
        Utils.getString(R.string.email_support)?.let {
            viewState.sendFeedback(it)
        }
    }

    fun shareAppLinkClicked(packageName: String) {
        Utils.getString(R.string.app_share_text, packageName)?.let {
            viewState.shareText(it)
        }
    }

}
