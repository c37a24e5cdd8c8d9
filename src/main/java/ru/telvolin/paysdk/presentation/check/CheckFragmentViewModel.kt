/*
 * Links CheckFragment to its view model: the LiveData values are drawn by the fragment, and the
 * functions receive its input. inRadioButtonClicked receives the checked radio button id, which
 * the fragment compares with CheckType.buttonResId.
 */
package ru.telvolin.paysdk.presentation.check

import androidx.lifecycle.LiveData
import ru.telvolin.paysdk.presentation.model.internal.CheckType

internal interface CheckFragmentViewModel {

    val fragmentState: LiveData<CheckType>

    val phoneText: LiveData<String>

    val emailText: LiveData<String>

    val cleanFields: LiveData<Boolean>

    val isSaveAvailable: LiveData<Boolean>

    fun onPhoneTextChanged(phone: String)

    fun onEmailTextChanged(email: String)

    fun onButtonSaveClicked()

    fun onButtonCancelClicked()

    fun onClosePressed()

    fun onStart()

    fun inRadioButtonClicked(viewId: Int)
}
