/*
 * A one-time-code entry widget: it inflates a layout, builds one single-character edit field per
 * code position inside a horizontal container, and keeps the nullable `code` array in step with
 * those fields. Typing, pasting, autofill and deletes all end in field text changes. The
 * after-change handler then writes into `code` through createCode and moves focus. Once every slot
 * is filled, onCodeEntryCompleted receives the joined string. A resend timer label is driven from
 * outside through setTimeLeft and inProgress, and clicking it clears the fields. Saved state holds
 * the joined code, and restoring replays it with isRestoringCode set.
 */
package ru.telvolin.paysdkuikit

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doBeforeTextChanged

import ru.telvolin.paysdkuikit.ext.colorStateList
import ru.telvolin.paysdkuikit.ext.dimen
import ru.telvolin.paysdkuikit.ext.extPaySdkShowKeyboard
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.ext.isUserInteractionEnabled

class PaySdkUIKitOTPInputView2 @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  companion object {
    /**
     * Used when the attribute is missing. A view created without attrs has no fields until
     * configView or setCode builds them.
     */
    const val defaultCodeLength = 5

    const val ARG_INPUT_CODE = "inputCode"
    const val ARG_VIEW_STATE = "viewState"
  }

  /**
   * Пока флаг установлен, завершение ввода кода не вызывает [onCodeEntryCompleted]
   * (используется при восстановлении состояния).
   * */
  var isRestoringCode = false

  var onCodeEntryCompleted: ((code: String) -> Unit)? = null
  var onResendCodeClick: (() -> Unit)? = null
  var onTimerFinished: (() -> Unit)? = null

  /**
   * Becomes true on the first non-zero setTimeLeft and false when the time reaches zero.
   * inProgress reads it to keep the resend label disabled while counting.
   */
  var isCountDownTimerStarted = false
    private set

  private var phoneNumber: String? = null
  /**
   * One slot per field, null for an empty field. It stays null until fields are built.
   */
  var code: Array<Char?>? = null
  /**
   * cleanCodeFields, showError and cleanError loop up to this value with getChildAt, so it has to
   * match the number of built fields.
   */
  private var codeLength = defaultCodeLength

  private val textViewCodeContainer: LinearLayout
  private val textViewOTPTitle: TextView
  private val textViewOTPDescription: TextView
  private val textViewError: TextView
  private val textViewTimer: TextView

  init {
    setSaveEnabled(true)
    // The layout must be inflated before the findViewById calls below can find the views.
    View.inflate(context, R.layout.pay_sdk_uikit_otp_view2, this)
    textViewCodeContainer = findViewById(R.id.paySdkUIKitCodeContainer)
    textViewOTPTitle = findViewById(R.id.paySdkUIKitOTPTitle)
    textViewOTPDescription = findViewById(R.id.paySdkUIKitOTPDescription)
    textViewError = findViewById(R.id.paySdkUIKitOTPError)
    textViewTimer = findViewById(R.id.paySdkUIKitTimerTitle)

    attrs?.let {
      context.obtainStyledAttributes(it, R.styleable.PaySdkSMSView).apply {
        codeLength = getInt(
          R.styleable.PaySdkSMSView_paySdkSmsViewCodeLength,
          defaultCodeLength
        )
        // Fields must exist before the focus calls below, since those look up a child by index.
        addFieldsForEnteringCode(codeLength)

        if (getBoolean(R.styleable.PaySdkSMSView_paySdkSmsViewNeedToSetFocus, false)) {
          setFocusToCodeFields()
        } else {
          removeFocus()
        }
      }
    }

    textViewCodeContainer.setOnClickListener {
      // Opens the keyboard on the field chosen by getIndexOfCharToSetFocus, not on the tapped
      // point.
      textViewCodeContainer.getChildAt(getIndexOfCharToSetFocus())?.extPaySdkShowKeyboard()
    }

    textViewTimer.setOnClickListener {
      // The callback runs first, then every field is emptied and focus returns to the first one.
      onResendCodeClick?.invoke()
      cleanCodeFields()
    }
  }

  private fun setPhoneNumber(phoneNumber: String?) {
    if (phoneNumber == null) return
    this.phoneNumber = phoneNumber
    textViewOTPDescription.text =
      this.context.getString(R.string.pay_sdk_uikit_confirmation_description, phoneNumber)
  }

  private fun setCodeLength(length: Int) {
    codeLength = length
    addFieldsForEnteringCode(codeLength)
  }

  /**
   * Counts non-null slots instead of searching for the first gap. With length 5 and two slots
   * filled the result is 2. With all five filled it is 4, the last field. With no array it is 0.
   */
  private fun getIndexOfCharToSetFocus(): Int {
    var indexForSetFocus = this.code?.filterNotNull()?.size ?: 0
    if (indexForSetFocus == codeLength) {
      indexForSetFocus = indexForSetFocus.dec()
    }
    return indexForSetFocus
  }

  /**
   * Rebuilding replaces `code` with a new all-null array, so any entered characters are lost. A
   * zero or negative count, or a count equal to the current field count, changes nothing.
   */
  private fun addFieldsForEnteringCode(count: Int) {
    if (count > 0 && textViewCodeContainer.childCount != count) {
      code = arrayOfNulls(count)
      textViewCodeContainer.removeAllViewsInLayout()
      for (index in 0 until count) {
        textViewCodeContainer.addView(createEditText(index, count))
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
  private fun createEditText(index: Int, count: Int): PaySdkUIKitExtEditText {
    val ctw = ContextThemeWrapper(context, R.style.PaySdkSmsCodeEditText)
    val editText = PaySdkUIKitExtEditText(ctw, null, R.attr.paySdkSmsCodeEditText)

    editText.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI

    val width = editText.context.dimen(R.dimen.pay_sdk_uikit_otp_code_edit_text_width)
    val height = editText.context.dimen(R.dimen.pay_sdk_uikit_otp_code_edit_text_height)
    val layoutParams = LinearLayout.LayoutParams(width.toInt(), height.toInt())
    // Only the fields after the first get a start margin, so the spacing falls only between
    // fields.
    if (index > 0) {
      layoutParams.marginStart =
        editText.context.dimen(R.dimen.pay_sdk_uikit_confirmation_code_digit_right_and_left_margin)
          .toInt()
    }
    editText.layoutParams = layoutParams

    editText.setBackgroundResource(R.drawable.pay_sdk_uikit_otp_empty_edit_bg_stroke)
    editText.setTextColor(editText.context.colorStateList(R.color.pay_sdk_uikit_otp_code_text_color))

    editText.setOnTextContextPasteListener {
      val clipboard =
        editText.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      // Если буффер пустой, то primaryClip будет null
      clipboard.primaryClip?.let { clipData ->
        if (clipData.itemCount > 0) {
          val clipboardText = clipData.getItemAt(0).text.toString().trim()

          val codeFromClipboard = clipboardText
          // Only text whose length equals codeLength and that parses as an Int is spread over the
          // fields. For example, "12345" is accepted at length 5, while "12a45" is ignored.
          if (codeFromClipboard.length == codeLength &&
            codeFromClipboard.toIntOrNull() != null
          ) {
            setCode(codeFromClipboard)
          }
        }
      }
    }

    // If the field's old content is longer than one character, it is spread over all fields
    // through setCode.
    editText.doBeforeTextChanged { text, _, _, _ ->
      if (text != null && text.length > 1) {
        setCode(text.toString())
      }
    }

    editText.doAfterTextChanged { text ->
      if (text == null) return@doAfterTextChanged

      // Clearing a field nulls its slot, which also keeps the completion check from firing.
      if (text.isEmpty()) {
        createCode(index, null)
        editText.setBackgroundResource(R.drawable.pay_sdk_uikit_otp_empty_edit_bg_stroke)
      } else {
        editText.setBackgroundResource(R.drawable.pay_sdk_uikit_otp_input_bg_selector)
      }
      // Stores the first character. Focus then moves to the next field. For the last field
      // getChildAt returns null, so focus stays where it is.
      if (text.isNotEmpty() && index != count) {
        createCode(index, text[0])
        (editText.parent as? ViewGroup)?.getChildAt(index.inc())?.requestFocus()
        editText.text?.length?.let { (editText as? EditText)?.setSelection(it) }
      }
    }

    // DEL on an empty field clears the previous field and focuses it. Clearing it runs that
    // field's after-change handler, which nulls its slot. For the first field getChildAt(-1) is
    // null, so nothing happens. Returning false lets normal key handling go on.
    editText.setOnKeyListener { _, keyCode, event ->
      if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
        if (editText.text.isNullOrEmpty()) {
          (editText.parent as? ViewGroup)?.let { parent ->
            (parent.getChildAt(index.dec()) as? EditText)?.let {
              it.text?.clear()
              it.requestFocus()
            }
          }
        }
      }
      false
    }

    // An empty source over an empty destination means a delete in an already empty cell. A DEL key
    // event is sent so the key listener below moves back to the previous cell. A whole code
    // inserted at once, as by keyboard autofill, is kept from this cell and spread over all cells
    // once this edit ends, before the length filter cuts it to one symbol. Returning null leaves
    // the edit unchanged.
    editText.filters = arrayOf(
      InputFilter { source, _, _, dest, _, _ ->
        if (source.isEmpty()) {
          if (dest == null || dest.isEmpty()) {
            editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
          }
        }
        if (source.length > 1) {
          val otp = source.toString()
          editText.post { setCode(otp) }
          return@InputFilter ""
        }
        null
      },
      InputFilter.LengthFilter(1)
    )

    // Returning false keeps the default touch handling, so the tapped field can still take focus.
    editText.setOnTouchListener { _, _ ->
      (editText.parent as? ViewGroup)?.getChildAt(getIndexOfCharToSetFocus())
        ?.extPaySdkShowKeyboard()
      false
    }

    return editText
  }

  /**
   * Any write clears the error state. Completion compares the count of filled slots with the field
   * count. It fires on every change that leaves all slots filled, so retyping a field in a full
   * code reports the code again.
   */
  private fun createCode(index: Int, symbol: Char?) {
    this.code?.let {
      it[index] = symbol
      cleanError()
    }

    if (this.code?.filterNotNull()?.size == textViewCodeContainer.childCount) {
      if (!isRestoringCode) {
        onCodeEntryCompleted?.invoke(arrayOfCharToString(this.code))
      }
    }
  }

  @SuppressLint("SetTextI18n")
  fun cleanCodeFields() {
    // Each setText("") runs the field's after-change handler, which nulls its slot. Afterwards the
    // focus index is back at 0.
    for (index in 0 until codeLength) {
      textViewCodeContainer.getChildAt(index).run {
        (this as? EditText)?.setText("")
      }
    }
    removeFocus()
    setFocusToCodeFields()
  }

  fun setFocusToCodeFields(isNeedShowKeyboard: Boolean = false) {
    textViewCodeContainer.getChildAt(getIndexOfCharToSetFocus()).run {
      this.requestFocus()

      if (isNeedShowKeyboard) {
        extPaySdkShowKeyboard()
      }
    }
  }

  /**
   * Re-enabling also moves focus back to the current input position.
   */
  private fun setEnabledToCodeFields(isEnabled: Boolean) {
    textViewCodeContainer.isUserInteractionEnabled(isEnabled)
    if (isEnabled) {
      setFocusToCodeFields()
    }
  }

  fun inProgress(isProgress: Boolean) {
    // The resend label is clickable only when no request is in progress and no countdown is
    // running.
    textViewTimer.isEnabled = !isProgress && !isCountDownTimerStarted
    setEnabledToCodeFields(!isProgress)
  }

  fun setTimeLeft(time: Int) {
    // Zero enables the label and shows the resend text. Any other value, negative included,
    // disables the label and shows the formatted count.
    textViewTimer.isEnabled = time == 0
    if (time == 0) {
      timerIsFinished()
    } else {
      if (!isCountDownTimerStarted) {
        isCountDownTimerStarted = true
      }
      textViewTimer.text = formatTimer(time)
    }
  }

  private fun timerIsFinished() {
    isCountDownTimerStarted = false
    textViewTimer.text = context.getString(R.string.pay_sdk_uikit_confirmation_resend_code2)
  }

  /**
   * Null slots are skipped, so gaps collapse: ['1', null, '3'] gives "13".
   */
  private fun arrayOfCharToString(arrayOfChar: Array<Char?>?): String {
    return buildString {
      arrayOfChar?.forEach {
        it?.let {
          append(it)
        }
      }
    }
  }

  private fun setCode(newCode: String) {
    // With no fields yet, the fields are built from the incoming string's length. An empty string
    // then sets codeLength to 0 and builds none.
    if (this.code == null) {
      setCodeLength(newCode.length)
    }
    // Takes the smaller of the two lengths. With codeLength 5, "123" fills the first three fields,
    // and "1234567" fills all five. Each setText runs the field handlers, which fill `code` and
    // may report completion.
    val count = if (codeLength <= newCode.length) codeLength else newCode.length
    if (count <= textViewCodeContainer.childCount && count != 0) {
      for (index in 0 until count) {
        val editText = textViewCodeContainer.getChildAt(index)
        (editText as? EditText)?.setText(newCode[index].toString())
      }
    }
  }

  private fun formatTimer(timer: Int): String {
    return this.context.getString(R.string.pay_sdk_uikit_confirmation_timer_title2, timer.toString())
  }

  /**
   * The error backgrounds stay until the next write through createCode calls cleanError.
   */
  fun showError(textError: String) {
    for (index in 0 until codeLength) {
      textViewCodeContainer.getChildAt(index).setBackgroundResource(R.drawable.pay_sdk_uikit_otp_error_edit_bg_stroke)
    }
    textViewError.text = textError
    textViewError.extPaySdkViewSetVisible(true)
  }

  private fun cleanError() {
    textViewError.extPaySdkViewSetVisible(false)
    for (index in 0 until codeLength) {
      (textViewCodeContainer.getChildAt(index) as EditText).run {
        if (text.isNullOrEmpty()) {
          setBackgroundResource(R.drawable.pay_sdk_uikit_otp_empty_edit_bg_stroke)
        } else {
          setBackgroundResource(R.drawable.pay_sdk_uikit_otp_input_bg_selector)
        }
      }
    }
  }

  private fun removeFocus() {
    textViewCodeContainer.getChildAt(getIndexOfCharToSetFocus()).clearFocus()
  }

  fun configView(
    phoneNumber: String? = null,
    codeLength: Int? = null
  ) {
    // Null arguments are ignored. The phone number is set before the length.
    phoneNumber?.let {
      setPhoneNumber(it)
    }
    codeLength?.let {
      setCodeLength(it)
    }
  }

  override fun onSaveInstanceState(): Parcelable {
    val bundle = Bundle()
    // Only the entered characters are stored, with gaps dropped, next to the superclass state.
    val inputCode = arrayOfCharToString(code)
    bundle.putString(ARG_INPUT_CODE, inputCode)
    bundle.putParcelable(ARG_VIEW_STATE, super.onSaveInstanceState())
    return bundle
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    val viewState = if (state is Bundle) {
      // The flag is reset right after setCode, since the text handlers it triggers run during that
      // call. A state that is not a Bundle goes to the superclass unchanged.
      isRestoringCode = true
      setCode(state.getString(ARG_INPUT_CODE, ""))
      isRestoringCode = false
      state.getParcelable<Parcelable>(ARG_VIEW_STATE)
    } else {
      state
    }

    super.onRestoreInstanceState(viewState)
  }
}
