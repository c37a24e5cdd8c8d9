/*
 * Binds an e-mail input row: it fills the field from the item, colours the field's background by
 * focus and validity, and on every edit reports whether the text matches the platform e-mail
 * pattern and stores the text back into the item. A holder keeps the one text watcher it added, so
 * that when it is recycled the old watcher is removed before the field gets the new item's text.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.adapter

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.fragments.create.data.BidEmailData
import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

/**
 * Delegate for BidEmailData rows; each holder sends OnEmailChanged through the shared events
 * delegate.
 */
internal class BidEmailDelegate(private val layout: Int, private val delegate: EventsDelegate<BidCreateUiEvent>) :
    IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    internal inner class Holder(view: View) : BaseHolder(view) {

        /**
         * Watcher added by the latest bind; without it, watchers would pile up across binds and
         * old ones would write into earlier items.
         */
        private var emailWatcher: TextWatcher? = null

        override fun bind(item: IItemType) {
            itemView.apply {
                (item as BidEmailData).apply {
                    findViewById<EditText>(R.id.et_bid_message).setOnFocusChangeListener { v, hasFocus ->
                        when {
                            hasFocus -> v.setBackgroundResource(R.drawable.bg_bid_message_blue)
                            !android.util.Patterns.EMAIL_ADDRESS.matcher(
                                findViewById<EditText>(R.id.et_bid_message).text.toString()
                            ).matches() -> v.setBackgroundResource(R.drawable.bg_bid_message_red)
                            else -> v.setBackgroundResource(R.drawable.bg_bid_message_grey)
                        }
                    }

                    // Removed before setText so that setting the new item's text does not fire the
                    // old watcher, which would send an event and overwrite the previous item's
                    // email.
                    emailWatcher?.let { findViewById<EditText>(R.id.et_bid_message).removeTextChangedListener(it) }
                    findViewById<EditText>(R.id.et_bid_message).setText(email)
                    // Added after setText, so filling the field on bind sends no OnEmailChanged;
                    // only user edits do.
                    findViewById<EditText>(R.id.et_bid_message).addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            // The event carries only the validity flag; the text itself reaches
                            // the model through the item's email field.
                            delegate.onEvent(
                                BidCreateUiEvent.OnEmailChanged(
                                    android.util.Patterns.EMAIL_ADDRESS.matcher(
                                        s.toString()
                                    ).matches()
                                )
                            )
                            Patterns.EMAIL_ADDRESS.matcher(
                                s.toString()
                            ).matches()
                            // Writing back into the item lets a later rebind restore what the user
                            // typed.
                            email = s.toString()
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                            //do nothing
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            //do nothing
                        }
                    }.also { emailWatcher = it })
                }
            }

            super.bind(item)
        }
    }
}
