/*
 * Implements a labelled input field: an inflated EditText with top, optional and bottom labels and
 * trailing action, state and edit buttons, driven by property setters that write straight into the
 * views. Assignment order matters, because textType detaches the previous formatting watcher and
 * attaches the phone, date or time one, while money formatting attaches only when currencyLocale
 * is set afterwards. Each formatting watcher rewrites the text and forwards changes to one stored
 * before, on and after callback. Focus, enabling and state changes recompute buttons and right
 * padding, partly after a 50 ms delay, and saved state keeps properties as strings and ordinals.
 */
package ru.telvolin.design

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.DigitsKeyListener
import android.text.method.TextKeyListener
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doBeforeTextChanged
import androidx.core.widget.doOnTextChanged

import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency
import java.util.Locale

import kotlinx.coroutines.delay

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.input.R
import ru.telvolin.design.input.databinding.LayoutMtsInputBinding

@Suppress("TooManyFunctions", "LargeClass", "MagicNumber", "PrivateConstructorForUtilityClass")
open class Input : FrameLayout {
    /**
     * Invoked by a click on the action button; the listener attached in initParams reads this
     * field at click time, so it can be assigned or replaced at any point.
     */
    var mainButtonAction: (() -> Unit)? = null
    /**
     * Invoked by a click on the state button, read at click time in the same way as
     * mainButtonAction.
     */
    var stateButtonAction: (() -> Unit)? = null
    /**
     * Called after the text has been copied to the clipboard, when the edit button is clicked
     * while the view is disabled and holds text.
     */
    var copyButtonAction: (() -> Unit)? = null
    /**
     * Called instead of copying when the edit button of a disabled view is clicked and the text is
     * empty.
     */
    var infoButtonAction: (() -> Unit)? = null
    /**
     * Receives the new focus flag after cursor, keyboard and padding have been updated, but before
     * the delayed button refresh runs.
     */
    var additionalFocusChangeAction: ((Boolean) -> Unit)? = null

    /**
     * Single slots for the caller's text callbacks on the MONEY, PHONE_NUMBER, DATE and TIME
     * types; only the formatting watchers call them, so a later registration replaces the earlier
     * action instead of adding one, and a slot survives a change of textType.
     */
    private var additionalDoBeforeTextChangedAction: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var additionalDoOnTextChangedAction: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var additionalDoAfterTextChangedAction: ((Editable?) -> Unit)? = null

    /**
     * Created in initView, which every constructor calls first; a setter reached before that would
     * fail because the property is lateinit.
     */
    private lateinit var binding: LayoutMtsInputBinding
    /**
     * Selection end saved when the EditText loses focus and restored when it regains it; -1 means
     * nothing saved, and because the restore requires a value above zero, a saved 0 also falls
     * back to the type's default cursor position.
     */
    private var cursorPosition = -1

    /**
     * Kept so clearTextWatchers can detach exactly these watchers when textType changes.
     */
    private var dateTextWatcher: InputTextWatcher? = null
    private var timeTextWatcher: InputTextWatcher? = null
    private var phoneTextWatcher: InputTextWatcher? = null
    private var currencyTextWatcher: InputTextWatcher? = null

    /**
     * Empty when no currencyLocale is set, so the money hint then has no symbol; a set locale
     * needs a country that Currency recognises, since Currency.getInstance throws otherwise.
     */
    private val moneySymbol: String
        get() = currencyLocale?.let { Currency.getInstance(it).symbol }.orEmpty()

