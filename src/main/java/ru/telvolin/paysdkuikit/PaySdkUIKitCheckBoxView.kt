/*
 * Builds a vertical checkbox row from an inflated layout: a checkbox, a main description, an
 * optional secondary line, an optional info icon and an error line. A CheckBoxConfig, passed to
 * configWithViewData or built in the constructor from XML attributes, sets the texts and listeners
 * and then picks a CheckBoxState. Assigning state re-runs applyState, which restyles the child
 * views and passes the checked value to the checkbox through configureCheck. The checked value
 * lives only in the inner checkbox. checkedListener is read when the checkbox reports a change, so
 * it can be set before or after configuration.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor

/**
 * Represents a checkbox view with different states and configurations.
 *
 * The [PaySdkUIKitCheckBoxView] class is responsible for displaying a checkbox with various states and configurations.
 * It provides methods to configure the checkbox state, handle events, and update the UI based on the current state.
 */
class PaySdkUIKitCheckBoxView : LinearLayout {

    /**
     * Matched by ordinal against the integer paySdkCheckBoxType attribute: 0 selects ENABLED, 1
     * DISABLED and 2 ERROR, so reordering these constants changes which config an existing
     * attribute value selects.
     */
    private enum class CheckBoxCellType {
        ENABLED,
        DISABLED,
        ERROR
    }

    private val paySdkCheckBox: PaySdkUIKitCheckBox
    private val paySdkTextViewDescriptionContent: TextView
    private val paySdkTextViewAdditionalDescription: TextView
    private val paySdkTextViewError: TextView
    private val paySdkImageViewInfo: ImageView

    /**
     * Sets a listener that will be called when the checkbox state changes.
     */
    var checkedListener: ((Boolean) -> Unit)? = null

