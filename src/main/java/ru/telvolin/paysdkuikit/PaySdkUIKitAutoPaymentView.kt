/*
 * A composite view that pairs an auto-payment switch with a description and a settings link, both
 * shown only while the switch is on. Switch changes flow from the inner PaySdkUIKitSwitch listener
 * to onAutoPaymentSwitched and then into updateViewVisible. Taps on the settings text go to
 * onButtonSettingsClicked.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

public class PaySdkUIKitAutoPaymentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val textViewSwitchText: TextView
    public var textViewDescription: TextView
    private val textViewSettings: TextView
    private val switchAutoPayment: PaySdkUIKitSwitch

    /**
     * Вызывается после переключения переключателя.
     */
    public var onAutoPaymentSwitched: ((isChecked: Boolean) -> Unit)? = null

    /**
     * Вызывается при нажатии на надпись настроек.
     */
    public var onButtonSettingsClicked: (() -> Unit)? = null


    init {
        inflate(context, R.layout.pay_sdk_uikit_auto_payment_view, this)

        textViewSwitchText = findViewById(R.id.paySdkUIKitSwitchTextView)
        textViewDescription = findViewById(R.id.paySdkUIKitAutoPaymentDescriptionTextView)
        textViewSettings = findViewById(R.id.paySdkUIKitAutoPaymentSettingsTextView)
        switchAutoPayment = findViewById(R.id.paySdkUIKitAutoPaymentSwitch)
        // Hides the description and settings text until the switch reports an on state.
        updateViewVisible(false)

        // The external callback runs before visibility is updated, and both receive the same
        // checked value.
        switchAutoPayment.checkedListener = {
            onAutoPaymentSwitched?.invoke(it)
            updateViewVisible(it)
        }
        textViewSettings.setOnClickListener {
            onButtonSettingsClicked?.invoke()
        }
    }

    private fun updateViewVisible(isVisible: Boolean) {
        textViewSettings.extPaySdkViewSetVisible(isVisible)
        textViewDescription.extPaySdkViewSetVisible(isVisible)
    }

    /**
     * Only replaces the text; the description stays hidden while the switch is off.
     */
    public fun setDescription(text: Spanned) {
        textViewDescription.text = text
    }

    public fun switchAutoPayment(isOn: Boolean) {
        // Assigns the new state only when it differs from the current one.
        if (switchAutoPayment.checked != isOn) {
            switchAutoPayment.checked = isOn
        }
    }
}