    /**
     * No attributes are read here, so every property keeps its declared default until the caller
     * sets it.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        // initView must run before readAttributes, because the attribute values go through setters
        // that write into the binding.
        initView()
        readAttributes(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
        readAttributes(attrs)
    }

    @Suppress("TooGenericExceptionCaught")
    private fun readAttributes(attributeSet: AttributeSet) {
        // Values pass through the public setters in this order: textType comes before text and
        // hint, so a blank phone text gets the default code and a money hint is built in its
        // spanned form; optionalLabel comes last and sets the label container from both labels.
        with(context.obtainStyledAttributes(attributeSet, R.styleable.Input)) {
            try {
                topLabel = getString(R.styleable.Input_inputTopLabel).orEmpty()
                // Integer attributes become enums by position; textType falls back to 0, the
                // others to the ordinal of their named default.
                textType = InputTextType.valueOf(
                    getInteger(
                        R.styleable.Input_inputTextType,
                        0
                    )
                )
                text = getString(R.styleable.Input_inputText).orEmpty()
                bottomLabel = getString(R.styleable.Input_inputBottomLabel).orEmpty()
                hint = getString(R.styleable.Input_inputHint).orEmpty()
                actionType = InputActionType.valueOf(
                    getInteger(
                        R.styleable.Input_inputActionType,
                        InputActionType.NONE.ordinal
                    )
                )
                backgroundType = InputBackgroundType.valueOf(
                    getInteger(
                        R.styleable.Input_inputBackgroundType,
                        InputBackgroundType.PRIMARY.ordinal
                    )
                )
                state = InputState.valueOf(
                    getInteger(
                        R.styleable.Input_inputState,
                        InputState.NONE.ordinal
                    )
                )
                optionalLabel = getString(R.styleable.Input_inputOptionalLabel).orEmpty()
                size = InputSize.valueOf(getInteger(R.styleable.Input_inputSize, InputSize.LARGE.ordinal))
            } finally {
                // recycle runs in finally, so the TypedArray is released even when a conversion
                // throws; the exception still propagates, since nothing catches it.
                recycle()
            }
        }
    }

    private fun initView() {
        // Inflated without a parent and then added, so the layout root becomes a child of this
        // FrameLayout.
        val inflater = LayoutInflater.from(context)
        binding = LayoutMtsInputBinding.inflate(inflater)
        addView(binding.root)
    }

    private fun initParams() {
        // Runs on every attach and gives the inner EditText a freshly generated id, so several
        // Input instances built from the same layout do not share one EditText id.
        binding.editText.id = generateViewId()

        // Focus handling is installed here, so it only starts once the view has been attached to a
        // window.
        setFocusVisibility()

        binding.actionButton.setOnSingleClickListener {
            mainButtonAction?.invoke()
        }
        binding.stateButton.setOnSingleClickListener {
            stateButtonAction?.invoke()
        }

        // Initial visibility: the state icon shows only while this view is unfocused with a state
        // other than NONE, and the action button only when the state icon is hidden and an action
        // drawable exists.
        binding.stateButton.isVisible = (!isFocused && state != InputState.NONE)
        binding.actionButton.isVisible = (binding.stateButton.isVisible.not() && binding.actionButton.drawable != null)
    }

    private fun setEditTextDesign(state: InputState) {
        // The background is derived from the state combined with backgroundType, so this replaces
        // whatever the backgroundType setter put there; both labels take the state's label colour.
        binding.editText.background = state.editTextBackground(backgroundType).getDrawableImage(context)
        binding.topLabelTextView.setTextColor(state.labelColor.getColorValue(context))
        binding.bottomLabelTextView.setTextColor(state.labelColor.getColorValue(context))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setFocusVisibility() {
        // On focus the cursor returns to where it was when focus was lost, clamped to the current
        // length (saved 12 with 9 characters gives 9), or goes to the type's default position, and
        // the soft keyboard is requested; on blur the position is saved and the selection reset.
        // Right padding uses the focused size while focused, otherwise calculateHorizontalPadding.
        binding.editText.setOnFocusChangeListener { view, focused ->
            val inputHorizontalPadding = if (view.isFocused) {
                resources.getDimensionPixelOffset(R.dimen.mts_input_padding_horizontal_focused)
            } else {
                calculateHorizontalPadding()
            }
            if (view.isFocused) {
                if (cursorPosition > 0) {
                    binding.editText.setSelection(cursorPosition.coerceAtMost(binding.editText.length()))
                } else {
                    binding.editText.setSelection(textType.defaultCursorPosition)
                }

                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
            } else {
                // selectionEnd must be read before the setSelection below overwrites it.
                cursorPosition = binding.editText.selectionEnd
                binding.editText.setSelection(textType.defaultCursorPosition)
            }
            binding.editText.setPadding(
                binding.editText.paddingLeft,
                binding.editText.paddingTop,
                inputHorizontalPadding,
                binding.editText.paddingBottom
            )

            additionalFocusChangeAction?.invoke(focused)

            // Button visibility is refreshed once the focus change has settled
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    // The delayed block reads isEnabled, state and text as they are 50 ms later;
                    // the edit button shows whenever disabled, or when focused with state NONE and
                    // non-empty text, and the action button needs a drawable and a hidden state
                    // icon.
                    binding.stateButton.isVisible = (!view.isFocused && isEnabled && state != InputState.NONE)
                    binding.actionButton.isVisible =
                        (binding.stateButton.isVisible.not() && isEnabled && binding.actionButton.drawable != null)
                    binding.editButton.isVisible =
                        !isEnabled || (view.isFocused && state == InputState.NONE && text.isNotEmpty())
                },
                50
            )
        }
    }

    /**
     * The unfocused right padding depends on whether an icon may occupy the trailing edge: the
     * plain unfocused size only when both actionType and state are NONE, otherwise the size that
     * leaves room for an action or state icon.
     */
    private fun calculateHorizontalPadding(): Int {
        return if (actionType == InputActionType.NONE && state == InputState.NONE) {
            resources.getDimensionPixelOffset(R.dimen.mts_input_padding_horizontal_unfocused)
        } else {
            resources.getDimensionPixelOffset(R.dimen.mts_input_padding_horizontal_unfocused_with_action_or_state)
        }
    }

    var text: String
        get() {
            return binding.editText.text.toString()
        }
        set(value) {
            // Blank input (empty or whitespace only) clears the field instead of setting it, and
            // for PHONE_NUMBER the field is refilled with +7 so the code stays; non-blank text
            // puts the cursor at the end. Any attached formatting watcher reformats the value as
            // it is set.
            if (value.isNotBlank()) {
                with(binding.editText) {
                    setText(value)
                    setSelection(text?.length ?: value.length)
                }
            } else {
                with(binding.editText) {
                    text?.clear()
                    if (textType == InputTextType.PHONE_NUMBER) {
                        setText("+7")
                        setSelection(text?.length ?: value.length)
                    }
                }
            }
            // Refreshes the edit button's icon and click handler for the current enabled state,
            // since info versus copy depends on whether the text is now empty.
            binding.editButton.setEditDrawable(isEnabled)
        }

    var hint: String = ""
        set(value) {
            field = value
            // Stored before rendering so the currencyLocale setter can rebuild the hint later from
            // the same value; only MONEY hints are rendered differently.
            setInputHint(value)
        }

    var topLabel: String = ""
        set(value) {
            field = value
            with(binding.topLabelTextView) {
                text = value
                isVisible = value.isNotEmpty()
                // The container stays visible while either the top label or the optional label has
                // text.
                binding.topLabelContainer.isVisible = isVisible || optionalLabel.isNotBlank()
            }
        }

    var size: InputSize = InputSize.LARGE
        set(value) {
            field = value
            with(binding.editText) {
                // updateLayoutParams casts to FrameLayout.LayoutParams, so the EditText's parent
                // in the layout has to be a FrameLayout.
                updateLayoutParams<FrameLayout.LayoutParams> {
                    height = resources.getDimensionPixelOffset(value.inputHeight)
                }
            }
        }

    var currencyLocale: Locale? = null
        set(value) {
            field = value
            // Nothing happens unless textType is already MONEY, so the locale must be assigned
            // after textType; each assignment replaces the currency watcher rather than adding a
            // second one.
            if (value != null && textType == InputTextType.MONEY) {
                formatCurrency(
                    binding.editText,
                    value
                )
                // Zero is formatted in the locale to find where the symbol goes: a result that
                // starts with a digit means the symbol follows the amount, so it is placed after
                // the hint text, otherwise before it.
                setInputHint(
                    hint,
                    if (0.0.convertMoneyValueToString(value)[0].isDigit()) {
                        InputCurrencyHintPosition.END
                    } else {
                        InputCurrencyHintPosition.START
                    }
                )
            }
        }

