/*
 * Extends EditText with input masks and with decorations drawn after the text. In money mode,
 * moneyTextWatcher rebuilds each edit through resultTextWithSpaces and then places the cursor.
 * That formatting puts spaces between digit groups, keeps one dot and at most two decimals, and
 * strips leading zeros. In date mode, dateTextWatcher inserts dots through addDotsForDate, and
 * dateV2Filter sends each keystroke through handleSymbol so digits overwrite placeholder letters.
 * onDraw paints the currency symbol, the untyped tail of the date or time hint, or a custom
 * suffix; for an empty focused field it paints an email, password or custom hint instead. The mode
 * setters attach and detach the watchers and filters, while previousText and mSelfChange carry
 * state between a watcher's callbacks and keep the watcher's own edits from being reprocessed.
 */
package ru.telvolin.paysdkuikit.edit

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Canvas
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText
import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.ext.dimen
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor

/**
 * Кастомный [EditText], который может рисовать рядом с текстом суффикс (например валюту или подсказку даты)
 */
internal class EditTextWithSuffix : EditText {

    /**
     * dot and dateDot are the same character, so code that searches for one also matches the
     * other. removeAllDots relies on this for dates, and the zero-amount check in the money cursor
     * logic relies on it too.
     */
    companion object {
        /**
         * Сила затухания края, при которой край затухает полностью.
         */
        const val fadingEdgeFullStrength: Float = 1.0f

        /**
         * Точка-разделитель целой и дробной части суммы
         */
        const val dot = '.'

        /**
         * Точка-разделитель дня, месяца и года в дате
         */
        const val dateDot = '.'

        /**
         * Ноль, используется при обработке ведущих нулей
         */
        const val zero = '0'

        /**
         * Количество знаков после точки в сумме
         */
        const val numberOfCharactersAfterDot = 2

        /**
         * Разделение целой части на 3 цифры
         */
        const val howManyDigitsToSplitNumber = 3

        /**
         * Кол-во букв в дне
         */
        const val dayLength = 2

        /**
         * Кол-во букв в дне и месяце
         */
        const val dayAndMonthLength = 4

        /**
         * Кол-во максимальное символов в дате
         */
        const val maxNumberOfCharactersInDate = 10

        /**
         * Кол-во максимальное символов во времени
         */
        const val maxNumberOfCharactersInTime = 5

        /**
         * Пробел
         */
        const val space = " "

        /**
         * Символ пробела
         */
        const val spaceChar = ' '
    }

    /**
     * Colours are resolved once at construction. The draw helpers switch the shared paint to
     * hintColor and, where they restore it, back to inputTextColor, because the same paint renders
     * the typed text.
     */
    val hintColor = context.extPaySdkUIKitGetColor(R.color.text_secondary)
    val inputTextColor = context.extPaySdkUIKitGetColor(R.color.text_primary)
    val disabledColor = context.extPaySdkUIKitGetColor(R.color.text_primary)

    /**
     * Нужно установить в случае, если валюта не рубль.
     */
    var currency: String = "₽"

    /**
     * Текст, который будет отображаться как хинт
     */
    var customHint: CharSequence? = null
        set(value) {
            field = value
            // Triggers onDraw, which draws customHint only while the field is focused and empty
            // and no higher-priority mode is on.
            invalidate()
        }

    var customSuffix: String? = null
        set(value) {
            field = value
            // Redraws so the suffix follows the text; a non-null value also makes withSuffix()
            // return true.
            invalidate()
        }

    /**
     * Возможность вводить число в формате для денег
     */
    var withCurrency = false
        set(value) {
            field = value
            // Passes the current paddings through the overridden setPadding, which adds room on
            // the right for the currency symbol while withCurrency is true.
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

            if (value) {
                // The watcher reformats later edits only; text already in the field is not
                // reformatted until it next changes.
                addTextChangedListener(moneyTextWatcher)
            } else {
                removeTextChangedListener(moneyTextWatcher)
            }
        }

    /**
     * Текст, отображаемый в пустом поле суммы
     */
    private var emptyMoney: String = "0"

    /**
     * Отступ перед символом рубля
     */
    private val currencyMarginStart =
        context.dimen(R.dimen.uikit_input_money_cell_ruble_symbol_margin_start)

