/*
 * Builds an OTP entry form from one single-character field per code digit, placed in a
 * LinearLayout container, and mirrors each field's text into the `code` array, one slot per field.
 * Field watchers store each character and move focus forward. The DEL key and a delete in an empty
 * field move focus back. Pasted or autofilled whole codes are spread over the fields through
 * setCode. When every slot is filled, onCodeEntryCompleted receives the joined code, except while
 * state is being restored. setTimeLeft switches between the countdown text and the resend link,
 * and the entered code is saved in a Bundle together with the parent state.
 */
package ru.telvolin.paysdkuikit

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout

import ru.telvolin.paysdkuikit.ext.colorStateList
import ru.telvolin.paysdkuikit.ext.dimen
import ru.telvolin.paysdkuikit.ext.extPaySdkShowKeyboard
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.ext.isUserInteractionEnabled

@Suppress("LargeClass")
class PaySdkUIKitOTPInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val textViewCodeContainer: LinearLayout
    private val textViewOTPTitle: TextView
    private val textViewOTPDescription: TextView
    private val viewLoader: View
    private val textViewError: TextView
    private val textViewTimer: TextView
    private val textViewResendCode: TextView
    private val buttonSendCode: Button

    private var phoneNumber: String? = null
    /**
     * Kept equal to defaultCodeLength until attributes, configView or setCode change it.
     */
    private var codeLength: Int = 5
    /**
     * Null until fields are built; otherwise holds one slot per field, with null for an empty
     * field.
     */
    var code: Array<Char?>? = null
    private var error: String? = null

    var onCodeEntryCompleted: ((code: String) -> Unit)? = null
    var onResendCodeClick: (() -> Unit)? = null
    var onTimerFinished: (() -> Unit)? = null

    /**
     * Showing the timer always hides the resend link, and hiding it shows the link.
     */
    var isCountDownTimerStarted: Boolean = false
        private set(value) {
            field = value
            textViewTimer.extPaySdkViewSetVisible(value)
            textViewResendCode.extPaySdkViewSetVisible(!value)
        }
    /**
     * While true, createCode does not fire onCodeEntryCompleted, so refilling fields during
     * restore does not resubmit.
     */
    var isRestoringCode = false

    init {
        // Needed so that onSaveInstanceState and onRestoreInstanceState below run for this view.
        isSaveEnabled = true

        inflate(context, R.layout.pay_sdk_uikit_otp_view, this)

        textViewCodeContainer = findViewById(R.id.paySdkUIKitCodeContainer)

        textViewOTPTitle = findViewById(R.id.paySdkUIKitOTPTitle)

        textViewOTPDescription = findViewById(R.id.paySdkUIKitOTPDescription)

        viewLoader = findViewById(R.id.paySdkUIKitLoaderView)

        textViewError = findViewById(R.id.paySdkUIKitOTPError)

        textViewTimer = findViewById(R.id.paySdkUIKitTimerTitle)

        textViewResendCode = findViewById(R.id.paySdkUIKitResendCode)

        buttonSendCode = findViewById(R.id.paySdkUIKitButtonSendCode)

        // Fields are created here only when attributes are given; otherwise they wait for
        // configView or setCode.
        attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.PaySdkSMSView,
            ).apply {
                setCodeLength(getInt(R.styleable.PaySdkSMSView_paySdkSmsViewCodeLength, defaultCodeLength))
                if (getBoolean(R.styleable.PaySdkSMSView_paySdkSmsViewNeedToSetFocus, false)) {
                    setFocusToCodeFields()
                } else {
                    removeFocus()
                }
            }
        }

        // Tapping the container targets the field that should receive the next digit, not the
        // tapped one.
        textViewCodeContainer.setOnClickListener {
            textViewCodeContainer.getChildAt(getIndexOfCharToSetFocus())?.extPaySdkShowKeyboard()
        }

        textViewResendCode.setOnClickListener {
            onResendCodeClick?.invoke()
        }

        buttonSendCode.setOnClickListener {
            // Sends only the non-null characters joined; setEnabledToCodeFields and createCode
            // enable the button only when that string has codeLength characters.
            onCodeEntryCompleted?.invoke(arrayOfCharToString(code))
        }
    }

    private fun setPhoneNumber(value: String?) {
        // A null value returns early and leaves the previous number and description text in place.
        phoneNumber = value ?: return
        textViewOTPDescription.text = context.getString(R.string.pay_sdk_uikit_confirmation_description, value)
    }

    private fun setError(value: String?) {
        error = value
        textViewError.visibility = if (value != null) View.VISIBLE else View.GONE
        textViewError.text = value
    }

    /**
     * codeLength is updated even when addFieldsForEnteringCode keeps the existing fields.
     */
    private fun setCodeLength(value: Int) {
        codeLength = value
        addFieldsForEnteringCode(value)
    }

    /**
     * Counts the filled slots rather than finding the first empty one, and caps the result at the
     * last field. With 5 fields and 2 filled this returns 2; with all 5 filled it returns 4.
     */
    private fun getIndexOfCharToSetFocus(): Int {
        val filledCharacters = code?.filterNotNull()?.size ?: 0
        return if (filledCharacters == codeLength) filledCharacters - 1 else filledCharacters
    }

    private fun addFieldsForEnteringCode(countFields: Int) {
        // If the container already holds this many fields, both the fields and the code array are
        // kept, so entered digits survive.
        if (countFields <= 0 || textViewCodeContainer.childCount == countFields) return

        // A new array drops any previously entered characters, matching the fields that are
        // rebuilt below.
        code = arrayOfNulls(countFields)

        textViewCodeContainer.apply {
            removeAllViewsInLayout()
            for (i in 0..<countFields) {
                addView(createEditText(i, countFields))
            }
        }
    }

    /**
     * Creates one digit field whose watchers, key listener and filters keep `code` and focus in
     * step with typing, deleting and pasting.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun createEditText(index: Int, countFields: Int): PaySdkUIKitExtEditText {
        // Создаем контекстную обертку, чтобы стилизовать EditText при помощи стиля
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.PaySdkSmsCodeEditText)

        return (
            PaySdkUIKitExtEditText(
                context = contextThemeWrapper,
                attrs = null,
                defStyleAttr = R.attr.paySdkSmsCodeEditText,
            )
            ).apply {
            // Stops the keyboard from opening a separate full-screen editor, so the user keeps
            // seeing the boxes.
            imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI

            layoutParams = LinearLayout.LayoutParams(
                context.dimen(R.dimen.pay_sdk_uikit_otp_code_edit_text_width).toInt(),
                context.dimen(R.dimen.pay_sdk_uikit_otp_code_edit_text_height).toInt(),
            )
                .apply {
                    // The first field gets no start margin, so gaps appear only between fields.
                    if (index > 0) {
                        marginStart = context.dimen(R.dimen.pay_sdk_uikit_confirmation_code_digit_right_and_left_margin)
                            .toInt()
                    }
                }

            setBackgroundResource(R.drawable.pay_sdk_uikit_otp_empty_edit_bg_stroke)

            setTextColor(context.colorStateList(R.color.pay_sdk_uikit_primary_black))

            // Accepts clipboard text only when, after trimming, it has exactly codeLength
            // characters and parses as an Int. With 5 fields "12345" is spread over them and
            // "12a45" is ignored; digit strings too long for an Int are also ignored.
            setOnTextContextPasteListener {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val item = clipboard.primaryClip
                if (item != null && item.itemCount > 0) {
                    val otp = item.getItemAt(0).text.toString().trim()
                    val isOtpFormatValid = otp.length == codeLength && otp.toIntOrNull() != null
                    if (isOtpFormatValid) {
                        setCode(otp)
                    }
                }
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // `s` is the text before the edit, so a field that already holds more than one
                    // character has that text spread over all fields.
                    if (s != null && s.length > 1) {
                        setCode(s.toString())
                    }
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // An empty field clears its slot and gets the empty border; a filled field
                    // stores its first character, moves focus to the next field and puts the
                    // cursor at the end of its own text.
                    s?.let { ch ->
                        if (ch.isEmpty()) {
                            createCode(index, null)
                            setBackgroundResource(R.drawable.pay_sdk_uikit_otp_empty_edit_bg_stroke)
                        } else {
                            setBackgroundResource(R.drawable.pay_sdk_uikit_otp_edit_bg_stroke)
                        }

                        if (ch.isNotEmpty() && index != countFields) {
                            // Storing the character before moving focus lets createCode fire
                            // completion as soon as the last slot is filled; the last field has no
                            // next child, so focus stays on it.
                            createCode(index, s[0])
                            // Устанавливаем курсор на следующий EditText
                            (parent as? ViewGroup)?.getChildAt(index + 1)?.requestFocus()
                            text?.length?.let { (this as? EditText)?.setSelection(it) }
                        }
                    }
                }
            })

            // DEL on an empty field clears the previous field, whose watcher then nulls its slot,
            // and moves focus there. Returning false lets normal deletion still run.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    if (text.isNullOrEmpty()) {
                        val prev = (parent as? ViewGroup)?.getChildAt(index - 1) as? EditText
                        prev?.let {
                            it.text?.clear()
                            it.requestFocus()
                        }
                    }
                }
                false
            }

            // Deleting in an already empty field gives an empty source and an empty dest. That
            // case is turned into a DEL key event so the key listener above moves back. A whole
            // code inserted at once, as by keyboard autofill, is kept from this field and spread
            // over all fields once this edit ends, before the length filter cuts it to one
            // character. Returning null leaves the edit unchanged.
            filters = arrayOf(
                InputFilter { source, _, _, dest, _, _ ->
                    if (source.isEmpty() && dest.isNullOrEmpty()) {
                        dispatchKeyEvent(
                            KeyEvent(
                                KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_DEL,
                            ),
                        )
                    }
                    if (source.length > 1) {
                        val otp = source.toString()
                        post { setCode(otp) }
                        return@InputFilter ""
                    }
                    null
                },
                InputFilter.LengthFilter(1),
            )

            // Any touch opens input on the field due next, keeping entry in order; returning false
            // keeps normal touch handling.
            setOnTouchListener { _, _ ->
                (parent as? ViewGroup)?.getChildAt(getIndexOfCharToSetFocus())?.extPaySdkShowKeyboard()
                false
            }
        }
    }

    /**
     * Enables the send button only when the joined code reaches codeLength, and clears any shown
     * error on every edit.
     */
    private fun createCode(index: Int, char: Char?) {
        code?.let {
            it[index] = char
            buttonSendCode.isEnabled = arrayOfCharToString(it).length == codeLength
            cleanError()
        }

        // Completion fires when the number of filled slots equals the number of fields; with 5
        // fields, filling the fifth slot passes "12345".
        if (code?.filterNotNull()?.size == textViewCodeContainer.childCount && !isRestoringCode) {
            onCodeEntryCompleted?.invoke(arrayOfCharToString(code))
        }
    }

    /**
     * Each setText("") passes through the field watcher, which nulls that slot, so afterwards the
     * focus index is 0.
     */
    fun cleanCodeFields() {
        repeat(codeLength) {
            (textViewCodeContainer.getChildAt(it) as? EditText)?.setText("")
        }
        removeFocus()
        setFocusToCodeFields()
    }

    /**
     * Relies on the fields already existing, because it focuses the child returned for the
     * next-digit index.
     */
    fun setFocusToCodeFields(isNeedShowKeyboard: Boolean = false) {
        val editText = textViewCodeContainer.getChildAt(getIndexOfCharToSetFocus())
        editText.requestFocus()

        if (isNeedShowKeyboard) {
            editText.extPaySdkShowKeyboard()
        }
    }

    private fun setEnabledToCodeFields(isEnabled: Boolean) {
        textViewCodeContainer.isUserInteractionEnabled(isEnabled)
        // Even when re-enabled, the button stays off until all codeLength characters are present.
        buttonSendCode.isEnabled = isEnabled && arrayOfCharToString(code).length == codeLength

        if (isEnabled) {
            setFocusToCodeFields()
        }
    }

    /**
     * Disables the resend link while a resend request is running.
     */
    fun resendCodeInProgress(inProgress: Boolean) {
        textViewResendCode.isEnabled = !inProgress
    }

    /**
     * A transparent text color hides the button label while the loader is shown, and the fields
     * are locked until the send ends.
     */
    fun sendCodeInProgress(inProgress: Boolean) {
        buttonSendCode.setTextColor(
            context.colorStateList(
                if (inProgress) {
                    R.color.pay_sdk_uikit_common_transparent
                } else {
                    R.color.pay_sdk_uikit_red_button_text_color
                },
            ),
        )
        setEnabledToCodeFields(!inProgress)
        viewLoader.extPaySdkViewSetVisible(inProgress)
    }

    /**
     * Zero ends the countdown and shows the resend link; the first non-zero value shows the timer.
     * For example, 30 is shown through the timer string and 0 then switches to the link.
     */
    fun setTimeLeft(timeLeftInSeconds: Int) {
        if (timeLeftInSeconds == 0) {
            timerIsFinished()
            return
        }

        if (!isCountDownTimerStarted) {
            isCountDownTimerStarted = true
        }

        textViewTimer.text = formatTimer(timeLeftInSeconds)
    }

    private fun timerIsFinished() {
        isCountDownTimerStarted = false
    }

    /**
     * Null slots are skipped, so gaps close up: ['1', null, '3'] gives "13", and a null array
     * gives an empty string.
     */
    private fun arrayOfCharToString(charArray: Array<Char?>?): String {
        var string = ""
        charArray?.forEach {
            if (it != null) {
                string += it
            }
        }
        return string
    }

    /**
     * If no fields exist yet, one field is built per character of the given code.
     */
    private fun setCode(code: String) {
        if (this.code == null) {
            setCodeLength(code.length)
        }

        // The count is the smaller of codeLength and the code's length: with 5 fields, "123456"
        // fills all five and "123" fills the first three.
        val count = if (codeLength <= code.length) {
            codeLength
        } else {
            code.length
        }

        // An empty code, such as a restored state with no input, changes nothing.
        if (count > textViewCodeContainer.childCount || count == 0) {
            return
        }

        // Each setText passes through the field watchers, so slots, focus and the completion check
        // update as if the digits had been typed.
        repeat(count) { index ->
            (textViewCodeContainer.getChildAt(index) as? EditText)?.setText(code[index].toString())
        }
    }

    /**
     * Inserts the raw number of seconds into the string without turning it into minutes.
     */
    private fun formatTimer(timeLeftInSeconds: Int): String {
        return context.getString(R.string.pay_sdk_uikit_confirmation_timer_title, timeLeftInSeconds.toString())
    }

    // Показать ошибку
    fun showError(textError: String) {
        // Marks every field with the error border; the next edit calls createCode, which removes
        // the mark through cleanError.
        repeat(codeLength) {
            textViewCodeContainer.getChildAt(it).setBackgroundResource(R.drawable.pay_sdk_uikit_otp_error_edit_bg_stroke)
        }
        setError(textError)
    }

    // Убрать ошибку
    private fun cleanError() {
        // Does nothing unless an error is shown, and then restores each field's border from
        // whether it holds text.
        if (error != null) {
            repeat(codeLength) {
                val editText = textViewCodeContainer.getChildAt(it) as EditText
                if (editText.text.isNullOrEmpty()) {
                    editText.setBackgroundResource(R.drawable.pay_sdk_uikit_otp_empty_edit_bg_stroke)
                } else {
                    editText.setBackgroundResource(R.drawable.pay_sdk_uikit_otp_edit_bg_stroke)
                }
            }
            setError(null)
        }
    }

    // Убираем фокус с текущего поля ввода
    private fun removeFocus() {
        textViewCodeContainer.getChildAt(getIndexOfCharToSetFocus()).clearFocus()
    }

    /**
     * Stores the joined code, so any gaps close up on restore, next to the parent state, which
     * must be unwrapped again on restore.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return Bundle().also {
            it.putString(ARG_INPUT_CODE, arrayOfCharToString(code))
            it.putParcelable(ARG_VIEW_STATE, super.onSaveInstanceState())
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val newState: Parcelable?

        if (state is Bundle) {
            // The flag covers only the synchronous refill, so watcher callbacks from setCode
            // cannot fire completion.
            isRestoringCode = true

            val inputCode = state.getString(ARG_INPUT_CODE, "")
            setCode(inputCode)

            isRestoringCode = false

            newState = state.getParcelable(ARG_VIEW_STATE)
        } else {
            // States that are not Bundles are passed to the parent unchanged.
            newState = state
        }

        super.onRestoreInstanceState(newState)
    }

    /**
     * Each argument is applied only when it is non-null; a new length rebuilds the fields and
     * clears the entered code only if the field count changes.
     */
    fun configView(
        phoneNumber: String? = null,
        codeLength: Int? = null,
    ) {
        phoneNumber?.let {
            setPhoneNumber(it)
        }
        codeLength?.let {
            setCodeLength(codeLength)
        }
    }

    /**
     * The keys name the two entries of the Bundle written in onSaveInstanceState.
     */
    companion object {
        const val defaultCodeLength = 5

        const val ARG_INPUT_CODE = "inputCode"
        const val ARG_VIEW_STATE = "viewState"
    }
}
