/*
 * Binds one operator text message into a chat row and turns taps on the row into events on flows
 * that the caller supplies. Views and the link callback are set up once in init. bindMessage runs
 * on every bind and sets the avatar, name, time, reaction and listeners from the message and the
 * holder's fixed switches. All events go out with tryEmit, so a flow that cannot take a value at
 * once drops it rather than suspending.
 */
package ru.telvolin.support_chat

import android.view.View
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru_telvolin.chat_domain.R

internal class ChatMessageViewHolder(itemView: View,
                                     private val chatDateTimeHelper: DateFormatter,
                                     private val reactionMenuEventFlow: MutableSharedFlow<ChatEvent>,
                                     private val reactionClickEventFlow: MutableSharedFlow<ReactionInfo>,
                                     private val onLongClickFlow: MutableSharedFlow<String>,
                                     private val linkClicksFlow: MutableSharedFlow<String>,
                                     private val linkifyDelegate: LinkifyDelegate,
                                     private val imageLoader: ImageLoader,
                                     private val customizer: ChatCustomizer?,
                                     private val reactionsEnabled: Boolean,
                                     private val showAvatar: Boolean,
                                     private val longClickEnabled: Boolean) : BaseViewHolder(itemView) {
    private lateinit var binding: ItemChatMessageBinding
    lateinit var highlightOverlay: View
    private lateinit var linkClickHandler: StringCallback

    // Set when a link in the text was tapped, so that the same tap does not open the reaction menu.
    private var wasClicked: Boolean = false



    init {
        binding = ItemChatMessageBinding.bind(itemView)
        highlightOverlay = binding.highlightOverlay
        linkClickHandler = StringCallback { url ->
            linkClicksFlow.tryEmit(url)
            wasClicked = true
        }

        // Applied once per holder in init rather than on each bind, so the custom operator bubble
        // background stays in place when the row is recycled.
        customizer?.operatorBubbleBackground?.let { drawable ->
            BackgroundUtils.setBackground(binding.bubble, drawable)
        }
    }

    fun bindMessage(message: BotTextMessage) {
        binding.bubble.messageTextView.setLinkTextColor(
                ContextCompat.getColor(itemView.context, R.color.text_primary_link)
        )

        val userImage = message.operator?.avatarUrl
        // The avatar url is used only when showAvatar is true and the operator has a url. In every
        // other case the row shows customizer.operatorIcon if it is set, and otherwise the
        // placeholder, loaded with a null url. For example, showAvatar false with an avatarUrl
        // present still shows the icon or the placeholder.
        if (showAvatar) {
            if (userImage != null) {
                imageLoader.loadImage(
                    imageView = binding.ivUserImage.getImageView(),
                    url = userImage,
                    placeholderId = R.drawable.chat_sdk_user_img_placeholder
                )
            } else {
                if (customizer?.operatorIcon != null) {
                    binding.ivUserImage.getImageView().setImageDrawable(customizer.operatorIcon)
                } else {
                    imageLoader.loadImage(
                        imageView = binding.ivUserImage.getImageView(),
                        url = null,
                        placeholderId = R.drawable.chat_sdk_user_img_placeholder
                    )
                }
            }
        } else {
            if (customizer?.operatorIcon != null) {
                binding.ivUserImage.getImageView().setImageDrawable(customizer.operatorIcon)
            } else {
                imageLoader.loadImage(
                    imageView = binding.ivUserImage.getImageView(),
                    url = null,
                    placeholderId = R.drawable.chat_sdk_user_img_placeholder
                )
            }
        }

        MessageAccessibility.applyAccessibility(itemView, message.isCompact)

        // When names are shown, a missing operator or a missing operator name falls back to the
        // placeholder string. Otherwise the bubble gets a null name.
        val displayName = if (message.showOperatorName) {
            message.operator?.name ?: itemView.context.getString(R.string.chat_sdk_operator_name_placeholder)
        } else {
            null
        }

        val timeText = chatDateTimeHelper.formatTime(timestamp = message.timestamp, isUnread = false)

        binding.bubble.bindMessage(
                message = message.text,
                date = timeText,
                name = displayName,
                linkifyDelegate = linkifyDelegate,
                callback = linkClickHandler
        )

        // Visibility depends only on isAvatarVisible; showAvatar only chose which image to load.
        binding.ivUserImage.setVisibility(
            if (message.isAvatarVisible) View.VISIBLE else View.GONE
        )

        ViewUtils.setPositionTag(binding.chatSdkMsgInputContainer, R.id.chatSdkMsgInputContainer, adapterPosition)

        val reaction = message.reaction

        // Both the switch and a non-null value are needed. For example, reactionsEnabled true with
        // a null reaction value hides the container and sets the avatar's bottom margin to 0,
        // while a non-null value shows the container and sets that margin to 28.
        if (reactionsEnabled && reaction?.value != null) {
            binding.reaction.text = reaction.value
            binding.reactionShadowContainer.setVisibility(View.VISIBLE)
            ViewUtils.setMargins(binding.ivUserImage, null, null, bottom = 28)
        } else {
            binding.reactionShadowContainer.setVisibility(View.GONE)
            ViewUtils.setMargins(binding.ivUserImage, null, null, bottom = 0)
        }


        // Listeners are set again on each bind so they capture the current message. yOffset is
        // measured when the click happens, not at bind time.
        binding.bubble.messageTextView.setOnSingleClickListener {
            if (!wasClicked) {
                reactionMenuEventFlow.tryEmit(ChatEvent(
                        messageId = message.id,
                        messageText = message.text,
                        reactionMenuApplicable = true,
                        currentReaction = message.reaction?.value,
                        yOffset = ViewUtils.getPositionOnScreen(itemView)
                ))
            }
            // Cleared after every click, so a link tap suppresses only the one click that follows
            // it.
            wasClicked = false
        }

        if (longClickEnabled) {
            // The listener returns tryEmit's result, so the long click counts as handled only when
            // the flow accepts the id. longClickEnabled is fixed for the holder, so this listener
            // is set on every bind or never.
            binding.bubble.messageTextView.setOnLongClickListener {
                onLongClickFlow.tryEmit(message.id)
            }
        }

        binding.reactionShadowContainer.setOnSingleClickListener {
            // Reads the reaction when the click happens and emits nothing if it is null. The
            // container is visible only when reactions are enabled.
            message.reaction?.value?.let { emoji ->
                reactionClickEventFlow.tryEmit(ReactionInfo(
                        messageId = message.id,
                        reaction = emoji
                ))
            }
        }
    }
}