    var textType: InputTextType = InputTextType.TEXT
        set(value) {
            field = value

            // All four formatting watchers are removed and the input filters reset before the new
            // type is applied; callbacks added through doOnTextChanged and its siblings for
            // unformatted types are plain EditText watchers and stay attached.
            clearTextWatchers(binding.editText)
            // Formatted types accept only the ten digits from the keyboard; separators, currency
            // symbol and phone code are written by the watchers rather than typed.
            binding.editText.keyListener = when (value) {
                InputTextType.DECIMAL -> InputDecimalFilter()
                InputTextType.MONEY,
                InputTextType.PHONE_NUMBER,
                InputTextType.DATE,
                InputTextType.TIME -> DigitsKeyListener.getInstance("0123456789")

                else -> TextKeyListener.getInstance()
            }

            // Assigning inputType can change the typeface (password variations switch to a
            // monospace face), so the current face is saved and put back afterwards.
            val preservedTypeface = binding.editText.typeface
            binding.editText.inputType = when (value) {
                InputTextType.TEXT -> InputType.TYPE_CLASS_TEXT
                InputTextType.PHONE_NUMBER -> InputType.TYPE_CLASS_NUMBER
                InputTextType.MONEY, InputTextType.DECIMAL,
                InputTextType.DATE, InputTextType.TIME ->
                    InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_NUMBER_FLAG_SIGNED or
                        InputType.TYPE_NUMBER_FLAG_DECIMAL
                InputTextType.PASSWORD ->
                    InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            binding.editText.typeface = preservedTypeface
            if (value == InputTextType.DECIMAL) {
                // The inputType above replaces the key listener, so the decimal one is set again.
                val decimalInputType = binding.editText.inputType
                binding.editText.keyListener = InputDecimalFilter()
                // setRawInputType keeps the keyboard type without replacing the key listener a
                // second time.
                binding.editText.setRawInputType(decimalInputType)
            }

            with(binding.editButton) {
                // The edit button gets the type's icon; for PASSWORD a click toggles visibility,
                // for other types it clears through the text setter, which refills +7 for
                // PHONE_NUMBER.
                drawable = value.editButtonDrawableId.getDrawableImage(context)
                setOnSingleClickListener {
                    if (value == InputTextType.PASSWORD) {
                        formatPasswordField(binding.editText, binding.editButton)
                        contentDescription = context.getString(R.string.input_button_show_password)
                    } else {
                        this@Input.text = ""
                        contentDescription = ""
                    }
                }
            }

            // MONEY attaches only the edit-button watcher here, its formatter comes from
            // currencyLocale; PHONE_NUMBER first makes sure the default code is present, so empty
            // text becomes +7, then attaches the phone formatter; DATE and TIME attach their
            // masks.
            when (value) {
                InputTextType.MONEY -> setDefaultActionButtonsVisibility()
                InputTextType.PHONE_NUMBER -> {
                    // Text shorter than the phone type's default cursor position is treated like
                    // empty text and replaced by the default code.
                    if (text.isEmpty() ||
                        text.length < InputTextType.PHONE_NUMBER.defaultCursorPosition
                    ) {
                        text = PHONE_DEFAULT_CODE
                    }
                    formatPhoneNumber(binding.editText)

                    // The edit-button watcher is added for phones only when no action is
                    // configured; DATE and TIME get none.
                    if (actionType == InputActionType.NONE) setDefaultActionButtonsVisibility()
                }

                InputTextType.DATE -> formatDate(binding.editText)
                InputTextType.TIME -> formatTime(binding.editText)
                else -> setDefaultActionButtonsVisibility()
            }
        }

    var actionType: InputActionType = InputActionType.NONE
        set(value) {
            field = value
            // NONE maps to no drawable and no description, which hides the action button; any
            // other type loads its icon and description and shows it.
            val actionDrawable =
                if (value != InputActionType.NONE) context.let { value.drawableId.getDrawableImage(it) } else null
            val contentDescription: String? =
                if (value != InputActionType.NONE) context.getString(value.description) else null
            with(binding.actionButton) {
                drawable = actionDrawable
                setContentDescription(contentDescription)
                isVisible = actionDrawable != null
            }
        }

    var backgroundType: InputBackgroundType = InputBackgroundType.PRIMARY
        set(value) {
            field = value
            // Error state uses the error variant of the background; the optional label's
            // background follows the type as well.
            val drawable = when (state) {
                InputState.ERROR -> value.errorBackgroundRes.getDrawableImage(context)
                else -> value.backgroundRes.getDrawableImage(context)
            }
            binding.editText.background = drawable
            binding.optionalLabelTextView.background = backgroundType.optionalBackgroundRes.getDrawableImage(context)
        }

    var bottomLabel: String = ""
        set(value) {
            field = value
            with(binding.bottomLabelTextView) {
                text = value
                isVisible = value.isNotEmpty()
            }
        }

    var state: InputState = InputState.NONE
        set(value) {
            field = value
            // With NONE the action button is shown and the state icon removed; any other state
            // shows the action button only while focused and holding a drawable, and loads the
            // state's icon.
            val stateDrawable = when (state) {
                InputState.NONE -> {
                    binding.actionButton.isVisible = true
                    null
                }

                else -> {
                    binding.actionButton.isVisible = (hasFocus() && binding.actionButton.drawable != null)
                    value.drawableId.getDrawableImage(context)
                }
            }
            setEditTextDesign(value)
            binding.stateButton.drawable = stateDrawable
            // Operator precedence groups this as (focused and non-empty) or (disabled and not
            // PASSWORD).
            binding.editButton.isVisible = ((hasFocus() && text.isNotEmpty()) || !isEnabled && textType != InputTextType.PASSWORD)
            val focusedHorizontalPadding = resources.getDimensionPixelOffset(R.dimen.mts_input_padding_horizontal_focused)
            val inputHorizontalPadding = calculateHorizontalPadding()

            // Disabled fields always use the focused padding; enabled ones use it only while
            // focused, otherwise the size from calculateHorizontalPadding.
            binding.editText.setPadding(
                binding.editText.paddingLeft,
                binding.editText.paddingTop,
                if (!isEnabled) {
                    focusedHorizontalPadding
                } else {
                    if (!hasFocus()) inputHorizontalPadding else focusedHorizontalPadding
                },
                binding.editText.paddingBottom
            )
        }

    var optionalLabel: String = ""
        set(value) {
            field = value
            with(binding.optionalLabelTextView) {
                text = value
                // Also requires the optional label view to be enabled; setEnabled later sets its
                // visibility from isEnabled and optionalLabel instead.
                isVisible = value.isNotEmpty() && binding.optionalLabelTextView.isEnabled
                binding.topLabelContainer.isVisible = (topLabel.isNotBlank() || value.isNotBlank())
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listeners and initial button visibility are set up on every attach, after constructors
        // and attributes have run.
        initParams()
    }

    /**
     * Everything is stored as strings and enum ordinals; currencyLocale and the caller's callbacks
     * are not part of the saved state.
     */
    override fun onSaveInstanceState(): Parcelable {
        val savedState = InputSavedState(super.onSaveInstanceState())
        savedState.bottomLabel = bottomLabel
        savedState.text = text
        savedState.hint = hint
        savedState.topLabel = topLabel
        savedState.inputType = textType.ordinal
        savedState.inputSize = size.ordinal
        savedState.actionType = actionType.ordinal
        savedState.backgroundType = backgroundType.ordinal
        savedState.state = state.ordinal
        savedState.optionalLabel = optionalLabel
        savedState.cursorPosition = cursorPosition
        return savedState
    }

    /**
     * Restores through the setters with text before textType, so a restored phone number is
     * already present when the phone setter checks for the default code; currencyLocale is
     * reassigned to itself to rerun its setter after textType has cleared the watchers, which
     * reattaches money formatting when a locale is still held.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is InputSavedState) {
            super.onRestoreInstanceState(state.superState)
            bottomLabel = state.bottomLabel
            text = state.text
            hint = state.hint
            topLabel = state.topLabel
            textType = InputTextType.valueOf(state.inputType)
            currencyLocale = currencyLocale
            size = InputSize.valueOf(state.inputSize)
            actionType = InputActionType.valueOf(state.actionType)
            backgroundType = InputBackgroundType.valueOf(state.backgroundType)
            this.state = InputState.valueOf(state.state)
            optionalLabel = state.optionalLabel
            cursorPosition = state.cursorPosition
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Expose the inner views to callers and subclasses; getEditText is also read by
     * setEditDrawable, so an override changes which view's inputType that helper checks.
     */
    open fun getEditText() = binding.editText
    open fun getActionButton() = binding.actionButton
    open fun getStateButton() = binding.stateButton
    open fun getEditButton() = binding.editButton
    open fun getTopLabelTextView() = binding.topLabelTextView
    open fun getBottomLabelTextView() = binding.bottomLabelTextView

    /**
     * Clicks are forwarded to the EditText, so the listener fires for taps on the text area; the
     * FrameLayout itself receives no listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.editText.setOnClickListener(listener)
    }

    @Suppress("LongMethod")
    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        binding.disabledInputIcon.isVisible = !isEnabled
        if (!isEnabled) {
            binding.editText.setPadding(
                binding.editText.paddingLeft,
                binding.editText.paddingTop,
                resources.getDimensionPixelOffset(R.dimen.mts_input_padding_horizontal_focused),
                binding.editText.paddingBottom
            )
        }
        var drawable: Drawable?
        if (isEnabled) {
            drawable = textType.editButtonDrawableId.getDrawableImage(context)
        } else {
            drawable = if (text.isEmpty()) R.drawable.ic_mts_input_info.getDrawableImage(context)
            else R.drawable.ic_mts_input_copy.getDrawableImage(context)
        }

        binding.editButton.contentDescription =
            if (isEnabled) {
                if (textType == InputTextType.PASSWORD) context.getString(R.string.input_button_show_password)
                else context.getString(R.string.input_button_clear_text)
            } else {
                if (text.isEmpty()) context.getString(R.string.input_button_info) else context.getString(R.string.input_button_copy)
            }
        binding.editButton.drawable = drawable
        // Enabled clicks toggle password visibility or clear through the text setter, reset the
        // cursor and hide the button; disabled clicks either call infoButtonAction or copy the
        // text and call copyButtonAction.
        binding.editButton.setOnSingleClickListener {
            if (isEnabled) {
                if (textType == InputTextType.PASSWORD) {
                    formatPasswordField(binding.editText, binding.editButton)
                } else {
                    text = ""
                    binding.editText.setSelection(textType.defaultCursorPosition)
                    binding.editButton.isVisible = false
                }
            } else {
                if (text.isEmpty()) {
                    infoButtonAction?.invoke()
                } else {
                    copyInputText()
                    copyButtonAction?.invoke()
                }
            }
        }
        binding.editButton.isVisible = !isEnabled || (hasFocus() && state == InputState.NONE && text.isNotEmpty())
        binding.editText.isEnabled = isEnabled

        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.stateButton.isVisible = (!isFocused && isEnabled && state != InputState.NONE)
                binding.actionButton.isVisible = (binding.stateButton.isVisible.not() && isEnabled)
                binding.optionalLabelTextView.isVisible = (isEnabled && optionalLabel.isNotEmpty())
            },
            50
        )

        // setEditDrawable assigns the icon and a click handler again by the same enabled, PASSWORD
        // and empty-text rules.
        binding.editButton.setEditDrawable(isEnabled)

        binding.editText.isEnabled = isEnabled

        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.stateButton.isVisible = (!isFocused && isEnabled && state != InputState.NONE)
                binding.actionButton.isVisible =
                    (binding.stateButton.isVisible.not() && isEnabled && binding.actionButton.drawable != null)
                binding.optionalLabelTextView.isVisible = (isEnabled && optionalLabel.isNotEmpty())
            },
            50
        )
    }

    /**
     * Метод для проверки, что стираем код, определенный маской, в поле номера телефона.
     *
     * @return обработан или нет ввод пользователя
     */
    internal fun tryingToErasePhoneCode(): Boolean {
        // Length 2 means only the default code is left, e.g. after deleting every digit; the edit
        // button is then hidden and true tells the caller to skip its own visibility update.
        if (textType == InputTextType.PHONE_NUMBER && text.length == 2) {
            binding.editButton.isVisible = false
            return true
        }
        return false
    }

    /**
     * MONEY hints are rebuilt from two coloured spans joined by a space, the symbol first unless
     * END is passed; with no currencyLocale the symbol part is empty, leaving a leading space.
     * Other types show the plain string.
     */
    private fun setInputHint(value: String, currencyHintPosition: InputCurrencyHintPosition = InputCurrencyHintPosition.START) {
        var formattedHint: CharSequence = value
        if (textType == InputTextType.MONEY) {
            val wrappedHint = SpannableStringBuilder()
            val hintWithColor = SpannableString(value)
            when (currencyHintPosition) {
                InputCurrencyHintPosition.END -> {
                    wrappedHint.appendTextForHint(value)
                    wrappedHint.append(" ")
                    wrappedHint.appendCurrencyForHint(this.moneySymbol)
                }

                else -> {
                    wrappedHint.appendCurrencyForHint(this.moneySymbol)
                    wrappedHint.append(" ")
                    wrappedHint.appendTextForHint(value)
                }
            }
            formattedHint = wrappedHint
        }
        binding.editText.hint = formattedHint
    }

    private fun SpannableStringBuilder.appendCurrencyForHint(moneySymbol: String) = this.append(
        SpannableString(moneySymbol).apply {
            setSpan(
                ForegroundColorSpan(R.color.color_mts_input_hint_currency.getColorValue(context)),
                0,
                moneySymbol.length,
                0
            )
        }
    )

    private fun SpannableStringBuilder.appendTextForHint(text: String) = this.append(
        SpannableString(text).apply {
            setSpan(ForegroundColorSpan(R.color.color_mts_input_hint.getColorValue(context)), 0, text.length, 0)
        }
    )

    /**
     * Adds a watcher that updates only the edit button: shown when disabled, or when focused with
     * state NONE and non-empty text; when only the phone code is left, tryingToErasePhoneCode
     * hides it instead.
     */
    private fun setDefaultActionButtonsVisibility() {
        with(binding) {
            editText.doAfterTextChanged { editable ->
                if (!tryingToErasePhoneCode()) {
                    editButton.isVisible =
                        !isEnabled || (editText.hasFocus() && state == InputState.NONE && !editable.isNullOrEmpty())
                }
            }
        }
    }

    /**
     * Enabled PASSWORD shows the hide icon while text is visible (inputType exactly
     * TYPE_CLASS_TEXT) and the show icon while masked; other enabled types use the type's icon,
     * and disabled fields get info or copy by whether text is empty. The click handler mirrors
     * this choice and then recomputes the button's own visibility.
     */
    private fun IconButton.setEditDrawable(trailingElementEnabled: Boolean) {
        val icon = if (trailingElementEnabled) {
            if (textType == InputTextType.PASSWORD) {
                if (getEditText().inputType == InputType.TYPE_CLASS_TEXT) {
                    R.drawable.ic_mts_input_password_hide.getDrawableImage(context)
                } else {
                    R.drawable.ic_mts_input_password_show.getDrawableImage(context)
                }
            } else {
                textType.editButtonDrawableId.getDrawableImage(context)
            }
        } else {
            if (this@Input.text.isEmpty()) R.drawable.ic_mts_input_info.getDrawableImage(context)
            else R.drawable.ic_mts_input_copy.getDrawableImage(context)
        }
        drawable = icon
        setOnSingleClickListener {
            if (trailingElementEnabled) {
                if (textType == InputTextType.PASSWORD) {
                    formatPasswordField(binding.editText, this)
                } else {
                    // Clears the EditText directly rather than through the text setter; when the
                    // phone watcher is attached it turns the empty text back into +7.
                    binding.editText.setText("", TextView.BufferType.EDITABLE)
                }
            } else {
                if (this@Input.text.isEmpty()) {
                    infoButtonAction?.invoke()
                } else {
                    copyInputText()
                    copyButtonAction?.invoke()
                }
            }
            this.isVisible = !trailingElementEnabled ||
                (binding.editText.hasFocus() && state == InputState.NONE && this@Input.text.isNotEmpty())
        }
    }

    /**
     * When the clipboard service is unavailable nothing is copied and no error is raised; the
     * whole text, formatting characters included, is copied.
     */
    private fun copyInputText() {
        val clipboard: ClipboardManager? =
            ContextCompat.getSystemService(context, ClipboardManager::class.java)
        val clip = ClipData.newPlainText("", text)
        clipboard?.setPrimaryClip(clip)
    }

    /**
     * Requests focus, then after 100 ms sends a synthetic press and 100 ms later a release at the
     * centre of this view, so the child under that point receives a tap. Views are touched between
     * suspensions, so the calling coroutine has to run on the main thread.
     */
    open suspend fun requestKeyboard() {
        this@Input.requestFocus()
        delay(100L)
        this@Input.dispatchTouchEvent(
            MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN,
                this@Input.width / 2f,
                this@Input.height / 2f,
                0
            )
        )
        delay(100L)
        this@Input.dispatchTouchEvent(
            MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP,
                this@Input.width / 2f,
                this@Input.height / 2f,
                0
            )
        )
    }

