/*
 * Shows and hides the payment screen's views in two separate groups: one driven by the
 * payment-methods state and one driven by the scenario config. Each setter first hides every view
 * in its own group and then shows the views needed for the given case. The visible result
 * therefore depends only on the last call to that setter, not on earlier ones. The two groups use
 * different views, so setMethodsState and setScenarioStateType can be called in either order
 * without affecting each other.
 */
package ru.telvolin.paysdk.presentation.pay

import android.view.View
import android.widget.TextView
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

/**
 * Every view is looked up once, here, so the root view passed in must already contain all nine
 * ids. Later calls only change visibility and never look views up again.
 */
internal class PayFragmentViewState(view: View) {
    private val recyclerPaymentMethods: View = view.findViewById(R.id.paySdkRefillUiPaymentToolsRecyclerVew)
    private val buttonAnotherMethod: View = view.findViewById(R.id.paySdkRefillUiAnotherMethods)
    private val inputCardView: View = view.findViewById(R.id.paySdkRefillInputCardView)
    private val textViewPaymentToolsInfo: TextView = view.findViewById(R.id.paySdkRefillPaymentToolsHeader)

    private val editAmountView: View = view.findViewById(R.id.paySdkRefillUiAmountView)
    private val textViewAmount: View = view.findViewById(R.id.paySdkAmountTextView)
    private val textViewAmountDescription: View = view.findViewById(R.id.paySdkAmountTextViewDescription)
    private val preparedAmounts: View = view.findViewById(R.id.paySdkRefillUiPreparedAmountRecyclerView)
    private val textViewCreateTokenDescription: View = view.findViewById(R.id.paySdkCreateTokenDescription)

    /** Установить отображения видам списаний
     *
     * @param methodsState - [PayFragmentMethodsStateType] состояние вывода вида списаний
     */
    fun setMethodsState(methodsState: PayFragmentMethodsStateType) {

        // Resetting first keeps views from an earlier state from staying on screen. For example,
        // moving from INPUT_CARD_VIEW to PAYMENT_TOOLS would otherwise leave buttonAnotherMethod
        // and inputCardView visible next to the list.
        hideAllMethodsView()

        when (methodsState) {
            PayFragmentMethodsStateType.PAYMENT_TOOLS -> {
                recyclerPaymentMethods.extPaySdkViewSetVisible(true)
                textViewPaymentToolsInfo.extPaySdkViewSetVisible(true)
            }

            PayFragmentMethodsStateType.ONLY_INPUT_CARDS -> {
                inputCardView.extPaySdkViewSetVisible(true)
                textViewPaymentToolsInfo.extPaySdkViewSetVisible(true)
            }

            PayFragmentMethodsStateType.INPUT_CARD_VIEW -> {
                buttonAnotherMethod.extPaySdkViewSetVisible(true)
                inputCardView.extPaySdkViewSetVisible(true)
                textViewPaymentToolsInfo.extPaySdkViewSetVisible(true)
            }

            // INIT shows nothing, so all four method views stay hidden. This call repeats the
            // reset already done above.
            PayFragmentMethodsStateType.INIT -> hideAllMethodsView()
        }
    }

    /**
     * Takes the whole fragment config despite the parameter name, and picks the amount-area views
     * by its subtype after clearing all five of them.
     */
    fun setScenarioStateType(scenarioType: PayFragmentConfig) {
        hideScenarioView()

        when (scenarioType) {
            is PayFragmentConfig.Refill -> {
                showRefillView()
            }
            is PayFragmentConfig.Session -> {
                showSessionView()
            }
            is PayFragmentConfig.CreateToken -> {
                // A CreateToken config has two looks: with isVerifyPayment it shows only the token
                // description; without it, it shows the same fixed amount text as a session.
                if (scenarioType.isVerifyPayment) {
                    showCreateTokenDescription()
                } else {
                    showSessionView()
                }
            }
            is PayFragmentConfig.SubscriptionCreate -> {
                showSubscribeView()
            }
            is PayFragmentConfig.SubscriptionRecovery -> {
                showRecoverySubscribeView()
            }
            is PayFragmentConfig.SubscriptionToolUpdate -> {
                showToolUpdateSubscribeView()
            }
        }
    }

    private fun showToolUpdateSubscribeView() {
        textViewCreateTokenDescription.extPaySdkViewSetVisible(true)
    }

    private fun showRecoverySubscribeView() {
        textViewAmount.extPaySdkViewSetVisible(true)
    }

    private fun showSubscribeView() {
        textViewAmount.extPaySdkViewSetVisible(true)
        textViewAmountDescription.extPaySdkViewSetVisible(true)
    }

    private fun showCreateTokenDescription() {
        textViewCreateTokenDescription.extPaySdkViewSetVisible(true)
    }

    private fun showRefillView() {
        editAmountView.extPaySdkViewSetVisible(true)
        preparedAmounts.extPaySdkViewSetVisible(true)
    }

    private fun showSessionView() {
        textViewAmount.extPaySdkViewSetVisible(true)
        // preparedAmounts is already hidden by hideScenarioView, so this line only makes it
        // certain that a session never shows the quick-amount list.
        preparedAmounts.extPaySdkViewSetVisible(false)
    }

    private fun hideScenarioView() {
        editAmountView.extPaySdkViewSetVisible(false)
        textViewAmount.extPaySdkViewSetVisible(false)
        preparedAmounts.extPaySdkViewSetVisible(false)
        textViewCreateTokenDescription.extPaySdkViewSetVisible(false)
        textViewAmountDescription.extPaySdkViewSetVisible(false)
    }

    private fun hideAllMethodsView() {
        recyclerPaymentMethods.extPaySdkViewSetVisible(false)
        buttonAnotherMethod.extPaySdkViewSetVisible(false)
        inputCardView.extPaySdkViewSetVisible(false)
        textViewPaymentToolsInfo.extPaySdkViewSetVisible(false)
    }
}
