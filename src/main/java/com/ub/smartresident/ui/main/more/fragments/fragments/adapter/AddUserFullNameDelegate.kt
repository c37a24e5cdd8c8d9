/*
 * Binds the add-user name row: three text fields for first name, pantomimic and last name, each
 * sending its edits to the shared event delegate as FirstNameChanged, PantomimicChanged or
 * LastNameChanged. Each bind handles every field in the same order: detach the watcher kept from
 * the previous bind, write the model value into the field, then attach a fresh watcher and store
 * it in the holder. A locked item disables the fields and shows a lock drawable. An error item
 * colours the first-name and last-name labels according to whether each value is empty.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.google.android.material.textfield.TextInputLayout
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.more.fragments.fragments.data.AddUserFullNameData
import com.ub.smartresident.ui.main.more.fragments.fragments.domain.AddUserUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class AddUserFullNameDelegate(
    @LayoutRes private val layout: Int,
    private val delegate: EventsDelegate<AddUserUiEvent>
) : IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return AddUserFullNameHolder(parent.inflate(layout))
    }

    /**
     * Puts the lock drawable in the right-hand compound slot when locked. Otherwise it passes 0
     * for every slot, which clears any compound drawable the view already had, including one left
     * on a recycled view.
     */
    fun EditText.applyLockerIcon(
        isLocked: Boolean,
    ) {
        setCompoundDrawablesWithIntrinsicBounds(
                0,0,if (isLocked) R.drawable.ic_lock_32dp else 0, 0 )
    }

    inner class AddUserFullNameHolder(
        view: View
    ) : BaseHolder(view) {
        /**
         * Each watcher field holds the listener attached during the latest bind, so the next bind
         * can remove exactly that one before adding its own. Without this, recycled views would
         * stack listeners and each edit would fire once for every earlier bind.
         */
        private var firstNameWatcher: TextWatcher? = null
        private var lastNameWatcher: TextWatcher? = null
        private var pantomimicWatcher: TextWatcher? = null

        override fun bind(item: IItemType) = with(this.itemView) {
            val data = item as AddUserFullNameData
            run {
                val layoutTIL =
                    this.findViewById<View>(R.id.til_item_add_user_full_name_first_name) as TextInputLayout?
                if (layoutTIL != null) {
                    val text = layoutTIL.editText
                    if (text != null) {
                        // The old watcher is removed before any setText, so the programmatic write
                        // below is not reported back as a user edit.
                        this@AddUserFullNameHolder.firstNameWatcher?.let {
                            text.removeTextChangedListener(it)
                        }
                        // A locked item makes the field read-only. An unlocked one re-enables it,
                        // which a recycled view needs after it has shown a locked item.
                        text.isEnabled = !data.isLocked
                        // For an unlocked item the text is replaced only when the field is
                        // unfocused and differs from the model, so typing is not interrupted. For
                        // example, with "Ann" on screen and "Ann" in the model, nothing is
                        // written. The clear icon is turned off during the write and turned back
                        // on afterwards.
                        if (!text.hasFocus() && text.text.toString() != data.firstName && !data.isLocked) {
                            layoutTIL.endIconMode = TextInputLayout.END_ICON_NONE
                            text.setText(data.firstName)
                            layoutTIL.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
                        } else if ( data.isLocked) {
                            layoutTIL.endIconMode = TextInputLayout.END_ICON_NONE
                            text.setText(data.firstName)
                        }
                        text.applyLockerIcon(data.isLocked)
                        val textWatcher = object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                delegate.onEvent(
                                    AddUserUiEvent.FirstNameChanged(
                                        s.toString()
                                    )
                                )
                            }
                        }
                        // The new watcher is attached only after the text is written, so it
                        // reports only later changes. Each change sends the whole current text,
                        // not just the part that changed.
                        text.addTextChangedListener(textWatcher)
                        this@AddUserFullNameHolder.firstNameWatcher = textWatcher
                    }
                }
            }
            run {
                val layoutTIL =
                    this.findViewById<View>(R.id.til_item_add_user_full_name_pantomimic_name) as TextInputLayout?
                if (layoutTIL != null) {
                    val text = layoutTIL.editText
                    if (text != null) {
                        this@AddUserFullNameHolder.pantomimicWatcher?.let {
                            text.removeTextChangedListener(it)
                        }
                        text.isEnabled = !data.isLocked
                        // Same rule as for the first name: an unlocked field is written only when
                        // it is unfocused and its text differs, and a locked field is always
                        // written.
                        if (!text.hasFocus() && text.text.toString() != data.pantomimic && !data.isLocked) {
                            layoutTIL.endIconMode = TextInputLayout.END_ICON_NONE
                            text.setText(data.pantomimic)
                            layoutTIL.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
                        } else if (data.isLocked ) {
                            layoutTIL.endIconMode = TextInputLayout.END_ICON_NONE
                            text.setText(data.pantomimic)
                        }
                        text.applyLockerIcon(data.isLocked)
                        val textWatcher = object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                delegate.onEvent(
                                    AddUserUiEvent.PantomimicChanged(
                                        s.toString()
                                    )
                                )
                            }
                        }
                        text.addTextChangedListener(textWatcher)
                        this@AddUserFullNameHolder.pantomimicWatcher = textWatcher
                    }
                }
            }
            run {
                // This uses a typed findViewById instead of a cast, but the null check still lets
                // a layout without this field skip it.
                val layoutTIL = this.findViewById<TextInputLayout>(
                    R.id.til_item_add_user_full_name_last_name
                )
                if (layoutTIL != null) {
                    val text = layoutTIL.editText
                    if (text != null) {
                        this@AddUserFullNameHolder.lastNameWatcher?.let {
                            text.removeTextChangedListener(it)
                        }
                        text.isEnabled = !data.isLocked
                        if (!text.hasFocus() && text.text.toString() != data.lastName && !data.isLocked) {
                            layoutTIL.endIconMode = TextInputLayout.END_ICON_NONE
                            text.setText(data.lastName)
                            layoutTIL.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
                        } else if ( data.isLocked) {
                            layoutTIL.endIconMode = TextInputLayout.END_ICON_NONE
                            text.setText(data.lastName)
                        }
                        text.applyLockerIcon(data.isLocked)
                        val textWatcher = object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                delegate.onEvent(
                                    AddUserUiEvent.LastNameChanged(
                                        s.toString()
                                    )
                                )

                            }
                        }
                        text.addTextChangedListener(textWatcher)
                        this@AddUserFullNameHolder.lastNameWatcher = textWatcher
                    }
                }

            }
            // The error highlight covers only the last and first names. Each label turns the
            // negative colour when its value is empty and the secondary colour otherwise, and the
            // pantomimic has no label check. For example, an error item with first name "Ann" and
            // an empty last name turns only the last-name label negative.
            if (data.isError) {
                val lastNameLabel = findViewById<TextView>(
                        R.id.tv_adduser_last_name
                )
                val firstNameLabel = findViewById<TextView>(
                        R.id.tv_adduser_first_name
                )
                if (data.lastName.isEmpty()){
                    lastNameLabel.setTextColor(itemView.resources.getColor(R.color.textLightNegative))
                } else {
                    lastNameLabel.setTextColor(itemView.resources.getColor(R.color.textLightSecondary))
                }
                if (data.firstName.isEmpty()){
                    firstNameLabel.setTextColor(itemView.resources.getColor(R.color.textLightNegative))
                } else {
                    firstNameLabel.setTextColor(itemView.resources.getColor(R.color.textLightSecondary))
                }
            } else {
                // Without an error, both labels are reset to the secondary colour, which clears a
                // negative colour that an earlier error item left on a recycled view.
                val lastNameLabel = findViewById<TextView>(
                        R.id.tv_adduser_last_name
                )
                    findViewById<TextView>(
                            R.id.tv_adduser_first_name)
                            .setTextColor(itemView.resources.getColor(R.color.textLightSecondary))
                    lastNameLabel.setTextColor(itemView.resources.getColor(R.color.textLightSecondary))
            }
            super.bind(item)
        }
    }
}
