/*
 * Drives a bill payment web page. initView injects the repositories and fetches pay links for
 * billPayData.billId, which must be set first. The WebView callbacks then toggle isLoading and
 * webViewVisible in BillPayState. urlLoading sorts each URL into success, failure, PDF or normal
 * load. Success and failure each emit an event, push true to billChanged and set
 * shouldNavigateBack.
 */
package com.ub.smartresident.ui.chains.bill.billPay

import androidx.lifecycle.viewModelScope
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class BillPayPresenter : XBasePresenter<BillPayState>() {

	lateinit var billPayData: BillPayData

	@Inject
	lateinit var localRepository: LocalDataRepository

	@Inject
	lateinit var remoteRepository: RemoteDataRepository

	override fun initialState() = BillPayState()

	fun initView() {
		// Injection must come before getPayLink, which uses remoteRepository.
		ResidentApp.getFullComponent().presenterComponent().inject(this)
		getPayLink()
	}

	fun getPayLink() {
		updateState {
			it.copy(isLoading = true, webViewVisible = false)
		}

		viewModelScope.launch {
			val model = remoteRepository.getPayLink(billPayData.billId)
			when(model) {
				is ResultDataModel.Success -> {
					// Throws if Success carries anything other than PayLinks.
					updateState { it.copy(payLinks = model.data, isLoading = false) }
				}
				is ResultDataModel.Error -> {
					// The retry action reruns getPayLink, which shows the loader again; loading is
					// cleared here either way.
					defaultErrorParser
						.defaultParseResultError(
							resultDataModelError = model,
							refreshAction = { getPayLink() },
							showErrorInfo = {}
						)
					updateState { it.copy(isLoading = false) }
				}
			}
		}
	}

	fun pageStarted() {
		updateState { it.copy(isLoading = true, webViewVisible = false) }
	}

	fun pageFinished() {
		updateState { it.copy(isLoading = false, webViewVisible = true) }
	}

	/** Returns true when the URL ends the payment flow or is opened elsewhere, and must not be loaded. */
	fun urlLoading(url: String, successUrl: String, failUrl: String): Boolean {
		when {
			// Checked first, so a URL containing both successUrl and failUrl counts as success.
			url.contains(successUrl) -> paySuccess()
			url.contains(failUrl) || url.contains("webmoneyProductionuserfail") -> payFailure()
			// PDF links are handed to the view instead of being loaded in the WebView.
			url.contains("content") && url.contains(".pdf") -> {
				sendEvent(BillPayView.OpenPdfFile(url))
				return true
			}
			else -> {
				// Any other URL loads in the WebView, hidden behind the loader until pageFinished.
				updateState { it.copy(isLoading = true, webViewVisible = false) }
				return false
			}
		}

		return true
	}

	private fun paySuccess() {
		sendEvent(BillPayView.PaySuccess)
		CallbackRepository.billChanged.onNext(true)
		updateState { it.copy(shouldNavigateBack = true) }
	}

	private fun payFailure() {
		sendEvent(BillPayView.PayFailure)
		CallbackRepository.billChanged.onNext(true)
		updateState { it.copy(shouldNavigateBack = true) }
	}

	fun openPdfFile(url: String) {
		sendEvent(BillPayView.OpenPdfFile(url))
	}
}
