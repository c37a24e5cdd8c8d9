/*
 * Binds an outgoing text message to a row whose child views are looked up once, at construction,
 * and wrapped in a MessageSentBinding. Each bind stores the item, then sets the text and time, the
 * delivery indicators, the click handlers, and the reaction and accessibility, in that order. User
 * actions leave only through tryEmit on the shared flows, and the returned Boolean is ignored
 * everywhere except in the long-click handler. The text click reads currentItem when it fires,
 * while the other handlers capture the item and position from the bind call.
 */
package ru.telvolin.support_chat

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.ui.ChatSdkShadowFrameLayout
import ru.telvolin.support_chat.ui.OutgoingChatMessageView
import ru_telvolin.chat_domain.R

/**
 * ViewHolder for sent (outgoing) text messages in the chat.
 *
 * Renders the message bubble, delivery status, reactions, and quote block.
 * Click and long-click events are forwarded via the flows passed to the constructor.
 */
class MessageSentViewHolder(
    itemView: View,
    private val chatDateTimeHelper: DateFormatter,
    private val contextMenuEventFlow: MutableSharedFlow<ChatEvent>,
    private val clickEventFlow: MutableSharedFlow<ChatFlowEvent>,
    private val linkClicksFlow: MutableSharedFlow<String>,
    private val onLongClickFlow: MutableSharedFlow<String>,
    private val originalQuoteIdFlow: MutableSharedFlow<String>,
    private val linkifyDelegate: LinkifyDelegate,
    private val logger: ChatLogger?,
    private val reactionsEnabled: Boolean,
    private val longClickEnabled: Boolean
) : BaseViewHolder(itemView) {

    /**
     * Assigned once, in init, and reused for every later bind of this recycled holder.
     */
    private val binding: MessageSentBinding
    /**
     * Last item passed to bind. The text click handler reads its status at click time.
     */
    private var currentItem: ClientTextMessage? = null
    /**
     * Exposed so callers can reach the overlay; it is the same view object that binding holds.
     */
    val highlightOverlay: View

    /**
     * Runs at construction, so a layout that lacks any required view fails here, before bind is
     * ever called.
     */
    init {
        // Each required child view must exist; a missing one fails with its resource name.
        fun missingView(id: Int): Nothing {
            val resourceName = itemView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        val bubble = ViewBindings.findChildViewById<OutgoingChatMessageView>(itemView, R.id.bubble)
            ?: missingView(R.id.bubble)
        // itemView itself must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val root = itemView as ConstraintLayout
        val overlay = ViewBindings.findChildViewById<View>(itemView, R.id.highlightOverlay)
            ?: missingView(R.id.highlightOverlay)
        val iconContainer = ViewBindings.findChildViewById<FrameLayout>(itemView, R.id.iconContainer)
            ?: missingView(R.id.iconContainer)
        val ivErrorIcon = ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.ivErrorIcon)
            ?: missingView(R.id.ivErrorIcon)
        val loader = ViewBindings.findChildViewById<ProgressBar>(itemView, R.id.loader)
            ?: missingView(R.id.loader)
        val reaction = ViewBindings.findChildViewById<AppCompatTextView>(itemView, R.id.reaction)
            ?: missingView(R.id.reaction)
        val reactionShadowContainer =
            ViewBindings.findChildViewById<ChatSdkShadowFrameLayout>(itemView, R.id.reactionShadowContainer)
                ?: missingView(R.id.reactionShadowContainer)

        binding = MessageSentBinding(
            root,
            bubble,
            root,
            overlay,
            iconContainer,
            ivErrorIcon,
            loader,
            reaction,
            reactionShadowContainer
        )
        highlightOverlay = overlay
    }

    /**
     * Created once per holder and shared by every bind; it forwards a tapped link's text to
     * linkClicksFlow.
     */
    private val clickListener = StringCallback { text -> linkClicksFlow.tryEmit(text) }

    /**
     * The position argument goes into click events, while the position tag is taken from
     * adapterPosition.
     */
    fun bind(item: ClientTextMessage, position: Int) {
        currentItem = item

        logger?.d(message = "MessageSentViewHolder::bind ${item.id}")

        bindText(item)
        bindStatus(item)
        bindClickListeners(item, position)
        bindReactionAndAccessibility(item)
        binding.bubble.messageTextView.tag = item.text

        ViewUtils.setPositionTag(
            view = binding.chatSdkMsgSentContainer,
            tagKey = R.id.chatSdkMsgSentContainer,
            position = adapterPosition
        )
    }

    private fun bindText(item: ClientTextMessage) {
        // Only DELIVERED messages show a time; for example, a PENDING message gets null here, so
        // tvDate is hidden and the padding is computed without a time.
        val timeText = if (item.status == DeliveryStatus.DELIVERED) {
            chatDateTimeHelper.formatTime(item.timestamp, isUnread = false)
        } else {
            null
        }
        val text = item.text

        // When longClickEnabled is false, neither the quote block nor the long-click listener is
        // touched, so both keep whatever a previous bind left on the view.
        if (longClickEnabled) {
            item.quotedMessage?.let { binding.bubble.setupQuote(it) }
                ?: run { binding.bubble.binding.quoteContainer.visibility = View.GONE }
            // The lambda returns tryEmit's result, so the long press counts as consumed only when
            // the id was emitted.
            binding.bubble.messageTextView.setOnLongClickListener {
                onLongClickFlow.tryEmit(item.id)
            }
        }

        val bubble = binding.bubble
        val bubbleBinding = bubble.binding
        linkifyDelegate.linkify(bubbleBinding.tvText, text, clickListener, false)
        bubbleBinding.tvDate.visibility = if (timeText != null) View.VISIBLE else View.GONE
        bubbleBinding.tvDate.text = timeText
        // Called after the text and date have been set, because the padding depends on both
        // values.
        bubble.applyTextPadding(text, timeText)
    }

    private fun bindStatus(item: ClientTextMessage) {
        binding.apply {
            // The loader appears for PENDING or RETRYING, and the error icon only for
            // NOT_DELIVERED.
            loader.visibility = if (item.status == DeliveryStatus.PENDING || item.status == DeliveryStatus.RETRYING) View.VISIBLE else View.GONE
            ivErrorIcon.visibility = if (item.status == DeliveryStatus.NOT_DELIVERED) View.VISIBLE else View.GONE
            // Reads the two visibilities set just above, so those assignments must come first; for
            // DELIVERED both are GONE, which hides the container.
            iconContainer.visibility = if (loader.visibility == View.VISIBLE || ivErrorIcon.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun bindClickListeners(item: ClientTextMessage, position: Int) {
        // Emits the bound item together with the position passed to bind.
        binding.ivErrorIcon.setOnClickListener { clickEventFlow.tryEmit(ChatFlowEvent(item, position)) }
        binding.bubble.messageTextView.setOnClickListener {
            // NOT_DELIVERED sends the same event as the error icon; any other status opens the
            // context menu, with the view's current screen position.
            if (currentItem?.status == DeliveryStatus.NOT_DELIVERED) {
                clickEventFlow.tryEmit(ChatFlowEvent(item, position))
            } else {
                val screenPosition = ViewUtils.getPositionOnScreen(itemView)
                contextMenuEventFlow.tryEmit(ChatEvent(item.id, item.text, false, null, screenPosition))
            }
        }
        // Emits only when a quoted message exists, because a null quote or a null id emits
        // nothing.
        binding.bubble.quoteContainer.setOnClickListener {
            item.quotedMessage?.id?.let { originalQuoteIdFlow.tryEmit(it) }
        }
    }

    private fun bindReactionAndAccessibility(item: ClientTextMessage) {
        val reaction = item.reaction?.value
        // The reaction is shown only when the feature is enabled and the item has a reaction
        // value.
        if (reactionsEnabled && reaction != null) {
            binding.reaction.text = reaction
            binding.reactionShadowContainer.visibility = View.VISIBLE
            // The start margin is 28 while a reaction is shown and 0 otherwise.
            ViewUtils.setMargins(view = binding.iconContainer, start = 28, top = null)
        } else {
            binding.reactionShadowContainer.visibility = View.GONE
            ViewUtils.setMargins(view = binding.iconContainer, start = 0, top = null)
        }

        // The compact flag of the item selects how accessibility is applied to the whole row.
        MessageAccessibility.applyAccessibility(view = itemView, isCompact = item.isCompact)

        ViewUtils.setPositionTag(
            view = binding.chatSdkMsgSentContainer,
            tagKey = R.id.chatSdkMsgSentContainer,
            position = adapterPosition
        )
    }
}
