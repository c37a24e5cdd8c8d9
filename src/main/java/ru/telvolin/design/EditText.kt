/*
 * A compound text field built on FrameLayout whose inner views come from one of two binding
 * strategies chosen by inputStyle, with top, optional and bottom labels, several icons, and
 * formatting for money, phone and date input. Constructing it with attributes runs readAttributes,
 * where assigning inputStyle creates the binding. onAttachedToWindow and onRestoreInstanceState
 * run initParams, which reapplies labels, hint, input type and multiline settings, installs click
 * and focus listeners and swaps in one TextWatcher. Most property setters store the value in the
 * backing field and push it to the views at once, so the fields carry the configuration when the
 * views are rebuilt. Icon visibility is decided from focus, state, actionType and inputType in
 * several places, and several of them repeat the decision 50 ms later on the main looper, so
 * whichever of them runs last sets what is shown.
 */
package ru.telvolin.design

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.TextKeyListener
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.autofill.AutofillManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doBeforeTextChanged
import androidx.core.widget.doOnTextChanged

import com.google.android.material.textfield.TextInputLayout

import java.math.BigInteger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale

import ru.telvolin.design.edittext.R

/**
 * Класс кастомного поля ввода
 * Компонент Input заменяет [EditText]
 */
@Deprecated("Используйте компонент Input", replaceWith = ReplaceWith("Input", "ru.telvolin.design.Input"))
public open class EditText : FrameLayout {

    /**
     * Листенер нажатий на иконку копирования
     */
    public var copyIconClickListener: OnClickListener? = null

    /**
     * Листенер нажатий на иконку очистки
     */
    public var clearIconClickListener: OnClickListener? = null

    /**
     * Листенер нажатий на иконку видимости пароля
     */
    public var passwordVisibilityIconClickListener: OnClickListener? = null

    /**
     * Листенер нажатий на иконку действия
     */
    public var actionIconClickListener: OnClickListener? = null

    /**
     * Листенер нажатий на иконку стейта
     */
    public var stateIconClickListener: OnClickListener? = null

    /**
     * Листенер для дополнительных действий, которые произойдут вместе с onFocusChangeListener
     */
    public var additionalFocusChangeActions: ((Boolean) -> Unit)? = null

    /**
     * Views of the current style, replaced by initView on every inputStyle change. Until the first
     * build, any read throws because the property is lateinit, which is why the moneySymbol and
     * inputStyle setters check isInitialized.
     */
    private lateinit var binding: EditTextBindingStrategy
    /**
     * Set by setHintForEditText for the cell style when a top label is present; the focus listener
     * from setFocusVisibility calls it so the placeholder appears only while the inner view is
     * focused.
     */
    private var hintFocusChangeListener: OnFocusChangeListener? = null

    /**
     * Carries the field text across an inputStyle change: it is read before initView replaces the
     * views and written back after initParams.
     */
    private var bufferText = ""
    /**
     * Layout height of the inner edit text first seen by setMultiline, used as the one-line unit
     * it multiplies. Zero means not yet captured, and initView resets it because the new views may
     * have a different height.
     */
    private var baseEditTextHeight = 0
    /**
     * The watcher installed by initParams, kept so the next initParams call can remove it before
     * adding another; without that, every attach or restore would stack one more watcher on the
     * same view.
     */
    private var formatWatcher: TextWatcher? = null
    /**
     * Set by enableAutofill; the focus listener from setFocusVisibility forwards every focus
     * change to it.
     */
    private var autofillFocusListener: OnFocusChangeListener? = null

    /**
     * Задает и изменяет символ внутри поля ввода, для форматирования суммы.
     * Актуально с inputType = EditTextInputType.MONEY.
     */
    public var moneySymbol: String = "₽"
        set(value) {
            // The new symbol is always stored. Once the binding exists, every occurrence of the
            // old symbol in the current text is swapped for the new one.
            if (this::binding.isInitialized) {
                binding.editText.setText(binding.editText.text.toString().replace(field, value))
            }
            field = value
        }

    /**
     * Задает и изменяет текст нижнего лейбла.
     */
    public var bottomLabelText: String = ""
        set(value) {
            field = value
            // Writes the label text and hides the label when the value is empty.
            setBottomLabel(value)
        }

    /**
     * Задает и изменяет текст самого поля ввода.
     */
    public var text: String
        get() {
            // Reads the inner view directly, so the value includes formatting applied by the
            // watchers, for example grouped money digits followed by the symbol.
            return binding.editText.text.toString()
        }
        set(value) {
            // Goes through setInputText, which ignores blank values: assigning an empty or blank
            // string leaves the current text in place. The clear icon calls setText directly for
            // that reason.
            setInputText(value)
        }

    /**
     * Управляет видимостью иконки копирования в выключенном состоянии.
     */
    public var copyIconIfDisabled: Boolean = true
        set(value) {
            field = value
            // Reassigning isEnabled reruns setEnabled, which decides the copy icon's visibility
            // from this flag.
            isEnabled = isEnabled
        }

    /**
     * Управляет видимостью текста внутри поля ввода.
     * минимально отображаемое количество строк - 1.
     * по умолчанию поле не растет.
     */
    public var isMultilined: Boolean = false
        set(value) {
            field = value
            // Only true changes the layout here, and it uses the line count already set on the
            // inner view; initParams later applies the minLines property when it is above 1.
            if (value) setMultiline(value, binding.editText.minLines)
        }

    /**
     * Minimum visible lines for multiline mode; values of 1 or less are stored but not applied by
     * this setter or by initParams.
     */
    public var minLines: Int = 1
        set(value) {
            field = value
            // Passes the current multiline flag. When that flag is false, setMultiline only resets
            // gravity, so which of the two properties is set first matters until initParams runs.
            if (value > 1) setMultiline(isMultilined, value)
        }

    /**
     * Устанавливает placeholder в поле ввода.
     */
    public var hint: String = ""
        set(value) {
            field = value
            // For MONEY the placeholder includes moneySymbol, and for the cell style it depends on
            // inputType and topLabelText, so it has to be rebuilt after those change, as
            // initParams does.
            setHintForEditText(value)
        }

