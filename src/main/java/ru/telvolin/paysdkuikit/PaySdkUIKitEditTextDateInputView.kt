/*
 * A date field in dd.MM.yyyy form takes either typed text or a choice from a DatePickerDialog,
 * checks it against optional min and max limits, and restyles itself to show errors. Typed text
 * reaches the masked edit text's complete-text callback, which parses it, stores currentDate at
 * 23:59:59 of that day, checks limits and redraws. A picker choice goes through the listener into
 * setDate, which writes the formatted text and raises a flag so the same callback skips reparsing.
 * checkLimits sets isError and always ends in updateViewState, which reads isError, currentDate
 * and the limits to pick the background, message, colours and icon.
 */
package ru.telvolin.paysdkuikit

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.mask.PaySdkUIKitInputMaskEditText

class PaySdkUIKitEditTextDateInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var editIsFocused: (() -> Unit)? = null
    var onDateChanged: ((Calendar?) -> Unit)? = null
    var onCalendarClicked: (() -> Unit)? = null
    var imageViewClicked: (() -> Unit)? = null

    private val listener: OnDateSetListener

    /**
     * With lenient parsing off, out-of-range fields such as 32.01.2000 fail to parse instead of
     * rolling over into the next month, so such text is treated as a format error.
     */
    private val dateFormatter = SimpleDateFormat(DATE_PATTERN).apply { isLenient = false }
    private val editTextDate: PaySdkUIKitInputMaskEditText
    private val imageViewHelper: ImageView
    private val imageViewInEditText: ImageView
    private val textViewBottom: TextView
    private val textViewTop: TextView

    private var isError: Boolean = false
    /**
     * Raised by the picker listener just before setDate so that the text change it causes is not
     * parsed again. It is cleared by the next complete-text callback.
     */
    private var isDateChangeByCalendar: Boolean = false
    private var currentDate: Calendar? = null
    private var minDate: Calendar? = null
    private var maxDate: Calendar? = null
    private var alwaysShowIcon: Boolean = false

    init {
        inflate(context, R.layout.pay_sdk_uikit_edit_text_date_input_view, this)

        editTextDate = findViewById(R.id.paySdkUIKitEditTextDate)
        imageViewHelper = findViewById(R.id.paySdkUIKitHelpImageView)
        imageViewInEditText = findViewById(R.id.paySdkUIKitImageViewRightIcon)
        textViewBottom = findViewById(R.id.paySdkUIKitBottomTextView)
        textViewTop = findViewById(R.id.paySdkUIKitTopTextView)

        imageViewInEditText.setOnClickListener {
            onCalendarClicked?.invoke()
        }

        initEditText()

        // Picker dates are set to 23:59:59, the same as typed dates through toCompleteDay, so
        // limit checks treat both sources alike.
        listener = OnDateSetListener { _, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month
            calendar[Calendar.DATE] = dayOfMonth
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            isDateChangeByCalendar = true
            setDate(calendar)
        }
    }

    /**
     * The picker opens preset to the given calendar's day. The zero-based month is passed through
     * unchanged, and the user's choice arrives through listener.
     */
    fun showDatePickerDialog(calendar: Calendar) {
        DatePickerDialog(
            context,
            listener,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DATE]
        ).show()
    }

    private fun initEditText() {
        editTextDate.setOnCompleteTextChanged { _, date ->
            if (isDateChangeByCalendar) {
                isDateChangeByCalendar = false
                checkLimits()
                updateViewState()
                onDateChanged?.invoke(currentDate)
                return@setOnCompleteTextChanged
            }
            // Only full-length text is parsed, for example the 10 characters of 01.02.2000.
            // Shorter, partial input clears the date without showing an error.
            if (date.length == DATE_PATTERN.length) {
                convertStringToDate(date)?.let {
                    currentDate = it.toCompleteDay()
                    checkLimits()
                } ?: run {
                    currentDate = null
                    isError = true
                    updateViewState()
                }
            } else {
                currentDate = null
                isError = false
                updateViewState()
            }
            onDateChanged?.invoke(currentDate)
        }

        editTextDate.setOnFocusChangeListener { _, focus ->
            if (focus) {
                editIsFocused?.invoke()
            }
            // Each focus change redraws the field so the background and icon visibility follow
            // focus. A held date is also checked against the limits again.
            if (currentDate != null) checkLimits() else updateViewState()
        }
    }

    // Moves the date to the last second of its day.
    private fun Date.toCompleteDay(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = this
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        return calendar
    }

    /**
     * Returns null on ParseException, so callers handle unparseable text through the same null
     * path as a missing date.
     */
    private fun convertStringToDate(date: String) = try {
        dateFormatter.parse(date)
    } catch (e: ParseException) {
        null
    }

    fun alwaysShowRightIcon(alwaysShow: Boolean) {
        alwaysShowIcon = alwaysShow
    }

    /**
     * A null date never counts as an error here. The comparisons are strict, so a date exactly
     * equal to a limit passes.
     */
    private fun checkLimits() {
        isError = if (currentDate != null) {
            when {
                minDate != null && currentDate!!.time < minDate!!.time -> true
                maxDate != null && currentDate!!.time > maxDate!!.time -> true
                else -> false
            }
        } else {
            false
        }

        updateViewState()
    }

    private fun updateViewState() {
        if (isError) {
            editTextDate.setBackgroundResource(R.drawable.pay_sdk_uikit_input_bg_error)
            // With a date present, the message names the limit it breaks. With no date, empty text
            // gets the empty-date message and any other text gets the format message.
            currentDate?.let { current ->
                if (minDate != null && current.time < minDate!!.time) {
                    textViewBottom.text = context.getString(R.string.pay_sdk_uikit_error_min_date)
                }
                if (maxDate != null && current.time > maxDate!!.time) {
                    textViewBottom.text = context.getString(
                        R.string.pay_sdk_uikit_error_max_date,
                        dateFormatter.format(maxDate!!.time)
                    )
                }
            } ?: run {
                textViewBottom.text = context.getString(
                    if (editTextDate.text.isNullOrEmpty()) R.string.pay_sdk_uikit_error_empty_date else R.string.pay_sdk_uikit_error_format_date
                )
            }
        } else {
            editTextDate.setBackgroundResource(if (editTextDate.isFocused) R.drawable.pay_sdk_uikit_input_bg_focused else R.drawable.pay_sdk_uikit_input_bg)
        }
        textViewTop.setTextColor(context.extPaySdkUIKitGetColor(if (isError) R.color.text_negative else R.color.text_secondary))
        textViewBottom.extPaySdkViewSetVisible(isError)
        imageViewInEditText.setImageResource(
            if (isError) {
                R.drawable.pay_sdk_uikit_ic_calendar_negative
            } else {
                R.drawable.pay_sdk_uikit_ic_calendar_gray
            }
        )
        // The calendar icon shows only while the field is focused and holds text, unless
        // alwaysShowRightIcon(true) was called. That setting takes effect on the next redraw.
        imageViewInEditText.extPaySdkViewSetVisible((editTextDate.isFocused && editTextDate.text?.toString().orEmpty().isNotEmpty()) || alwaysShowIcon)
    }

    /**
     * The calendar is stored as passed, without moving it to the end of its day. Picker dates
     * already arrive at 23:59:59.
     */
    fun setDate(date: Calendar) {
        currentDate = date
        val dateString = dateFormatter.format(date.time)
        editTextDate.setText(dateString)
        if (dateString.isNotEmpty()) {
            editTextDate.setSelection(dateString.length)
        }
    }

    fun disableInputCardViewInProgress(inProgress: Boolean) {
        this.editTextDate.isEnabled = !inProgress
        this.imageViewInEditText.isEnabled = !inProgress
    }

    /**
     * The help icon's click listener is attached again on each call and forwards clicks to
     * imageViewClicked.
     */
    fun setTopText(text: String?, showHelpImage: Boolean = false) {
        this.textViewTop.extPaySdkViewSetVisible(text.isNullOrEmpty().not())
        this.textViewTop.text = text
        this.imageViewHelper.extPaySdkViewSetVisible(showHelpImage)
        imageViewHelper.setOnClickListener {
            imageViewClicked?.invoke()
        }
    }

    /**
     * Only stores the limits. No check runs here, so they apply from the next text or focus
     * change.
     */
    fun setLimits(
        minDate: Calendar? = null,
        maxDate: Calendar? = null
    ) {
        this.minDate = minDate
        this.maxDate = maxDate
    }

    companion object {
        private const val DATE_PATTERN = "dd.MM.yyyy"
    }
}
