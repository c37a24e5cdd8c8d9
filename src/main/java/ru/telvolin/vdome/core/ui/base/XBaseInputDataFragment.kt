package ru.telvolin.vdome.core.ui.base

import android.os.Bundle
import android.os.Parcelable

abstract class XBaseInputDataFragment<D : Parcelable> : XBaseFragment() {

    private var storedInputData: D? = null

    // Callers read and set it as a property too, as they would a Java getter/setter pair
    protected var inputData: D?
        @JvmName("inputDataProperty") get() = getInputData()
        @JvmName("inputDataProperty") set(value) { value?.let { setInputData(it) } }

    // Until the data is set directly, it is read from the arguments each time without being cached
    @Suppress("UNCHECKED_CAST")
    protected fun getInputData(): D? {
        // After recreation the field is empty, so the value comes back from the arguments. It is
        // null if nothing was stored.
        if (storedInputData == null && arguments != null) {
            val parcelable: Parcelable? = arguments?.getParcelable(ARGUMENT_INPUT_DATA)
            return try {
                parcelable as D
            } catch (ignored: Exception) {
                null
            }
        }
        return storedInputData
    }

    /**
     * Also writes the value into the arguments, keeping other entries, so it outlives recreation.
     */
    fun setInputData(inputData: D) {
        storedInputData = inputData
        (arguments ?: Bundle()).apply { putParcelable(ARGUMENT_INPUT_DATA, inputData) }.also { arguments = it }
    }

    companion object {

        private const val ARGUMENT_INPUT_DATA = "ARGS_INPUT_DATA"
    }
}
