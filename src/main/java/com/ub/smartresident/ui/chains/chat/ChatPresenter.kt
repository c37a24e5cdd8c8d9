/*
 * Presents the chat screen around the ChatData it was built with and the injected remote and local
 * repositories. Its view state is Unit.
 */
package com.ub.smartresident.ui.chains.chat

import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import javax.inject.Inject
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class ChatPresenter(private val chatData: ChatData) : XBasePresenter<Unit>() {

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    @Inject
    lateinit var localRepository: LocalDataRepository

    override fun initialState() = Unit
}
