/*
 * Binds a chat message carrying an image or file attachment into its row: an optional quote block,
 * the preview image, size, time, name, delivery indicators and a reaction. Taps do no work here;
 * they become events sent with non-suspending tryEmit to the flows passed in: quote taps to
 * originalQuoteIdFlow, image opens to analyticEventsFlow, retry info to clickEventFlow and menu
 * requests to contextMenuEventFlow. Rows are reused, so bind resets quote colour and visibilities
 * on every call. One ImageLoadCallback per bind serves both the first preview load and the manual
 * download retry.
 */
package ru.telvolin.support_chat

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewOutlineProvider

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.net.toUri
import androidx.core.view.isVisible

import kotlinx.coroutines.flow.MutableSharedFlow

import ru.telvolin.design.extensions.setOnSingleClickListener

import ru_telvolin.chat_domain.R

/**
 * The quotesEnabled and reactionsEnabled flags are fixed per holder, so every row it binds follows
 * the same settings.
 */
internal class AttachmentViewHolder(
    itemView: View,
    private val chatDateTimeHelper: DateFormatter,
    private val clickEventFlow: MutableSharedFlow<Any>,
    private val contextMenuEventFlow: MutableSharedFlow<ChatEvent>,
    private val analyticEventsFlow: MutableSharedFlow<ChatUiEvent>,
    private val originalQuoteIdFlow: MutableSharedFlow<String>,
    private val imageLoader: ImageLoader,
    private val reactionsEnabled: Boolean,
    private val quotesEnabled: Boolean,
) : BaseViewHolder(itemView) {

    private val binding: AttachmentViewBinding = AttachmentViewBinding.bind(itemView)
    /**
     * Taken once from the layout's own colours, so a quote recoloured for a missing text in an
     * earlier bind can be restored on the next one.
     */
    private val defaultQuoteTextColors = binding.tvQuoteText.textColors
    val highlightOverlay: View = binding.highlightOverlay

    fun bind(item: ClientImageAttachment, position: Int) = with(binding) {
        if (quotesEnabled) {
            item.quote?.let { quote ->
                tvQuoteText.setTextColor(defaultQuoteTextColors)
                when (quote.type) {
                    AttachmentType.TEXT -> {
                        quoteContainer.visibility = View.VISIBLE
                        quoteImagePreview.visibility = View.GONE
                        quoteFilePreview.visibility = View.GONE
                        tvQuoteName.text = quote.senderName
                        tvQuoteText.apply {
                            // The also block runs only when quote.text is null, so the placeholder
                            // string and the secondary colour always come together.
                            text = quote.text ?: "Сообщение удалено".also {
                                setTextColor(ContextCompat.getColor(itemView.context, R.color.text_secondary))
                            }
                        }
                    }

                    AttachmentType.FILE -> {
                        quoteContainer.visibility = View.VISIBLE
                        quoteImagePreview.visibility = View.GONE
                        // The file icon shows only when the quoted file still has a name; a null
                        // name falls back to the placeholder text below.
                        quoteFilePreview.visibility = if (quote.originalFileName != null) View.VISIBLE else View.GONE
                        tvQuoteName.text = quote.senderName
                        tvQuoteText.apply {
                            text = quote.originalFileName ?: "Сообщение удалено".also {
                                setTextColor(ContextCompat.getColor(itemView.context, R.color.text_secondary))
                            }
                        }
                        // A null file name passes an empty extension to iconDrawable, so an icon
                        // is set even while the preview stays hidden.
                        quoteFilePreview.setImageDrawable(
                            FileIconUtils.iconDrawable(
                                quote.originalFileName?.let { FileIconUtils.extensionOf(it) }.orEmpty(),
                                binding.root.context
                            )
                        )
                    }

                    AttachmentType.IMAGE -> {
                        quoteContainer.visibility = View.VISIBLE
                        quoteFilePreview.visibility = View.GONE
                        quoteImagePreview.visibility = if (quote.originalFileName != null) View.VISIBLE else View.GONE
                        tvQuoteName.text = quote.senderName
                        tvQuoteText.apply {
                            text = quote.originalFileName ?: "Сообщение удалено".also {
                                setTextColor(ContextCompat.getColor(itemView.context, R.color.text_secondary))
                            }
                        }
                        // The thumbnail is loaded even when the preview is hidden because the
                        // quoted file has no name.
                        imageLoader.loadImage(
                            quoteImagePreview,
                            quote.thumbnail,
                            placeholderId = R.drawable.chat_sdk_user_img_placeholder,
                        )
                    }
                }
            } ?: run {
                // Runs only when item.quote is null; when quotes are enabled, a row without a
                // quote never keeps a container from an earlier bind.
                quoteContainer.visibility = View.GONE
            }
        }

        val loadListener = ImageLoadCallback(loaderContainer, downloadContainer)

        // Emits nothing if the quote or its id is null.
        quoteContainer.setOnClickListener { item.quote?.id?.run(originalQuoteIdFlow::tryEmit) }

        // The stub loader is hidden only for image content whose status is neither PENDING nor
        // RETRYING; a PENDING image or any non-image shows it.
        stubLoaderContainer.visibility = if (AttachmentUtils.isImage(item.attachment.contentType) &&
            item.deliveryStatus != DeliveryStatus.PENDING &&
            item.deliveryStatus != DeliveryStatus.RETRYING
        ) GONE else VISIBLE

        // A local file URL skips the load; a null URL gives a null scheme, so the load still runs
        // with previewUrl.
        if (item.attachment.url?.toUri()?.scheme != "file") {
            imageLoader.loadImage(imgPreview, item.attachment.previewUrl ?: item.attachment.url, listener = loadListener)
        }
        // Alpha 179 of 255 makes the inverted text colour about 70% opaque, shared by size and
        // time.
        val textColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(root.context, R.color.text_inverted), 179)

        // Clips the preview to its background's outline so the image takes the container's shape.
        imgPreviewContainer.outlineProvider = ViewOutlineProvider.BACKGROUND
        imgPreviewContainer.clipToOutline = true

        fileSize.setTextColor(textColor)
        fileSize.text = item.attachment.fileSize?.run { AttachmentSizeFormatter.formatFileSize(root.context, this) }
        date.visibility = if (item.deliveryStatus == DeliveryStatus.DELIVERED) VISIBLE else GONE
        date.setTextColor(textColor)
        date.text = chatDateTimeHelper.formatTime(item.timestamp, false)
        fileName.text = item.attachment.name
        // The lambda runs only for non-null URLs of image content. DELIVERED with a name opens the
        // image via analyticEventsFlow; NOT_DELIVERED sends ConnectedInfo to clickEventFlow; other
        // statuses, or DELIVERED without a name, send nothing.
        imgPreviewContainer.setDebouncedClickListener(500L) {
            item.attachment.url?.apply {
                if (!AttachmentUtils.isImage(item.attachment.contentType)) return@apply
                val event = when (item.deliveryStatus) {
                    DeliveryStatus.DELIVERED -> item.attachment.name?.let {
                        ShowImageEvent(this, it, item.messageId)
                    }
                    DeliveryStatus.NOT_DELIVERED -> ConnectedInfo(item.messageId, position)
                    else -> null
                }
                if (event is ShowImageEvent) analyticEventsFlow.tryEmit(event) else event?.let(clickEventFlow::tryEmit)
            }
        }
        // Swaps the download button for the loader, then repeats the preview load with the same
        // callback and URL fallback.
        downloadContainer.setDebouncedClickListener(500L) {
            downloadContainer.visibility = View.GONE
            loaderContainer.visibility = View.VISIBLE
            this@AttachmentViewHolder.imageLoader.loadImage(
                imageView = imgPreview,
                url = item.attachment.previewUrl ?: item.attachment.url,
                listener = loadListener,
            )
        }

        sentAttachmentErrorIcon.visibility = if (
            item.deliveryStatus == DeliveryStatus.NOT_DELIVERED
        ) {
            VISIBLE
        } else {
            GONE
        }

        // position is captured at bind time, so it matches the adapter position only until the
        // list changes and the row is rebound.
        sentAttachmentErrorIcon.setDebouncedClickListener(500L) {
            clickEventFlow.tryEmit(ConnectedInfo(item.messageId, position))
        }

        MessageAccessibility.applyAccessibility(itemView, item.isCompact)

        // Only delivered messages get the context-menu listeners and the reaction badge.
        if (item.deliveryStatus == DeliveryStatus.DELIVERED) {
            attachmentContainer.setOnSingleClickListener {
                val itemPosition = ViewUtils.getPositionOnScreen(itemView)
                contextMenuEventFlow.tryEmit(ChatEvent(item.messageId, yOffset = itemPosition))
            }
            // The lambda returns tryEmit's result, so the long press counts as consumed only when
            // the event was accepted.
            attachmentContainer.setOnLongClickListener {
                val itemPosition = ViewUtils.getPositionOnScreen(itemView)
                contextMenuEventFlow.tryEmit(ChatEvent(item.messageId, yOffset = itemPosition))
            }

            // With reactions disabled, or a reaction without a value, the badge is hidden.
            val reaction = if (reactionsEnabled) item.reaction else null
            if (reaction?.value != null) {
                binding.reaction.text = reaction.value
                binding.reactionShadowContainer.isVisible = true
            } else {
                binding.reactionShadowContainer.isVisible = false
            }
        }
    }
}