    /**
     * Возможность вводить дату
     */
    var withDateV2: Boolean = false
        set(value) {
            field = value
            invalidate()

            if (value) {
                addTextChangedListener(dateTextWatcher)
                // Reassigns filters with this filter appended, so existing filters such as a
                // length limit stay in effect.
                filters += dateV2Filter

            } else {
                removeTextChangedListener(dateTextWatcher)
                // Removes only this filter instance and leaves every other filter in place.
                filters = filters.filter { it != dateV2Filter }.toTypedArray()
            }
        }

    /**
     * Used unless customDateHint is set; drawDateHint shows the part of this hint that lies past
     * the typed characters.
     */
    private val defaultDateHint = context.getString(R.string.uikit_input_cell_date_hint)

    /**
     * Возможность вводить время
     */
    var withTime: Boolean = false
        set(value) {
            field = value
            invalidate()
        }
    private val timeHint = context.getString(R.string.uikit_input_cell_time_hint)

    /**
     * Отображение поинта для пароля
     */
    var withPassword = false
        set(value) {
            field = value
            invalidate()
        }
    private val passwordHint = context.getString(R.string.uikit_input_cell_password_hint)

    /**
     * Отображение поинта для email
     */
    var withEmail = false
        set(value) {
            field = value
            invalidate()
        }
    private val emailHint = context.getString(R.string.uikit_input_cell_email_hint)

    /**
     * Максимальная длина для поля суммы
     */
    var maxLengthForMoney: Int = Int.MAX_VALUE

    /**
     * Максимальная длина целой части для поля суммы
     */
    var maxLengthForIntegerPart: Int = Int.MAX_VALUE

    /**
     * Текущая максимальная длина для поля суммы
     */
    var currentLengthFilterForMoney: InputFilter.LengthFilter? = null

    /**
     * Предыдущий текст, нужен для правильного удаления пробела
     */
    private var previousText: String = ""

    /**
     * Листенер нажатий до их обработки IME
     */
    private var keyPreImeListener: ((keyCode: Int, event: KeyEvent?) -> Unit)? = null

    /**
     * Очищать номер телефона от префикса при вставке из буфера
     */
    var clearPhonePrefixOnPaste: Boolean = false

    /**
     * Слушатель сам вносит изменения в текст, поэтому при их внесении появляется повторный вызов
     * [moneyTextWatcher], чтобы защититься от этого и не дублировать проверку, используется флаг.
     */
    private var mSelfChange = false

    /**
     * Форматирует ввод суммы: разбивает целую часть пробелами и ограничивает дробную часть
     */
    private val moneyTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // previousText is captured only for user edits. After the watcher's own replace it
            // still holds the text from before the user's change, and both the space-restore check
            // and the cursor logic compare against it.
            if (!mSelfChange) {
                previousText = s?.toString() ?: ""
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Empty
        }

