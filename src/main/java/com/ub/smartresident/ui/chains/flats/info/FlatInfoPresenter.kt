/*
 * Drives the flat info screen. initView injects the repositories and then copies flatItem from
 * flatInfoData into state, so flatInfoData must be assigned before initView runs. Deletion takes
 * two steps: the button sends a dialog event, and deleteFlat then calls the remote repository. On
 * success it removes the flat locally, pushes false to the flats refresh subject and sends
 * GoToBack. On error it hands the result to the default error parser. isLoading is set before the
 * request and cleared on both outcomes.
 */
package com.ub.smartresident.ui.chains.flats.info

import androidx.lifecycle.viewModelScope
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class FlatInfoPresenter : XBasePresenter<FlatInfoState>() {

    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    lateinit var flatInfoData: FlatInfoData

    override fun initialState(): FlatInfoState = FlatInfoState()

    fun initView() {
        ResidentApp.getFullComponent().presenterComponent().inject(this)
        getFlatInfo()
    }

    private fun getFlatInfo() {
        val flatItem = flatInfoData.flatItem
        updateState { it.copy(flatItem = flatItem) }
    }

    fun deleteFlatButtonClicked() {
        sendEvent(FlatInfoView.ShowDeleteDialog(flatInfoData.flatItem.name))
    }

    fun deleteFlat() {
        val flatId = flatInfoData.flatItem.id
        updateState { it.copy(isLoading = true) }
        viewModelScope.launch {
            when (val result = remoteRepository.deleteFlat(flatId)) {
                is ResultDataModel.Success -> {
                    localRepository.removeFlat(flatId)
                    CallbackRepository.needRefreshFlatsInfoSubject.onNext(false)
                    updateState { it.copy(isLoading = false) }
                    sendEvent(FlatInfoView.GoToBack)
                }

                is ResultDataModel.Error -> {
                    // The retry lambda calls deleteFlat again, which sets isLoading once more and
                    // launches a new request for the same id.
                    defaultErrorParser.defaultParseResultError(
                        result,
                        { deleteFlat() },
                        null,
                        {}
                    )
                    updateState { it.copy(isLoading = false) }
                }
            }
        }
    }

}
