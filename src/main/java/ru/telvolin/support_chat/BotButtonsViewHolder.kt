package ru.telvolin.support_chat

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.support_chat.customviews.CustomFlexBoxLayout
import ru.telvolin.support_chat.data.network.dto.SuggestionDto
import ru_telvolin.chat_domain.R

/** The row of the chat bot's answer buttons; a tapped button's text goes to [buttonClickFlow]. */
internal class BotButtonsViewHolder(
    itemView: View,
    linkifyDelegate: LinkifyDelegate,
    buttonClickFlow: MutableSharedFlow<String>,
) : BaseViewHolder(itemView) {
    val binder = Binder(itemView.findViewById(R.id.flexBoxLayout), buttonClickFlow)

    /** The buttons' container and the look that ChatMessageAdapter gives each new button. */
    class Binder(val container: CustomFlexBoxLayout, private val buttonClickFlow: MutableSharedFlow<String>) {
        private val resources = container.resources
        val horizontalPadding = resources.dpToPx(12)
        val verticalPadding = resources.dpToPx(8)
        val typeface = ResourcesCompat.getFont(container.context, R.font.mts_compact_medium)
        val textColor = ContextCompat.getColor(container.context, R.color.text_primary)

        /** Shows [button]'s text on [textView]; a tap sends its text, when it has one. */
        fun bindButton(textView: TextView, button: SuggestionDto?, index: Int) {
            textView.text = button?.text
            textView.setOnSingleClickListener { button?.text?.let { buttonClickFlow.tryEmit(it) } }
        }
    }
}