    /**
     * Добавляет действие на изменение текста в поле ввода. Рекомендуется использовать для валидации введённой пользователем информации
     */
    open fun doBeforeTextChanged(action: (text: CharSequence?, start: Int, count: Int, after: Int) -> Unit) {
        // Formatted types keep the action in a single slot, replacing any earlier one, and it is
        // called from the type's watcher even if that watcher is attached later; other types add a
        // new EditText watcher on every call, which clearTextWatchers does not remove, so textType
        // is best set first.
        when (textType) {
            InputTextType.MONEY,
            InputTextType.PHONE_NUMBER,
            InputTextType.DATE,
            InputTextType.TIME -> {
                additionalDoBeforeTextChangedAction = action
            }

            else -> {
                binding.editText.doBeforeTextChanged(action)
            }
        }
    }

    /**
     * Добавляет действие на изменение текста в поле ввода. Рекомендуется использовать для реализации фильтра вводимой пользователем информации
     */
    open fun doOnTextChanged(action: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        // For MONEY, DATE and TIME the stored action receives the reformatted text rather than the
        // raw edit; PHONE_NUMBER passes the raw text and skips the calls made while its watcher
        // writes its own formatting.
        when (textType) {
            InputTextType.MONEY,
            InputTextType.PHONE_NUMBER,
            InputTextType.DATE,
            InputTextType.TIME -> {
                additionalDoOnTextChangedAction = action
            }

            else -> {
                binding.editText.doOnTextChanged(action)
            }
        }
    }

