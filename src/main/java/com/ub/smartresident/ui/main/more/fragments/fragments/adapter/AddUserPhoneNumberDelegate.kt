/*
 * Renders the phone-number row of the add-user list and turns user actions on it into
 * AddUserUiEvent calls on the shared EventsDelegate. onCreateViewHolder inflates the given layout
 * into an AddUserPhoneNumberHolder. Its bind casts the item to AddUserPhoneNumberData and sets up
 * the input field, the add-from-contacts link, the verify link and the label color in turn. Each
 * holder keeps one MaskedTextChangedListener for its lifetime, so typed digits reach the delegate
 * as PhoneNumberChanged, while text pushed from the model is written with the listener detached.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.more.fragments.fragments.data.AddUserPhoneNumberData
import com.ub.smartresident.ui.main.more.fragments.fragments.domain.AddUserUiEvent
import com.ub.smartresident.utils.kotlin.extensions.toPhoneNumberFormatSimple
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class AddUserPhoneNumberDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<AddUserUiEvent>
): IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        AddUserPhoneNumberHolder(
            parent.inflate(
                layout
            )
        )

    /**
     * Keeps the add-from-contacts link hidden in every state but still wires its click to
     * AddPhoneFromContactsClicked, so only its visibility needs to change to make it usable.
     */
    private fun initAddFromContactsView(root: View, item: AddUserPhoneNumberData) {
        root.findViewById<TextView>(R.id.tv_item_add_user_phone_number_add_from_contacts)
            ?.run {
                show(false)
                setOnClickListener {
                    delegate.onEvent(AddUserUiEvent.AddPhoneFromContactsClicked)
                }
            }
    }

    /**
     * An item in error always hides the verify link; otherwise showVerifyNumber decides. Both
     * branches attach the same VerifyPhoneNumberClicked handler.
     */
    private fun initVerifyView(root: View, item: AddUserPhoneNumberData) {
        if (item.isError) {
            root.findViewById<TextView>(R.id.tv_item_add_user_phone_number_verify)?.run {
                show(false)
                setOnClickListener {
                    delegate.onEvent(AddUserUiEvent.VerifyPhoneNumberClicked)
                }
            }
        } else {
            root.findViewById<TextView>(R.id.tv_item_add_user_phone_number_verify)?.run {
                show(item.showVerifyNumber)
                setOnClickListener {
                    delegate.onEvent(AddUserUiEvent.VerifyPhoneNumberClicked)
                }
            }
        }

    }

    inner class AddUserPhoneNumberHolder(view: View): BaseHolder(view) {
        /**
         * Created on the first bind and reused by later binds of this holder, so a recycled row
         * never stacks a second mask listener on its EditText.
         */
        private var textChangeListener: MaskedTextChangedListener? = null
        override fun bind(item: IItemType) {

            with(itemView) {
                val phoneNumberData = item as AddUserPhoneNumberData
                initPhoneNumberView(this, phoneNumberData)
                initAddFromContactsView(this, phoneNumberData)
                initVerifyView(this, phoneNumberData)
                // Both branches set the label color, so a recycled view does not keep the tint
                // from its previous item.
                if (phoneNumberData.isError) {
                    findViewById<TextView>(R.id.tv_adduser_phone)
                        .setTextColor(resources.getColor(R.color.textLightNegative))
                } else {
                    findViewById<TextView>(R.id.tv_adduser_phone)
                        .setTextColor(resources.getColor(R.color.textLightSecondary))
                }
            }

            super.bind(item)
        }

        private fun initPhoneNumberView(root: View, item: AddUserPhoneNumberData) {
            root
                .findViewById<TextInputLayout>(R.id.til_item_add_user_phone_number)
                ?.run {

                    editText?.let {
                        // Re-set the text without the mask listener so it does not emit a change event
                        if (!it.hasFocus() && it.text.toString() != item.phoneNumber) {
                            // Skipped while the field has focus, so the user's typing is not
                            // replaced. On the first bind the listener is still null, so nothing
                            // is detached or re-added.
                            it.removeTextChangedListener(textChangeListener)
                            it.setText(item.phoneNumber.toPhoneNumberFormatSimple())
                            textChangeListener?.let { listener -> it.addTextChangedListener(listener) }
                        }
                        // Attached after any initial setText, so the first model value never emits
                        // PhoneNumberChanged; afterwards it reports only the extracted digits, not
                        // the formatted text.
                        if (textChangeListener == null) {
                            textChangeListener = MaskedTextChangedListener(PHONE_FORMAT, it,
                                object : MaskedTextChangedListener.ValueListener {
                                    override fun onTextChanged(
                                        maskFilled: Boolean,
                                        extractedValue: String,
                                        formattedValue: String,
                                        tailPlaceholder: String
                                    ) {
                                        delegate.onEvent(
                                            AddUserUiEvent.PhoneNumberChanged(extractedValue)
                                        )
                                    }
                                })
                            it.addTextChangedListener(textChangeListener)
                        }
                        // End compound drawable: the lock when locked, even if also verified; the
                        // check mark when only verified; none when editable.
                        it.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            if (item.isLocked) {
                                R.drawable.ic_lock_32dp
                            } else {
                                if (item.isVerified) R.drawable.ic_check_red else 0
                            },
                            0
                        )
                        // The clear icon appears only while the number is editable; a verified or
                        // locked field is also disabled and gets END_ICON_NONE below.
                        endIconDrawable = if (!item.isLocked && !item.isVerified) it.context.resources.getDrawable(R.drawable.ic_cross_white_in_gray_circle) else null
                        it.isEnabled = !item.isVerified && !item.isLocked
                    }
                    if (item.isVerified|| item.isLocked)
                    endIconMode = TextInputLayout.END_ICON_NONE
                }
        }
    }

    companion object {
        /**
         * Input mask: each bracketed group holds mandatory digits, and the text outside the
         * brackets is inserted as fixed characters while the user types.
         */
        private const val PHONE_FORMAT = "+7 [000] [000]-[00]-[00]"
    }
}
