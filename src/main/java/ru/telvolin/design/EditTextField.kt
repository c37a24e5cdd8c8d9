/*
 * Inflates the field-style layout binding and exposes its views through EditTextBindingStrategy,
 * the same way EditTextCell does. The one difference is inputLayout, which stays unassigned
 * because the field binding does not supply one.
 */
package ru.telvolin.design

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.textfield.TextInputLayout
import ru.telvolin.design.edittext.databinding.LayoutEditTextFieldBinding

/**
 * @suppress
 */
data class EditTextField(val context: Context) : EditTextBindingStrategy {
    /**
     * As a data class, equality depends only on context, so two fields created with the same
     * context compare equal even though their inflated views differ.
     */
    override val layout = LayoutEditTextFieldBinding.inflate(LayoutInflater.from(context))
    override val topLabel = layout.topLabelView
    override val topLabelContainer = layout.topLabelContainer
    override val editText = layout.editText
    override val dropdownIcon = layout.dropdownIcon
    override val copyIcon = layout.copyIcon
    override val clearIcon = layout.clearIcon
    override val bottomLabel = layout.bottomLabelView
    override val optionalLabel = layout.optionalLabelView
    override val passwordVisibilityIcon = layout.passwordVisibilityIcon
    // The field layout binding has no input layout of its own, so this is never assigned here.
    override lateinit var inputLayout: TextInputLayout
        /**
         * Only code in this class could assign it. Reading inputLayout before it is assigned
         * throws UninitializedPropertyAccessException.
         */
        private set
    override val actionIcon = layout.actionIcon
    override val stateIcon = layout.stateIcon
    override val disabledStateIcon = layout.disabledStateIcon
}