    /**
     * Устанавливает текст верхнего лейбла.
     */
    public var topLabelText: String = ""
        set(value) {
            field = value
            // In the enabled cell style this text goes to the input layout's floating hint instead
            // of the separate label row.
            setTopLabel(value)
        }

    /**
     * Задает и изменяет тип поля ввода.
     */
    public var inputType: EditTextInputType = EditTextInputType.TEXT
        set(value) {
            field = value
            // Reconfigures the key listener, IME type and icons only. Formatting watchers are
            // swapped only by initParams, so a type change made after attachment keeps the
            // previous watcher until initParams runs again.
            setInputType(value.ordinal)
        }

    /**
     * Задает и изменяет стиль поля ввода.
     */
    public var inputStyle: EditTextInputStyle = EditTextInputStyle.FIELD
        set(value) {
            // The first assignment always goes on, even for the default value, because it is what
            // creates the binding; later assignments of the same style return here.
            if (this::binding.isInitialized && field == value) return
            field = value
            // Before the first build there is no inner view to read, so bufferText keeps its
            // previous value.
            if (this::binding.isInitialized) bufferText = text
            // initView swaps the views, initParams reapplies the stored properties, then the saved
            // text is written back. This sequence does not push the state, actionType or
            // backgroundType drawables to the new views.
            initView()
            initParams()
            setInputText(bufferText)
        }

    /**
     * Задает и изменяет одну из доступных иконок действий.
     */
    public var actionType: InputActionType = InputActionType.NONE
        set(value) {
            field = value
            // Action and state icons share one slot: any action other than NONE hides the state
            // icon, and NONE shows it again and clears the action drawable.
            val drawable = if (value != InputActionType.NONE) {
                binding.stateIcon.visibility = GONE
                ContextCompat.getDrawable(
                    context,
                    value.drawableId
                )
            } else {
                binding.stateIcon.visibility = VISIBLE
                null
            }
            binding.actionIcon.setImageDrawable(drawable)
        }

    /**
     * Задает и изменяет цвет фона компонента.
     */
    public var backgroundType: InputBackgroundType = InputBackgroundType.PRIMARY
        set(value) {
            field = value
            // Reads state so that an error keeps its error background when only the background
            // type changes.
            val drawable = when (state) {
                EditTextState.ERROR -> ContextCompat.getDrawable(
                    context,
                    value.errorBackgroundRes
                )
                else -> ContextCompat.getDrawable(context, value.backgroundRes)
            }
            binding.editText.background = drawable
            // The optional label's background follows the background type whatever the state is.
            binding.optionalLabel.background = ContextCompat.getDrawable(
                context,
                backgroundType.optionalBackgroundRes
            )
        }