    /**
     * Добавляет действие после изменения текста в поле ввода
     */
    open fun doAfterTextChanged(action: (text: Editable?) -> Unit) {
        // For PHONE_NUMBER the stored action runs at the end of the watcher's afterTextChanged
        // with the already formatted Editable; the other formatted types pass the Editable they
        // receive.
        when (textType) {
            InputTextType.MONEY,
            InputTextType.PHONE_NUMBER,
            InputTextType.DATE,
            InputTextType.TIME -> {
                additionalDoAfterTextChangedAction = action
            }

            else -> {
                binding.editText.doAfterTextChanged(action)
            }
        }
    }

    /**
     * Toggles between visible text (plain TYPE_CLASS_TEXT) and masked password input, swapping
     * icon and description to offer the opposite action; changing inputType can move the cursor
     * and replace the typeface, so both are saved and restored.
     */
    private fun formatPasswordField(editText: EditText, imageView: IconButton) {
        val selectionPosition = editText.selectionEnd
        if (editText.inputType == InputType.TYPE_CLASS_TEXT) {
            imageView.drawable = R.drawable.ic_mts_input_password_show.getDrawableImage(editText.context)
            imageView.contentDescription = editText.context.getString(R.string.input_button_show_password)
            val preservedTypeface = editText.typeface
            editText.inputType =
                InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
            editText.typeface = preservedTypeface
        } else {
            imageView.drawable = R.drawable.ic_mts_input_password_hide.getDrawableImage(editText.context)
            imageView.contentDescription = editText.context.getString(R.string.input_button_hide_password)
            val preservedTypeface = editText.typeface
            editText.inputType = InputType.TYPE_CLASS_TEXT
            editText.typeface = preservedTypeface
        }
        editText.setSelection(selectionPosition)
    }

