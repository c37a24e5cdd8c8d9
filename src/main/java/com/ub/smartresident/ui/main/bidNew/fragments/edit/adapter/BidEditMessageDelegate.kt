/*
 * Binds the editable message row. It shows the stored message, keeps a character counter under the
 * field in step with typing, and writes each edit back into the bound BidEditMessageData. The
 * holder keeps its last TextWatcher so that a rebind can detach it before setting new text. Typing
 * sends OnMessageChanged events through the shared events delegate when the text gets content over
 * a blank stored message, or when it is blank.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit.adapter

import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.fragments.edit.data.BidEditMessageData
import com.ub.smartresident.ui.main.bidNew.fragments.edit.domain.BidEditUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class BidEditMessageDelegate(
    private val layout: Int,
    val delegate: EventsDelegate<BidEditUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        Holder(parent.inflate(layout))

    inner class Holder(root: View) : BaseHolder(root) {
        // This is the watcher added by the previous bind. It is held so the next bind can remove
        // it before setText. Otherwise the old watcher would fire for the new item's text and
        // write into the old item's data, and watchers would pile up on a recycled view.
        private var messageWatcher: TextWatcher? = null

        override fun bind(item: IItemType) {
            with(itemView) {
                val data = item as BidEditMessageData
                findViewById<EditText>(R.id.et_bid_message).setOnFocusChangeListener() { v, hasFocus ->
                    if (hasFocus) {
                        v.setBackgroundResource(R.drawable.bg_bid_message_blue)
                    } else {
                        v.setBackgroundResource(R.drawable.bg_bid_message_grey)
                    }
                }
                messageWatcher?.let {
                    findViewById<EditText>(R.id.et_bid_message).removeTextChangedListener(it)
                }
                findViewById<EditText>(R.id.et_bid_message).setText(data.message)
                findViewById<TextView>(R.id.tv_message_count).text =
                    context.getString(
                        R.string.bid_create_message_count,
                        findViewById<EditText>(R.id.et_bid_message).text.toString().length
                    )
                // Example: the stored message is "" and the user types "a". The first check sees a
                // blank stored message and non-blank text, so it sends OnMessageChanged(true), and
                // data.message then becomes "a". Later keystrokes send nothing until the trimmed
                // text is empty again, and each change while it stays blank sends
                // OnMessageChanged(false).
                messageWatcher = findViewById<EditText>(R.id.et_bid_message).doAfterTextChanged { s ->
                    findViewById<TextView>(R.id.tv_message_count).text =
                        context.getString(R.string.bid_create_message_count, s.toString().length)
                    // Notify only when the message switches between empty and non-empty
                    if (data.message.trim().isEmpty() && s.toString().trim().isNotEmpty())
                        delegate.onEvent(
                            BidEditUiEvent.OnMessageChanged(
                                s.toString().trim().isNotEmpty()
                            )
                        )

                    if (s.toString().trim().isEmpty()) {
                        delegate.onEvent(
                            BidEditUiEvent.OnMessageChanged(
                                s.toString().trim().isNotEmpty()
                            )
                        )
                    }

                    data.message = s.toString()
                }

            }
            super.bind(item)
        }
    }
}
