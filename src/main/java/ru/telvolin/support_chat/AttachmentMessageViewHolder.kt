/*
 * Binds one document attachment message to its row: file name and icon, progress text, delivery
 * time or error icon, an optional quote and an optional reaction. Taps and long presses do not act
 * here. They become events pushed with tryEmit into the constructor's shared flows, and whoever
 * collects those flows reacts to them. Handlers and visibility are set again on every bind because
 * the row is reused for other items.
 */
package ru.telvolin.support_chat

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru_telvolin.chat_domain.R

internal class AttachmentMessageViewHolder(
    itemView: View,
    private val chatDateTimeHelper: DateFormatter,
    private val clickEventFlow: MutableSharedFlow<ChatBaseEvent>,
    private val contextMenuEventFlow: MutableSharedFlow<ChatEvent>,
    private val originalQuoteIdFlow: MutableSharedFlow<String>,
    private val showReactions: Boolean,
    private val showQuote: Boolean,
    private val imageLoader: ImageLoader,
    private val fileOpenFlow: MutableSharedFlow<ChatUiEvent>,
) : BaseViewHolder(itemView) {

    private val binding = AttachmentMessageBinding.bind(itemView)
    val highlightOverlay: View = binding.highlightOverlay
    /**
     * Captured once from the inflated layout, before any bind changes it, so a reused row that
     * showed the secondary colour for a missing quote can get its normal colour back.
     */
    private val defaultQuoteTextColors = binding.tvQuoteText.textColors

    fun bind(item: ClientDocumentAttachment, position: Int) = with(binding) {
        // Debounced by 500 ms so a double tap emits one RetryUpload. It is wired in every status,
        // but the icon is visible only for NOT_DELIVERED.
        errorIcon.setDebouncedClickListener(500L) { onRetryClick(item, position, it) }
        item.attachment.name?.let(fileIcon::setFileIcon)
        MessageAccessibility.applyAccessibility(itemView, item.isCompact)
        fileName.text = item.attachment.name
        // Progress is hidden only for images that are not being sent. A PENDING image shows it, a
        // DELIVERED image hides it, and a non-image such as a PDF shows it in every status.
        progressContainer.isGone = AttachmentUtils.isImage(item.attachment.contentType)
                && item.status != DeliveryStatus.PENDING && item.status != DeliveryStatus.RETRYING
        date.text = chatDateTimeHelper.formatTime(item.timestamp, false)
        date.isVisible = item.status == DeliveryStatus.DELIVERED
        errorIcon.isVisible = item.status == DeliveryStatus.NOT_DELIVERED
        status.text = AttachmentSizeFormatter.formatAttachmentProgress(
            isSending = !AttachmentUtils.isImage(item.attachment.contentType),
            attachmentInfo = item.attachment,
            context = root.context
        )
        fileIcon.setDebouncedClickListener(500L) { onFileClick(item, position, it) }
        // Only delivered messages get tap, long-press and quote handlers and a reaction. Every
        // other status clears them in the else branch, so a reused row does not act on an
        // undelivered item.
        if (item.status == DeliveryStatus.DELIVERED) {
            attachmentContainer.setOnSingleClickListener { onContextMenuRequested(item, it) }
            attachmentContainer.setOnLongClickListener { onItemLongClick(item, it) }

            quoteContainer.setOnClickListener { onQuoteClick(item, it) }
            if (showQuote) {
                item.quote?.let { messageQuote ->
                    tvQuoteText.setTextColor(defaultQuoteTextColors)
                    when (messageQuote.type) {
                        AttachmentType.TEXT -> {
                            quoteContainer.isVisible = true
                            quoteImagePreview.isGone = true
                            quoteFilePreview.isGone = true
                            tvQuoteName.text = messageQuote.senderName
                            // When the quoted text is null, a fixed placeholder string is shown in
                            // the secondary colour.
                            tvQuoteText.text = messageQuote.text ?: run {
                                tvQuoteText.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_secondary))
                                "Сообщение удалено"
                            }
                        }

                        AttachmentType.FILE -> {
                            quoteContainer.isVisible = true
                            quoteImagePreview.isGone = true
                            quoteFilePreview.isVisible = messageQuote.originalFileName != null
                            tvQuoteName.text = messageQuote.senderName
                            tvQuoteText.text = messageQuote.originalFileName ?: run {
                                tvQuoteText.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_secondary))
                                "Сообщение удалено"
                            }
                            quoteFilePreview.setImageDrawable(
                                FileIconUtils.iconDrawable(
                                    messageQuote.originalFileName?.let { FileIconUtils.extensionOf(it) }.orEmpty(),
                                    root.context
                                )
                            )
                        }

                        AttachmentType.IMAGE -> {
                            quoteContainer.isVisible = true
                            quoteFilePreview.isGone = true
                            quoteImagePreview.isVisible = messageQuote.originalFileName != null
                            tvQuoteName.text = messageQuote.senderName
                            tvQuoteText.text = messageQuote.originalFileName ?: run {
                                tvQuoteText.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_secondary))
                                "Сообщение удалено"
                            }
                            imageLoader.loadImage(
                                imageView = quoteImagePreview,
                                url = messageQuote.thumbnail,
                                placeholderId = R.drawable.chat_sdk_user_img_placeholder,
                            )
                        }
                    }
                } ?: run {
                    // With no quote the container is hidden, so the previous item's quote does not
                    // linger. When showQuote is false the quote views are never touched.
                    binding.quoteContainer.isGone = true
                }
            }

            // The if expression both fills the reaction text and yields the visibility. The badge
            // shows only when reactions are enabled and the value is non-null.
            reactionShadowContainer.isVisible = if (showReactions && item.reaction?.value != null) {
                reaction.text = item.reaction.value
                true
            } else {
                false
            }
        } else {
            attachmentContainer.setOnClickListener(null)
            attachmentContainer.setOnLongClickListener(null)
            quoteContainer.setOnClickListener(null)
            if (showQuote) {
                quoteContainer.isGone = true
            }
            reactionShadowContainer.isGone = true
        }
    }

    /**
     * Returns the tryEmit result, so a long press is reported as unconsumed if the flow rejects
     * the event. Both tap and long press send the same ChatEvent with the whole row's screen
     * position.
     */
    private fun onItemLongClick(item: ClientDocumentAttachment, v: View): Boolean {
        val itemPosition = ViewUtils.getPositionOnScreen(itemView)
        val event = ChatEvent(item.id, null, false, null, itemPosition)
        return contextMenuEventFlow.tryEmit(event)
    }

    private fun onContextMenuRequested(item: ClientDocumentAttachment, view: View) {
        val itemPosition = ViewUtils.getPositionOnScreen(itemView)
        val event = ChatEvent(item.id, null, false, null, itemPosition)
        contextMenuEventFlow.tryEmit(event)
    }

    private fun onRetryClick(item: ClientDocumentAttachment, position: Int, view: View) {
        clickEventFlow.tryEmit(RetryUpload(messageId = item.id, itemPosition = position))
    }

    /**
     * Acts only for images with a URL. A delivered image with a name opens through fileOpenFlow, a
     * NOT_DELIVERED one emits RetryUpload, and everything else emits nothing.
     */
    private fun onFileClick(item: ClientDocumentAttachment, position: Int, view: View) {
        if (item.attachment.url == null) {
            return
        }

        if (!AttachmentUtils.isImage(item.attachment.contentType)) {
            return
        }

        val event = when (item.status) {
            DeliveryStatus.DELIVERED ->
                item.attachment.name?.let { OpenFileEvent(OpenFileEvent.File(item.attachment.url, item.attachment.contentType)) }
            DeliveryStatus.NOT_DELIVERED ->
                RetryUpload(messageId = item.id, itemPosition = position)
            else -> null
        }
        if (event is OpenFileEvent) fileOpenFlow.tryEmit(event) else if (event is RetryUpload) clickEventFlow.tryEmit(event)
    }

    private fun onQuoteClick(item: ClientDocumentAttachment, view: View) {
        // Emits only when a quote with an id exists.
        item.quote?.id?.let(originalQuoteIdFlow::tryEmit)
    }
}
