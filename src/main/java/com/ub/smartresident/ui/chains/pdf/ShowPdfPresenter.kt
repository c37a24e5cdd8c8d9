/*
 * Holds the PDF screen's state as a ShowPdfView and updates it through updateState. downloadPdf
 * reads the URL from showPdfData, which must be assigned first, then turns on progress and
 * downloads the file to the cache in viewModelScope. Back on the main thread it turns progress off
 * and records either the downloaded file or an error message.
 */
package com.ub.smartresident.ui.chains.pdf

import androidx.lifecycle.viewModelScope
import com.ub.smartresident.ResidentApp
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.vdome.core.backend.models.FileResponse
import ru.telvolin.vdome.core.ui.base.XBasePresenter
import ru.telvolin.vdome.core.utils.FileUtils

class ShowPdfPresenter() : XBasePresenter<ShowPdfView>() {


    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var showPdfData: ShowPdfData

    override fun initialState(): ShowPdfView  = ShowPdfView()

    fun downloadPdf() {
        val url = showPdfData.url
        // Progress is set before the coroutine starts, so collectors see the loading state at
        // once.
        updateState {
            it.copy(showProgress = true)
        }
        viewModelScope.launch {
            val response = FileUtils.downloadToCache(
                url,
                ResidentApp.getFullComponent().context
            )
            // Every state update for the result happens on the main dispatcher.
            withContext(Dispatchers.Main) {
                // Progress is cleared for both outcomes before the result is recorded.
                updateState {
                    it.copy(showProgress = false)
                }
                when (response) {
                    is FileResponse.Success -> {
                        val pdf = response.file
                        updateState{
                            it.copy(pdfFile = pdf)
                        }
                    }
                    is FileResponse.Error -> {
                        // An unresolvable host gets the connection message; any other exception
                        // gets the generic message.
                        val message = if (response.exception is UnknownHostException) "Проверьте соединение с сетью Интернет"
                        else "Произошла ошибка"
                       updateState {
                           it.copy(errorText = message)
                       }
                    }
                }
            }
        }
    }
}
