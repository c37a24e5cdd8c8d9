/*
 * Applies each AppealsScreenState to an AppealFragment's views and routing. It is a bound
 * reference to the fragment's onNewAppealsState, so invoke recovers the fragment from receiver and
 * works on fragment.binding(). Loading, error and failure states rebuild the extra children of the
 * contentView container. Empty and success states switch between appealsEmpty and appealsRecycler.
 * OpenAppealDetails instead pushes a chat screen through the fragment's navigation channel.
 */
package ru.telvolin.support_chat

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBindings
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.trySendBlocking
import ru_telvolin.chat_domain.R

internal class AppealsStateHandler(fragment: AppealFragment) : FunctionReferenceImpl(
    1,
    fragment,
    AppealFragment::class.java,
    "onNewAppealsState",
    "onNewAppealsState(Lru/telvolin/support_chat/ui/appeals/AppealsScreenState;)V",
    0
), Function1<AppealsScreenState, Unit> {

    override fun invoke(state: AppealsScreenState) {
        val fragment = receiver as AppealFragment

        when (state) {
            is LoadingState -> {
                fragment.binding().contentView.apply {
                    clearChildViews()
                    // Inflating with the container as parent but without attaching gives the
                    // loader layout params from the container; addView then attaches it.
                    val loading = LayoutInflater.from(context)
                        .inflate(R.layout.chat_sdk_layout_loading_progress, this, false)
                    addView(loading)
                    val loader = R.id.loader
                    // A loader layout without R.id.loader fails with a NullPointerException right
                    // after it has been added.
                    if (ViewBindings.findChildViewById<ProgressBar>(loading, loader) == null) {
                        throw NullPointerException("Missing required view with ID: " + loading.resources.getResourceName(loader))
                    }
                    loading as FrameLayout
                }
            }

            is ErrorState -> {
                fragment.binding().contentView.apply {
                    val error = state.error
                    // Retry is offered only when both flags hold. For example, canRetry true with
                    // retryEnabled false shows the generic error without retry.
                    val screenError = state.canRetry && fragment.retryEnabled.value

                    clearChildViews()
                    // getChildAt(0) may be null after clearing, hence the safe call. The first
                    // child stays in place but is hidden while the error shows; the empty and
                    // success states make it visible again.
                    getChildAt(0)?.visibility = View.GONE

                    // A NoInternetError gets its own view and ignores the retry decision.
                    if (error is NoInternetError) {
                        showNoInternetError()
                    } else {
                        showGenericError(screenError)
                    }
                    SupportLogTag.hideKeyboard(fragment.getActivity())
                }
            }

            is EmptyState -> {
                fragment.binding().apply {
                    appealsEmpty.visibility = View.VISIBLE
                    appealsRecycler.visibility = View.GONE
                    contentView.apply {
                        clearChildViews()
                        getChildAt(0)?.visibility = View.VISIBLE
                    }
                }
            }

            is ChatSettingsSuccess -> {
                (fragment.listState.value as AppealsListState).showUnreadCounter = state.showUnreadCounter

                // showUnreadCounter is copied into the list state before the views switch; the
                // cast throws unless listState.value is an AppealsListState.
                fragment.binding().apply {
                    appealsEmpty.visibility = View.GONE
                    appealsRecycler.visibility = View.VISIBLE

                    contentView.apply {
                        clearChildViews()
                        getChildAt(0)?.visibility = View.VISIBLE

                    }
                }
            }

            is OpenAppealDetails -> {
                val router = fragment.eventChannelHolder.value
                val appeal = state.appeal
                val targetScreen = ChatScreens.chatScreen(
                    ChatScreenParams(
                        appeal.chatId,
                        appeal.id,
                        appeal.title,
                        ChatType.TICKET,
                        appeal.status,
                        appeal.number,
                        appeal.isClosed,
                        state.appeal.unreadCount
                    ),
                    false
                )
                // trySendBlocking blocks the calling thread while the channel has no room.
                router.channel.trySendBlocking(NavigationCommand(NavigationType.PUSH, targetScreen, null))
            }

            is FailedToChat -> {
                fragment.binding().contentView.apply {
                    val error = state.error

                    clearChildViews()
                    getChildAt(0)?.visibility = View.GONE

                    if (error is NoInternetError) {
                        showNoInternetError()
                    } else {
                        // FailedToChat never offers retry, unlike ErrorState.
                        showGenericError(false)
                    }
                    SupportLogTag.hideKeyboard(fragment.getActivity())
                }
            }
        }
    }
}
