/*
 * Loads the company details for the flat the user has selected and sends them to the view. On
 * creation the presenter gets its repositories injected, reads the selected flat id, and starts a
 * coroutine that fetches the realty object remotely. Progress, results and error handling all go
 * through the Moxy view state.
 */
package com.ub.smartresident.ui.chains.company

import com.ub.smartresident.ResidentApp
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBasePresenter

@InjectViewState
class CompanyPresenter(private val companyData: CompanyData) :
        XBasePresenter<CompanyView>() {

    // The state is the Moxy view state: it keeps the view commands and replays them to the view
    // that CompanyFragment attaches.
    override fun initialState(): CompanyView = `CompanyView$$State`()

    private val viewState get() = state.value

    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    init {
        // Injection must come first: the lateinit repositories are read on the next line and would
        // throw if still unset.
        ResidentApp.getFullComponent().presenterComponent().inject(this)

        val flatId = localRepository.getSelectedFlatId()
        // With no selected flat nothing is loaded and the progress indicator is never shown.
        if (flatId != null) {
            loadCompanyInformation(flatId)
        }
    }

    private fun loadCompanyInformation(flatId: String) {
        with(viewState) {
            showProgress(true)
            this@CompanyPresenter.launch {
                val flat = remoteRepository.realtyObjectById(flatId)
                when (flat) {
                    is ResultDataModel.Success ->{
                        val company = flat.data.company
                        // A null info list leaves the view untouched; only the progress is turned
                        // off.
                        company.infoList?.let {
                            main { viewState.showCompanyInformation(it)}
                        }
                    }
                    is ResultDataModel.Error -> {
                        // The retry block re-runs the whole load for the same flat id, so progress
                        // shows again on each attempt.
                        this@CompanyPresenter.defaultParseResultError(flat) {
                            loadCompanyInformation(flatId)
                        }
                    }
                }
                main { viewState.showProgress(false) }
            }
        }
    }
}