        override fun afterTextChanged(editable: Editable) {
            if (!mSelfChange && editable.isNotEmpty()) {
                val editableString = editable.toString()
                // Read before replace, because replacing the content moves the cursor.
                val selectionEnd = selectionEnd

                // Поведение, при котором пользователь не может удалить пробелы
                if (selectionEnd != editable.length) {
                    // Example: previousText is "1 234" with the cursor after the space, and
                    // backspace gives "1234". The space count drops while the digits stay equal,
                    // so previousText is put back and formatting is skipped.
                    val spacesCountBefore = previousText.count { it == spaceChar }
                    val spacesCountNow = editable.count { it == spaceChar }
                    if (spacesCountBefore > spacesCountNow) {
                        val editableWithoutSpace = editableString.filterNot { it == spaceChar }
                        val previousWithoutSpace = previousText.filterNot { it == spaceChar }
                        if (editableWithoutSpace == previousWithoutSpace) {
                            // The flag makes the nested watcher callbacks fired by replace skip
                            // capturing and reformatting.
                            mSelfChange = true
                            editable.replace(0, length(), previousText)
                            mSelfChange = false
                            return
                        }
                    }
                }
                val textWithSpaces = resultTextWithSpaces(editable).toString()

                // The text is rewritten only when formatting changed it, which also ends the cycle
                // once the text is stable.
                if (textWithSpaces != editableString) {
                    // Пользователь пытается добавить 0 в начало
                    val isAttemptAddZero =
                        selectionEnd == 1 && previousText.isNotEmpty() && zero + previousText == editableString

                    // isAttemptAddZero example: previousText "5" with a 0 typed before it gives
                    // "05" and the cursor at 1. The text is reformatted to "5" and the cursor goes
                    // to 0. The flag stays set through both replace and the cursor update.
                    mSelfChange = true
                    editable.replace(0, editable.length, textWithSpaces, 0, textWithSpaces.length)
                    setSelectionAfterTransformToMoneyString(
                        isAttemptAddZero = isAttemptAddZero,
                        selectionEnd = selectionEnd,
                        newEditable = textWithSpaces,
                        oldEditable = editableString,
                    )

                    mSelfChange = false
                } else {
                    // edge case с вводом 0
                    if (editable.length == 1 && editable.firstOrNull() == zero) {
                        // A lone "0" is already in its final form, so only the cursor is moved
                        // after it.
                        setSelection(editable.length)
                        return
                    }
                    if (selectionEnd == 0 && editable.startsWith(zero)) {
                        // Moves the cursor past a leading zero when it sits at the very start.
                        setSelection(1)
                    }
                }
            }
        }
    }

    /**
     * Расставляет точки при вводе даты
     */
    private val dateTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            // Saved before setText, which resets the cursor.
            val selectionEnd = selectionEnd
            val textWithDots = addDotsForDate(editable)
            val dotsCountInEditable = editable.count { it == dateDot }
            val dotsCountInTextWithDots = textWithDots.count { it == dateDot }
            // The field is rewritten when the dot count would change, or when the text held no
            // digit and addDotsForDate emptied it. setText re-enters this watcher with the
            // reformatted text.
            if (dotsCountInEditable != dotsCountInTextWithDots ||
                (textWithDots.isEmpty() && editable.isNotEmpty())
            ) {
                setText(textWithDots)
                setSelectionAfterAddingDots(
                    selectionEnd = selectionEnd,
                    newEditable = textWithDots,
                    oldEditable = editable,
                )
            }
            text?.let { createSpannableForDate(it, hintColor, inputTextColor) }
        }
    }

    /**
     * Фильтр на ввод даты
     */
    private val dateV2Filter =
        InputFilter { source: CharSequence?, _: Int, _: Int, dest: Spanned?, dstart: Int, _: Int ->

            return@InputFilter handleSymbol(source, dstart, dest)
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        // The colour is chosen from the enabled state at construction.
        setTextColor(if (!isEnabled) disabledColor else inputTextColor)
    }

    fun setOnKeyPreImeListener(listener: (keyCode: Int, event: KeyEvent?) -> Unit) {
        keyPreImeListener = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        keyPreImeListener?.invoke(keyCode, event)
        // The listener only observes the key. The return value still comes from super, so the
        // listener cannot consume the event.
        return super.onKeyPreIme(keyCode, event)
    }

    /**
     * Email, password and customHint modes are not counted as suffixes.
     */
    fun withSuffix(): Boolean = withCurrency || withDateV2 || withTime || customSuffix != null

    var customDateHint: String? = null

    private fun getDateHint(): String {
        return customDateHint ?: defaultDateHint
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // добавляем место для рисования рубля
        val _right =
            if (withCurrency) {
                // Example: a symbol 12 px wide and a 4 px margin reserve 12 + 4 * 2 = 20 px on top
                // of the requested right padding.
                paint.measureText(currency).toInt() + context.dimen(R.dimen.uikit_input_money_cell_ruble_symbol_margin_start).toInt() * 2
            } else {
                0
            }
        super.setPadding(left, top, _right + right, bottom)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Only the first matching branch draws. Currency wins over date, time and the custom
        // suffix, and the three hints appear only when none of those modes is on.
        when {
            withCurrency -> drawCurrency(canvas)
            withDateV2 -> drawDateHint(canvas)
            withTime -> drawTimeHint(canvas)
            customSuffix != null -> drawCustomSuffix(canvas)
            withEmail -> drawHintForEmail(canvas)
            withPassword -> drawHintForPassword(canvas)
            customHint != null -> drawCustomHint(canvas)
        }
    }

    /**
     * При вставке из буфера очищает номер телефона от префикса
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste && clearPhonePrefixOnPaste) {
            // runCatching turns any exception from reading the clip, such as a missing first item,
            // into null, and null falls through to the default paste.
            runCatching {
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                    ?.primaryClip
                    ?.getItemAt(0)?.text
            }.getOrNull()?.let {

                val phone = it.toString().clearPhoneNumber()
                // не дадим ввести неполный номер
                if (phone.length == 10) {
                    // Replaces the entire field content rather than inserting at the cursor, and
                    // returning true skips the default paste.
                    setText(phone)
                    return true
                }
            }
        }
        // The superclass paste handling runs in every case except after setText above.
        return super.onTextContextMenuItem(id)
    }

    private fun drawCustomHint(canvas: Canvas?) {
        if (hasFocus()) {
            with(text) {
                if (length == 0) {
                    // The hint is drawn in hintColor at x = 0 on the text baseline. The paint is
                    // then reset, because the same paint draws the typed text.
                    paint.color = hintColor
                    canvas?.drawText(
                        customHint.toString(),
                        0f,
                        baseline.toFloat(),
                        paint,
                    )
                    paint.color = inputTextColor
                }
            }
        }
    }

    private fun drawHintForPassword(canvas: Canvas?) {
        if (hasFocus()) {
            with(text) {
                if (length == 0) {
                    // Same pattern as drawCustomHint, using passwordHint.
                    paint.color = hintColor
                    canvas?.drawText(
                        passwordHint,
                        0f,
                        baseline.toFloat(),
                        paint,
                    )
                    paint.color = inputTextColor
                }
            }
        }
    }

    private fun drawHintForEmail(canvas: Canvas?) {
        if (hasFocus()) {
            with(text) {
                if (length == 0) {
                    // Same pattern as drawCustomHint, using emailHint.
                    paint.color = hintColor
                    canvas?.drawText(
                        emailHint,
                        0f,
                        baseline.toFloat(),
                        paint,
                    )
                    paint.color = inputTextColor
                }
            }
        }
    }

    private fun drawCustomSuffix(canvas: Canvas?) {
        // x is the width of the full text plus paddingLeft plus currencyMarginStart, so the suffix
        // sits one margin after the last character, drawn in the paint's current colour.
        val mCurrencyMarginEnd = paint.measureText(text.toString()) + paddingLeft + currencyMarginStart
        customSuffix?.let {
            canvas?.drawText(
                it,
                mCurrencyMarginEnd,
                baseline.toFloat(),
                paint
            )
        }
    }

    private fun drawCurrency(canvas: Canvas?) {

        var text = text.toString()
        // Offset of the character nearest the view's bottom-right corner. Measuring up to it
        // places the symbol after the visible text rather than after the whole amount.
        var point = getOffsetForPosition(measuredWidth.toFloat(), height.toFloat())
        if (text.isEmpty()) {
            paint.color = hintColor
            // An empty field shows emptyMoney in hintColor, and setting point = 1 places the
            // symbol after that single placeholder character.
            text += emptyMoney
            canvas?.drawText(
                emptyMoney,
                paddingLeft.toFloat(),
                baseline.toFloat(),
                paint,
            )
            paint.color = inputTextColor
            point = 1

        }

        val textWidth = paint.measureText(text, 0, point)
        var rublRightX = textWidth + paddingLeft + currencyMarginStart

        // When the text is wider than the view and the right edge is fully faded, one more margin
        // of gap is added before the symbol.
        if (textWidth > measuredWidth && rightFadingEdgeStrength == fadingEdgeFullStrength) {
            rublRightX += currencyMarginStart
        }

        canvas?.drawText(currency, rublRightX, baseline.toFloat(), paint)
    }

    private fun drawDateHint(canvas: Canvas?) {
        paint.color = hintColor
        val rublRightX = paint.measureText(text.toString()) + paddingLeft

        var hint = getDateHint()

        // The expression reduces to text.length. With 3 typed characters, drop(3) leaves the
        // hint's tail, which is drawn in hintColor right after the typed text.
        val startIndex = maxNumberOfCharactersInDate - (maxNumberOfCharactersInDate - text.length)
        hint = hint.drop(startIndex)
        canvas?.drawText(hint, rublRightX, baseline.toFloat(), paint)
    }

    private fun drawTimeHint(canvas: Canvas?) {
        paint.color = hintColor
        val rublRightX = paint.measureText(text.toString()) + paddingLeft

        val startIndex = maxNumberOfCharactersInTime - (maxNumberOfCharactersInTime - text.length)
        // As for the date, startIndex equals text.length. The tail shows whenever something is
        // typed, and the full hint shows only while an empty field has focus.
        val show = if (startIndex > 0) {
            true
        } else {
            hasFocus() && startIndex == 0
        }
        if (show) {
            val hint = timeHint.drop(startIndex)
            canvas?.drawText(hint, rublRightX, baseline.toFloat(), paint)
        }
    }

    /**
     * Добавляет точки в дату после ввода дня и месяца
     */
    private fun addDotsForDate(editable: Editable): Editable {

        // Works on a copy so the watcher can compare the result with the unchanged editable.
        val finalString = SpannableStringBuilder(editable)

        removeAllDots(finalString)
        // Text without a single digit, for example only placeholder letters, becomes empty.
        if (finalString.firstOrNull { it.isDigit() } == null) {
            finalString.clear()
        }

        // Examples: "12" becomes "12.", "1203" becomes "12.03.", "120" becomes "12.0" and "120324"
        // becomes "12.03.24". A single character stays as it is. Because all dots were removed
        // first, the check on the second character always allows the insertion.
        if (finalString.length == dayLength) {
            finalString.append(dateDot)
        } else if (finalString.length == dayAndMonthLength) {
            if (finalString[dayLength - 1] != dateDot) {
                //В финальной строке вставляю точку после двух символов
                finalString.insert(dayLength, ".")
            }
            finalString.append(dateDot)
        } else if (finalString.length > dayAndMonthLength) {
            //Если введено много символов, то нужно вставить точки на свои места
            finalString.insert(dayLength, ".")
            finalString.insert(dayAndMonthLength + 1, ".")
        } else if (finalString.length > dayLength) {
            finalString.insert(dayLength, ".")
        }
        return finalString
    }

    /**
     * Убирает все точки из строки
     */
    private fun removeAllDots(finalString: Editable) {
        // Deletes one dot per call and then recurses, so the call depth equals the number of dots.
        val index = finalString.indexOf(dot)
        if (index != -1) {
            finalString.delete(index, index + 1)
            removeAllDots(finalString)
        }
    }

    /**
     * Если сорс точка, то ничего не делать
     * Если это уже является пограничным случаем, то ничего не делать
     */
    private fun handleSymbol(
        source: CharSequence?,
        dstart: Int,
        dest: Spanned?
    ): CharSequence? {
        // Return values follow InputFilter: null keeps the typed source, "" drops it, and any
        // other text is inserted instead. After the two rejection checks, multi-character sources
        // (including text applied by setText) and typing at the very end pass unchanged.
        return when {
            (source == "." || checkLength(source, dstart, dest)) -> {
                return ""
            }
            //Если сорс или дест пустой, то ничего не делать
            source == null || dest.isNullOrEmpty() || source.length > 1 || dstart == dest.length -> null
            checkLength(source, dstart, dest) -> {

                return ""
            }
            (source == "") -> {
                if (selectionEnd != 0) setSelection(selectionEnd - 1)
                // A deletion arrives as an empty source. Returning the hint character at dstart
                // puts the placeholder back in place of the removed character, and the cursor is
                // first moved back by one.
                return getDateHint()[dstart].toString()
            }
            //Если это цифра, то нужно заменить букву цифрой
            sourceIsDigit(source) && Character.isLetter(dest[dstart]) -> {
                val selectionEnd = selectionEnd
                // Writes the digit over the placeholder letter at dstart in a copy of the text,
                // sets the copy, and moves the cursor one past its old position.
                val editable = SpannableStringBuilder(text)
                    .replace(dstart, dstart + 1, source)
                setText(editable)
                setSelection(selectionEnd + 1)
                return null
            }
            sourceIsDigit(source) && dstart < dest.length -> {
                //Цифру можно ввести только на месте буквы или рядом с точкой
                if (dest[dstart] != dateDot) {
                    // A digit typed in the middle is rejected unless it lands on a dot, in which
                    // case handleCharacterNearDot decides.
                    return ""
                }

                return handleCharacterNearDot(dest, dstart, source)
            }
            //Ввод в конец строки после точки
            dstart == dest.length -> {
                if (dest[dstart - 1] == dateDot) {
                    val editable = SpannableStringBuilder(text)
                        .append(source)
                    setText(editable)
                    setSelection(text.length)
                }
                return null
            }
            else -> null
        }
    }

    /**
     * Если буква это не цифра, то возвращает false
     */
    private fun sourceIsDigit(source: CharSequence): Boolean {
        // Checking only the first character is enough here, because sources longer than one
        // character are let through before this is called.
        return source != "" && source[0].isDigit()

    }

    /**
     * Отработка символа, при котором нельзя заменять буквы из-за точки
     */
    private fun handleCharacterNearDot(
        dest: Spanned,
        dstart: Int,
        source: CharSequence
    ): CharSequence? {

        return when {
            // When the dot is the last character, the digit is appended at the end and the cursor
            // goes to the new end.
            dest.length == dstart + 1 -> {
                val editable = SpannableStringBuilder(text)
                    .append(source)
                setText(editable)
                setSelection(text.length)
                null
            }
            //Если следующий символ это буква, то его можно поменять на сорс
            Character.isLetter(dest[dstart + 1]) -> {
                // A placeholder letter right after the dot is overwritten with the digit, and the
                // cursor advances two places, past the dot and the digit.
                val selectionEnd = selectionEnd
                val editable = SpannableStringBuilder(text)
                    .replace(dstart + 1, dstart + 2, source)
                setText(editable)
                setSelection(selectionEnd + 2)
                return null
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Проверка на то, что длина введенного уже 10 символов
     */
    private fun checkLength(source: CharSequence?, dstart: Int, dest: Spanned?): Boolean {

        if (source.isNullOrEmpty()) return false
        // Only a full field of exactly maxNumberOfCharactersInDate characters can block input;
        // anything shorter returns false.
        if (dest.isNullOrEmpty() || dest.length != maxNumberOfCharactersInDate) return false

        // Если это цифра и на её месте нет буквы, то вернуть да
        return if (dest.length == dstart) {
            // At the end, a digit is blocked unless the last character is a letter. At a dot
            // nothing is blocked, and elsewhere a digit is blocked unless it lands on a letter.
            // Example: in "12.03.2024", typing 5 at index 3 hits "0" and is rejected.
            Character.isDigit(source[0]) && !Character.isLetter(dest[dstart - 1])
        } else {
            if (dest[dstart] == dot) {
                false
            } else {
                Character.isDigit(source[0]) && !Character.isLetter(dest[dstart])
            }
        }
    }

    /**
     * Форматирует сумму: очищает ввод и разбивает целую часть пробелами
     */
    private fun resultTextWithSpaces(editable: Editable): Editable {
        // Steps run in this order on a copy: drop whitespace, turn commas into dots, strip leading
        // zeros, keep one dot and two decimals, prefix "0" to a leading dot, then cap the integer
        // part.
        val finalString = SpannableStringBuilder(editable)
        removeAllSpaces(finalString)
        changeDots(finalString)
        removeLeadingZeros(finalString)
        removeExtraCharactersAfterDot(finalString)
        addZeroBeforeDot(finalString)
        if (maxLengthForIntegerPart != Int.MAX_VALUE) {
            removeExtraDigits(finalString)
        }
        val editableReversed = finalString.toString().reversed()
        // In the reversed string, this index counts the characters after the dot, or is -1 when
        // there is none. diff is therefore the length of the integer part: "12345.6" gives 7 - (1
        // + 1) = 5.
        val indexOfDecimalPoint = editableReversed.indexOfFirst { it == dot }

        // A set, so a position the loop produces twice is kept once, in ascending insertion order.
        val list = mutableSetOf<Int>()
        var counter = 1
        val diff = finalString.length - (indexOfDecimalPoint + 1)
        // Integer parts of up to three digits get no spaces, and the length filter below is left
        // untouched.
        if (diff < 4) {
            addSpaces(list, finalString)
            return finalString
        }
        // currentNumber is the size of the leading partial group. Each set entry is a space
        // position counted in the string without spaces.
        val currentNumber = diff % howManyDigitsToSplitNumber
        if (currentNumber > 0 && currentNumber != diff) {
            list.add(currentNumber)
            counter = currentNumber - 1
        }
        // Trace for 7 digits: currentNumber = 1, the set is {1}, counter is 0. The loop yields 1,
        // then 4, then 7, which equals diff and is skipped, so "1234567" becomes "1 234 567". For
        // 6 digits it yields only 3, giving "123 456".
        while (howManyDigitsToSplitNumber * counter < diff) {
            val addedSpace = if (currentNumber > 0) {
                if (diff < 6) {
                    currentNumber
                } else {
                    howManyDigitsToSplitNumber * counter + currentNumber
                }
            } else {
                howManyDigitsToSplitNumber * counter
            }
            if (addedSpace != diff) {
                list.add(addedSpace)
            }
            counter++
        }
        addSpaces(list, finalString)

        // The limit grows by one per inserted space, so spaces do not count against
        // maxLengthForMoney. Every other LengthFilter is replaced.
        if (currentLengthFilterForMoney != null && maxLengthForMoney != Int.MAX_VALUE) {
            this.filters =
                this.filters.filter { it !is InputFilter.LengthFilter }.toTypedArray()
            this.filters += InputFilter.LengthFilter(maxLengthForMoney + list.size)
        }
        return finalString
    }

    /**
     * Убирает все пробелы из строки
     */
    private fun removeAllSpaces(finalString: Editable) {
        // Walks backwards so that deleting a character does not shift indices still to be visited.
        for (index: Int in finalString.indices.reversed()) {
            if (finalString[index].isWhitespace()) {
                finalString.delete(index, index + 1)
            }
        }
    }

    /**
     * Нормализует точки в строке
     */
    private fun changeDots(finalString: Editable) {
        var finalStringIndex = 0
        finalString.forEach {
            if (it.toString() == ",") {
                // The replacement keeps the length, so the running index stays aligned.
                finalString.replace(finalStringIndex, finalStringIndex + 1, ".")
            }
            finalStringIndex++
        }
    }

    /**
     * Убирает ведущие нули
     */
    private fun removeLeadingZeros(finalString: Editable) {
        // Examples: "007" becomes "7" and "00.5" becomes "0.5", while a single "0" or "0.5" stays
        // as it is.
        while (finalString.length > 1) {
            if (finalString.startsWith(zero)) {
                val secondCharacter = finalString.getOrNull(1)
                if (secondCharacter != '.') {
                    finalString.delete(0, 1)
                } else {
                    return
                }
            } else {
                return
            }
        }
    }


    /**
     * Добавляет 0 до точки
     */
    private fun addZeroBeforeDot(finalString: Editable) {
        if (finalString.startsWith(dot)) {
            // Runs after leading zeros are stripped, so ".5" becomes "0.5".
            finalString.insert(0, "0")
        }
    }

    /**
     * Удаляет лишние цифры в суммах.
     */
    private fun removeExtraDigits(finalString: Editable) {
        val indexOfDecimalPoint = finalString.indexOf(dot)
        // Example with maxLengthForIntegerPart = 3: "12345" becomes "123" and "12345.6" becomes
        // "123.6", keeping the decimal part.
        if (indexOfDecimalPoint == -1) {
            if (finalString.length > maxLengthForIntegerPart) {
                finalString.delete(maxLengthForIntegerPart, finalString.length)
            }

        } else {
            val lengthBefore = finalString.subSequence(0, indexOfDecimalPoint).length
            if (lengthBefore > maxLengthForIntegerPart) {
                finalString.delete(maxLengthForIntegerPart, indexOfDecimalPoint)
            }
        }
    }

    /**
     * Добавляет пробелы к строке
     */
    private fun addSpaces(spaceIndexes: Set<Int>, editable: Editable) {
        // Each earlier insertion shifts later positions right by one, hence addValue + index,
        // which requires the positions to be ascending.
        spaceIndexes.forEachIndexed { index, addValue ->
            editable.insert(addValue + index, " ")
        }
    }

    /**
     * Удаляет лишние точки и цифры, чтобы разрядность была 2, даже если вставили текст
     */
    private fun removeExtraCharactersAfterDot(finalString: Editable) {

        val indexOfDotPositionStart = finalString.indexOf(dot)
        if (indexOfDotPositionStart == -1) return
        val lastIndexOfEditable = finalString.lastIndex
        val indexOfDotPositionEnd = indexOfDotPositionStart + 1

        // Later dots are deleted from the end backwards, then everything past two characters after
        // the first dot is cut: "1.2.345" becomes "1.2345" and then "1.23".
        for (i: Int in lastIndexOfEditable downTo indexOfDotPositionEnd) {
            if (finalString[i] == dot) {
                finalString.delete(i, i + 1)
            }
        }

        var numberOfCharactersAfterDotCount = 0
        for (i: Int in indexOfDotPositionEnd until finalString.length) {
            numberOfCharactersAfterDotCount++
            if (numberOfCharactersAfterDotCount > numberOfCharactersAfterDot) {
                finalString.delete(i, finalString.length)
                return
            }
        }
    }

    /**
     * Возврат правильного положения курсора при маске
     */
    private fun setSelectionAfterTransformToMoneyString(
        isAttemptAddZero: Boolean,
        selectionEnd: Int,
        newEditable: String,
        oldEditable: String
    ) {


        // When the new text is just "0", the cursor goes after it.
        if (newEditable.length == 1 && newEditable.firstOrNull() == zero) {
            setSelection(newEditable.length)
            return
        }

        val trimmedNewEditable = newEditable.trim()
        val trimmedOldEditable = oldEditable.trim()
        val allZeroAfterDot = zero.toString().repeat(numberOfCharactersAfterDot)
        val isNewEditableEqualsToZero = "$zero$dateDot$allZeroAfterDot"


        // The first matching rule wins. The default shifts the cursor by the number of spaces
        // gained or lost: typing 4 after "123" leaves the cursor at 4 in "1234", which becomes "1
        // 234" with the cursor at 5.
        val spaceIndex = when {
            // попытка ввести 0 в начало - курсор в начало
            isAttemptAddZero -> 0

            // поле было пустым - курсор в конец
            previousText.isEmpty() -> length()

            // Example: an old text such as "00.5" sends the cursor to 1.
            oldEditable.startsWith(zero) && oldEditable.contains("$zero$zero$dateDot") -> 1

            selectionEnd == 0 && newEditable.startsWith(zero) -> 1

            // Проверка на то, что 0.00
            trimmedNewEditable == isNewEditableEqualsToZero -> 1

            // Убран ведущий 0 - курсор сдвигается на одну позицию назад
            "$zero$trimmedNewEditable" == trimmedOldEditable -> selectionEnd - 1

            else -> {
                val countSpacesInNewEditable = newEditable.count { it == spaceChar }
                val countSpacesInOldEditable = oldEditable.count { it == spaceChar }
                selectionEnd + (countSpacesInNewEditable - countSpacesInOldEditable)
            }
        }

        // A result below zero or past the new text falls back to the cursor position before
        // formatting. The final value is then clamped to the current text length.
        val newSpacePosition = when {
            spaceIndex < 0 -> selectionEnd
            spaceIndex > newEditable.length -> selectionEnd
            else -> spaceIndex
        }

        val spacePositionOutOfRange = newSpacePosition >= text.length

        setSelection(if (spacePositionOutOfRange) text.length else newSpacePosition)
    }

    private fun setSelectionAfterAddingDots(
        selectionEnd: Int,
        newEditable: Editable,
        oldEditable: Editable,
    ) {
        val spacesCountInNewEditable = newEditable.count { it == dateDot }
        val spacesCountInOldEditable = oldEditable.count { it == dateDot }
        // Shifts the cursor by the number of dots gained: typing the second digit of "12" gives
        // "12." and moves the cursor from 2 to 3.
        val newPosition = selectionEnd + (spacesCountInNewEditable - spacesCountInOldEditable)
        val newDotPosition = when {
            newPosition < 0 -> selectionEnd
            newPosition > newEditable.length -> selectionEnd
            else -> newPosition
        }
        val spacePositionOutOfRange = newDotPosition >= text.length
        setSelection(if (spacePositionOutOfRange) text.length else newDotPosition)
    }
}
