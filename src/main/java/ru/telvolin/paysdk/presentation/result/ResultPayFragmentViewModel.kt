/*
 * Declares what the result screen's fragment relies on: observable streams for the screen config,
 * the result message, close actions, new or repeat payment requests and error rows to copy, plus
 * event callbacks. In the implementation, onStart fills the config that later button handling
 * reads.
 */
package ru.telvolin.paysdk.presentation.result

import androidx.lifecycle.LiveData
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.result.model.ButtonType
import ru.telvolin.paysdk.presentation.result.model.DescriptionVHData
import ru.telvolin.paysdk.presentation.result.model.ResultScreenAction
import ru.telvolin.paysdk.presentation.result.model.ResultScreenConfig

internal interface ResultPayFragmentViewModel {
    val resultConfig: LiveData<ResultScreenConfig>
    val resultPay: LiveData<MTSPayResultMessage>
    val resultButtonAction: LiveData<ResultScreenAction>
    val newPayAction: LiveData<Boolean>
    val repeatPayAction: LiveData<Boolean>
    val copyError: LiveData<List<DescriptionVHData>>
    fun onStart()
    fun onAPParamsResultClicked()
    fun actionButtonClicked(buttonType: ButtonType)
    fun onCloseClicked()
}
