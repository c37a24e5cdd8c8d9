/*
 * Decides which votes panel the view shows from the locally stored selected flat, and sends
 * refresh requests through CallbackRepository subjects. Commands go to the Moxy view state, which
 * replays them to the attached fragment. The panel is computed once in init and again each time
 * the selected-flat subject emits true.
 */
package com.ub.smartresident.ui.main.vote

import android.view.View
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.backend.models.answer.ResidentFlatStatusType
import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.chains.emergencyServices.model.ServiceItemType
import javax.inject.Inject
import moxy.InjectViewState
import ru.telvolin.vdome.core.ui.base.XBasePresenter

@InjectViewState
class VotePresenter(private val voteData: VoteData) : XBasePresenter<VoteView>() {

    // The state is the Moxy view state: it keeps the view commands and replays them to the view
    // that VoteFragment attaches.
    override fun initialState(): VoteView = `VoteView$$State`()

    /**
     * Read from state on every use rather than cached.
     */
    private val viewState get() = state.value

    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    /**
     * Injection must come first: updateVoteView reads the lateinit localRepository, which would
     * throw if it were still unset.
     */
    init {
        ResidentApp.getFullComponent().presenterComponent().inject(this)

        untilDestroy(CallbackRepository.selectedFlatChangedSubject, this::onFlatChanged)

        updateVoteView()
    }

    private fun onFlatChanged(flatChanged: Boolean) {
        if (flatChanged)
            updateVoteView()
    }

    private fun updateVoteView() {
        val selectedFlat = localRepository.getSelectedFlat()
        if (selectedFlat == null) {
            viewState.showVoteNoFlats()
            viewState.swipeRefreshEnabled(true)
        } else {
            when (selectedFlat.status) {
                ResidentFlatStatusType.PENDING -> {
                    viewState.showVotePendingSplash()
                    viewState.swipeRefreshEnabled(true)
                }
                ResidentFlatStatusType.REJECTED -> {
                    // For example, a rejected flat whose emergencyList is null or has no
                    // DEFAULT_PHONE item gives false, which hides the call button.
                    val defaultServiceNumber =
                            selectedFlat.emergencyList?.firstOrNull { it.type == ServiceItemType.DEFAULT_PHONE } != null
                    viewState.showVoteRejectedSplash(defaultServiceNumber)
                    viewState.swipeRefreshEnabled(true)
                }
                else -> {
                    viewState.showVotePanel()
                    viewState.swipeRefreshEnabled(false)
                }
            }
        }
    }

    fun onAddFlatButtonClicked() {
        viewState.openSearchFlat()
    }

    fun openPhoneList(button: View) {
        CallbackRepository.openMcPhonesSubject.onNext(button)
    }

    /**
     * A null flat takes the else branch. The spinner is stopped right away, without waiting for
     * whatever handles the emitted event.
     */
    fun swipeRefreshed() {
        val flat = localRepository.getSelectedFlat()
        if (flat?.status == ResidentFlatStatusType.APPROVED
            || flat?.status == ResidentFlatStatusType.APPROVED_DEMO
        ) {
            CallbackRepository.updateBadges.onNext(true)
        } else {
            CallbackRepository.needRefreshFlatsInfoSubject.onNext(true)
        }

        viewState.showRefresh(false)
    }
}
