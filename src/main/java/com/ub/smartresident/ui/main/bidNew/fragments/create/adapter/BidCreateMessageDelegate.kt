/*
 * Edits the bid message in a list row and keeps the bound BidCreateMessageData in step with what
 * the user types. Each bind first detaches the previous watcher, then loads the stored text and
 * shows its length. It then attaches a new watcher that updates the counter, writes the text back
 * into the item and reports OnMessageChanged when the message turns blank or first gets content.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.fragments.create.data.BidCreateMessageData
import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class BidCreateMessageDelegate(
    private val layout: Int,
    internal val delegate: EventsDelegate<BidCreateUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = Holder(parent.inflate(layout))

    inner class Holder(view: View) : BaseHolder(view) {
        // The watcher from the latest bind, kept so the next bind can remove it from the reused
        // EditText.
        private var watcher: TextWatcher? = null

        override fun bind(item: IItemType) {
            val item = item as BidCreateMessageData
            itemView.apply {
                // A new focus listener replaces the old one, so unlike the text watcher it needs
                // no removal.
                findViewById<EditText>(R.id.et_bid_message).setOnFocusChangeListener { view, hasFocus ->
                    if (hasFocus) {
                        view.setBackgroundResource(R.drawable.bg_bid_message_blue)
                    } else {
                        view.setBackgroundResource(R.drawable.bg_bid_message_grey)
                    }
                }
                // This must run before setText. Otherwise the old watcher would see the new text
                // and write it into the item it captured, the one this view showed before it was
                // recycled.
                watcher?.let { findViewById<EditText>(R.id.et_bid_message).removeTextChangedListener(it) }
                findViewById<EditText>(R.id.et_bid_message).setText(item.message)
                // The untrimmed length is passed, so "ab " counts 3.
                findViewById<TextView>(R.id.tv_message_count).text = context.getString(
                    R.string.bid_create_message_count,
                    findViewById<EditText>(R.id.et_bid_message).text.toString().length
                )
                findViewById<TextView>(R.id.et_bid_message).addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        findViewById<TextView>(R.id.tv_message_count).text = context.getString(
                            R.string.bid_create_message_count,
                            s.toString().length
                        )

                        // Reports true only on the change from blank to non-blank, judged against
                        // the text stored before this edit. With "" stored, typing "a" fires once;
                        // going from "a" to "ab" fires nothing.
                        if ((item as BidCreateMessageData).message.trim().isEmpty() &&
                            s.toString().trim().isNotEmpty()
                        ) {
                            delegate.onEvent(
                                BidCreateUiEvent.OnMessageChanged(
                                    s.toString().trim().isNotEmpty()
                                )
                            )
                        }
                        // Reports false on every edit that leaves nothing or only whitespace, so
                        // clearing "ab" to "" sends false.
                        if (s.toString().trim().isEmpty()) {
                            delegate.onEvent(
                                BidCreateUiEvent.OnMessageChanged(
                                    s.toString().trim().isNotEmpty()
                                )
                            )
                        }
                        (item as BidCreateMessageData).message = s.toString()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                }.also { watcher = it })
            }
            super.bind(item)
        }
    }
}
