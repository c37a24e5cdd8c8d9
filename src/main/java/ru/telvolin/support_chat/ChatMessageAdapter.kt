/*
 * Turns a list of chat items into RecyclerView rows. getItemViewType maps each item class to a
 * layout id. onCreateViewHolder inflates that same id and picks the matching holder, and
 * onBindViewHolder casts the item back to the type that holder expects. Every holder is built with
 * references to shared flows owned by the adapter, so taps, retries, copies and survey answers
 * from any row reach whoever collects those flows. Date headers are grouped by getHeaderId and
 * drawn by onBindHeaderViewHolder. The companion plays a highlight animation on a visible row.
 */
package ru.telvolin.support_chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.telvolin.support_chat.data.network.dto.CommandType
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru_telvolin.chat_domain.R

/**
 * Holds the settings flags and the outgoing event flows that all holders share. Each flag is
 * copied into a holder only when onCreateViewHolder builds it, so changing a flag later does not
 * affect rows that already exist.
 */
@Suppress("LongMethod", "LargeClass", "IgnoredReturnValue")
class ChatMessageAdapter(
    val chatDateTimeHelper: DateFormatter,
    val chatImageLoader: ImageLoader,
    val customizer: ChatCustomizer?,
    val linkifyDelegate: LinkifyDelegate,
    val logger: ChatLogger?,
    val context: Context
) : ListAdapter<ChatListItem, RecyclerView.ViewHolder>(ChatItemDiffCallback()), ItemCountProvider {

    /**
     * Read only in onCreateViewHolder, so a new value reaches only holders created after the
     * change.
     */
    var isReadOnly = false
    var isCompact = false

    /**
     * extraBufferCapacity lets tryEmit from click handlers succeed without suspending until the
     * buffer is full. Once 10 taps are waiting uncollected, later ones are rejected.
     */
    val textClickFlow = MutableSharedFlow<ChatFlowEvent>(
        extraBufferCapacity = 10
    )
    /**
     * With a buffer of one, a second message action sent before the first is collected is not
     * buffered.
     */
    val messageActionFlow = MutableSharedFlow<ChatEvent>(
        extraBufferCapacity = 1
    )
    val operatorActionFlow = MutableSharedFlow<ReactionInfo>(
        extraBufferCapacity = 1
    )
    val imageClickFlow = MutableSharedFlow<Any>(
        extraBufferCapacity = 10
    )
    val documentClickFlow = MutableSharedFlow<ChatBaseEvent>(
        extraBufferCapacity = 10
    )
    val buttonClickFlow = MutableSharedFlow<String>(
        extraBufferCapacity = 10
    )
    val linkClickFlow = MutableSharedFlow<String>(
        extraBufferCapacity = 10
    )
    val surveyFlow = MutableSharedFlow<ChatClickEvent>(
        extraBufferCapacity = 10
    )
    /**
     * onReplySwiped also emits into this flow, so collectors see both retry events and swiped-row
     * titles here.
     */
    val retryFlow = MutableSharedFlow<String>(
        extraBufferCapacity = 1
    )
    val copyFlow = MutableSharedFlow<String>(
        extraBufferCapacity = 1
    )
    /**
     * A StateFlow keeps only its latest value and gives that value to each new collector, unlike
     * the event flows above.
     */
    val inputStateFlow = MutableStateFlow("")
    val imagePreviewFlow = MutableSharedFlow<ChatUiEvent>(
        extraBufferCapacity = 10
    )

    /**
     * Passed by value to the operator, bot and document holders when they are created.
     */
    var showOperatorAvatar: Boolean = true
    /**
     * Given to SurveyStateHolder at creation, and it appears to become the holder's isEnabled used
     * when showing the survey.
     */
    var isSurveyEnabled: Boolean = true

    // Binds the date header of the item at the given position
    override fun onBindHeaderViewHolder(holder: DateMessageViewHolder, position: Int) {
        // The header text depends only on the item's content date compared with today, and the
        // item's timestamp is used just for formatting.
        val item = getItem(position)
        val messageDate = item.content
        val timestamp = item.timestamp
        // Today is worked out again on every bind, so a header rebound after midnight shows the
        // new day.
        val timeInMillis = Calendar.getInstance().timeInMillis
        val today = holder.chatDateTimeHelper.toChatDate(timeInMillis)
        // The check uses the equality of the values returned by toChatDate. A message from earlier
        // today shows the localized "today" string, and any other day in this year shows only day
        // and month.
        val dateText = if (messageDate == today) {
            holder.itemView.context.getString(R.string.chat_sdk_today)
        } else if (today.year != messageDate.year) {
            // The year is appended only when the message year differs from the current one
            holder.chatDateTimeHelper.formatDate(timestamp, "d MMMM") + " " + messageDate.year
        } else {
            holder.chatDateTimeHelper.formatDate(timestamp, "d MMMM")
        }
        holder.binding.tvDate.text = dateText
    }

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
     * directly. The branches are checked from top to bottom, so an item that matches several types
     * gets the first layout that fits, and anything unmatched falls back to the unsupported
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is ClientTextMessage -> R.layout.chat_sdk_client_text_message_item
            is IncomingTextMessageItem -> R.layout.chat_sdk_operator_text_message_item
            is ClientImageAttachment -> R.layout.chat_sdk_client_image_attachment_preview_item
            is ClientDocumentAttachment -> R.layout.chat_sdk_client_document_attachment_item
            is ChatMessageItem -> R.layout.chat_sdk_operator_image_attachment_preview_item
            is DocumentItem -> R.layout.chat_sdk_operator_document_attachment_item
            is SurveyItem -> R.layout.chat_sdk_survey_item
            is SystemMessageItem -> R.layout.chat_sdk_looking_for_operator_item
            is BotTextMessage -> R.layout.chat_sdk_bot_text_message_item
            is BotButtonsItem -> R.layout.chat_sdk_bot_buttons
            is UnsupportedItem -> R.layout.chat_sdk_unsupported_item
            else -> R.layout.chat_sdk_unsupported_item
        }
    }

    /**
     * Each branch casts the item to the type that getItemViewType paired with this holder's
     * layout. The cast holds because the holder was created from that same view type.
     */
    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The previous item is used only by the survey branch. It is null for the first row.
        val item = getItem(position)
        val previousItem = if (position > 0) getItem(position - 1) else null
        when (holder) {
            is MessageSentViewHolder -> {
                // The highlight overlay is hidden and made fully transparent before every bind.
                // Otherwise a recycled row could keep the overlay left over from an earlier
                // playFadeInOut on another item.
                holder.highlightOverlay.visibility = View.GONE
                holder.highlightOverlay.alpha = 0f
                holder.bind(item as ClientTextMessage, position)
            }

            is AttachmentViewHolder -> {
                holder.highlightOverlay.visibility = View.GONE
                holder.highlightOverlay.alpha = 0f
                holder.bind(item as ClientImageAttachment, position)
            }

            is AttachmentMessageViewHolder -> {
                holder.highlightOverlay.visibility = View.GONE
                holder.highlightOverlay.alpha = 0f
                holder.bind(item as ClientDocumentAttachment, position)
            }

            is IncomingTextMessageViewHolder -> {
                holder.highlightOverlay.visibility = View.GONE
                holder.highlightOverlay.alpha = 0f
                holder.bind(item as IncomingTextMessageItem)
            }

            is ChatItemViewHolder -> {
                holder.highlightOverlay.visibility = View.GONE
                holder.highlightOverlay.alpha = 0f
                holder.bind(item as ChatMessageItem)
            }

            is IncomingChatMessageViewHolder -> {
                holder.highlightOverlay.visibility = View.GONE
                holder.highlightOverlay.alpha = 0f
                holder.bind(item as DocumentItem)
            }

            is SurveyStateHolder -> {
                with(holder) {
                    // The item is stored on the holder before the survey view is set up.
                    surveyItem = item as SurveyItem
                    binding.secondSurvey.apply {
                        // reset runs before showSurvey and setQuestion on every bind, so the score
                        // view is reset first even when the holder is reused for another survey.
                        binding.tenScoresView.reset()
                        // Only on tablets is the close button forced to a 32dp square. In
                        // landscape on a tablet, a margin is also applied through
                        // ViewUtils.setMargins.
                        if (context.isTablet()) {
                            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                ViewUtils.setMargins(this, null, null, 10)
                            }
                            val sizePx = resources.dpToPx(32)
                            binding.closeSurvey.layoutParams.apply {
                                width = sizePx
                                height = sizePx
                            }
                        }
                        showSurvey(item, holder.isEnabled)
                        setQuestion(item.question)
                    }
                    previousItem?.also {
                        // The extra bottom margin from chat_sdk_rate_from_date_offset is set only
                        // when the survey's content differs from the item above it. At position 0
                        // no margin is set, because previousItem is null there.
                        if (item.content != previousItem.content) {
                            val margin =
                                itemView.context.resources.getDimension(R.dimen.chat_sdk_rate_from_date_offset)
                                    .toInt()
                            itemView.layoutParams.apply {
                                if (this is ViewGroup.MarginLayoutParams) bottomMargin = margin
                            }
                        }
                    }
                }
            }

            is MessageViewHolder -> {
                val systemMarker = item as SystemMessageItem
                // Text is set only for the switching-to-operator command, and any other command
                // type keeps whatever text the view already has. Calling toString on the parsed
                // HTML keeps the plain text and drops any styling spans.
                if (systemMarker.commandType == CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR) {
                    holder.binding.textView.text = HtmlCompat.fromHtml(
                        holder.itemView.resources.getString(R.string.chat_sdk_system_message_looking_for_operator),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ).toString()
                }
                MessageAccessibility.applyAccessibility(holder.itemView, false)
            }

            is ChatMessageViewHolder -> {
                holder.highlightOverlay.visibility = View.GONE
                holder.highlightOverlay.alpha = 0f
                holder.bindMessage(item as BotTextMessage)
            }

            is BotButtonsViewHolder -> {
                val buttonMessage = item as BotButtonsItem
                // Null buttons end the bind early, and an empty list is skipped by the check
                // below. In both cases the container keeps the views from the item it showed
                // before.
                val buttons = buttonMessage.buttons ?: return
                val binder = holder.binder
                if (buttons.isNotEmpty()) {
                    // Child views are matched to buttons by index. A missing child is built with
                    // the binder's padding, typeface and color, and every child, new or reused, is
                    // then filled in by bindButton.
                    buttons.forEachIndexed { index, button ->
                        var childAt: View? = binder.container.getChildAt(index)
                        if (childAt == null) {
                            // Button views are created lazily and reused on rebind
                            val textView = TextView(binder.container.context)
                            childAt = textView
                            textView.setPadding(
                                binder.horizontalPadding,
                                binder.verticalPadding,
                                binder.horizontalPadding,
                                binder.verticalPadding
                            )
                            childAt.setBackgroundResource(R.drawable.chat_sdk_bot_button_bg_selector)
                            childAt.isClickable = true
                            childAt.isFocusable = true
                            textView.typeface = binder.typeface
                            textView.includeFontPadding = false
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            textView.setTextColor(binder.textColor)
                            childAt.id = R.id.chatSdkButtonView
                            binder.container.addView(childAt)
                        }
                        binder.bindButton(childAt as TextView, button, index)
                    }
                    // Surplus views from a longer earlier item are dropped. For example, a
                    // container with 5 children bound to 3 buttons keeps indexes 0 to 2 and
                    // removes 2 views starting at index 3.
                    if (binder.container.childCount > buttons.size) {
                        binder.container.removeViews(buttons.size, binder.container.childCount - buttons.size)
                    }
                    (binder.container.parent as? View)?.visibility = View.VISIBLE
                }
            }

            is UnsupportedViewHolder -> {
                val item = item as UnsupportedItem
                val placeholder =
                    holder.itemView.context.getString(R.string.chat_sdk_unsupported_placeholder)
                // The placeholder string is also stored as the message view's tag, as well as
                // being shown as the message text.
                holder.binding.bubble.messageTextView.tag = placeholder

                // Loading with a null url and size 0 makes the avatar show the user placeholder
                // drawable.
                holder.imageLoader.loadImage(
                    imageView = holder.binding.ivUserImage.getImageView(),
                    url = null,
                    placeholderId = R.drawable.chat_sdk_user_img_placeholder,
                    imageSize = 0,
                    defaultImage = null
                )

                holder.binding.bubble.bindMessage(
                    message = placeholder,
                    date = holder.dateFormatter.formatTime(item.timestamp, false),
                    name = null,
                    linkifyDelegate = holder.linkifyDelegate,
                    callback = null
                )
                // The row's current adapter position is tagged on the input container under its
                // own id, so code that reads the tag can find which row it belongs to.
                ViewUtils.setPositionTag(holder.binding.chatSdkMsgInputContainer, R.id.chatSdkMsgInputContainer, holder.adapterPosition)
            }
        }
    }

    /**
     * Every layout id that getItemViewType returns has a branch here. The exception is reached
     * only for a view type from some other source.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.chat_sdk_client_text_message_item -> {
                // The flag arguments are copied now, so this holder keeps the values it was
                // created with.
                MessageSentViewHolder(
                    view,
                    chatDateTimeHelper,
                    messageActionFlow,
                    textClickFlow,
                    linkClickFlow,
                    retryFlow,
                    copyFlow,
                    linkifyDelegate,
                    logger,
                    isReadOnly,
                    isCompact
                )
            }

            R.layout.chat_sdk_operator_text_message_item -> {
                IncomingTextMessageViewHolder(
                    view,
                    chatDateTimeHelper,
                    messageActionFlow,
                    operatorActionFlow,
                    linkClickFlow,
                    retryFlow,
                    copyFlow,
                    chatImageLoader,
                    linkifyDelegate,
                    customizer,
                    showOperatorAvatar,
                    isReadOnly,
                    isCompact
                )
            }

            R.layout.chat_sdk_client_image_attachment_preview_item -> {
                AttachmentViewHolder(
                    view,
                    chatDateTimeHelper,
                    imageClickFlow,
                    messageActionFlow,
                    imagePreviewFlow,
                    copyFlow,
                    chatImageLoader,
                    isReadOnly,
                    isCompact
                )
            }

            R.layout.chat_sdk_operator_image_attachment_preview_item -> {
                ChatItemViewHolder(
                    view,
                    chatDateTimeHelper,
                    chatImageLoader,
                    customizer,
                    imageClickFlow,
                    messageActionFlow,
                    operatorActionFlow,
                    imagePreviewFlow,
                    copyFlow,
                    showOperatorAvatar,
                    isReadOnly,
                    isCompact
                )
            }

            R.layout.chat_sdk_client_document_attachment_item -> {
                AttachmentMessageViewHolder(
                    view,
                    chatDateTimeHelper,
                    documentClickFlow,
                    messageActionFlow,
                    copyFlow,
                    isReadOnly,
                    isCompact,
                    chatImageLoader,
                    imagePreviewFlow
                )
            }

            R.layout.chat_sdk_operator_document_attachment_item -> {
                IncomingChatMessageViewHolder(
                    view,
                    chatDateTimeHelper,
                    chatImageLoader,
                    customizer,
                    imagePreviewFlow,
                    messageActionFlow,
                    operatorActionFlow,
                    copyFlow,
                    showOperatorAvatar,
                    isReadOnly,
                    isCompact
                )
            }

            R.layout.chat_sdk_survey_item -> {
                // Only the survey flow and the enabled flag are given to the survey holder, and
                // the date formatter and image loader are not.
                SurveyStateHolder(view, surveyFlow, isSurveyEnabled)
            }

            R.layout.chat_sdk_looking_for_operator_item -> {
                MessageViewHolder(view)
            }

            R.layout.chat_sdk_bot_text_message_item -> {
                ChatMessageViewHolder(
                    view,
                    chatDateTimeHelper,
                    messageActionFlow,
                    operatorActionFlow,
                    retryFlow,
                    linkClickFlow,
                    linkifyDelegate,
                    chatImageLoader,
                    customizer,
                    isReadOnly,
                    showOperatorAvatar,
                    isCompact
                )
            }

            R.layout.chat_sdk_bot_buttons -> {
                // The bot button holder gets only the button click flow, so tapped buttons are
                // reported as Strings there.
                BotButtonsViewHolder(view, linkifyDelegate, buttonClickFlow)
            }

            R.layout.chat_sdk_unsupported_item -> {
                UnsupportedViewHolder(
                    view,
                    chatDateTimeHelper,
                    chatImageLoader,
                    linkifyDelegate,
                    customizer
                )
            }

            else -> throw UnsupportedOperationException("Wrong layout id")
        }
    }

    /**
     * When the first payload is Boolean true, the row is left exactly as it is, and the overlay
     * reset and full bind do not run. For any other payload list, the base implementation falls
     * back to the full two-argument bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty() && payloads[0] == true) {
            val rid: () -> Unit = {}
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /** Shows the list state's items. */
    fun submit(chatFlow: ChatFlow) = submitList(chatFlow.items)

    /**
     * A row swiped to reply (ReplySwipeCallback) picks its message as the reply target, as a long
     * tap on it does.
     */
    fun onReplySwiped(position: Int) {
        // tryEmit does not suspend. With this flow's buffer of one, the title can be dropped if an
        // earlier value is still waiting to be collected.
        retryFlow.tryEmit(getItem(position).title)
    }

    /**
     * Items whose content values are equal get the same id, so consecutive rows from one date
     * share a single header.
     */
    override fun getHeaderId(position: Int): Long {
        val item = getItem(position)
        return item.content.hashCode().toLong()
    }

    companion object {
        /**
         * findViewHolderForAdapterPosition returns null for a position that has no laid-out row,
         * so nothing plays then. Holder types not listed here, such as survey, system, bot button
         * and unsupported rows, are ignored. For each listed type, the row's highlight overlay
         * plays its fade-in-out animation, which the bind path later resets.
         */
        fun pauseMediaAt(recyclerView: RecyclerView, position: Int) {
            when (val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)) {
                is IncomingChatMessageViewHolder -> {
                    viewHolder.highlightOverlay.playFadeInOut()
                }

                is AttachmentMessageViewHolder -> {
                    viewHolder.highlightOverlay.playFadeInOut()
                }

                is ChatItemViewHolder -> {
                    viewHolder.highlightOverlay.playFadeInOut()
                }

                is AttachmentViewHolder -> {
                    viewHolder.highlightOverlay.playFadeInOut()
                }

                is IncomingTextMessageViewHolder -> {
                    viewHolder.highlightOverlay.playFadeInOut()
                }

                is MessageSentViewHolder -> {
                    viewHolder.highlightOverlay.playFadeInOut()
                }

                is ChatMessageViewHolder -> {
                    viewHolder.highlightOverlay.playFadeInOut()
                }
            }
        }
    }
}
