/*
 * Binds one chat row for an incoming operator message that carries a file. The init block resolves
 * every child view once, failing at construction if the layout lacks one, and packs them into
 * ChatMessageBinding. bind then shows either the attachment or the deleted-file stub, and bindTail
 * fills in the quote, click listeners, avatar and accessibility. Taps are forwarded with tryEmit
 * into the shared flows passed to the constructor, which does not suspend. Holders are reused, so
 * each bind sets visibility, colors and listeners anew rather than relying on layout defaults.
 */
package ru.telvolin.support_chat

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.design.Avatar
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru.telvolin.support_chat.ui.ChatSdkShadowFrameLayout
import ru.telvolin.support_chat.ui.FileIconView
import ru.telvolin.support_chat.ui.IncomingChatMessageView
import ru_telvolin.chat_domain.R

/**
 * ViewHolder для входящих сообщений оператора с файлом.
 *
 * Отображает вложение, реакцию, цитату, аватар оператора,
 * а также заглушку удалённого файла.
 */
class IncomingChatMessageViewHolder(
    itemView: View,
    val chatDateTimeHelper: DateFormatter,
    val imageLoader: ImageLoader,
    val customizer: ChatCustomizer?,
    val clickEventFlow: MutableSharedFlow<ChatUiEvent>,
    val contextMenuEventFlow: MutableSharedFlow<ChatEvent>,
    val reactionClickEventFlow: MutableSharedFlow<ReactionInfo>,
    val originalQuoteIdFlow: MutableSharedFlow<String>,
    val showOperatorName: Boolean,
    val showReactions: Boolean,
    val showQuote: Boolean
) : BaseViewHolder(itemView) {

    /**
     * Filled once in init from the resolved views; every later bind writes through these
     * references instead of looking views up again.
     */
    val binding: ChatMessageBinding

    /**
     * Public handle to the same view stored in binding as the overlay.
     */
    val highlightOverlay: View

    init {
        // requireChildView throws a NullPointerException naming the resource, so a layout missing
        // an id fails while the holder is built, not during a bind.
        val attachmentContainer = requireChildView<ConstraintLayout>(itemView, R.id.attachmentContainer)
        // itemView must be a FrameLayout, or this cast throws ClassCastException.
        val root = itemView as FrameLayout
        val date = requireChildView<TextView>(itemView, R.id.date)
        val deletedFileStub = requireChildView<IncomingChatMessageView>(itemView, R.id.deletedFileStub)
        // The divider and the loader are looked up only to require their presence; the results are
        // not kept.
        requireChildView<View>(itemView, R.id.divider)
        val fileIcon = requireChildView<FileIconView>(itemView, R.id.fileIcon)
        val fileName = requireChildView<TextView>(itemView, R.id.fileName)
        val overlay = requireChildView<View>(itemView, R.id.highlightOverlay)
        requireChildView<ProgressBar>(itemView, R.id.loader)
        val name = requireChildView<TextView>(itemView, R.id.name)
        val operatorImg = requireChildView<Avatar>(itemView, R.id.operatorImg)
        val progressContainer = requireChildView<CardView>(itemView, R.id.progressContainer)
        val quoteContainer = requireChildView<LinearLayoutCompat>(itemView, R.id.quoteContainer)
        val quoteFilePreview = requireChildView<ShapeableImageView>(itemView, R.id.quoteFilePreview)
        val quoteImagePreview = requireChildView<ShapeableImageView>(itemView, R.id.quoteImagePreview)
        val reaction = requireChildView<AppCompatTextView>(itemView, R.id.reaction)
        val reactionShadowContainer =
            requireChildView<ChatSdkShadowFrameLayout>(itemView, R.id.reactionShadowContainer)
        val status = requireChildView<TextView>(itemView, R.id.status)
        val tvQuoteName = requireChildView<TextView>(itemView, R.id.tvQuoteName)
        val tvQuoteText = requireChildView<TextView>(itemView, R.id.tvQuoteText)

        binding = ChatMessageBinding(
            root,
            attachmentContainer,
            date,
            deletedFileStub,
            fileIcon,
            fileName,
            overlay,
            name,
            operatorImg,
            progressContainer,
            quoteContainer,
            quoteFilePreview,
            quoteImagePreview,
            reaction,
            reactionShadowContainer,
            status,
            tvQuoteName,
            tvQuoteText
        )

        highlightOverlay = overlay

        // Фон пузыря оператора из настроек кастомизации
        customizer?.operatorBubbleBackground?.let {
            // Applied once per holder, so the customized background holds for every item later
            // bound here.
            BackgroundUtils.setBackground(attachmentContainer, it)
        }
    }

    /**
     * Initializers run in declaration order, so this must stay below the init block that assigns
     * binding; it saves the layout's original quote colors to restore after a gray color was set
     * for an earlier item.
     */
    private val quoteTextColors = binding.tvQuoteText.textColors

    /**
     * Применяет данные входящего сообщения к элементам UI: имя оператора, вложение или заглушку
     * удалённого файла, реакцию, цитату и аватар оператора.
     *
     * @param item Элемент сообщения, содержащий данные для отображения и взаимодействия.
     */
    fun bind(item: DocumentItem) {
        // With showOperatorName false the placeholder is always used; with it true the agent's
        // name is used, falling back to the placeholder when the agent or its name is null.
        val operatorNameText: String = if (showOperatorName) {
            val agent = item.agent
            agent?.name ?: itemView.context.getString(R.string.chat_sdk_operator_name_placeholder)
        } else {
            itemView.context.getString(R.string.chat_sdk_operator_name_placeholder)
        }

        val attachmentInfo = item.attachmentInfo

        if (attachmentInfo != null) {
            binding.attachmentContainer.visibility = View.VISIBLE
            binding.deletedFileStub.visibility = View.GONE

            // The same isCompleted check on the size also picks the status text below and gates
            // opening the file, so all three switch together.
            binding.progressContainer.visibility = if (AttachmentUtils.isCompleted(attachmentInfo.size)) {
                View.GONE
            } else {
                View.VISIBLE
            }

            binding.fileName.text = attachmentInfo.name
            // A null name leaves the file icon as it is.
            attachmentInfo.name?.let { binding.fileIcon.setFileIcon(it) }

            binding.date.text = chatDateTimeHelper.formatTime(item.timestamp, item.isEdited)
            binding.status.text = AttachmentSizeFormatter.formatAttachmentProgress(
                isSending = !AttachmentUtils.isCompleted(attachmentInfo.size), attachmentInfo, binding.root.context
            )

            binding.name.text = operatorNameText
            // The text is set in every case, but the name view is shown only when isWithName is
            // true.
            binding.name.visibility = if (item.isWithName) View.VISIBLE else View.GONE

            // Replaced on each bind, so it captures this item's attachmentInfo; the open event
            // goes out only when url and name are present and the size is completed, and a click
            // does nothing otherwise. If the flow cannot take the event, tryEmit drops it.
            binding.fileIcon.setDebouncedClickListener(500) {
                if (attachmentInfo.url != null && attachmentInfo.name != null && AttachmentUtils.isCompleted(attachmentInfo.size)) {
                    clickEventFlow.tryEmit(OpenFileEvent(OpenFileEvent.File(attachmentInfo.url, attachmentInfo.contentType)))
                }
            }

            // The reaction is shown only when the holder allows reactions and the item has a
            // value; the avatar's bottom margin becomes 28 to make room for it and goes back to 0
            // otherwise, since a reused holder may still hold 28.
            if (showReactions && item.reaction?.value != null) {
                binding.reaction.text = item.reaction.value
                binding.reactionShadowContainer.visibility = View.VISIBLE
                ViewUtils.setMargins(binding.operatorImg, null, null, bottom = 28)
            } else {
                binding.reactionShadowContainer.visibility = View.GONE
                ViewUtils.setMargins(binding.operatorImg, null, null, bottom = 0)
            }
        } else {
            // A deleted file hides the reaction whatever showReactions is and resets the avatar
            // margin to 0.
            binding.deletedFileStub.visibility = View.VISIBLE
            binding.attachmentContainer.visibility = View.GONE
            binding.reactionShadowContainer.visibility = View.GONE
            ViewUtils.setMargins(binding.operatorImg, null, null, bottom = 0)

            binding.deletedFileStub.messageTextView.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.text_secondary)
            )

            val deletedFileStub = binding.deletedFileStub
            val time = chatDateTimeHelper.formatTime(item.timestamp, item.isEdited)
            // Null unless isWithName is true, which hides tvName below.
            val name = operatorNameText.takeIf { item.isWithName }
            val stubBinding = deletedFileStub.binding
            stubBinding.tvText.setText(DELETED_MESSAGE, TextView.BufferType.NORMAL)
            // A null time hides the date view instead of showing an empty one.
            stubBinding.tvDate.visibility = if (time != null) View.VISIBLE else View.GONE
            stubBinding.tvDate.text = time
            stubBinding.tvName.visibility = if (name != null) View.VISIBLE else View.GONE
            stubBinding.tvName.text = name
            // Gets the same text, time and name that were just shown, so the padding is computed
            // from what the stub displays.
            deletedFileStub.updateTextPadding(DELETED_MESSAGE, time, name)
        }

        // Runs for both the attachment and the deleted branch.
        bindTail(item)
    }

    /**
     * Настраивает UI заданного [DocumentItem], чтобы отразить его конкретное состояние
     * (цитата, вложение, аватарка).
     *
     * @param item [DocumentItem] который содержит данные для отображения и взаимодействия.
     */
    private fun bindTail(item: DocumentItem) {
        // Set even when the quote is hidden; onQuoteClick emits only when the quoted message has
        // an id.
        binding.quoteContainer.setOnClickListener { onQuoteClick(item = item, holder = this) }

        // With showQuote false this whole block is skipped and the quote container's visibility is
        // left unchanged.
        if (showQuote) {
            val quote = item.quotedMessage
            if (quote != null) {
                when (quote.type) {
                    AttachmentType.TEXT -> {
                        binding.quoteContainer.visibility = View.VISIBLE
                        binding.quoteImagePreview.visibility = View.GONE
                        binding.quoteFilePreview.visibility = View.GONE
                        binding.tvQuoteName.text = quote.senderName
                        val quoteText = quote.text
                        // Missing text is shown as DELETED_MESSAGE in the secondary color;
                        // otherwise the saved colors are restored, because a reused holder may
                        // still carry the gray set for a previous item.
                        if (quoteText == null) {
                            binding.tvQuoteText.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_secondary))
                        } else {
                            binding.tvQuoteText.setTextColor(quoteTextColors)
                        }
                        binding.tvQuoteText.text = quoteText ?: DELETED_MESSAGE
                    }

                    AttachmentType.FILE -> {
                        // The file preview icon is shown only when the quoted file's name is
                        // known.
                        val showQuoteFileIcon = quote.originalFileName != null
                        binding.quoteContainer.visibility = View.VISIBLE
                        binding.quoteImagePreview.visibility = View.GONE
                        binding.quoteFilePreview.visibility = if (showQuoteFileIcon) View.VISIBLE else View.GONE
                        binding.tvQuoteName.text = quote.senderName
                        val quoteText = quote.originalFileName
                        if (quoteText == null) {
                            binding.tvQuoteText.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_secondary))
                        } else {
                            binding.tvQuoteText.setTextColor(quoteTextColors)
                        }
                        binding.tvQuoteText.text = quoteText ?: DELETED_MESSAGE
                        // The extension comes from the original file name, or an empty string when
                        // the name is null.
                        binding.quoteFilePreview.setImageDrawable(
                            FileIconUtils.iconDrawable(quote.originalFileName?.let { FileIconUtils.extensionOf(it) }.orEmpty(), binding.root.context)
                        )
                    }

                    AttachmentType.IMAGE -> {
                        // Same rule as for files: the image preview is visible only when the
                        // original file name is present.
                        val showQuoteImageIcon = quote.originalFileName != null
                        binding.quoteContainer.visibility = View.VISIBLE
                        binding.quoteFilePreview.visibility = View.GONE
                        binding.quoteImagePreview.visibility = if (showQuoteImageIcon) View.VISIBLE else View.GONE
                        binding.tvQuoteName.text = quote.senderName
                        val quoteText = quote.originalFileName
                        if (quoteText == null) {
                            binding.tvQuoteText.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_secondary))
                        } else {
                            binding.tvQuoteText.setTextColor(quoteTextColors)
                        }
                        binding.tvQuoteText.text = quoteText ?: DELETED_MESSAGE

                        // The thumbnail is loaded even when the preview is hidden; a null
                        // thumbnail URL leaves the choice to the loader and its placeholder.
                        imageLoader.loadImage(
                            imageView = binding.quoteImagePreview,
                            url = quote.thumbnail,
                            placeholderId = R.drawable.chat_sdk_user_img_placeholder
                        )
                    }
                }
            } else {
                binding.quoteContainer.visibility = View.GONE
            }
        }

        // Tap and long press both emit the same ChatEvent with the row's on-screen position; the
        // long press returns tryEmit's result, so it counts as handled only when the flow accepted
        // the event.
        binding.attachmentContainer.setOnSingleClickListener { onAttachmentClick(this@IncomingChatMessageViewHolder, item, it) }
        binding.attachmentContainer.setOnLongClickListener { onAttachmentLongClick(this@IncomingChatMessageViewHolder, item, it) }

        // Emits only when the item has a reaction value, so a reaction container kept visible from
        // an earlier item emits nothing.
        binding.reactionShadowContainer.setOnSingleClickListener {
            onReactionClick(
                item = item,
                holder = this@IncomingChatMessageViewHolder
            )
        }

        // URL аватара оператора учитывается только при включённом отображении имени
        val avatarUrl = item.agent?.avatarUrl
        // Order of choice: with the name shown, the agent's avatar URL comes first, then the
        // customizer icon, then the placeholder; with the name hidden the URL is ignored and only
        // the customizer icon or the placeholder is used.
        if (showOperatorName) {
            if (avatarUrl != null) {
                imageLoader.loadImage(binding.operatorImg.getImageView(), avatarUrl, placeholderId = R.drawable.chat_sdk_user_img_placeholder)
            } else {
                if (customizer?.operatorIcon != null) {
                    binding.operatorImg.getImageView().setImageDrawable(customizer.operatorIcon)
                } else {
                    // Passing null makes the loader show the placeholder drawable.
                    imageLoader.loadImage(binding.operatorImg.getImageView(), null, placeholderId = R.drawable.chat_sdk_user_img_placeholder)
                }
            }
        } else {
            // Без отображения имени используется иконка из customizer или заглушка
            if (customizer?.operatorIcon != null) {
                binding.operatorImg.getImageView().setImageDrawable(customizer.operatorIcon)
            } else {
                imageLoader.loadImage(binding.operatorImg.getImageView(), null, placeholderId = R.drawable.chat_sdk_user_img_placeholder)
            }
        }

        // Runs after all content is set; the avatar's visibility follows isWithAvatar alone,
        // whatever image was loaded above.
        MessageAccessibility.applyAccessibility(itemView, item.isCompact)
        binding.operatorImg.visibility = if (item.isWithAvatar) View.VISIBLE else View.GONE
    }

    /**
     * Обработчики кликов по сообщению и вспомогательные функции.
     */
    companion object {
        /**
         * Shared text for the deleted-file stub and for quotes whose text or file name is missing.
         */
        private const val DELETED_MESSAGE = "Сообщение удалено"

        /**
         * Находит обязательное дочернее представление или бросает исключение с именем ресурса.
         */
        private fun <T : View> requireChildView(root: View, id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        private fun onAttachmentClick(
            holder: IncomingChatMessageViewHolder,
            item: DocumentItem,
            view: View,
        ) {
            val itemView = holder.itemView
            // The position is taken from the whole row, not from the view that was tapped.
            val position = ViewUtils.getPositionOnScreen(itemView)
            holder.contextMenuEventFlow.tryEmit(ChatEvent(item.id, null, true, item.reaction?.value, position))
        }

        private fun onAttachmentLongClick(
            holder: IncomingChatMessageViewHolder,
            item: DocumentItem,
            view: View,
        ): Boolean {
            val itemView = holder.itemView
            val position = ViewUtils.getPositionOnScreen(itemView)
            return holder.contextMenuEventFlow.tryEmit(ChatEvent(item.id, null, true, item.reaction?.value, position))
        }

        private fun onReactionClick(
            item: DocumentItem,
            holder: IncomingChatMessageViewHolder,
        ) {
            // A reaction with no value emits nothing.
            item.reaction?.value?.let {
                holder.reactionClickEventFlow.tryEmit(
                    ReactionInfo(
                        item.id,
                        it
                    )
                )
            }
        }

        private fun onQuoteClick(
            item: DocumentItem,
            holder: IncomingChatMessageViewHolder,
        ) {
            item.quotedMessage?.id?.let {
                holder.originalQuoteIdFlow.tryEmit(it)
            }
        }
    }
}
