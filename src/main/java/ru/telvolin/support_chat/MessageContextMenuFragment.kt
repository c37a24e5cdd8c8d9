package ru.telvolin.support_chat

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru_telvolin.chat_domain.R

/**
 * Диалог, отображающий меню сообщения.
 *
 * Реакции:
 * - если фича реакции включена
 * - если реакции разрешены для сообщения.
 *
 * Ответ с цитатой:
 * - если ответ разрешен для сообщения.
 *
 * Копировать в буфер:
 * - если передан текст сообщения.
 */
internal class MessageContextMenuFragment : DialogFragment() {

    /**
     * Отступ диалога по оси Y, pixels
     */
    private val yOffset by lazy(MessageMenuYOffsetArgument(this))

    /**
     * Признак, что нужно показать меню реакций
     */
    private val reactionsEnabled by lazy(ReactionEnabledArgument(this))

    /**
     * Признак, что реакции разрешены для этого сообщения
     */
    private val reactionsAllowed by lazy(ReactionMenuApplicableArgument(this))

    /**
     * Признак, что нужно показать ответ с цитированием
     */
    private val replyAllowed by lazy(QuoteEnabledArgument(this))

    /**
     * Текст сообщения, опциональный аргумент.
     * null - означает, что меню копирования в буфер не будет отображено.
     */
    private val messageText by lazy(MessageTextArgumentGetter(this))

    /**
     * Текущая выбранная реакция, опциональный аргумент.
     * null - означает что ни одна реакция не будет выбрана.
     */
    private val selectedReaction by lazy(MessageReactionGetter(this))

    /**
     * Id сообщения, для которого показывается контекстное меню.
     */
    private val messageId by lazy(ArgumentMessageId(this))

    /**
     * Признак, что переданное сообщение можно скопировать
     */
    private val copyAllowed by lazy(ArgumentCopyAllowed(this))

    /**
     * Является ли тема чата темной
     */
    private val darkTheme by lazy(ArgumentIsDarkTheme(this))

    /**
     * Null until onViewCreated binds it. The nested helpers below throw if it is still null.
     */
    private var binding: MessageContextMenuBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Replaces the dialog window's default background with the menu drawable.
        dialog?.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.chat_sdk_bg_message_context_menu
            )
        )
        return inflater
            .inflate(
                R.layout.chat_sdk_message_context_menu,
                container, false
            )
    }

    override fun onResume() {
        super.onResume()

        // Attributes are reassigned to the window on every resume. Changing the copy in lp alone
        // does not move the dialog. With START|TOP gravity, x and y are measured from the top-left
        // corner: x is 64 dp converted to pixels, and y is the raw yOffset in pixels.
        dialog?.window?.let {
            val lp = it.attributes
            lp.gravity = Gravity.START or Gravity.TOP
            // Отступ от начала экрана
            lp.x = it.context.resources.dpToPx(64)
            lp.y = yOffset
            lp.dimAmount = 0.0f // don't dim screen behind dialog
            it.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MessageContextMenuBinding.bind(view)

        val bg = context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.chat_sdk_bg_current_reaction
            )
        }

        // A tap outside closes the menu without posting any fragment result.
        viewLifecycleOwner.lifecycleScope.launch {
            dialog?.setCanceledOnTouchOutside(true)
        }

        fun showReactionMenuAndSubscribeToEvents() {
            binding ?: throw IllegalArgumentException("Binding mustn't be null")

            // The reaction row appears only when the feature flag and the per-message permission
            // are both true.
            if (reactionsAllowed && reactionsEnabled) {
                binding!!.reactionMenu.setVisible(true)
                // Highlights the button whose escaped string equals the selected reaction. A null
                // or unmatched value leaves every button plain. bg itself is null if the context
                // is gone.
                when (selectedReaction) {
                    "\ud83d\ude0a" -> binding!!.smile.background = bg
                    "\ud83d\udc4d" -> binding!!.like.background = bg
                    "\ud83d\udc4c" -> binding!!.ok.background = bg
                    "\ud83d\udc4e" -> binding!!.dislike.background = bg
                    "\ud83d\ude20" -> binding!!.angry.background = bg
                }

                with(binding!!) {
                    // The button's own text is sent as the reaction. The label must therefore
                    // match the value the caller expects.
                    smile.setOnSingleClickListener {
                        sendReaction(smile.text)
                    }
                    like.setOnSingleClickListener {
                        sendReaction(like.text)
                    }
                    ok.setOnSingleClickListener {
                        sendReaction(ok.text)
                    }
                    dislike.setOnSingleClickListener {
                        sendReaction(dislike.text)
                    }
                    angry.setOnSingleClickListener {
                        sendReaction(angry.text)
                    }
                }

                // While this view is alive, any result posted to this menu's child fragment manager
                // under the reaction request key that carries a reaction string closes the menu.
                // The listener is removed with the view lifecycle.
                viewLifecycleOwner.lifecycleScope.launch {
                    childFragmentManager.setFragmentResultListener(
                        "MessageContextMenu:reactionRequestKey",
                        viewLifecycleOwner,
                    ) { _, args ->
                        args.getString("MessageContextMenu:reactionKey")?.let {
                            dismiss()
                        }
                    }
                }
            }
        }

        fun showReplyMenu() {
            binding ?: throw IllegalArgumentException("Binding mustn't be null")

            // Only visibility depends on the flag. The click listener is attached in setListeners
            // either way.
            if (replyAllowed) {
                binding!!.replyMenu.setVisible(true)
            }
        }

        fun showCopyMenu() {
            binding ?: throw IllegalArgumentException("Binding mustn't be null")

            // Only a non-null text shows the copy item.
            if (messageText != null) {
                binding!!.copyMenu.setVisible(true)
            }
        }

        fun setListeners() {
            binding ?: throw IllegalArgumentException("Binding mustn't be null")

            with(binding!!) {
                // The reply result carries only the message id, and the menu then closes.
                replyMenu.setOnSingleClickListener {
                    parentFragmentManager.setFragmentResult(
                        "MessageContextMenu:replyRequestKey",
                        bundleOf("MessageContextMenu:messageId" to messageId),
                    )
                    dismiss()
                }
                copyMenu.setOnSingleClickListener {
                    parentFragmentManager.setFragmentResult(
                        "MessageContextMenu:copyRequestKey",
                        bundleOf(
                            "MessageContextMenu:MessageText" to messageText
                        ),
                    )
                    dismiss()
                }
            }
        }

        // Visibility is decided first. Then the reply and copy listeners are attached.
        showReactionMenuAndSubscribeToEvents()
        showReplyMenu()
        showCopyMenu()
        setListeners()
    }

    /**
     * Posts the reaction text together with the message id under the reaction request key, then
     * closes the menu.
     */
    fun sendReaction(reaction: CharSequence){
        parentFragmentManager.setFragmentResult(
            "MessageContextMenu:reactionRequestKey",
            bundleOf(
                "MessageContextMenu:reactionKey" to reaction.toString(),
                "MessageContextMenu:messageId" to messageId,
            ),
        )
        dismiss()

    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
