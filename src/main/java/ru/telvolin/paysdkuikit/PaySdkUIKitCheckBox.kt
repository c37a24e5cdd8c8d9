/*
 * A checkbox with an extra error look, driven by the custom paySdkErrorState drawable attribute.
 * The config methods set checked, enabled and error together. setChecked clears the error first,
 * so any toggle, including a user tap, removes the error state.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

public class PaySdkUIKitCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    private var isError = false
    private val checkBoxErrorState = intArrayOf(R.attr.paySdkErrorState)

    private fun setIsError(isError: Boolean) {
        this.isError = isError
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray? {
        // Reserves one extra slot so the error state can be merged in; when there is no error, the
        // state set is rebuilt with the original extraSpace.
        var drawableState: IntArray = super.onCreateDrawableState(extraSpace + 1)

        if (isError) {
            mergeDrawableStates(drawableState, checkBoxErrorState)
            return drawableState
        } else {
            drawableState = super.onCreateDrawableState(extraSpace)
        }

        return drawableState
    }

    /**
     * Конфигурация чекбокса для дефолтного состояния.
     * @param isChecked состояние чекбокса.
     * */
    public fun configDefaultCheckBox(isChecked: Boolean) {
        setChecked(isChecked)
        isEnabled = true
        isError = false
    }

    /**
     * Конфигурация чекбокса для состояния disabled.
     * @param isChecked состояние чекбокса.
     * */
    public fun configDisabledCheckbox(isChecked: Boolean) {
        setChecked(isChecked)
        isEnabled = false
        isError = false
    }

    /**
     * Конфигурация чекбокса для состояния error.
     * @param isChecked состояние чекбокса.
     * */
    public fun configErrorCheckbox(isChecked: Boolean) {
        // setChecked clears the error, so the flag is set after it; for an unchecked box,
        // setIsError also refreshes the drawable state so the error look is drawn.
        setChecked(isChecked)
        isEnabled = true
        isError = true
        if (!isChecked) {
            setIsError(true)
        }
    }

    override fun setChecked(checked: Boolean) {
        isError = false
        setIsError(false)
        super.setChecked(checked)
    }
}
