/*
 * Loads the invoice list for the account and flat in billArchiveData, then fills BillArchiveState
 * with the items, a placeholder flag and a loading flag. initView injects the repositories and
 * starts the first load, and refreshed repeats it. A click turns the invoice's id into a
 * detail-screen event.
 */
package com.ub.smartresident.ui.chains.bill.billArchive

import androidx.lifecycle.viewModelScope
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.backend.models.answer.Invoice
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.chains.bill.billInfo.BillInfoData
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class BillArchivePresenter : XBasePresenter<BillArchiveState>() {

	@Inject
	lateinit var remoteRepository: RemoteDataRepository

	@Inject
	lateinit var localRepository: LocalDataRepository

	/**
	 * Must be assigned before initView, because loadArchiveList reads it inside the coroutine and
	 * an unset lateinit throws there.
	 */
	lateinit var billArchiveData: BillArchiveData

	override fun initialState(): BillArchiveState = BillArchiveState()

	fun initView() {
		// Injection has to come before loadArchiveList, which uses the injected remoteRepository.
		ResidentApp.getFullComponent().presenterComponent().inject(this)

		loadArchiveList()
	}

	private fun loadArchiveList() {
		updateState { it.copy(isLoading = true) }
		viewModelScope.launch {

			// loading archive list
			val billList = remoteRepository.getInvoiceList(billArchiveData.clientAccount, billArchiveData.flatId, true)

			when (billList) {
				is ResultDataModel.Success -> {
					// loaded and filled list
					val listResponse = billList.data

					// An empty items list sets the placeholder, so zero invoices gives
					// showNoBillsPlaceholder true with an empty billList.
					updateState { it.copy(
						billList = listResponse.items,
						showNoBillsPlaceholder = listResponse.items.isEmpty(),
						isLoading = false
					) }
				}
				is ResultDataModel.Error -> {
					// error
					defaultErrorParser.defaultParseResultError(
						billList,
						{loadArchiveList()},
						null,
						{ }
					)

					updateState { it.copy(isLoading = false) }
				}
			}
		}
	}

	// when user click on bill
	fun billItemClicked(invoice: Invoice) {
		val billInfoData = BillInfoData(invoice.id)
		sendEvent(BillArchiveView.OpenBillDetailScreen(billInfoData))
	}

	// reloads the archive list
	fun refreshed() {
		loadArchiveList()
	}
}
