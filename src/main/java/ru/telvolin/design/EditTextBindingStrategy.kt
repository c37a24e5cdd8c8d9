package ru.telvolin.design

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout

/**
 * @suppress
 */
interface EditTextBindingStrategy {
    val layout: ViewBinding
    val topLabel: TextView
    val topLabelContainer: LinearLayout
    val editText: EditText
    val dropdownIcon: ImageView
    val copyIcon: ImageView
    val clearIcon: ImageView
    val bottomLabel: TextView
    val optionalLabel: TextView
    val passwordVisibilityIcon: ImageView
    val inputLayout: TextInputLayout
    val actionIcon: ImageView
    val stateIcon: ImageView
    val disabledStateIcon: ImageView
}
