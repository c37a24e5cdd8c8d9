/*
 * Renders the editable row of the counters-not-connected list and reports each edit back. On every
 * bind, the holder copies the text, hint and input type from CountersNotConnectedInputData into
 * the field. After each text change, one TextWatcher, created on the first bind, sends
 * InputChanged with the new text through the events delegate. The text therefore leaves through
 * events and comes back in fresh data.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.data.CountersNotConnectedInputData
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.domain.CountersNotConnectedUiEvent
import ru.telvolin.design.EditText
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class CountersNotConnectedInputDelegate(
        private val layout: Int,
        val delegate: EventsDelegate<CountersNotConnectedUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = CountersNotConnectedInputHolder(parent.inflate(layout))

    /**
     * Counters not connected input list item Holder
     *
     * @constructor
     *
     * holder initialization
     *
     * @param view - view holder
     */
    inner class CountersNotConnectedInputHolder(view: View) : BaseHolder(view) {

        // This is null until the first bind. After that, the same watcher stays attached for the
        // life of the holder, so one edit gives one event.
        private var textChangeListener: TextWatcher? = null

        override fun bind(item: IItemType) {
            itemView.run {
                // The cast throws ClassCastException for any item other than type 21.
                val data = item as CountersNotConnectedInputData
                findViewById<EditText>(R.id.et_item_counters_not_connected_input)?.run {
                    getEditText().run {
                        // Text is pushed only while the field lacks focus and the shown text
                        // differs from the data, so a rebind does not overwrite what the user is
                        // typing. For example, data "12" with field "12" leaves the field alone.
                        if (!hasFocus() && text.toString() != data.inputText) {
                            // The watcher is detached during setText so the programmatic change is
                            // not sent back as an InputChanged event. It is attached again right
                            // after.
                            removeTextChangedListener(textChangeListener)
                            setText(data.inputText)
                            textChangeListener?.let { addTextChangedListener(it) }
                        }
                        // This runs once per holder and after the sync above, so the first setText
                        // happens before any watcher exists and emits no event.
                        if (textChangeListener == null) {
                            textChangeListener = object : TextWatcher {
                                override fun afterTextChanged(s: Editable?) {
                                    delegate.onEvent(CountersNotConnectedUiEvent.InputChanged(s.toString()))
                                }

                                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                            }
                            addTextChangedListener(textChangeListener as TextWatcher)
                        }
                    }
                    // Hint and input type are assigned only when they differ from the current
                    // values, so rebinding with unchanged data leaves the field untouched.
                    if (hint != context.getString(data.resHintText)) hint = context.getString(data.resHintText)
                    if (inputType != data.inputType) inputType = data.inputType
                }
            }
            super.bind(item)
        }
    }
}
