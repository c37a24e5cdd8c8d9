/*
 * Draws one incoming text message row in the chat list and turns taps on it into events on shared
 * flows. bind(message) sets the bubble text, time, author name, avatar, reaction badge and quote,
 * then installs listeners that capture that message. A link click sets a one-shot flag, so the
 * next tap on the message text is not also sent as a context-menu event. currentMessage keeps the
 * last bound item for the quote handler. Every event goes out through tryEmit, so delivery depends
 * on each flow's buffer.
 */
package ru.telvolin.support_chat

import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.design.Avatar
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru.telvolin.support_chat.ui.ChatSdkShadowFrameLayout
import ru.telvolin.support_chat.ui.IncomingChatMessageView
import ru_telvolin.chat_domain.R

/**
 * Binds one incoming chat message row. Layout lookups and the customizer background happen once
 * per holder; everything else is redone in bind because holders are reused.
 */
internal class IncomingTextMessageViewHolder(
    itemView: View,
    private val chatDateTimeHelper: DateFormatter,
    private val contextMenuEventFlow: MutableSharedFlow<ChatEvent>,
    private val reactionClickEventFlow: MutableSharedFlow<ReactionInfo>,
    private val linkClicksFlow: MutableSharedFlow<String>,
    private val onLongClickFlow: MutableSharedFlow<String>,
    private val originalQuoteIdFlow: MutableSharedFlow<String>,
    private val imageLoader: ImageLoader,
    private val linkifyDelegate: LinkifyDelegate,
    private val customizer: ChatCustomizer?,
    private val isOperatorChat: Boolean,
    private val showReactions: Boolean,
    private val showQuotes: Boolean
) : BaseViewHolder(itemView) {
    /**
     * Built once in the constructor by the private bind(View) overload; throws
     * NullPointerException if any required child id is missing from the layout.
     */
    private val binding: MessageItemBinding = bind(itemView)
    val highlightOverlay: View = binding.highlightOverlay
    private val linkClickHandler = { text: String -> handleLinkClick(text) }
    /**
     * One-shot flag: a link click sets it, and the next message-text click reads it and then
     * always clears it.
     */
    private var skipNextClick = false
    /**
     * Updated on every bind(message); handleQuoteClick reads it, not the message captured by the
     * listener.
     */
    var currentMessage: IncomingTextMessageItem? = null

    /**
     * Runs once per holder because the customizer background does not depend on the message.
     */
    init {
        customizer?.operatorBubbleBackground?.let {
            BackgroundUtils.setBackground(binding.bubble, it)
        }
    }

    /**
     * Overload picked by its View parameter; it differs from bind(message) and only resolves the
     * child views.
     */
    private fun bind(view: View): MessageItemBinding {
        val bubble = view.findRequired<IncomingChatMessageView>(R.id.bubble)
        // The cast throws ClassCastException unless the item's root view is a FrameLayout.
        val root = view as FrameLayout
        val highlightOverlay = view.findRequired<View>(R.id.highlightOverlay)
        val ivUserImage = view.findRequired<Avatar>(R.id.ivUserImage)
        val reaction = view.findRequired<AppCompatTextView>(R.id.reaction)
        val reactionShadowContainer = view.findRequired<ChatSdkShadowFrameLayout>(R.id.reactionShadowContainer)
        // The root layout also serves as the message input container
        return MessageItemBinding(
            root,
            bubble,
            root,
            highlightOverlay,
            ivUserImage,
            reaction,
            reactionShadowContainer
        )
    }

    private fun handleLinkClick(text: String) {
        linkClicksFlow.tryEmit(text)
        skipNextClick = true
    }

    /**
     * Opens the context menu unless a link click came just before, and clears the flag in either
     * case so only one click is skipped.
     */
    private fun handleMessageClick(message: IncomingTextMessageItem, itemState: View) {
        if (!skipNextClick) {
            contextMenuEventFlow.tryEmit(
                ChatEvent(
                    messageId = message.messageId,
                    messageText = message.text,
                    reactionMenuApplicable = true,
                    currentReaction = message.reaction?.value,
                    yOffset = ViewUtils.getPositionOnScreen(itemView)
                )
            )
        }
        skipNextClick = false
    }

    /**
     * Emits nothing when the bound message has no quote or the quote has no id.
     */
    private fun handleQuoteClick(view: View) {
        currentMessage?.quote?.id?.let { quotedId ->
            originalQuoteIdFlow.tryEmit(quotedId)
        }
    }

    /**
     * The result of tryEmit becomes the long-click result, so the click counts as consumed only if
     * the id was accepted by the flow.
     */
    private fun handleMessageLongClick(message: IncomingTextMessageItem, itemState: View): Boolean {
        return onLongClickFlow.tryEmit(message.messageId)
    }

    private fun handleEmojiClick(message: IncomingTextMessageItem, itemState: View) {
        // Emits nothing when the message has no reaction.
        message.reaction?.value?.let { reactionClickEventFlow.tryEmit(ReactionInfo(message.messageId, it)) }
    }

    fun bind(message: IncomingTextMessageItem) {
        currentMessage = message
        binding.bubble.messageTextView.setLinkTextColor(
            ContextCompat.getColor(itemView.context, R.color.text_primary_link)
        )

        // Operator chat with an author avatar URL loads that URL; every other case uses the
        // customizer icon or the placeholder.
        if (isOperatorChat) {
            message.author?.avatarUrl?.let { avatarUrl ->
                imageLoader.loadImage(
                    imageView = binding.ivUserImage.getImageView(),
                    url = avatarUrl,
                    placeholderId = R.drawable.chat_sdk_user_img_placeholder
                )
            } ?: run {
                loadOperatorIconOrPlaceholder()
            }
        } else {
            loadOperatorIconOrPlaceholder()
        }

        MessageAccessibility.applyAccessibility(itemView, message.isCompact)
        // Null, empty or whitespace-only text counts as a deleted message.
        val msg = message.text?.takeIf { it.isNotBlank() }
        // Reset on each bind because a reused holder may still carry the secondary color from a
        // deleted message.
        binding.bubble.messageTextView.setTextColor(
            ContextCompat.getColor(itemView.context, R.color.text_primary)
        )
        // Example: text "   " fails takeIf, so the row shows the fixed deleted-message label in
        // the secondary color.
        val messageText = msg ?: run {
            binding.bubble.messageTextView.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.text_secondary)
            )
            "Сообщение удалено"
        }
        val timeText = chatDateTimeHelper.formatTime(message.timestamp, message.isEdited)
        // Only operator messages get a name: the author's name in an operator chat (or the
        // placeholder if absent), otherwise always the placeholder; non-operator messages pass
        // null.
        val operatorName = if (message.isOperatorMessage) {
            if (isOperatorChat) {
                message.author?.name ?: itemView.context.getString(R.string.chat_sdk_operator_name_placeholder)
            } else itemView.context.getString(R.string.chat_sdk_operator_name_placeholder)
        } else null
        binding.bubble.bindMessage(messageText, timeText, operatorName, linkifyDelegate) { text ->
            linkClickHandler(text)
        }
        binding.ivUserImage.isVisible = message.isAvatarVisible
        // Tags the input container with this holder's adapter position under its own id.
        ViewUtils.setPositionTag(
            binding.chatSdkMsgInputContainer, R.id.chatSdkMsgInputContainer, adapterPosition
        )
        val emoji = message.reaction?.value
        // The badge shows only when reactions are enabled and the message has one; the avatar's
        // bottom margin becomes 28 to make room, and 0 otherwise.
        if (showReactions && emoji != null) {
            binding.reaction.text = emoji
            binding.reactionShadowContainer.isVisible = true
            ViewUtils.setMargins(view = binding.ivUserImage, start = null, top = null, bottom = 28)
        } else {
            binding.reactionShadowContainer.isVisible = false
            ViewUtils.setMargins(view = binding.ivUserImage, start = null, top = null, bottom = 0)
        }
        // Listeners are replaced on every bind so they refer to the message now shown, not one
        // from an earlier use of the holder.
        binding.bubble.messageTextView.setOnSingleClickListener { view ->
            handleMessageClick(message, view)
        }
        binding.bubble.getQuoteContainer().setOnClickListener { view ->
            handleQuoteClick(view)
        }
        binding.bubble.messageTextView.setOnLongClickListener { view ->
            handleMessageLongClick(message, view)
        }

        // With showQuotes false the quote container's visibility is not changed here.
        if (showQuotes) {
            currentMessage?.quote?.let {
                binding.bubble.setupQuote(it)
            } ?: run {
                binding.bubble.getQuoteContainer().isVisible = false
            }
        }

        binding.reactionShadowContainer.setOnSingleClickListener { view ->
            handleEmojiClick(message, view)
        }
    }

    /**
     * A customizer icon takes priority; otherwise the loader gets a null URL with the placeholder
     * resource.
     */
    private fun loadOperatorIconOrPlaceholder() {
        customizer?.operatorIcon?.let {
            binding.ivUserImage.getImageView().setImageDrawable(it)
        } ?: run {
            imageLoader.loadImage(
                imageView = binding.ivUserImage.getImageView(),
                url = null,
                placeholderId = R.drawable.chat_sdk_user_img_placeholder
            )
        }
    }

    /**
     * Throws with the resource name of the missing id, so a layout mismatch fails when the holder
     * is created.
     */
    private inline fun <reified T : View> View.findRequired(@IdRes id: Int): T {
        return ViewBindings.findChildViewById<T>(this, id) ?: throw NullPointerException(
            "Missing required view with ID: ${resources.getResourceName(id)}"
        )
    }
}
