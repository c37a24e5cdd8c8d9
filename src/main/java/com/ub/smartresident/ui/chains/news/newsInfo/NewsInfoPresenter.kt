/*
 * Drives the news detail screen: it shows a news item that is either handed in ready through
 * newsInfoData or fetched by the id found in the push payload, and it turns user actions into
 * one-off view events. newsInfoData must be assigned before initView runs, and initView must run
 * before any other method, because it injects the repositories and Gson they use. The displayed
 * news lives in NewsState, while newsId is kept apart so that sharing works on both paths. Remote
 * and local reads run in viewModelScope, and their results go back through updateState or
 * sendEvent on the main dispatcher.
 */
package com.ub.smartresident.ui.chains.news.newsInfo

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.backend.models.answer.FileDto
import com.ub.smartresident.models.push.NewsPayload
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.utils.UrlHelper
import com.ub.smartresident.utils.Utils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBasePresenter

class NewsInfoPresenter : XBasePresenter<NewsState>() {

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var localRepository: LocalDataRepository

    private var newsId: String? = null
    lateinit var newsInfoData: NewsInfoData

    fun initView() {
        ResidentApp.getFullComponent().presenterComponent().inject(this)
        val news = newsInfoData.news
        if (news != null) {
            updateState {
                it.copy(news = news)
            }
            // Keeping the id here lets shareClicked build a link when the news came in ready and
            // no push data was read.
            newsId = news.id
        } else {
            getFromPushData()
        }
    }


    // Without a ready news item, the id is taken from the push payload and the news is loaded.
    private fun getFromPushData() {
        // A null payload makes fromJson return null, so newsId stays null and the screen closes
        // with an error message.
        newsId =
            gson.fromJson(newsInfoData.pushData?.payload, NewsPayload::class.java)
                ?.newsId
        if (newsId == null) {
            showMessage(R.string.news_loading_error)
            back()
            return
        }
        loadNews(newsId!!)
    }

    private fun loadNews(newsId: String) {
        viewModelScope.launch {
            val result = remoteRepository.getNewsInfo(newsId)
            if (result is ResultDataModel.Success) {
                val news = result.data
                withContext(Dispatchers.Main) {
                    updateState {
                        it.copy(news = news)
                    }
                }
            } else if (result is ResultDataModel.Error) {
                // The lambda reloads the same id, so any retry the error parser offers runs this
                // method again.
                defaultErrorParser.defaultParseResultError(result) {
                    loadNews(newsId)
                }
            }
        }
    }

    fun attachmentClicked(fileDto: FileDto) {
        // These are substring checks done in order: image/png opens as an image, application/pdf
        // as a PDF, and any other type as a plain file.
        if (fileDto.contentType.contains("image")) {
            sendEvent(NewsInfoView.openImage(fileUrl = UrlHelper.getFileUrl(fileDto.id)))
        } else if (fileDto.contentType.contains("pdf")) {
            sendEvent(
                NewsInfoView.openPdf(
                    name = fileDto.name ?: "",
                    url = UrlHelper.getFileUrl(fileDto.id)
                )
            )
        } else {
            sendEvent(NewsInfoView.openFile(fileDto = fileDto))
        }
    }

    fun toolbarRequested() {
        viewModelScope.launch {
            // The subtitle is null when no flat is selected.
            val name = localRepository.getSelectedFlat()?.name
            withContext(Dispatchers.Main) {
                sendEvent(NewsInfoView.setupToolbar(name))
            }
        }
    }

    fun shareClicked() {
        // Nothing is shared while newsId is null, for example after a failed push parse.
        newsId?.let {
            val link = Utils.getString(
                R.string.news_link_format,
                "https://portal.example",
                it
            )
            if (link != null) {
                sendEvent(NewsInfoView.shareLink(link = link))
            }
        }
    }

    override fun initialState() = NewsState()

}
