/*
 * Inflates the cell-style layout binding for the given context and exposes its views under the
 * names EditTextBindingStrategy requires, so code written against that interface can drive this
 * layout.
 */
package ru.telvolin.design

import android.content.Context
import android.view.LayoutInflater
import ru.telvolin.design.edittext.databinding.LayoutEditTextCellBinding

/**
 * @suppress
 */
data class EditTextCell(val context: Context) : EditTextBindingStrategy {
    /**
     * The binding is inflated without a parent. Because this is a data class, two cells built with
     * the same context count as equal even though each holds its own inflated views.
     */
    override val layout = LayoutEditTextCellBinding.inflate(LayoutInflater.from(context))
    override val topLabel = layout.topLabelView
    override val topLabelContainer = layout.topLabelContainer
    override val editText = layout.editText
    override val dropdownIcon = layout.dropdownIcon
    override val copyIcon = layout.copyIcon
    override val clearIcon = layout.clearIcon
    override val bottomLabel = layout.bottomLabelView
    override val optionalLabel = layout.optionalLabelView
    override val passwordVisibilityIcon = layout.passwordVisibilityIcon
    override val inputLayout = layout.inputLayout
    override val actionIcon = layout.actionIcon
    override val stateIcon = layout.stateIcon
    override val disabledStateIcon = layout.disabledStateIcon
}