    /**
     * Задает и изменяет стейт поля ввода.
     */
    public var state: EditTextState = EditTextState.NONE
        set(value) {
            field = value
            // For NONE the drawable is null, which empties the state icon and shows the action
            // icon; any other state loads its drawable id.
            val drawable = if (value != EditTextState.NONE) {
                // Показывается только по фокусу
                binding.actionIcon.visibility = if (hasFocus()) VISIBLE else GONE
                ContextCompat.getDrawable(context, value.getDrawableId())
            } else {
                binding.actionIcon.visibility = VISIBLE
                null
            }
            // ERROR recolours the labels with the negative colour and switches to an error
            // background. The cell style uses fixed underline drawables and tints the layout's
            // default hint, while the field style uses the backgroundType resources.
            when (value) {
                EditTextState.ERROR -> {
                    if (inputStyle == EditTextInputStyle.CELL) {
                        binding.editText.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.mts_cell_edit_text_underline_error_background
                        )
                        binding.inputLayout?.setDefaultHintTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    context,
                                    R.color.text_negative
                                )
                            )
                        )
                        binding.bottomLabel.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_negative
                            )
                        )
                    } else {
                        binding.editText.background = ContextCompat.getDrawable(
                            context,
                            backgroundType.errorBackgroundRes
                        )
                        binding.topLabel.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_negative
                            )
                        )
                        binding.bottomLabel.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_negative
                            )
                        )
                    }
                }

                else -> {
                    // Any other state restores the secondary colour. The cell branch also
                    // recomputes the bottom label's visibility from bottomLabelText.
                    if (inputStyle == EditTextInputStyle.CELL) {
                        binding.editText.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.mts_cell_edit_text_underline_background
                        )
                        binding.inputLayout?.setDefaultHintTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    context,
                                    R.color.text_secondary
                                )
                            )
                        )
                        binding.bottomLabel.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_secondary
                            )
                        )
                        binding.bottomLabel.visibility =
                            if (bottomLabelText.isNotEmpty()) {
                                VISIBLE
                            } else {
                                GONE
                            }
                    } else {
                        binding.editText.background = ContextCompat.getDrawable(
                            context,
                            backgroundType.backgroundRes
                        )
                        binding.topLabel.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_secondary
                            )
                        )
                        binding.bottomLabel.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_secondary
                            )
                        )
                    }
                }
            }
            binding.stateIcon.setImageDrawable(drawable)
            // The clear icon is offered only for NONE while this view has focus. Whether there is
            // text is not checked here; the watchers and the focus listener check that later.
            binding.clearIcon.visibility = if (value == EditTextState.NONE && hasFocus()) {
                VISIBLE
            } else {
                GONE
            }
            // Right padding follows the same rule as the focus listener. The unfocused value is
            // larger when an action or state icon needs room. state already holds the new value at
            // this point, so the new state counts.
            val horizontalPaddingFocused =
                resources.getDimensionPixelOffset(R.dimen.mts_edit_text_padding_horizontal_focused)
            val horizontalPaddingUnfocused =
                if (actionType == InputActionType.NONE && state == EditTextState.NONE) {
                    resources.getDimensionPixelOffset(R.dimen.mts_edit_text_padding_horizontal_unfocused)
                } else {
                    resources.getDimensionPixelOffset(R.dimen.mts_edit_text_padding_horizontal_unfocused_with_action_or_state)
                }
            binding.editText.setPadding(
                binding.editText.paddingLeft, binding.editText.paddingTop,
                if (hasFocus()) horizontalPaddingFocused else horizontalPaddingUnfocused,
                binding.editText.paddingBottom
            )
            // The password and dropdown icons are shown only when there is no state icon.
            binding.passwordVisibilityIcon.visibility = if (
                inputType == EditTextInputType.PASSWORD &&
                value == EditTextState.NONE
            ) {
                VISIBLE
            } else {
                GONE
            }
            binding.dropdownIcon.visibility = if (
                inputType == EditTextInputType.DROPDOWN &&
                value == EditTextState.NONE
            ) {
                VISIBLE
            } else {
                GONE
            }
        }

    /**
     * Устанавливает текст рядом со значением верхнего лейбла.
     */
    public var optionalLabelText: String = ""
        set(value) {
            field = value
            setOptionalLabel(value)
        }

    /**
     * Without attributes only the default field views are built; labels, listeners and watchers
     * are applied at attach time by initParams.
     */
    public constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * The binding is created inside readAttributes when inputStyle is assigned.
     */
    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs)
    }

    public constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        readAttributes(attrs)
    }

    /**
     * Инициализурует вьюшку
     */
    private fun initView() {
        binding = when (inputStyle) {
            // Every style other than CELL gets the field layout.
            EditTextInputStyle.CELL -> EditTextCell(context)
            else -> EditTextField(context)
        }
        // Replaces any previous layout, so listeners and watchers set on the old inner views are
        // dropped with them.
        removeAllViews()
        addView(binding.layout.root)
        baseEditTextHeight = 0
    }

    /**
     * Считывает атрибуты, заданные для виджета через xml или среду разработки
     */
    private fun readAttributes(attrs: AttributeSet) {
        // Order matters here. The moneySymbol setter tolerates a missing binding, inputStyle then
        // builds it, and every later setter reads binding. The typed array is recycled in finally
        // even if a setter throws.
        context.obtainStyledAttributes(attrs, R.styleable.EditText).run {
            try {
                moneySymbol = getString(R.styleable.EditText_moneySymbol) ?: "₽"
                // Integer attributes are turned into enums through each enum's valueOf(Int); 0 is
                // the default passed for style and input type.
                inputStyle = EditTextInputStyle.valueOf(getInteger(
                    R.styleable.EditText_inputStyle,
                    0
                ))
                topLabelText = getString(R.styleable.EditText_topLabel) ?: ""
                inputType = EditTextInputType.valueOf(getInteger(
                    R.styleable.EditText_inputType,
                    0
                ))
                // minLines is set before the multiline flag; the setters of the two properties
                // decide which of them actually changes the layout at this point.
                minLines = getInteger(R.styleable.EditText_minLines, 1)
                isMultilined = getBoolean(R.styleable.EditText_multiline, false)
                text = getString(R.styleable.EditText_text) ?: ""
                bottomLabelText = getString(R.styleable.EditText_bottomLabel) ?: ""
                hint = getString(R.styleable.EditText_hint) ?: ""
                copyIconIfDisabled = getBoolean(R.styleable.EditText_copyIconIfDisabled, true)
                isEnabled = getBoolean(R.styleable.EditText_enabled, true)
                actionType = InputActionType.valueOf(getInteger(
                    R.styleable.EditText_actionInputType,
                    InputActionType.NONE.ordinal
                ))
                backgroundType = InputBackgroundType.valueOf(getInteger(
                    R.styleable.EditText_backgroundType,
                    InputBackgroundType.PRIMARY.ordinal
                ))
                // state is assigned after actionType and inputType, so its padding and icon rules
                // see their final values.
                state = EditTextState.valueOf(getInteger(
                    R.styleable.EditText_state,
                    EditTextState.NONE.ordinal
                ))
                optionalLabelText = getString(R.styleable.EditText_optionalLabel) ?: ""
            } finally {
                recycle()
            }
        }
    }

    /**
     * The input parameter is compared only in the dropdown branch, while the rest reads the
     * inputType property. Every caller passes that property's ordinal.
     */
    private fun setInputType(input: Int) {
        with(binding) {
            val digitKeyListener =
                when (inputType) {
                    // Money, phone and date accept only ASCII digits, DECIMAL uses
                    // InputDecimalFilter, and the remaining types get a plain text key listener.
                    EditTextInputType.MONEY, EditTextInputType.PHONE_NUMBER,
                    EditTextInputType.DATE,
                    -> DigitsKeyListener.getInstance("0123456789")
                    EditTextInputType.DECIMAL -> InputDecimalFilter()
                    else -> TextKeyListener.getInstance()
                }
            editText.setKeyListener(digitKeyListener)
            // The typeface is saved because assigning inputType can replace it; a password
            // variation switches TextView to monospace.
            val typeface = editText.typeface
            // The numeric types share one number IME class with the decimal and signed flags.
            // DROPDOWN gets TYPE_NULL, so no keyboard text comes in.
            editText.inputType = when (inputType) {
                EditTextInputType.TEXT -> InputType.TYPE_CLASS_TEXT
                EditTextInputType.PASSWORD -> InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
                EditTextInputType.MONEY, EditTextInputType.PHONE_NUMBER,
                EditTextInputType.DATE, EditTextInputType.DECIMAL,
                -> InputType.TYPE_NUMBER_FLAG_DECIMAL or
                    InputType.TYPE_NUMBER_FLAG_SIGNED or
                    InputType.TYPE_CLASS_NUMBER
                EditTextInputType.DROPDOWN -> InputType.TYPE_NULL
            }
            editText.typeface = typeface
            if (inputType == EditTextInputType.DECIMAL) {
                // The inputType above replaces the key listener, so the decimal one is set again.
                val decimalInputType = editText.inputType
                editText.keyListener = InputDecimalFilter()
                editText.setRawInputType(decimalInputType)
            }
            // A dropdown has no cursor and cannot take focus, so it acts as a tap target that
            // follows the outer enabled flag. The clear icon is hidden and the chevron shown.
            if (input == EditTextInputType.DROPDOWN.ordinal) {
                editText.isCursorVisible = false
                editText.isFocusable = false
                editText.isEnabled = this@EditText.isEnabled
                clearIcon.visibility = GONE
                dropdownIcon.visibility = VISIBLE
                if (inputStyle == EditTextInputStyle.CELL) {
                    editText.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.mts_cell_edit_text_underline_dropdown_background
                    )
                }
            } else {
                // Cell fields that are not dropdowns get the plain underline back; for multiline
                // fields, setMultiline may replace it again afterwards.
                if (inputStyle == EditTextInputStyle.CELL) {
                    editText.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.mts_cell_edit_text_underline_background
                    )
                }
                dropdownIcon.visibility = GONE
            }
        }
    }

    /**
     * Example: a fixed layout height of 48 px with minLines 3 becomes 144 px. A wrap or match
     * height is negative, so it is kept and only the view's minLines applies.
     */
    private fun setMultiline(isMultiline: Boolean, minLines: Int) {
        if (isMultiline) {
            binding.editText.gravity = Gravity.START or Gravity.TOP
            // The multiline flag is ORed into whatever inputType the inner view has at the moment.
            binding.editText.inputType = binding.editText.inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            val layoutParams = binding.editText.layoutParams
            // Captured once per binding, so repeated calls multiply the original height and not an
            // already enlarged one.
            if (baseEditTextHeight == 0) baseEditTextHeight = layoutParams.height
            if (baseEditTextHeight > 0 && minLines > 0) layoutParams.height = baseEditTextHeight * minLines
            binding.editText.layoutParams = layoutParams
            binding.editText.minLines = minLines
            if (inputStyle == EditTextInputStyle.CELL) {
                binding.editText.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.mts_cell_edit_text_underline_multiline_background
                )
            }
        } else {
            // Only gravity is reset. Flags, height and background set by an earlier call with true
            // stay in place.
            binding.editText.gravity = Gravity.CENTER_VERTICAL
        }
    }

    // Инициализирует вьюшку с заданными параметрами
    private fun initParams() {
        // Reassigning isEnabled reruns setEnabled, so the copy, disabled-state and optional-label
        // views match the flag on the current binding.
        isEnabled = isEnabled
        setFocusVisibility()
        // The hint is built before setInputType runs below. For MONEY it reads moneySymbol at this
        // moment.
        setHintForEditText(hint)
        setTopLabel(topLabelText)
        setOptionalLabel(optionalLabelText)
        // Shown when either the top text or the optional text has content. This overrides the GONE
        // that setTopLabel sets for the enabled cell style.
        binding.topLabelContainer.visibility =
            if (topLabelText.isNotBlank() || optionalLabelText.isNotBlank()) {
                VISIBLE
            } else {
                GONE
            }
        setBottomLabel(bottomLabelText)
        if (text.isNotBlank() && binding.editText.text.isEmpty()) setInputText(text)
        // Reapplied on each initParams call, so the key listener and IME type match the current
        // binding.
        setInputType(inputType.ordinal)
        if (isMultilined && minLines > 1) {
            setMultiline(isMultilined, minLines)
        }
        // The cell layout's floating hint uses the regular font resource.
        if (inputStyle == EditTextInputStyle.CELL)
            binding.inputLayout?.typeface = ResourcesCompat.getFont(context, R.font.mts_regular)
        binding.clearIcon.setOnClickListener {
            // Clears through setText because the text property ignores blank values; the installed
            // watcher then runs on the empty text.
            binding.editText.setText("", TextView.BufferType.EDITABLE)
            clearIconClickListener?.onClick(it)
        }
        binding.copyIcon.setOnClickListener {
            // Copies whatever the text property returns, formatting included, under an empty clip
            // label. If the clipboard service is missing, the copy is skipped but the listener
            // still runs.
            val clipboard: ClipboardManager? =
                ContextCompat.getSystemService(context, ClipboardManager::class.java)
            val clip: ClipData = ClipData.newPlainText("", text)
            clipboard?.setPrimaryClip(clip)
            copyIconClickListener?.onClick(it)
        }
        binding.passwordVisibilityIcon.setOnClickListener {
            // An exact TYPE_CLASS_TEXT counts as the visible state and any other value as hidden.
            // The selection end is saved before the input type change and restored afterwards, and
            // the typeface is kept across it.
            val selectionPositionEnd = binding.editText.selectionEnd
            if (binding.editText.inputType == InputType.TYPE_CLASS_TEXT) {
                binding.passwordVisibilityIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_mts_edit_text_password_show)
                )
                val typeFace = binding.editText.typeface
                binding.editText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.editText.typeface = typeFace
            } else {
                binding.passwordVisibilityIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_mts_edit_text_password_hide)
                )
                val typeFace = binding.editText.typeface
                binding.editText.inputType = InputType.TYPE_CLASS_TEXT
                binding.editText.typeface = typeFace
            }
            binding.editText.setSelection(selectionPositionEnd)
            passwordVisibilityIconClickListener?.onClick(it)
        }
        // The action and state icons only forward clicks to the registered listeners.
        binding.actionIcon.setOnClickListener {
            actionIconClickListener?.onClick(it)
        }
        binding.stateIcon.setOnClickListener {
            stateIconClickListener?.onClick(it)
        }
        // The first icon visibility uses this frame's focus, while the focus listener uses the
        // inner view's focus; the next focus change recomputes all of them.
        binding.stateIcon.visibility = if (!isFocused) VISIBLE else GONE
        binding.actionIcon.visibility = if (!isFocused && state != EditTextState.NONE) {
            GONE
        } else {
            VISIBLE
        }
        binding.passwordVisibilityIcon.visibility =
            if (binding.editText.isFocused && inputType == EditTextInputType.PASSWORD) {
                VISIBLE
            } else {
                GONE
            }
        // The previous watcher is removed first, so repeated attach or restore calls leave a
        // single watcher on the view.
        formatWatcher?.let { binding.editText.removeTextChangedListener(it) }
        when (inputType) {
            EditTextInputType.MONEY -> formatMoneySum()
            EditTextInputType.PHONE_NUMBER -> {
                // 16 is the length of the phone mask, so isValidNumber and the insert loop never
                // index past it.
                binding.editText.filters = arrayOf(InputFilter.LengthFilter(16))
                formatPhoneNumber()
            }
            EditTextInputType.DATE -> formatDate()
            else -> formatWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (inputType != EditTextInputType.PASSWORD) binding.clearIcon.visibility =
                        if (text.isNotEmpty() && binding.editText.isFocused && actionType == InputActionType.NONE) {
                            VISIBLE
                        } else {
                            GONE
                        }
                    // Each edit posts a new delayed check, and none of the earlier ones are
                    // cancelled.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Повторно обновляет иконку очистки после обработки ввода
                        if (inputType != EditTextInputType.PASSWORD) {
                            binding.clearIcon.visibility =
                                if (text.isNotEmpty() && binding.editText.isFocused &&
                                    actionType == InputActionType.NONE
                                ) {
                                    VISIBLE
                                } else {
                                    GONE
                                }
                        }
                    }, 50)
                }
            }.also { binding.editText.addTextChangedListener(it) }
        }
    }

    private fun setFocusVisibility() {
        // The edit text holds a single focus listener. enableAutofill installs its own in place of
        // this one, and initParams installs this one again, which passes each change on to it.
        binding.editText.setOnFocusChangeListener { v, hasFocus ->
            val horizontalPaddingFocused =
                resources.getDimensionPixelOffset(R.dimen.mts_edit_text_padding_horizontal_focused)
            // Unfocused padding is larger when an action or state icon needs room; this is the
            // same rule the state setter uses.
            val horizontalPaddingUnfocused =
                if (actionType == InputActionType.NONE && state == EditTextState.NONE) {
                    resources.getDimensionPixelOffset(R.dimen.mts_edit_text_padding_horizontal_unfocused)
                } else {
                    resources.getDimensionPixelOffset(R.dimen.mts_edit_text_padding_horizontal_unfocused_with_action_or_state)
                }
            // Reads v.isFocused instead of the hasFocus argument; both describe the inner edit
            // text.
            if (v.isFocused) {
                binding.editText.setPadding(
                    binding.editText.paddingLeft, binding.editText.paddingTop,
                    horizontalPaddingFocused, binding.editText.paddingBottom
                )
                // Password fields show the eye icon instead of the clear icon. For other types
                // this branch only turns the clear icon on, and only when text exists.
                if (inputType == EditTextInputType.PASSWORD) {
                    binding.passwordVisibilityIcon.visibility = VISIBLE
                } else {
                    binding.passwordVisibilityIcon.visibility = GONE
                    if (text.isNotEmpty())
                        binding.clearIcon.visibility =
                            if (actionType == InputActionType.NONE) VISIBLE else GONE
                }
                // Asks for the soft keyboard on every focus gain; SHOW_IMPLICIT leaves the
                // decision to the input method.
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
            } else {
                binding.editText.setPadding(
                    binding.editText.paddingLeft, binding.editText.paddingTop,
                    horizontalPaddingUnfocused, binding.editText.paddingBottom
                )
                binding.passwordVisibilityIcon.visibility = GONE
                binding.clearIcon.visibility = GONE
            }
            // The callbacks run in a fixed order: hint, then autofill, then the public additional
            // actions.
            hintFocusChangeListener?.onFocusChange(v, hasFocus)
            autofillFocusListener?.onFocusChange(v, hasFocus)
            additionalFocusChangeActions?.invoke(hasFocus)
            // After 50 ms the icons are recomputed from the view's focus at that time, not from
            // the hasFocus value of this event.
            Handler(Looper.getMainLooper()).postDelayed({
                // На случай если заданы новые значения для иконок
                // Стейт
                binding.stateIcon.visibility = if (!v.isFocused) VISIBLE else GONE
                // Экшн
                binding.actionIcon.visibility = if (!v.isFocused && state != EditTextState.NONE) {
                    GONE
                } else {
                    VISIBLE
                }
                // Видимость пароля
                binding.passwordVisibilityIcon.visibility =
                    if (v.isFocused && inputType == EditTextInputType.PASSWORD) {
                        VISIBLE
                    } else {
                        GONE
                    }
                // Шеврон для дропдауна
                binding.dropdownIcon.visibility =
                    if (inputType == EditTextInputType.DROPDOWN &&
                        binding.stateIcon.visibility != VISIBLE
                    ) {
                        VISIBLE
                    } else {
                        GONE
                    }
            }, 50)
        }
    }

    /**
     * Formatting takes two steps. beforeTextChanged records the grouped length, whitespace count
     * and caret of the old text. afterTextChanged rebuilds the whole text from its digits and
     * moves the caret by the change in the whitespace count.
     */
    private fun formatMoneySum() {
        formatWatcher = object : EditTextWatcher {
            // Measurements of one edit, shared between the two callbacks and kept for as long as
            // the watcher exists.
            var originalStringLength = 0
            var currentStringLength = 0
            var originalSpacesCount = 0
            var cursorPosition = 0

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // Any failure, such as a string BigInteger cannot parse, is swallowed and leaves
                // the previous measurements in place.
                try {
                    var originalString = s.toString()
                    // The symbol sits inside a regex character class, so each character it
                    // contains is stripped on its own, not the symbol as a sequence.
                    originalString = originalString.replace("[$moneySymbol]".toRegex(), "")
                    originalString = originalString.replace("[\\s\\p{Z}]".toRegex(), "")
                    // Grouping uses the default locale's separators, so the whitespace count below
                    // depends on that locale.
                    if (originalString.isNotEmpty()) {
                        originalString = DecimalFormat(
                            "#,###",
                            DecimalFormatSymbols
                                .getInstance(Locale.getDefault())
                        )
                            .format(BigInteger(originalString))
                    }
                    var spacesCount = 0
                    // Kotlin's isWhitespace also counts space separators such as the non-breaking
                    // space.
                    for (element in originalString) {
                        if (element.isWhitespace()) {
                            spacesCount++
                        }
                    }
                    originalSpacesCount = spacesCount
                    // Caret position before the edit, the base for the shift computed afterwards.
                    cursorPosition = binding.editText.selectionEnd
                    originalStringLength = originalString.length
                } catch (_: Exception) {
                }
            }

            override fun afterTextChanged(s: Editable?) {
                var str = s.toString()
                // The watcher removes itself before writing so its own setText does not call it
                // again. It is added back at the end, even when the field was cleared.
                binding.editText.removeTextChangedListener(this)
                try {
                    str = str.replace("[$moneySymbol]".toRegex(), "")
                    str = str.replace("[\\s\\p{Z}]".toRegex(), "")
                    // Dots are dropped too, so only digits should reach BigInteger. Anything else
                    // throws NumberFormatException, an IllegalArgumentException, and the field is
                    // cleared below.
                    str = str.replace("\\.".toRegex(), "")
                    if (str.isNotEmpty()) {
                        str = DecimalFormat(
                            "#,###",
                            DecimalFormatSymbols
                                .getInstance(Locale.getDefault())
                        ).format(BigInteger(str))
                    }
                    // Commas and dots from grouping become spaces, and the symbol follows after
                    // one space. Example: 1234567 becomes 1 234 567 ₽ when the locale groups with
                    // commas.
                    var text = "$str $moneySymbol"
                        .replace(",".toRegex(), " ")
                        .replace("\\.".toRegex(), " ")
                    // An empty or zero value clears the field, so the symbol never stands alone.
                    // Example: 00 parses to 0 and is cleared.
                    if (str.isEmpty() || str == "0") {
                        text = ""
                    }
                    // An empty result must use setText because the text property ignores blank
                    // values. A non-empty one goes through the property, which puts the caret at
                    // the end before it is moved below.
                    if (text.isEmpty()) binding.editText.setText(text) else this@EditText.text = text
                    currentStringLength = str.length
                    var spacesCount = 0
                    for (element in str) {
                        if (element.isWhitespace()) {
                            spacesCount++
                        }
                    }
                    // Fewer separators move the caret back 2, more move it forward 2, and an equal
                    // count moves it 1 in the direction of the length change. Example with space
                    // grouping: typing 5 after 1 234 gives 12 345, one separator both times and
                    // length 5 to 6, so the caret moves one place right.
                    cursorPosition = when {
                        originalSpacesCount > spacesCount -> (cursorPosition - 2)
                        originalSpacesCount == spacesCount ->
                            if (originalStringLength > currentStringLength) {
                                (cursorPosition - 1)
                            } else {
                                (cursorPosition + 1)
                            }
                        originalSpacesCount < spacesCount -> (cursorPosition + 2)
                        else -> cursorPosition
                    }
                    // The clamp applies only when separators were added; str does not include the
                    // symbol, so the caret stays before it.
                    if (cursorPosition > str.length && spacesCount > originalSpacesCount) {
                        cursorPosition = str.length
                    }
                    // A position outside the text falls back to the start.
                    try {
                        binding.editText.setSelection(cursorPosition)
                    } catch (exception: IndexOutOfBoundsException) {
                        binding.editText.setSelection(0)
                    }
                } catch (e: IllegalArgumentException) {
                    binding.editText.setText("")
                }
                binding.editText.addTextChangedListener(this)
            }
        }.also { binding.editText.addTextChangedListener(it) }
    }

    /**
     * Masks the number by inserting the mask's literal characters wherever the typed text differs.
     * Each setText calls this watcher again, and those nested calls complete the mask one literal
     * at a time.
     */
    private fun formatPhoneNumber() {
        formatWatcher = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // An 11-character value that starts with 8 loses that digit before masking.
                    var num = if (s.length == 11 && s.toString()[0] == '8') {
                        StringBuilder(s.subSequence(1, s.length))
                    } else {
                        StringBuilder(s)
                    }

                    // Only insertions and replacements (count > 0) are masked, so deleting never
                    // adds literals back. Example: typing 9 into an empty field gives +9, the
                    // nested call gives +79, the next gives +7 9, which matches the mask and
                    // stops.
                    if (count > 0 && !num.isValidNumber()) {
                        // The range is fixed at the starting length, so one pass checks only the
                        // original positions even though inserts make the builder longer.
                        for (i in num.indices) {
                            val m = ("+7 ### ###-##-##")[i]
                            if (m != '#' && m != num[i]) {
                                num.insert(i, m)
                            }
                        }
                        // setText calls this watcher again from inside this call; the caret then
                        // moves to the end.
                        binding.editText.setText(num)
                        binding.editText.setSelection(binding.editText.text.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }.also { binding.editText.addTextChangedListener(it) }
    }

    /**
     * True when every position that holds a literal in the mask holds that same literal. '#'
     * positions accept any character, and an empty builder passes.
     */
    private fun StringBuilder.isValidNumber(): Boolean {
        for (i in indices) {
            val m = ("+7 ### ###-##-##")[i]
            if (m != '#' && m != this[i]) {
                return false
            }
        }
        return true
    }

    /**
     * Shows the date as two, two and four characters separated by dots. The text captured by the
     * lambda remembers the last written value, so the nested call caused by setText is ignored.
     */
    private fun formatDate() {
        // One calendar, reused for every full date, to look up the month length.
        val cal = Calendar.getInstance()
        var text = ""
        formatWatcher = binding.editText.doOnTextChanged { input, _, _, _ ->
            if (input.toString() != text) {
                // Оставляем только цифры и дополняем их маской до полной даты
                val digits = input.toString().filter { it.isDigit() }.take("ддммгггг".length)
                // Missing digits are filled from the same mask string, so the result is always
                // eight characters long.
                var clean = digits + "ддммгггг".substring(digits.length)
                if (digits.length == "ддммгггг".length) {
                    // The month is clamped to 1..12, so 00 becomes 01 and 13 becomes 12.
                    val month = digits.substring(2, 4).toInt().coerceIn(1, 12)
                    val year = digits.substring(4, 8).toInt()
                    // The day is set to 1 before the year and month, so a larger day left from an
                    // earlier date cannot roll the calendar into the next month.
                    cal.set(Calendar.DAY_OF_MONTH, 1)
                    cal.set(Calendar.YEAR, year)
                    cal.set(Calendar.MONTH, month - 1)
                    // The day is clamped to that month's length. Example: 31022023 gives
                    // 28.02.2023, while 29022024 stays 29.02.2024.
                    val day = digits.substring(0, 2).toInt()
                        .coerceIn(1, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
                    clean = String.format(Locale.ROOT, "%02d%02d%04d", day, month, year)
                }
                text = "${clean.substring(0, 2)}.${clean.substring(2, 4)}.${clean.substring(4, 8)}"
                // The caret goes after the typed digits plus one for each dot passed. Example:
                // three digits 120 give 12.0 with the caret at 4.
                var selection = digits.length
                if (digits.length >= 2) selection++
                if (digits.length >= 4) selection++
                binding.editText.setText(text)
                // Capped at the text length, which is always 10 here.
                binding.editText.setSelection(selection.coerceAtMost(text.length))
            }
        }
    }

    private fun setHintForEditText(hint: String) {
        // For MONEY the placeholder is the hint in the tertiary colour, a space, and the symbol in
        // the primary colour; other types use the plain hint.
        val colorSpanHintText: CharSequence =
            if (inputType == EditTextInputType.MONEY) {
                val spannableStringBuilder = SpannableStringBuilder()
                val hintSpannable = SpannableString(hint)
                val hintColorSpan =
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context, R.color.text_tertiary
                        )
                    )
                hintSpannable.setSpan(hintColorSpan, 0, hint.length, 0)
                spannableStringBuilder.append(hintSpannable)
                spannableStringBuilder.append(" ")
                val moneySymbolSpannable = SpannableString(moneySymbol)
                val moneySymbolColorSpan =
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context, R.color.text_primary
                        )
                    )
                moneySymbolSpannable.setSpan(moneySymbolColorSpan, 0, moneySymbol.length, 0)
                spannableStringBuilder.append(moneySymbolSpannable)
                spannableStringBuilder
            } else {
                hint
            }
        // Cell fields with a top label use that label as the floating hint, so the placeholder is
        // set only while focused. The focus listener calls hintFocusChangeListener to switch it.
        if (inputStyle == EditTextInputStyle.CELL &&
            inputType != EditTextInputType.MONEY && inputType != EditTextInputType.DROPDOWN &&
            topLabelText.isNotEmpty()
        ) {
            binding.editText.hint = if (hasFocus()) colorSpanHintText else null
            hintFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
                (view as? android.widget.EditText)?.hint = if (hasFocus) colorSpanHintText else null
            }
        } else if (inputType == EditTextInputType.DROPDOWN &&
            inputStyle == EditTextInputStyle.CELL
        ) {
            // A cell dropdown cannot take focus, so its hint goes to the input layout instead.
            binding.inputLayout?.hint = colorSpanHintText
        } else {
            binding.editText.hint = colorSpanHintText
        }
    }

    private fun setTopLabel(topLabel: String) {
        // In the enabled cell style the label becomes the layout's floating hint and the separate
        // label row is hidden. A disabled cell field uses the label row like the field style.
        if (inputStyle == EditTextInputStyle.CELL && isEnabled) {
            binding.topLabelContainer.visibility = GONE
            binding.inputLayout?.hint = topLabel
            // The expanded hint is disabled for MONEY, so the label stays in its collapsed
            // position.
            binding.inputLayout?.isExpandedHintEnabled = inputType != EditTextInputType.MONEY
        } else {
            binding.topLabel.text = topLabel
            binding.topLabelContainer.visibility = if (topLabel.isNotEmpty() || optionalLabelText.isNotBlank()) {
                VISIBLE
            } else {
                GONE
            }
        }
    }

    private fun setBottomLabel(bottomLabel: String) {
        binding.bottomLabel.text = bottomLabel
        binding.bottomLabel.visibility = if (bottomLabel.isNotEmpty()) {
            VISIBLE
        } else {
            GONE
        }
    }

    private fun setOptionalLabel(optionalLabel: String) {
        binding.optionalLabel.text = optionalLabel
        // Hidden while disabled; setEnabled applies the same rule after its delay.
        binding.optionalLabel.visibility = if (optionalLabel.isNotEmpty() && isEnabled) {
            VISIBLE
        } else {
            GONE
        }
    }

    private fun setInputText(text: String) {
        // Blank input is ignored, so this cannot clear the field; the caret goes to the end of the
        // new text.
        if (text.isNotBlank()) {
            binding.editText.setText(text)
            binding.editText.setSelection(text.length)
        }
    }

    /**
     * Returns the inner view of the current binding; after an inputStyle change this is a
     * different object.
     */
    public open fun getEditText(): android.widget.EditText {
        return binding.editText
    }

    public open fun getClearIcon(): ImageView {
        return binding.clearIcon
    }
    public open fun getPasswordVisibilityIcon(): ImageView {
        return binding.passwordVisibilityIcon
    }

    /**
     * Метод переводит стейт поля ввода в состояние ошибки.
     */
    @Deprecated(
        message = "Используйте EditTextState.ERROR",
        replaceWith = ReplaceWith(
            expression = "state = EditTextState.ERROR",
            "ru.telvolin.design.EditText.state"
        )
    )
    public open fun enableError() {
        state = EditTextState.ERROR
    }

    /**
     * Метод переводит стейт поля ввода в состояние без ошибки.
     */
    @Deprecated(
        message = "Используйте EditTextState.NONE",
        replaceWith = ReplaceWith(
            expression = "state = EditTextState.NONE",
            "ru.telvolin.design.EditText.state"
        )
    )
    public open fun disableError() {
        state = EditTextState.NONE
    }

    /**
     * Меняет иконку стрелки дропдауна поля ввода на стрелку вверх.
     */
    public open fun setArrowUp() {
        binding.dropdownIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_mts_edit_text_dropdown_up))
    }

    /**
     * Меняет иконку стрелки дропдауна поля ввода на стрелку вниз.
     */
    public open fun setArrowDown() {
        binding.dropdownIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_mts_edit_text_dropdown_down))
    }

    /**
     * Метод открывает клавиатуру смартфона.
     */
    public open fun requestKeyboard() {
        // After 100 ms, a synthetic press and release at the view's top-left corner go through the
        // same touch handling as a tap. For a focusable field that gives focus, and the focus
        // listener then asks for the soft keyboard.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.editText.dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN, 0f, 0f, 0
                )
            )
            binding.editText.dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP, 0f, 0f, 0
                )
            )
        }, 100)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs initParams on every attach, so reattaching reinstalls the listeners and swaps the
        // watcher again.
        initParams()
    }

    override fun onSaveInstanceState(): Parcelable {
        // Enums are saved as ordinals and read back with valueOf, so their order has to be the
        // same at save and restore.
        return EditTextSavedState(super.onSaveInstanceState()).apply {
            bottomLabelText = this@EditText.bottomLabelText
            text = this@EditText.text
            multiline = isMultilined
            minLines = this@EditText.minLines
            hint = this@EditText.hint
            topLabelText = this@EditText.topLabelText
            copyIconIfDisabled = this@EditText.copyIconIfDisabled
            enabled = isEnabled
            inputType = this@EditText.inputType.ordinal
            inputStyle = this@EditText.inputStyle.ordinal
            moneySymbol = this@EditText.moneySymbol
            actionType = this@EditText.actionType.ordinal
            backgroundType = this@EditText.backgroundType.ordinal
            state = this@EditText.state.ordinal
            optionalLabelText = this@EditText.optionalLabelText
        }
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        if (savedState is EditTextSavedState) {
            super.onRestoreInstanceState(savedState.superState)
            bottomLabelText = savedState.bottomLabelText
            // Blank saved text is ignored by the text setter.
            text = savedState.text
            isMultilined = savedState.multiline
            minLines = savedState.minLines
            hint = savedState.hint
            topLabelText = savedState.topLabelText
            copyIconIfDisabled = savedState.copyIconIfDisabled
            isEnabled = savedState.enabled
            inputType = EditTextInputType.valueOf(savedState.inputType)
            // inputStyle is restored after inputType. A different style rebuilds the views and
            // runs initParams with the values restored so far, and the later setters then apply to
            // the new views.
            inputStyle = EditTextInputStyle.valueOf(savedState.inputStyle)
            moneySymbol = savedState.moneySymbol
            actionType = InputActionType.valueOf(savedState.actionType)
            backgroundType = InputBackgroundType.valueOf(savedState.backgroundType)
            state = EditTextState.valueOf(savedState.state)
            optionalLabelText = savedState.optionalLabelText
        } else {
            super.onRestoreInstanceState(savedState)
        }
        // initParams runs again once every field has been restored.
        initParams()
    }

    public override fun setOnClickListener(listener: OnClickListener?) {
        // Clicks are registered on the inner edit text, not on this frame. A new binding from an
        // inputStyle change does not keep the listener.
        binding.editText.setOnClickListener(listener)
    }

    public override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The disabled-state icon is shown only while disabled.
        binding.disabledStateIcon.visibility = if (!enabled) VISIBLE else GONE

        if (inputStyle == EditTextInputStyle.CELL) {
            // In the cell style the floating hint and its animation are turned off while disabled.
            binding.inputLayout?.isHintEnabled = isEnabled
            binding.inputLayout?.isHintAnimationEnabled = isEnabled
        }
        // The copy icon shows only when disabled and copyIconIfDisabled is set; in that case the
        // right padding is also set to the focused value.
        binding.copyIcon.visibility = if (!enabled && copyIconIfDisabled) {
            binding.editText.setPadding(
                binding.editText.paddingLeft, binding.editText.paddingTop,
                resources.getDimensionPixelOffset(R.dimen.mts_edit_text_padding_horizontal_focused),
                binding.editText.paddingBottom
            )
            VISIBLE
        } else {
            GONE
        }
        binding.editText.isEnabled = enabled
        // After 50 ms the state icon needs enabled and no focus on this frame, the action icon
        // needs enabled plus either focus or the NONE state, and the optional label needs enabled
        // and some text.
        Handler(Looper.getMainLooper()).postDelayed({
            // Показывается только если не в фокусе
            binding.stateIcon.visibility = if (!isFocused && enabled) VISIBLE else GONE
            binding.actionIcon.visibility = if ((isFocused || state == EditTextState.NONE) && enabled) {
                VISIBLE
            } else {
                GONE
            }
            binding.optionalLabel.visibility = if (enabled && optionalLabelText.isNotEmpty()) {
                VISIBLE
            } else {
                GONE
            }
        }, 50)
    }

    /**
     * Модификация [editText.addTextChangedListener] с обратным вызовом [beforeTextChanged]
     */
    public open fun doBeforeTextChanged(action: (
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) -> Unit) {
        // Each call adds one more watcher to the current inner view. initParams does not remove
        // these, and a new binding from an inputStyle change starts without them.
        binding.editText.doBeforeTextChanged(action)
    }

    /**
     * Модификация [doOnTextChanged] с обратным вызовом [onTextChanged]
     */
    public open fun doOnTextChanged(action: (
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) -> Unit) {
        binding.editText.doOnTextChanged(action)
    }

    /**
     * Модификация [doAfterTextChanged] с обратным вызовом [afterTextChanged]
     */
    public open fun doAfterTextChanged(action: (text: Editable?) -> Unit) {
        binding.editText.doAfterTextChanged(action)
    }

    /**
     * Включает определение сервиса автозаполнения для элемента `EditText`.
     *
     * @param hints перечисление значений автозаполнения.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public open fun enableAutofill(vararg hints: String) {
        // Autofill works on the inner edit text; the manager is looked up once and captured by the
        // listener.
        val autofillManager = context.getSystemService(AutofillManager::class.java)
        val editText = getEditText()
        editText.importantForAutofill = IMPORTANT_FOR_AUTOFILL_YES
        editText.setAutofillHints(*hints)
        // Gaining focus reports the view to autofill and requests suggestions; losing focus
        // cancels the session.
        autofillFocusListener = OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                autofillManager.notifyViewEntered(v)
                autofillManager.requestAutofill(v)
            } else {
                autofillManager.cancel()
            }
        }
        editText.onFocusChangeListener = autofillFocusListener
    }
}
