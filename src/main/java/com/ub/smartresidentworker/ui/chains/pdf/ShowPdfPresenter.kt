/*
 * Holds the PDF screen's state and performs the download. initView records the title and calls
 * downloadPdf. downloadPdf marks loading, fetches the file into the cache inside viewModelScope,
 * and stores either the file or a readable error message.
 */
package com.ub.smartresidentworker.ui.chains.pdf

import androidx.lifecycle.viewModelScope

import com.ub.smartresidentworker.BaseApplication

import java.net.UnknownHostException

import kotlinx.coroutines.launch

import ru.telvolin.vdome.core.backend.models.FileResponse
import ru.telvolin.vdome.core.ui.base.XBasePresenter
import ru.telvolin.vdome.core.utils.FileUtils

class ShowPdfPresenter : XBasePresenter<ShowPdfState>() {

    override fun initialState(): ShowPdfState {
        return ShowPdfState()
    }

    fun initView(showPdfData: ShowPdfData) {
        updateState { it.copy(title=showPdfData.title) }
        downloadPdf(showPdfData.url)
    }

    fun downloadPdf(link: String) {
        // This runs synchronously, before the coroutine starts, so the spinner appears at once; an
        // earlier pdfFile is kept.
        updateState { it.copy(isLoading = true, errorText = null) }
        viewModelScope.launch {
            val result = FileUtils.downloadToCache(link, BaseApplication.getFullComponent().getContext())
            updateState {
                when(result) {
                    is FileResponse.Success -> it.copy(isLoading = false, pdfFile = result.file, errorText = null)
                    is FileResponse.Error -> {
                        // An unresolvable host gets the network-connection message; every other
                        // failure gets the generic one.
                        val text = if (result.exception is UnknownHostException) {
                            "Проверьте соединение с сетью Интернет"
                        } else {
                            "Произошла ошибка"
                        }

                        // pdfFile is left untouched here, so a file from an earlier success
                        // remains in the state.
                        it.copy(
                            isLoading = false,
                            errorText = text
                        )
                    }
                }
            }
        }
    }
}
