/*
 * Modal base holding one Parcelable input of type D, stored both in a field and in the arguments
 * under ARGS_INPUT_DATA, so getInputData can recover it once the field is empty.
 */
package ru.telvolin.vdome.core.ui.base

import android.os.Bundle
import android.os.Parcelable

abstract class XBaseInputDataModal<D : Parcelable> : XBaseModal() {

    private var inputData: D? = null

    // Until the data is set directly, it is read from the arguments each time without being cached
    @Suppress("UNCHECKED_CAST")
    protected fun getInputData(): D? {
        if (inputData == null && arguments != null) {
            val parcelable: Parcelable? = arguments?.getParcelable(ARGUMENT_INPUT_DATA)
            return try {
                parcelable as D
            } catch (ignored: Exception) {
                null
            }
        }
        return inputData
    }

    protected fun setInputData(inputData: D) {
        this.inputData = inputData
        (arguments ?: Bundle()).apply { putParcelable(ARGUMENT_INPUT_DATA, inputData) }.also { arguments = it }
    }

    companion object {

        private const val ARGUMENT_INPUT_DATA = "ARGS_INPUT_DATA"
    }
}
