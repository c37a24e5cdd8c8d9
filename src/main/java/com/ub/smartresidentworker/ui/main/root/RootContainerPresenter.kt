/*
 * Keeps the root container's state. When push data arrives, it records the data in state and emits
 * a NavigateWithPushData event for the view.
 */
package com.ub.smartresidentworker.ui.main.root

import com.ub.smartresidentworker.models.PushData
import com.ub.smartresidentworker.repositories.LocalDataRepository
import com.ub.smartresidentworker.repositories.RemoteDataRepository
import javax.inject.Inject
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class RootContainerPresenter : XBasePresenter<RootContainerState>() {
    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    override fun initialState(): RootContainerState {
        return RootContainerState()
    }

    fun workWithPushData(pushData: PushData) {
        // The state is updated before the event is sent, so it already holds this pushData when
        // the event goes out.
        updateState { it.copy(pushData = pushData) }

        sendEvent(RootContainerView.NavigateWithPushData(pushData))
    }

}
