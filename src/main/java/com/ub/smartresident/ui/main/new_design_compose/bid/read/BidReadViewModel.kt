/*
 * Drives the screen for a single bid. It loads the bid from the REST API and merges the creation
 * event, the start of work, the initial description and the chat messages into one history list
 * sorted by time. It also lets the user cancel the bid with a chosen reason. All screen data lives
 * in the Orbit container state, and each public method runs an intent that either reduces that
 * state or posts a one-off side effect such as an error, navigation or cancellation done. initBid
 * has to run first, because loading and cancelling both read bidId from state.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.read

import android.content.Context
import androidx.lifecycle.ViewModel
import com.ub.smartresident.backend.api.IntercomRestApi
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldTypeEnum
import com.ub.smartresident.backend.models.query.BidCancelQuery
import com.ub.smartresident.utils.UrlHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

@Suppress("DEPRECATION")
class BidReadViewModel @Inject constructor(
    private val intercomRestApi: IntercomRestApi,
    @ApplicationContext private val appContext: Context,
) : ViewModel(), ContainerHost<BidReadState, BidReadSideEffect> {

    override val container: Container<BidReadState, BidReadSideEffect> =
        container(BidReadState())

    /**
     * Holds the id from the last initBid call so that repeated calls with the same id do not
     * reload; it starts as an empty string, which means no bid has been set yet.
     */
    private var bidId: String = ""

    fun initBid(bidId: String, bidNumber: String) {
        // A repeated id returns before any reduce, so a changed bidNumber passed with the same id
        // is ignored; a different id replaces both values and starts a new load.
        if (this.bidId == bidId) return
        this.bidId = bidId
        intent {
            reduce { state.copy(bidId = bidId, bidNumber = bidNumber) }
            // The reduce above writes bidId into state first, and loadBidDetails reads the id from
            // state rather than from the parameter.
            loadBidDetails()
        }
    }

    /**
     * Switches to Loading and then ends in one of four ways: Content on success, Error plus a
     * ShowError message on a non-success response, Error with no message on an empty body, or
     * Error plus the exception's message when the call throws.
     */
    private fun loadBidDetails() = intent {
        reduce { state.copy(screenState = BidReadState.ScreenState.Loading) }

        try {
            val response = intercomRestApi.userBidInfo(state.bidId)
            if (!response.isSuccessful) {
                val errorMessage = "Ошибка загрузки"
                reduce { state.copy(screenState = BidReadState.ScreenState.Error) }
                postSideEffect(BidReadSideEffect.ShowError(errorMessage))
                return@intent
            }

            val data = response.body()
            // A successful response with no body shows the error screen but posts no side effect,
            // so no toast or snackbar message appears.
            if (data == null) {
                reduce { state.copy(screenState = BidReadState.ScreenState.Error) }
                return@intent
            }

            // Build history items from bid data
            val history = buildList {
                // Create event
                add(
                    BidHistoryItem(
                        text = "Заявка создана",
                        date = formatDate(data.createdAt),
                        isSystem = true,
                        sortKey = data.createdAt ?: ""
                    )
                )

                // Status-based events
                if (data.status in setOf(
                        IssueOldTypeEnum.IN_PROGRESS,
                        IssueOldTypeEnum.CLARIFY,
                        IssueOldTypeEnum.TO_APPROVE,
                        IssueOldTypeEnum.ON_CONTROL,
                        IssueOldTypeEnum.SOLVED,
                        IssueOldTypeEnum.REJECTED,
                        IssueOldTypeEnum.CANCELED,
                    ) && !data.startDateTime.isNullOrBlank()
                ) {
                    // The start-of-work event is added only for statuses in the set above and only
                    // when startDateTime is present, so a bid whose status is missing or outside
                    // that set shows no such event.
                    add(
                        BidHistoryItem(
                            text = "Взяли в работу",
                            date = formatDate(data.startDateTime),
                            isSystem = true,
                            sortKey = data.startDateTime ?: ""
                        )
                    )
                }

                // Initial description with its photos
                val initialPhotoUrls = data.photos?.map { UrlHelper.getFileUrl(it) } ?: emptyList()
                // The description item shares createdAt with the creation event; because sortedBy
                // is stable, the creation event, added first, stays above it after sorting.
                if (!data.content.isNullOrBlank() || initialPhotoUrls.isNotEmpty()) {
                    add(
                        BidHistoryItem(
                            text = data.content ?: "",
                            date = formatDate(data.createdAt),
                            fromCompany = false,
                            photoUrls = initialPhotoUrls,
                            isBidCreated = true,
                            sortKey = data.createdAt ?: ""
                        )
                    )
                }

                // Chat messages
                data.messages?.sortedBy { it.createdAt ?: "" }?.forEach { msg ->
                    val fileUrls = msg.files?.mapNotNull { file ->
                        file?.id?.let { UrlHelper.getFileUrl(it) }
                    } ?: emptyList()
                    // Files that are null or have a null id were already dropped, so a message
                    // with only such files and blank text is skipped entirely.
                    if (msg.text.isNullOrBlank() && fileUrls.isEmpty()) return@forEach
                    add(
                        BidHistoryItem(
                            text = msg.text ?: "",
                            date = formatDate(msg.createdAt),
                            fromCompany = msg.fromCompany == true,
                            photoUrls = fileUrls,
                            sortKey = msg.createdAt ?: ""
                        )
                    )
                }
            }.sortedBy { it.sortKey }

            // The history above is sorted by the raw ISO strings, which orders correctly only
            // while every timestamp uses the same format and offset; a missing date becomes an
            // empty key and sorts first. A null status shows the fallback title, and the photo
            // URLs are built the same way as for the description item.
            reduce {
                state.copy(
                    screenState = BidReadState.ScreenState.Content,
                    status = data.status,
                    statusTitle = data.status?.let { appContext.getString(it.title) } ?: "Новая",
                    bidTitle = formatBidTitle(data.createdAt),
                    categoryTitle = data.categoryTitle ?: "",
                    content = data.content ?: "",
                    photos = data.photos?.map { UrlHelper.getFileUrl(it) } ?: emptyList(),
                    historyItems = history,
                    createdAt = formatDate(data.createdAt),
                    startDateTime = formatDate(data.startDateTime),
                )
            }
        } catch (e: Exception) {
            // Catches network and parsing failures alike; if the exception has no message, the
            // generic load error text is shown instead.
            Timber.e(e, "Failed to load bid details")
            reduce { state.copy(screenState = BidReadState.ScreenState.Error) }
            postSideEffect(BidReadSideEffect.ShowError(e.message ?: "Ошибка загрузки"))
        }
    }

    /**
     * Reloads with the bidId already in state and does not go through initBid, so the same-id
     * guard does not block it.
     */
    fun retryLoad() = intent {
        loadBidDetails()
    }

    fun onShowHistory() = intent {
        reduce { state.copy(activeSheet = BidReadState.SheetState.History) }
    }

    fun onShowCancelDialog() = intent {
        reduce { state.copy(activeSheet = BidReadState.SheetState.Cancel) }
    }

    fun onShowEditSheet() = intent {
        reduce { state.copy(activeSheet = BidReadState.SheetState.Edit) }
    }

    fun onHideSheet() = intent {
        reduce { state.copy(activeSheet = BidReadState.SheetState.Hidden) }
    }

    /**
     * Choosing any reason other than OTHER clears the typed text; choosing OTHER keeps whatever
     * was typed before.
     */
    fun onReasonSelected(reason: BidCancelReason) = intent {
        reduce {
            state.copy(
                selectedCancelReason = reason,
                cancelReasonText = if (reason != BidCancelReason.OTHER) "" else state.cancelReasonText
            )
        }
    }

    fun onCancelReasonTextChanged(text: String) = intent {
        reduce { state.copy(cancelReasonText = text) }
    }

    /**
     * Does nothing until a reason is picked. With OTHER and the text "  ", the blank text is
     * ignored and reason.title is sent instead.
     */
    fun submitCancel() = intent {
        val reason = state.selectedCancelReason ?: return@intent
        val reasonText = if (reason == BidCancelReason.OTHER && !state.cancelReasonText.isBlank()) {
            state.cancelReasonText
        } else {
            reason.title
        }

        // Blocks a second cancel request while one is in flight; the flag is reset on every
        // outcome below, otherwise the button would stay locked.
        if (state.isSubmitting) return@intent
        reduce { state.copy(isSubmitting = true) }

        try {
            val response = intercomRestApi.userBidCancel(
                state.bidId,
                BidCancelQuery(reasonText)
            )
            // Only success closes the sheet and posts BidCancelled; on failure the sheet stays
            // open so the user can retry.
            if (response.isSuccessful) {
                reduce { state.copy(activeSheet = BidReadState.SheetState.Hidden, isSubmitting = false) }
                postSideEffect(BidReadSideEffect.BidCancelled)
            } else {
                reduce { state.copy(isSubmitting = false) }
                postSideEffect(BidReadSideEffect.ShowError("Ошибка отзыва заявки"))
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to cancel bid")
            reduce { state.copy(isSubmitting = false) }
            postSideEffect(BidReadSideEffect.ShowError(e.message ?: "Ошибка отзыва заявки"))
        }
    }

    fun onBackClick() = intent {
        postSideEffect(BidReadSideEffect.NavigateBack)
    }

    /**
     * A non-null fullscreenPhotoUrl means a photo is open full screen; the close handler below
     * sets it back to null.
     */
    fun onPhotoClick(url: String) = intent {
        reduce { state.copy(fullscreenPhotoUrl = url) }
    }

    fun onCloseFullscreenPhoto() = intent {
        reduce { state.copy(fullscreenPhotoUrl = null) }
    }

    /**
     * Shows only the day and the full Russian month name in Moscow time, so the day can shift:
     * 21:30 UTC is 00:30 of the next day in Moscow. Input that is blank or cannot be parsed falls
     * back to the plain title.
     */
    private fun formatBidTitle(isoDate: String?): String {
        if (isoDate.isNullOrBlank()) return "Заявка"
        return try {
            val dateTime = OffsetDateTime.parse(isoDate)
                .atZoneSameInstant(ZoneId.of("Europe/Moscow"))
            val formatter = DateTimeFormatter.ofPattern("d MMMM", Locale("ru"))
            "Заявка от ${dateTime.format(formatter)}"
        } catch (e: Exception) {
            "Заявка"
        }
    }

    /**
     * Returns an empty string for null or blank input, so callers never get null.
     */
    private fun formatDate(isoDate: String?): String {
        if (isoDate.isNullOrBlank()) return ""
        return try {
            // This first attempt needs an explicit offset or Z in the string; otherwise it throws
            // and the Instant attempt below runs.
            val dateTime = OffsetDateTime.parse(isoDate)
            val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy, HH:mm", Locale("ru"))
            dateTime.atZoneSameInstant(ZoneId.of("Europe/Moscow")).format(formatter)
        } catch (_: Exception) {
            try {
                val instant = Instant.parse(isoDate)
                val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy, HH:mm", Locale("ru"))
                instant.atZone(ZoneId.of("Europe/Moscow")).format(formatter)
            } catch (_: Exception) {
                // When both parsers fail, the original string is shown as is rather than an empty
                // date.
                isoDate
            }
        }
    }
}
