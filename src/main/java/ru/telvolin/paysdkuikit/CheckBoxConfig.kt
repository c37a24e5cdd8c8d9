package ru.telvolin.paysdkuikit

/**
 * What [PaySdkUIKitCheckBoxView] shows, one class a state.
 */
sealed class CheckBoxConfig(
    val mainText: String,
    val isChecked: Boolean,
    val isShowInfoIcon: Boolean,
    val additionalText: String?
) {
    class Default(
        mainText: String,
        isChecked: Boolean,
        isShowInfoIcon: Boolean = false,
        additionalText: String? = null,
        val infoButtonClickListener: (() -> Unit)? = null
    ) : CheckBoxConfig(mainText, isChecked, isShowInfoIcon, additionalText)

    class Disabled(
        mainText: String,
        isChecked: Boolean,
        isShowInfoIcon: Boolean,
        additionalText: String? = null
    ) : CheckBoxConfig(mainText, isChecked, isShowInfoIcon, additionalText)

    class Error(
        mainText: String,
        additionalText: String? = null,
        isChecked: Boolean,
        isShowInfoIcon: Boolean,
        val infoButtonClickListener: (() -> Unit)? = null,
        val errorText: String? = null
    ) : CheckBoxConfig(mainText, isChecked, isShowInfoIcon, additionalText)
}

/**
 * State of [PaySdkUIKitCheckBoxView].
 */
sealed class CheckBoxState {
    object Default : CheckBoxState()
    object Disabled : CheckBoxState()
    class Error(val errorText: String?) : CheckBoxState()
}
