/*
 * Renders the SMS-code step of the add-user list: an input for the code, the number it was sent
 * to, and either a resend countdown or a request-again link. Each holder resolves a small progress
 * spinner tinted with colorPrimary once in init. bind then casts the item to AddUserSmsCodeData
 * and sets up the code field, the timeout text and the request-again link from it. Edits to the
 * code reach the shared EventsDelegate as SmsCodeChanged with the item's token, and the link sends
 * RequestSmsAgainClicked.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.adapter

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getDrawableOrThrow
import com.google.android.material.textfield.TextInputLayout
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.more.fragments.fragments.data.AddUserSmsCodeData
import com.ub.smartresident.ui.main.more.fragments.fragments.domain.AddUserUiEvent
import com.ub.smartresident.utils.kotlin.extensions.toPhoneNumberFormatSimple
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class AddUserSmsCodeDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<AddUserUiEvent>
) : IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        AddUserSmsCodeHolder(
            parent.inflate(
                layout
            )
        )

    inner class AddUserSmsCodeHolder(view: View) : BaseHolder(view) {
        // The watcher currently attached to the code field, kept so the next bind can detach it
        // before installing one that captures the new item.
        var textWatcher: TextWatcher? = null
        private var progressDrawable: Drawable? = null
        private var progressDrawableColorStates: ColorStateList? = null

        // Runs once per holder, so the theme is not queried on every bind. getDrawableOrThrow and
        // getColorOrThrow throw if the theme lacks the attribute.
        init {
            // Small indeterminate progress drawable of the platform, tinted with colorPrimary
            val resources = view.context
            progressDrawable = resources.theme.let {
                it.let { theme ->
                    val a: TypedArray = theme.obtainStyledAttributes(
                        TypedValue()
                            .apply {
                                // Resolves the theme's small progress bar style to a style id,
                                // from which the indeterminateDrawable attribute is then read.
                                theme.resolveAttribute(
                                    android.R.attr.progressBarStyleSmall,
                                    this,
                                    false
                                )
                            }.data, intArrayOf(
                            android.R.attr.indeterminateDrawable
                        )

                    )
                    a.getDrawableOrThrow(0)
                        .also { a.recycle() }
                }
            }

            progressDrawableColorStates = view.context.theme.obtainStyledAttributes(
                intArrayOf(
                    android.R.attr.colorPrimary
                )
            ).let { array ->
                ColorStateList(
                    arrayOf(IntArray(0)), intArrayOf(
                        array.getColorOrThrow(0)
                    )
                ).also { array.recycle() }
            }
        }

        override fun bind(item: IItemType) {
            with(itemView) {
                val AddUserSmsCodeData = item as AddUserSmsCodeData
                initSmsCodeView(this, AddUserSmsCodeData)
                // The countdown and the link are mutually exclusive: with timeoutSecondsLeft 30
                // the countdown shows and the link hides, while 0 or less hides the countdown and
                // shows the link.
                val hasSendTimeout = AddUserSmsCodeData.timeoutSecondsLeft > 0
                initTimeoutView(this, hasSendTimeout, AddUserSmsCodeData)
                initRequestSmsAgainView(this, hasSendTimeout)
            }
            super.bind(item)
        }

        private fun initSmsCodeView(root: View, item: AddUserSmsCodeData) {
            root
                .findViewById<TextInputLayout>(R.id.til_item_add_user_sms_code)
                ?.run {
                    // Error text and hint both switch to the wrong-code message when showError is
                    // set and are reset otherwise, so a recycled row does not keep a stale error.
                    error =
                        if (item.showError) context.getString(R.string.add_user_wrong_sms_code) else null
                    hint = context.getString(
                        if (item.showError) R.string.add_user_wrong_sms_code
                        else R.string.add_user_sms_code
                    )

                    editText?.let {
                        // Detaching the old watcher before setText keeps the model value from
                        // being echoed back as SmsCodeChanged. The text is replaced only when the
                        // field is unfocused and differs, so typing in progress is not
                        // overwritten.
                        it.removeTextChangedListener(textWatcher)
                        if (!it.hasFocus() && it.text.toString() != item.smsCode) {
                            it.setText(item.smsCode)
                        }

                        it.removeTextChangedListener(textWatcher)
                        // A new watcher is built on every bind because it captures this item's
                        // token; a null token is sent as an empty string.
                        textWatcher = object : TextWatcher {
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

                            // Fires after each user edit with the full current text, not just the
                            // changed range.
                            override fun afterTextChanged(s: Editable?) {
                                delegate.onEvent(
                                    AddUserUiEvent.SmsCodeChanged(
                                        s.toString(),
                                        item.token ?: ""
                                    )
                                )
                            }

                        }
                        it.addTextChangedListener(textWatcher)

                        // The field is read-only while loading.
                        it.isEnabled = !item.isLoading
                    }
                    // The spinner stays installed as the end icon in every state. isLoading only
                    // decides whether it animates, and a drawable that is not Animatable is left
                    // unchanged.
                    endIconMode = TextInputLayout.END_ICON_CUSTOM
                    setEndIconTintList(progressDrawableColorStates)
                    progressDrawable?.setTintList(progressDrawableColorStates)
                    endIconDrawable = progressDrawable
                    if (item.isLoading) {
                        (progressDrawable as? Animatable)?.start()
                    } else {
                        (progressDrawable as? Animatable)?.stop()
                    }
                }
            root
                .findViewById<TextView>(R.id.tv_item_add_user_sms_code_sent_to_phone_number)
                ?.run {
                    text = context.getString(
                        R.string.add_user_sms_code_sent_to_number,
                        item.phoneNumber.toPhoneNumberFormatSimple()
                    )
                }
        }

        private fun initTimeoutView(root: View, hasSendTimeout: Boolean, item: AddUserSmsCodeData) {
            root
                .findViewById<TextView>(R.id.tv_item_add_user_sms_code_send_timeout)
                ?.run {
                    show(hasSendTimeout)
                    if (hasSendTimeout) text = context.getString(
                        R.string.add_user_sms_code_send_timeout,
                        item.timeoutSecondsLeft
                    )
                }
        }

        private fun initRequestSmsAgainView(root: View, hasSendTimeout: Boolean) {
            root
                .findViewById<TextView>(R.id.tv_item_add_user_sms_code_request_again)
                ?.run {
                    // The click handler is attached even while the link is hidden, so it works
                    // once a later bind shows the link.
                    show(hasSendTimeout.not())
                    setOnClickListener {
                        delegate.onEvent(AddUserUiEvent.RequestSmsAgainClicked)
                    }

                }
        }


    }
}