    /**
     * The initial Default does not go through the setter, so applyState does not run until a
     * config is applied or state is assigned. Each later assignment restyles the views and
     * reapplies the current checked value.
     */
    var state: CheckBoxState = CheckBoxState.Default
        set(value) {
            field = value
            applyState(value)
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        inflate(context, R.layout.pay_sdk_uikit_checkbox_view, this)
        paySdkCheckBox = findViewById(R.id.paySdkUIKitCheckBox)
        paySdkTextViewDescriptionContent =
            findViewById(R.id.paySdkUIKitTextViewDescriptionContent)
        paySdkTextViewAdditionalDescription =
            findViewById(R.id.paySdkUIKitTextViewAdditionalDescription)
        paySdkTextViewError = findViewById(R.id.paySdkUIKitTextViewError)
        paySdkImageViewInfo = findViewById(R.id.paySdkUIKitImageViewInfo)

        orientation = VERTICAL
        isClickable = true

        // Without attributes no config is applied, so the children keep their layout-defined
        // visibility and no listeners are attached.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PaySdkCheckBoxView)
            // A missing attribute falls back to ENABLED's ordinal. A value that matches none of
            // the three ordinals, such as 5, falls through the when below and applies no config.
            val checkBoxCellTypeId = typedArray.getInt(
                R.styleable.PaySdkCheckBoxView_paySdkCheckBoxType,
                CheckBoxCellType.ENABLED.ordinal
            )
            val descriptionContent =
                typedArray.getString(R.styleable.PaySdkCheckBoxView_paySdkDescriptionText) ?: ""
            val additionalText =
                typedArray.getString(R.styleable.PaySdkCheckBoxView_paySdkAdditionalDescriptionText)
            val isShowInfoIcon =
                typedArray.getBoolean(R.styleable.PaySdkCheckBoxView_paySdkShowInfoButton, false)

            // Recycled only after every attribute has been read, because the typed array must not
            // be used after recycling.
            typedArray.recycle()

            when (checkBoxCellTypeId) {
                CheckBoxCellType.ENABLED.ordinal -> {
                    val config = CheckBoxConfig.Default(
                        mainText = descriptionContent,
                        isChecked = false,
                        isShowInfoIcon = isShowInfoIcon,
                        additionalText = additionalText,
                        infoButtonClickListener = {}
                    )
                    configWithViewData(config)
                }
                CheckBoxCellType.DISABLED.ordinal -> {
                    val config = CheckBoxConfig.Disabled(
                        mainText = descriptionContent,
                        isChecked = false,
                        isShowInfoIcon = isShowInfoIcon,
                        additionalText = additionalText,
                    )
                    configWithViewData(config)
                }
                CheckBoxCellType.ERROR.ordinal -> {
                    val config = CheckBoxConfig.Error(
                        mainText = descriptionContent,
                        additionalText = additionalText,
                        isChecked = false,
                        isShowInfoIcon = isShowInfoIcon,
                        infoButtonClickListener = {}
                    )
                    configWithViewData(config)
                }
            }
        }
    }

    /**
     * Checks if the checkbox is checked.
     */
    fun isChecked(): Boolean {
        return paySdkCheckBox.isChecked
    }

    /**
     * Clears the texts and the checkbox and info-icon listeners, and hides every optional child,
     * so each config starts from the same base. The description's enabled and clickable flags are
     * left for the state step to set.
     */
    private fun resetDefaultState() {
        paySdkTextViewError.text = ""
        paySdkTextViewDescriptionContent.text = ""
        paySdkTextViewAdditionalDescription.text = ""
        paySdkImageViewInfo.isEnabled = true
        paySdkImageViewInfo.isClickable = true
        paySdkCheckBox.setOnCheckedChangeListener(null)
        paySdkImageViewInfo.setOnClickListener(null)

        paySdkImageViewInfo.visibility = GONE
        paySdkTextViewError.visibility = GONE
        paySdkTextViewDescriptionContent.visibility = GONE
        paySdkTextViewAdditionalDescription.visibility = GONE
    }

    /**
     * Configurates the checkbox with the specified [CheckBoxConfig].
     */
    fun configWithViewData(data: CheckBoxConfig) {
        // The order matters: reset first, then texts, then variant listeners, then state, and the
        // config's checked value last. That way the config's value wins over the value applyState
        // re-sent from the checkbox.
        resetDefaultState()
        paySdkTextViewDescriptionContent.visibility = VISIBLE
        paySdkTextViewDescriptionContent.text = data.mainText
        // This color stays only for Disabled. Default and Error go through setEnabledState, which
        // runs later and replaces it with neutral_200.
        paySdkTextViewDescriptionContent.setTextColor(context.extPaySdkUIKitGetColor(R.color.text_primary))

        if (data.isShowInfoIcon) {
            paySdkImageViewInfo.visibility = VISIBLE
            paySdkImageViewInfo.isClickable = true
            paySdkImageViewInfo.isFocusable = true
        }

        data.additionalText?.let {
            paySdkTextViewAdditionalDescription.visibility = VISIBLE
            paySdkTextViewAdditionalDescription.setTextColor(context.extPaySdkUIKitGetColor(R.color.pay_sdk_uikit_neutral_400))
            paySdkTextViewAdditionalDescription.text = it
        }

        // Default and Error attach the description toggle and the checkbox listener. Disabled
        // attaches none, so after the reset, checkbox changes are not forwarded to
        // checkedListener.
        val selectedState = when (data) {
            is CheckBoxConfig.Default -> {
                configDefaultState(data)
                CheckBoxState.Default
            }
            is CheckBoxConfig.Disabled -> {
                CheckBoxState.Disabled
            }
            is CheckBoxConfig.Error -> {
                configErrorState(data)
                CheckBoxState.Error(data.errorText)
            }
        }

        // Assigning through the setter triggers applyState with the new state, so configureCheck
        // below already sees it.
        state = selectedState
        configureCheck(data.isChecked)
    }

    /**
     * Tapping the description flips the checkbox. The info listener is attached only when the icon
     * is shown, and checkbox changes go to whatever checkedListener holds at that moment.
     */
    private fun configDefaultState(data: CheckBoxConfig.Default) {
        paySdkTextViewDescriptionContent.setOnClickListener {
            toggleCheckBox()
        }
        if (data.isShowInfoIcon) {
            paySdkImageViewInfo.setOnClickListener { data.infoButtonClickListener?.invoke() }
        }
        paySdkCheckBox.setOnCheckedChangeListener { _, isChecked ->
            checkedListener?.invoke(isChecked)
        }
    }

    /**
     * Same wiring as the Default variant, taking the info callback from the Error config.
     */
    private fun configErrorState(data: CheckBoxConfig.Error) {
        paySdkTextViewDescriptionContent.setOnClickListener {
            toggleCheckBox()
        }
        if (data.isShowInfoIcon) {
            paySdkImageViewInfo.setOnClickListener { data.infoButtonClickListener?.invoke() }
        }
        paySdkCheckBox.setOnCheckedChangeListener { _, isChecked ->
            checkedListener?.invoke(isChecked)
        }
    }

    private fun applyState(value: CheckBoxState) {
        // Re-sends the checkbox's current checked value so its look follows the new state even
        // when no config supplies one, for example when state is assigned directly.
        configureCheck(this.isChecked())

        when (value) {
            is CheckBoxState.Default -> applyDefaultState()
            is CheckBoxState.Disabled -> applyDisabledState()
            is CheckBoxState.Error -> applyErrorState(value.errorText)
        }
    }

    private fun applyDefaultState() {
        setEnabledState()
        paySdkTextViewError.visibility = GONE
    }

    /**
     * Disables the description and the info icon so neither responds to taps. The checkbox itself
     * is styled through configDisabledCheckbox in configureCheck.
     */
    private fun applyDisabledState() {
        paySdkTextViewDescriptionContent.setTextColor(context.extPaySdkUIKitGetColor(R.color.text_primary))
        paySdkTextViewDescriptionContent.isEnabled = false
        paySdkTextViewDescriptionContent.isClickable = false
        paySdkImageViewInfo.isEnabled = false
        paySdkImageViewInfo.isClickable = false
        paySdkTextViewError.visibility = GONE
    }

    /**
     * A null error text leaves the error line as it was, which after a config reset means hidden.
     */
    private fun applyErrorState(error: String?) {
        setEnabledState()
        error?.let {
            paySdkTextViewError.visibility = VISIBLE
            paySdkTextViewError.text = it
        }
    }

    /**
     * Configures the checkbox state.
     */
    fun configureCheck(isChecked: Boolean) {
        // The local copy gives the when a stable value to match on. Each state maps to its own
        // styling method on the inner checkbox.
        when (val state = state) {
            is CheckBoxState.Default -> paySdkCheckBox.configDefaultCheckBox(isChecked)
            is CheckBoxState.Disabled -> paySdkCheckBox.configDisabledCheckbox(isChecked)
            is CheckBoxState.Error -> paySdkCheckBox.configErrorCheckbox(isChecked)
        }
    }

    private fun setEnabledState() {
        paySdkTextViewDescriptionContent.setTextColor(context.extPaySdkUIKitGetColor(R.color.pay_sdk_uikit_neutral_200))
        paySdkTextViewDescriptionContent.isEnabled = true
        paySdkTextViewDescriptionContent.isClickable = true
        paySdkImageViewInfo.isEnabled = true
        paySdkImageViewInfo.isClickable = true
    }

    /**
     * Reached only from description taps, which are wired only for Default and Error configs.
     */
    private fun toggleCheckBox() {
        paySdkCheckBox.isChecked = !paySdkCheckBox.isChecked
    }
}
