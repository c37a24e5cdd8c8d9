/*
 * Loads one news item into NewsDetailState through an Orbit container and turns user taps into
 * side effects for the screen. loadNews marks the item as read, fetches it and reduces the
 * loading, error and news fields. Attachment taps are routed by file type: images and PDFs go
 * straight to viewer effects, and other files are downloaded into the app cache first. The
 * injected OkHttp client is used here for those attachment downloads.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.news_detail

import androidx.lifecycle.ViewModel
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.backend.models.answer.FileDto
import com.ub.smartresident.data.repository.DashboardRepository
import com.ub.smartresident.utils.UrlHelper
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

class NewsDetailViewModel @Inject constructor(
    private val repository: DashboardRepository,
    @param:Named("HiltRestClientVDome") private val okHttpClient: OkHttpClient
) : ViewModel(), ContainerHost<NewsDetailState, NewsDetailSideEffect> {

    override val container = container<NewsDetailState, NewsDetailSideEffect>(
        initialState = NewsDetailState()
    )

    fun loadNews(newsId: String) = intent {
        // A reload of the same id keeps the shown news while loading, so the screen is not
        // blanked; switching to another id clears it so old content never sits under the new id.
        val isNewNewsId = state.newsId != newsId
        reduce {
            state.copy(
                newsId = newsId,
                news = if (isNewNewsId) null else state.news,
                isLoading = true,
                error = null
            )
        }
        try {
            // Marking as read runs before the fetch, so if it throws, the fetch is skipped and the
            // catch block sets the error instead.
            repository.markNewsAsRead(newsId)
            val detail = repository.getNewsById(newsId)
            if (detail != null) {
                reduce {
                    state.copy(
                        isLoading = false,
                        news = detail,
                        error = null
                    )
                }
            } else {
                // A missing item leaves any kept news in state and only adds the error text.
                reduce {
                    state.copy(
                        isLoading = false,
                        error = "Новость не найдена"
                    )
                }
            }
        } catch (e: Exception) {
            Timber.w(e, "Failed to load news detail for newsId=$newsId")
            reduce {
                state.copy(
                    isLoading = false,
                    error = e.message ?: "Ошибка загрузки новости"
                )
            }
        }
    }

    fun onBackClick() = intent {
        postSideEffect(NewsDetailSideEffect.GoBack)
    }

    fun onImageClick() = intent {
        // Nothing is posted when no news is loaded or it has no image URL.
        val imageUrl = state.news?.imageUrl ?: return@intent
        postSideEffect(NewsDetailSideEffect.OpenImage(imageUrl))
    }

    fun onAttachmentClick(file: FileDto) = intent {
        val target = UrlHelper.getFileUrl(file.id)
        // The viewer is chosen from the file name alone, while the URL is always built from the
        // file id.
        when (NewsAttachmentType.fromFileName(file.name)) {
            NewsAttachmentType.IMAGE -> postSideEffect(NewsDetailSideEffect.OpenImage(target!!))
            NewsAttachmentType.PDF -> postSideEffect(
                NewsDetailSideEffect.OpenPdf(
                    name = file.name.orEmpty(),
                    url = target!!
                )
            )

            // Other types are handed to a separate intent that downloads the file before posting
            // an open effect.
            NewsAttachmentType.OTHER -> openDownloadedAttachment(target!!, file)
        }
    }

    private fun openDownloadedAttachment(url: String, file: FileDto) = intent {
        val localFile = downloadFileToCache(url, file.name.orEmpty())
        if (localFile == null) {
            postSideEffect(NewsDetailSideEffect.ShowMessage("Не удалось скачать файл"))
            return@intent
        }
        postSideEffect(
            NewsDetailSideEffect.OpenDownloadedFile(
                localPath = localFile.absolutePath,
                mimeType = file.contentType
            )
        )
    }

    /**
     * Runs on the IO dispatcher and returns null for a non-success status, a missing body, a
     * rejected name or any thrown exception.
     */
    private suspend fun downloadFileToCache(url: String, fileName: String): File? = withContext(
        Dispatchers.IO
    ) {
        return@withContext try {
            val request = Request.Builder().url(url).get().build()
            okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                Timber.w("downloadFileToCache failed: ${response.code} url=$url")
                return@withContext null
            }
            val body = response.body ?: return@withContext null
            // Taking only the last path segment drops directories, e.g. "../docs/a.txt" becomes
            // "a.txt"; ".", ".." or a blank name fall back to "attachment".
            val safeName = File(fileName).name
                .takeUnless { it == "." || it == ".." }
                .orEmpty()
                .ifBlank { "attachment" }
            val cacheDir = ResidentApp.getFullComponent().localRepository.context.cacheDir
            val targetFile = File(cacheDir, safeName)
            // The separator suffix means the target must lie strictly inside the cache directory,
            // not be the directory itself.
            if (!targetFile.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                Timber.w("downloadFileToCache rejected file name url=$url")
                return@withContext null
            }
            // An existing cached file with the same name is overwritten, and both streams are
            // closed even if copying fails.
            body.byteStream().use { input ->
                FileOutputStream(targetFile).use { output ->
                    input.copyTo(output)
                }
            }
            targetFile
            }
        } catch (e: Exception) {
            Timber.w(e, "downloadFileToCache failed url=$url")
            null
        }
    }

}
