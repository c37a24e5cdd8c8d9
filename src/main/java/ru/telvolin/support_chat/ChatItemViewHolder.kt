/*
 * Binds one chat message that carries an attachment into a list row: the quote block, the image
 * preview with a retry on failure, file metadata, the avatar, the operator name and the reaction
 * badge. bind fills the views from a ChatMessageItem and installs click listeners. Those listeners
 * are companion functions that receive the holder and push events into the shared flows passed to
 * the constructor. They use tryEmit, so a click never suspends. One ImageLoadCallback made in bind
 * serves both the first preview load and a later retry from the download button.
 */
package ru.telvolin.support_chat

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru_telvolin.chat_domain.R

/**
 * The flows belong to the caller, which collects them. The flags decide whether this holder shows
 * quotes, reactions, and the author's own avatar and name.
 */
internal class ChatItemViewHolder(
    itemView: View,
    private val chatDateTimeHelper: DateFormatter,
    private val imageLoader: ImageLoader,
    private val customizer: ChatCustomizer?,
    private val clickEventFlow: MutableSharedFlow<Any>,
    private val contextMenuEventFlow: MutableSharedFlow<ChatEvent>,
    private val reactionClickEventFlow: MutableSharedFlow<ReactionInfo>,
    private val analyticEventsFlow: MutableSharedFlow<ChatUiEvent>,
    private val originalQuoteIdFlow: MutableSharedFlow<String>,
    private val isOperatorMode: Boolean,
    private val reactionsEnabled: Boolean,
    private val quotesEnabled: Boolean
) : BaseViewHolder(itemView) {

    private val binding = ChatItemBinding.bind(itemView)
    val highlightOverlay = binding.highlightOverlay
    private val defaultQuoteTextColors = binding.tvQuoteText.textColors

    init {
        // Runs once per holder, not on every bind. If the customizer or its drawable is null, the
        // layout's own background stays.
        customizer?.operatorBubbleBackground?.let { drawable ->
            BackgroundUtils.setBackground(binding.attachmentContainer, drawable)
        }
    }

    fun bind(item: ChatMessageItem) {

        if (quotesEnabled) {
            val quote = item.quote
            if (quote != null) {
                // Shown in the quote, in the secondary text color, when the quoted text or file
                // name is null.
                val defaultQuoteText = "Сообщение удалено"

                binding.tvQuoteText.setTextColor(defaultQuoteTextColors)
                when (quote.type) {
                    AttachmentType.TEXT -> {
                        binding.quoteContainer.visibility = View.VISIBLE
                        binding.quoteImagePreview.visibility = View.GONE
                        binding.quoteFilePreview.visibility = View.GONE

                        binding.tvQuoteName.text = quote.senderName
                        if (quote.text != null) {
                            binding.tvQuoteText.text = quote.text
                        } else {
                            binding.tvQuoteText.text = defaultQuoteText
                            binding.tvQuoteText.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.text_secondary
                                )
                            )
                        }
                    }

                    AttachmentType.IMAGE -> {
                        binding.quoteContainer.visibility = View.VISIBLE
                        binding.quoteFilePreview.visibility = View.GONE

                        if (quote.originalFileName != null) {
                            binding.quoteImagePreview.visibility = View.VISIBLE
                        } else {
                            binding.quoteImagePreview.visibility = View.GONE
                        }

                        with(binding) {
                            tvQuoteName.text = quote.senderName
                            if (quote.originalFileName != null) {
                                tvQuoteText.text = quote.originalFileName
                            } else {
                                tvQuoteText.text = defaultQuoteText
                                tvQuoteText.setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.text_secondary
                                    )
                                )
                            }
                        }

                        imageLoader.loadImage(
                            imageView = binding.quoteImagePreview,
                            url = quote.thumbnail,
                            placeholderId = R.drawable.chat_sdk_user_img_placeholder
                        )
                    }

                    AttachmentType.FILE -> {
                        binding.quoteContainer.visibility = View.VISIBLE

                        binding.quoteImagePreview.visibility = View.GONE
                        if (quote.originalFileName != null) {
                            binding.quoteFilePreview.visibility = View.VISIBLE
                        } else {
                            binding.quoteFilePreview.visibility = View.GONE
                        }

                        with(binding) {
                            tvQuoteName.text = quote.senderName
                            if (quote.originalFileName != null) {
                                tvQuoteText.text = quote.originalFileName
                            } else {
                                tvQuoteText.text = defaultQuoteText
                                tvQuoteText.setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.text_secondary
                                    )
                                )
                            }
                        }

                        // With no file name, an empty extension is passed and FileIconUtils picks
                        // the icon from that.
                        val fileExtension = quote.originalFileName?.let { FileIconUtils.extensionOf(it) } ?: ""
                        binding.quoteFilePreview.setImageDrawable(
                            FileIconUtils.iconDrawable(
                                fileExtension,
                                binding.root.context
                            )
                        )
                    }
                }
            } else {
                // If quotesEnabled is false, none of this block runs, so the quote container keeps
                // whatever visibility the layout or an earlier bind gave it.
                binding.quoteContainer.visibility = View.GONE
            }
        }

        // The same callback object is given to onDownloadClick, so a retry reports to the same
        // loader and download views.
        val callback = ImageLoadCallback(binding.loaderContainer, binding.downloadContainer)
        // Prefers previewUrl and falls back to url. If both are null, loadImage is still called
        // with a null url.
        val imageUrl = item.attachment?.previewUrl ?: item.attachment?.url

        imageLoader.loadImage(
            imageView = binding.imgPreview,
            url = imageUrl,
            listener = callback
        )

        // Set even when there is no quote; onQuoteClick emits nothing when the quote or its id is
        // null.
        binding.quoteContainer.setOnClickListener {
            onQuoteClick(item, this@ChatItemViewHolder, it)
        }

        // An alpha of 179 out of 255 is about 70% opacity of the primary text color, and it is
        // used for both the size and the date.
        val metaTextColor = ColorUtils.setAlphaComponent(
            ContextCompat.getColor(
                binding.root.context,
                R.color.text_primary
            ), 179
        )

        // Приведение preview к скругленной форме фона
        binding.imgPreviewContainer.outlineProvider = ViewOutlineProvider.BACKGROUND
        // Without clipToOutline, the background outline would not clip the child image, and the
        // preview would keep square corners.
        binding.imgPreviewContainer.clipToOutline = true

        binding.fileSize.setTextColor(metaTextColor)
        // A null fileSize sets the text to null, which leaves the size view empty.
        binding.fileSize.text = item.attachment?.fileSize?.let {
            AttachmentSizeFormatter.formatFileSize(binding.root.context, it.toLong())
        }

        binding.date.setTextColor(metaTextColor)
        binding.date.text = chatDateTimeHelper.formatTime(item.timestamp, item.isEdited)
        binding.fileName.text = item.attachment?.name

        // onImageClick emits only for attachments with a url, a name and an image content type, so
        // taps on other files do nothing here.
        binding.imgPreviewContainer.setDebouncedClickListener(500L) {
            onImageClick(item, this@ChatItemViewHolder, it)
        }
        binding.downloadContainer.setDebouncedClickListener(500L) {
            onDownloadClick(binding, this@ChatItemViewHolder, item, callback, it)
        }

        MessageAccessibility.applyAccessibility(itemView, item.isCompact)

        val imgUrl: String? = item.author?.avatarUrl
        val imgDefault: Drawable? = customizer?.operatorIcon

        // The avatar is chosen in this order. In operator mode with an avatar URL, that URL is
        // loaded. Otherwise the customizer's operatorIcon is used. If there is none, a null-url
        // load shows the placeholder. Outside operator mode, the author's avatar is ignored even
        // when it is present.
        if (isOperatorMode && imgUrl != null) {
            imageLoader.loadImage(
                imageView = binding.operatorImg.getImageView(),
                url = imgUrl,
                placeholderId = R.drawable.chat_sdk_user_img_placeholder
            )
        } else {
            if (imgDefault != null) {
                binding.operatorImg.getImageView().setImageDrawable(imgDefault)
            } else {
                imageLoader.loadImage(
                    imageView = binding.operatorImg.getImageView(),
                    url = null,
                    placeholderId = R.drawable.chat_sdk_user_img_placeholder
                )
            }
        }

        // Visibility is set apart from loading, so the avatar is still loaded above even when it
        // is hidden.
        if (item.isAvatarVisible) {
            binding.operatorImg.visibility = View.VISIBLE
        } else {
            binding.operatorImg.visibility = View.GONE
        }

        // In operator mode, the author's name is shown, falling back to the placeholder string
        // when the author or name is null. Outside operator mode, the placeholder is always used.
        val operatorName =
            itemView.context.getString(R.string.chat_sdk_operator_name_placeholder).let {
                if (isOperatorMode) item.author?.name ?: it else it
            }

        binding.name.text = operatorName

        if (item.isNameVisible) {
            binding.name.visibility = View.VISIBLE
        } else {
            binding.name.visibility = View.GONE
        }

        // The badge shows only when reactions are enabled and a value exists. The avatar's bottom
        // margin becomes 28 to make room for it, and it is reset to 0 otherwise so that a recycled
        // row does not keep the larger margin.
        if (reactionsEnabled && item.reaction?.value != null) {
            binding.reaction.text = item.reaction.value
            binding.reactionShadowContainer.visibility = View.VISIBLE
            ViewUtils.setMargins(binding.operatorImg, null, null, bottom = 28)
        } else {
            binding.reactionShadowContainer.visibility = View.GONE
            ViewUtils.setMargins(binding.operatorImg, null, null, bottom = 0)
        }

        // A single click and a long click emit the same ChatEvent to contextMenuEventFlow.
        binding.attachmentContainer.setOnSingleClickListener {
            onAttachmentClick(this@ChatItemViewHolder, item, it)
        }

        binding.attachmentContainer.setOnLongClickListener {
            onAttachmentLongClick(this@ChatItemViewHolder, item, it)
        }

        // Installed even when the badge is hidden; onReactionClick emits only when a reaction
        // value exists.
        binding.reactionShadowContainer.setOnSingleClickListener {
            onReactionClick(item, this@ChatItemViewHolder, it)
        }
    }

    /**
     * The handlers take the holder explicitly and reach its private flows and imageLoader through
     * it.
     */
    companion object {
        private fun onImageClick(item: ChatMessageItem, holder: ChatItemViewHolder, view: View) {
            // Stops without emitting when the attachment, its url or its name is null.
            val path = item.attachment?.url ?: return
            val name = item.attachment.name ?: return

            if (!AttachmentUtils.isImage(item.attachment.contentType)) return

            holder.analyticEventsFlow.tryEmit(
                ShowImageEvent(
                    fileUrl = path,
                    fileName = name,
                    messageId = item.id
                )
            )
        }

        private fun onReactionClick(item: ChatMessageItem, holder: ChatItemViewHolder, view: View) {
            if (item.reaction?.value != null) {
                holder.reactionClickEventFlow.tryEmit(
                    ReactionInfo(
                        messageId = item.id,
                        reaction = item.reaction.value
                    )
                )
            }
        }

        private fun onAttachmentClick(
            holder: ChatItemViewHolder,
            item: ChatMessageItem,
            view: View
        ) {
            // messageText is null because the event is for an attachment. yOffset is the row's
            // position on screen at the moment of the click.
            holder.contextMenuEventFlow.tryEmit(
                ChatEvent(
                    messageId = item.id,
                    messageText = null,
                    reactionMenuApplicable = true,
                    currentReaction = item.reaction?.value,
                    yOffset = ViewUtils.getPositionOnScreen(holder.itemView)
                )
            )
        }

        /**
         * Returns tryEmit's Boolean as the long-click result, so the click counts as consumed only
         * when the flow accepted the event.
         */
        private fun onAttachmentLongClick(
            holder: ChatItemViewHolder,
            item: ChatMessageItem,
            view: View
        ) = holder.contextMenuEventFlow.tryEmit(
            ChatEvent(
                messageId = item.id,
                messageText = null,
                reactionMenuApplicable = true,
                currentReaction = item.reaction?.value,
                yOffset = ViewUtils.getPositionOnScreen(holder.itemView)
            )
        )

        private fun onQuoteClick(
            item: ChatMessageItem,
            holder: ChatItemViewHolder,
            view: View
        ) {
            item.quote?.id?.let { messageId ->
                holder.originalQuoteIdFlow.tryEmit(messageId)
            }
        }

        private fun onDownloadClick(
            binding: ChatItemBinding,
            holder: ChatItemViewHolder,
            item: ChatMessageItem,
            callback: ImageLoadCallback,
            view: View,
        ) {
            // Swaps the download button for the loader before the load starts again; the callback
            // from bind receives this load's outcome.
            with(binding) {
                downloadContainer.visibility = View.GONE
                loaderContainer.visibility = View.VISIBLE
            }

            // Uses the same preview-then-url choice as bind, so a retry requests the same image.
            val imageUrl = item.attachment?.previewUrl ?: item.attachment?.url
            holder.imageLoader.loadImage(
                imageView = binding.imgPreview,
                url = imageUrl,
                listener = callback
            )
        }
    }
}