    private fun formatCurrency(
        editText: EditText,
        currencyLocale: Locale
    ) {
        var textBeforeChange = ""
        // Removing the previous watcher first keeps a single currency watcher attached however
        // often the locale is set.
        editText.removeTextChangedListener(currencyTextWatcher)
        currencyTextWatcher = object : InputTextWatcher() {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
                additionalDoBeforeTextChangedAction?.invoke(text, start, count, after)
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // The setText below fires this callback again with the text just produced;
                // returning when it equals textBeforeChange stops that recursion.
                if (text.toString() == textBeforeChange) {
                    return
                }

                // Digits are the amount in minor units
                val digits = text.toString().replace("\\D".toRegex(), "")
                // All non-digits are stripped, including the previous formatting's separators and
                // symbol, so digits always count minor units: typing 6 after 123.45 gives 123456,
                // shown as 1234.56 in the locale; no digits or only zeros clear the field.
                val moneyValue = if (digits.isEmpty()) MONEY_ZERO_VALUE else digits.toDouble()
                textBeforeChange = if (moneyValue == MONEY_ZERO_VALUE) {
                    ""
                } else {
                    moneyValue.convertMoneyValueToString(currencyLocale)
                }
                editText.setText(textBeforeChange)
                // The caller's on-change action gets the formatted string, and the cursor goes to
                // the end because the whole text was replaced.
                additionalDoOnTextChangedAction?.invoke(textBeforeChange, start, before, count)
                editText.setSelection(textBeforeChange.length)
            }

            override fun afterTextChanged(text: Editable) {
                additionalDoAfterTextChangedAction?.invoke(text)
            }
        }
        editText.addTextChangedListener(currencyTextWatcher)
    }

    /**
     * Date mask: typed digits are padded with the rest of DATE_TEMPLATE and shown as parts of two,
     * two and four characters joined by dots; once eight digits exist, month, year and day are
     * clamped to valid values.
     */
    private fun formatDate(editText: EditText) {
        val calendar = Calendar.getInstance()
        var current = ""
        dateTextWatcher = object : InputTextWatcher() {

            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
                additionalDoBeforeTextChangedAction?.invoke(text, start, count, after)
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // The setText below fires this callback again with the text just produced;
                // returning on a match stops that recursion.
                if (text.toString() == current) {
                    return
                }

                val msg = text.toString()
                // The regex drops every non-digit and every dot, leaving digits only; template
                // placeholders are non-digits, so they drop out too.
                val clean = msg.replace("[^\\d.]|\\.".toRegex(), "")
                val cleanC = current.replace("[^\\d.]|\\.".toRegex(), "")

                var finalResult: String = ""
                val cl = clean.length
                // Cursor target is one position per digit plus one per dot passed: 2 digits give
                // 3, 3 give 4, 4 give 6 and 8 give 10, the end; if the digits did not change, e.g.
                // a dot or placeholder was deleted, the cursor moves back one.
                var sel: Int = cl
                var i = DATE_DAY_SEPARATOR_POSITION
                while (i <= cl && i < DATE_YEAR_SEPARATOR_POSITION) {
                    sel++
                    i += DATE_DAY_SEPARATOR_POSITION
                }

                if (clean == cleanC) sel--

                if (clean.length < DATE_LENGTH) {
                    // Fewer than eight digits are padded from the template, e.g. 3 digits keep
                    // template characters 3 to 7.
                    finalResult = clean + DATE_TEMPLATE.substring(clean.length)
                } else {
                    // Подготовка данных
                    val day = clean.substring(0, DATE_DAY_SEPARATOR_POSITION).toInt()
                    // Only the first eight digits are read, so a ninth typed digit is dropped;
                    // month 00 becomes 01 and 13 becomes 12, year 1850 becomes 1900.
                    val month = clean.substring(DATE_DAY_SEPARATOR_POSITION, DATE_MONTH_SEPARATOR_POSITION).toInt()
                    val year = clean.substring(DATE_MONTH_SEPARATOR_POSITION, DATE_LENGTH).toInt()

                    val correctedMonth = if (month < DATE_MIN_MONTH) DATE_MIN_MONTH else month.coerceAtMost(DATE_MAX_MONTH)
                    val correctedYear = if (year < DATE_MIN_YEAR) DATE_MIN_YEAR else year.coerceAtMost(DATE_MAX_YEAR)
                    // Day 1 is set before month and year so the lenient Calendar cannot roll over
                    // into the next month; getActualMaximum then gives that month's length, e.g.
                    // 31.02.2023 becomes 28.02.2023 while 29.02.2024 is kept.
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    calendar.set(Calendar.MONTH, correctedMonth - DATE_MIN_MONTH)
                    calendar.set(Calendar.YEAR, correctedYear)

                    finalResult = String.format(
                        Locale.getDefault(),
                        DATE_OUTPUT_FORMAT,
                        day.coerceIn(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)),
                        correctedMonth,
                        correctedYear
                    )
                }

                // Splits the eight-character result after positions 2 and 4 and joins the three
                // parts with dots.
                finalResult = String.format(
                    Locale.getDefault(),
                    DATE_STRING_OUTPUT_FORMAT,
                    finalResult.substring(0, DATE_DAY_SEPARATOR_POSITION),
                    finalResult.substring(DATE_DAY_SEPARATOR_POSITION, DATE_MONTH_SEPARATOR_POSITION),
                    finalResult.substring(DATE_MONTH_SEPARATOR_POSITION, DATE_LENGTH)
                )
                sel = if (sel < 0) 0 else sel
                current = finalResult
                editText.setText(current)
                additionalDoOnTextChangedAction?.invoke(current, start, before, count)
                // The text takes the hint colour when it equals the hint exactly, otherwise the
                // normal text colour; the cursor is clamped to the new length.
                val hintOrNormalTextColor = if (current == editText.hint) {
                    ContextCompat.getColorStateList(editText.context, R.color.color_mts_input_hint)
                } else {
                    ContextCompat.getColorStateList(editText.context, R.color.color_mts_input_text)
                }
                editText.setTextColor(hintOrNormalTextColor)
                editText.setSelection(sel.coerceAtMost(current.length))
            }

            override fun afterTextChanged(text: Editable) {
                additionalDoAfterTextChangedAction?.invoke(text)
            }
        }
        editText.addTextChangedListener(dateTextWatcher)
    }

    private fun formatPhoneNumber(editText: EditText, phonePrefix: String = PHONE_DEFAULT_CODE) {
        phoneTextWatcher = object : InputTextWatcher() {
            private var isFormatting = false

            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
                additionalDoBeforeTextChangedAction?.invoke(text, start, count, after)
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // isFormatting is true only while this watcher writes its own result, so the
                // nested callbacks from setText neither reach the caller nor format again.
                if (isFormatting) {
                    return
                }
                additionalDoOnTextChangedAction?.invoke(text, start, before, count)
            }

            override fun afterTextChanged(text: Editable) {
                if (isFormatting) {
                    return
                }
                // Removes the literal +7 and any plus, space, dash or dot, leaving the typed
                // digits.
                var digits = text.toString().formatPhoneNumberForInput()
                // A pasted number that still carries its own country code
                if (text.length == PHONE_INVALID_PASTED_LENGTH &&
                    digits.length == PHONE_INVALID_PASTED_LENGTH - phonePrefix.length &&
                    digits.first() in phoneClipboardStartSymbols
                ) {
                    // Example: +7 followed by a pasted 89001234567 is 13 characters with 11 digits
                    // starting with 8, so the leading 8 is dropped, leaving 9001234567.
                    digits = digits.substring(1)
                }

                // Worked trace for 9001234567: +79001234567, then +7 9001234567, +7 900 1234567,
                // +7 900 123-4567, +7 900 123-45-67; each step runs only when the text reaches
                // past that position.
                var formatted = phonePrefix + digits
                if (formatted.length > phonePrefix.length) {
                    formatted = formatted.addCharAtIndex(' ', phonePrefix.length)
                }
                if (formatted.length > phonePrefix.length + PHONE_FIRST_SPACE_SHIFT) {
                    formatted = formatted.addCharAtIndex(' ', phonePrefix.length + PHONE_FIRST_SPACE_SHIFT)
                }
                if (formatted.length > phonePrefix.length + PHONE_FIRST_DASH_SHIFT) {
                    formatted = formatted.addCharAtIndex('-', phonePrefix.length + PHONE_FIRST_DASH_SHIFT)
                }
                if (formatted.length > phonePrefix.length + PHONE_SECOND_DASH_SHIFT) {
                    formatted = formatted.addCharAtIndex('-', phonePrefix.length + PHONE_SECOND_DASH_SHIFT)
                }
                // PHONE_MAX_LENGTH is the length of the complete form, so further digits are cut
                // off.
                formatted = formatted.take(PHONE_MAX_LENGTH)

                // Writes back only when formatting changed the text, so already formatted text
                // triggers no further setText.
                if (formatted != text.toString()) {
                    isFormatting = true
                    editText.setText(formatted)
                    editText.setSelection(formatted.length)
                    isFormatting = false
                }
                // Hides the edit button when only the code is left; the returned flag is not
                // needed here.
                tryingToErasePhoneCode()
                additionalDoAfterTextChangedAction?.invoke(editText.text)
            }
        }
        editText.addTextChangedListener(phoneTextWatcher)
    }

    /**
     * Time mask: typed digits are padded with the rest of TIME_TEMPLATE and shown as two parts
     * joined by a colon, and once four digits exist hours and minutes are clamped.
     */
    private fun formatTime(editText: EditText) {
        var current = ""
        timeTextWatcher = object : InputTextWatcher() {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
                additionalDoBeforeTextChangedAction?.invoke(text, start, count, after)
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // The setText below fires this callback again with the text just produced;
                // returning on a match stops that recursion.
                if (text.toString() == current) {
                    return
                }

                val clean = cleanTimeText(text.toString())
                val cleanC = cleanTimeText(current)

                // Cursor target is one position per digit plus one for the colon once passed: 1
                // digit gives 1, 2 give 3, 4 give 5, the end; unchanged digits move it back one.
                var sel = clean.length
                var i = TIME_HOUR_SEPARATOR_POSITION
                while (i <= clean.length && i < TIME_LENGTH) {
                    sel++
                    i += TIME_HOUR_SEPARATOR_POSITION
                }

                if (clean == cleanC) sel--

                val cleanResult: String = if (clean.length < TIME_LENGTH) {
                    clean + TIME_TEMPLATE.substring(clean.length)
                } else {
                    // Any lets the clamped Int values and, below, the raw string halves share the
                    // same formatTime helper with %02d or %s.
                    val hour: Any = getHourAndCorrect(clean)
                    val minute = getMinuteAndCorrect(clean)
                    formatTime(TIME_OUTPUT_FORMAT, hour, minute)
                }

                val finalResult =
                    formatTime(TIME_STRING_OUTPUT_FORMAT, cleanResult.substring(0, TIME_HOUR_SEPARATOR_POSITION), cleanResult.substring(TIME_HOUR_SEPARATOR_POSITION))

                sel = if (sel < 0) 0 else sel
                current = finalResult
                editText.setText(current)
                additionalDoOnTextChangedAction?.invoke(current, start, before, count)
                val hintOrNormalTextColor = if (current == editText.hint) {
                    ContextCompat.getColorStateList(editText.context, R.color.color_mts_input_hint)
                } else {
                    ContextCompat.getColorStateList(editText.context, R.color.color_mts_input_text)
                }
                editText.setTextColor(hintOrNormalTextColor)
                editText.setSelection(sel.coerceAtMost(current.length))
            }

            // Digits cannot give a negative hour, so in effect only the upper bound applies; the
            // same holds for minutes.
            private fun getHourAndCorrect(time: String): Int {
                val hour = time.substring(0, TIME_HOUR_SEPARATOR_POSITION).toInt()
                return if (hour < TIME_MIN_HOUR) TIME_MIN_HOUR else hour.coerceAtMost(TIME_MAX_HOUR)
            }

            private fun getMinuteAndCorrect(time: String): Int {
                val minute = time.substring(TIME_HOUR_SEPARATOR_POSITION, TIME_MINUTE_SEPARATOR_POSITION).toInt()
                return if (minute < TIME_MIN_MINUTE) TIME_MIN_MINUTE else minute.coerceAtMost(TIME_MAX_MINUTE)
            }

            private fun formatTime(format: String, hour: Any, minute: Any) =
                String.format(Locale.getDefault(), format, hour, minute)

            // Removes every non-digit and every colon, leaving digits only.
            private fun cleanTimeText(timeText: String) = timeText.replace("[^\\d:]|:".toRegex(), "")

            override fun afterTextChanged(text: Editable) {
                additionalDoAfterTextChangedAction?.invoke(text)
            }
        }
        editText.addTextChangedListener(timeTextWatcher)
    }

    /**
     * Detaches and forgets all four formatting watchers, then replaces every input filter with one
     * length filter that never limits, dropping any filter set earlier.
     */
    private fun clearTextWatchers(editText: EditText) {
        editText.removeTextChangedListener(phoneTextWatcher)
        editText.removeTextChangedListener(currencyTextWatcher)
        editText.removeTextChangedListener(dateTextWatcher)
        editText.removeTextChangedListener(timeTextWatcher)
        phoneTextWatcher = null
        currencyTextWatcher = null
        dateTextWatcher = null
        timeTextWatcher = null
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(Int.MAX_VALUE))
    }

    /**
     * Amounts are kept in minor units, so 12345 is divided into 123.45 before locale currency
     * formatting.
     */
    private fun Double.convertMoneyValueToString(locale: Locale) =
        NumberFormat.getCurrencyInstance(locale).format(this / MONEY_CURRENCY_DIVIDER)

    private fun Int.getDrawableImage(context: Context) =
        ContextCompat.getDrawable(context, this)

    @ColorInt
    private fun Int.getColorValue(context: Context) =
        ContextCompat.getColor(context, this)

    /**
     * Inserts at index and shifts later characters right; StringBuilder.insert throws for an index
     * outside 0..length, and callers only insert below the current length.
     */
    private fun String.addCharAtIndex(char: Char, index: Int) =
        StringBuilder(this).apply {
            insert(index, char)
        }.toString()

    /**
     * The literal +7 is removed before the remaining plus signs, so the code is dropped along with
     * any stray plus; letters and other characters are kept.
     */
    public fun String.formatPhoneNumberForInput(): String =
        this.replace("+7", "")
            .replace("-", "")
            .replace(" ", "")
            .replace(".", "")
            .replace("+", "")

    /**
     * Where the currency symbol sits in a money hint relative to the hint text.
     */
    private enum class InputCurrencyHintPosition {
        START,
        END
    }

    @Suppress("ConstPropertyName")
    companion object {
        /**
         * Insert positions after the prefix, counted in the partially formatted string that
         * already contains the space inserted directly after the prefix.
         */
        private const val PHONE_FIRST_SPACE_SHIFT = 4
        private const val PHONE_FIRST_DASH_SHIFT = 8
        private const val PHONE_SECOND_DASH_SHIFT = 11
        private const val MONEY_CURRENCY_DIVIDER = 100
        /**
         * Length of the complete form: 2 + 1 + 3 + 1 + 3 + 1 + 2 + 1 + 2 = 16.
         */
        private const val PHONE_MAX_LENGTH = 16
        private val phoneClipboardStartSymbols = arrayOf('7', '8')
        /**
         * Prefix length plus an 11-digit pasted number that repeats its own leading code digit.
         */
        private const val PHONE_INVALID_PASTED_LENGTH = 13
        /**
         * Times are four digits, split after two; TIME_TEMPLATE supplies placeholders for the
         * positions not yet typed.
         */
        private const val TIME_LENGTH = 4
        private const val TIME_HOUR_SEPARATOR_POSITION = 2
        private const val TIME_MINUTE_SEPARATOR_POSITION = 4
        private const val TIME_TEMPLATE = "ччмм"
        private const val TIME_OUTPUT_FORMAT = "%02d%02d"
        private const val TIME_STRING_OUTPUT_FORMAT = "%s:%s"
        private const val DATE_LENGTH = 8
        private const val DATE_DAY_SEPARATOR_POSITION = 2
        private const val DATE_MONTH_SEPARATOR_POSITION = 4
        private const val DATE_YEAR_SEPARATOR_POSITION = 6
        private const val DATE_TEMPLATE = "ддммгггг"
        /**
         * Two-digit fields still print a four-digit year, because years are clamped to at least
         * 1900.
         */
        private const val DATE_OUTPUT_FORMAT = "%02d%02d%02d"
        private const val DATE_STRING_OUTPUT_FORMAT = "%s.%s.%s"
        private const val TIME_MIN_HOUR = 0
        private const val TIME_MAX_HOUR = 23
        private const val TIME_MIN_MINUTE = 0
        private const val TIME_MAX_MINUTE = 59
        private const val DATE_MIN_MONTH = 1
        private const val DATE_MAX_MONTH = 12
        /**
         * Year clamp range applied once all eight date digits are present.
         */
        private const val DATE_MIN_YEAR = 1900
        private const val DATE_MAX_YEAR = 2100

        // Value of `0.0` represents value of money when user enters `00,00` digits.
        public const val MONEY_ZERO_VALUE: Double = 0.0
        /**
         * Inserted into empty phone fields by the textType setter and used as the phone
         * formatter's default prefix.
         */
        public const val PHONE_DEFAULT_CODE: String = "+7"
    }
}
