/*
 * Screen for setting up an automatic payment, either on a schedule or triggered when the balance
 * falls below a threshold. onCreate builds the view model from use cases that share repositories
 * taken from the MTSPaySdkUI singleton, and registers that view model as a lifecycle observer.
 * onViewCreated binds every lateinit view first and only then wires them, since each init step
 * touches those views. User input flows one way, from the input views' callbacks to view model
 * methods, while values observed from the view model decide which tabs, fields, loader, button
 * state and activity result are shown.
 */
package ru.telvolin.paysdk.presentation.autopayment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import java.math.BigDecimal
import ru.telvolin.design.Button
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.AutoPaymentUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.ext.createAutoPaymentTitleDescription
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdkuikit.NotificationIcon
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextAmountInputView
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextDateInputView
import ru.telvolin.paysdkuikit.PaySdkUIKitTabItem
import ru.telvolin.paysdkuikit.PaySdkUIKitToastView
import ru.telvolin.paysdkuikit.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

/**
 * The layout passed to the base constructor is the one whose ids are looked up in onViewCreated.
 */
internal class AutoPaymentFragment : PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_auto_pay) {

    companion object {

        const val TAG_PAY_SDK_AUTO_PAYMENT_FRAGMENT = "AutoPaymentFragment"

        /**
         * Creates an instance with no arguments Bundle, so everything the screen shows comes from
         * the view model and its repositories.
         */
        @JvmStatic
        fun newInstance(): Fragment =
            AutoPaymentFragment()
    }

    /**
     * Typed as the interface but always obtained as AutoPaymentFragmentViewModelImpl, which the
     * cast in onCreate depends on.
     */
    private lateinit var viewModel: AutoPaymentFragmentViewModel

    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var textViewAutoPayTitle: TextView
    private lateinit var textViewScheduleDescription: TextView
    private lateinit var textViewBalanceDescription: TextView

    private lateinit var editTextScheduleDate: PaySdkUIKitEditTextDateInputView
    private lateinit var editTextScheduleAmount: PaySdkUIKitEditTextAmountInputView

    private lateinit var editTextBalanceThreshold: PaySdkUIKitEditTextAmountInputView
    private lateinit var editTextBalanceAmount: PaySdkUIKitEditTextAmountInputView
    private lateinit var editTextBalanceAmountLimit: PaySdkUIKitEditTextAmountInputView

    private lateinit var buttonAutoPaySave: Button
    private lateinit var buttonAutoPayCancel: Button

    private lateinit var groupSchedule: Group
    private lateinit var groupBalance: Group
    private lateinit var tabs: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the factory only runs when no view model
        // exists yet, and the same instance survives configuration changes. MTSPaySdkUI.instance
        // must already be initialised, because all three use cases and analytics are read from it
        // here.
        viewModel = ViewModelProvider(
            this,
            AutoPaymentFragmentViewModelInjection.provideAutoPaymentFragmentViewModelFactory(
                AutoPaymentUseCaseImpl(
                    shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
                ),
                AutoPaymentRegisterUseCaseImpl(
                    paySdkCoreRepository = MTSPaySdkUI.instance.coreApiRepository,
                    shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
                ),
                ResultMessageUseCaseImpl(
                    shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
                ),
                analyticsUseCase = MTSPaySdkUI.instance.analyticsUseCase
            )
        )[AutoPaymentFragmentViewModelImpl::class.java]
        // The cast is needed to reach the lifecycle observer role. Because the view model can
        // outlive a recreated fragment, each new fragment instance adds it to its own lifecycle.
        lifecycle.addObserver(viewModel as AutoPaymentFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers system back handling from the base class, which ends up in the onBackPressed
        // override at the bottom.
        registryOnBackPressedCallback()
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        textViewAutoPayTitle = view.findViewById(R.id.paySdkMtsPayAutoPayTitle)
        textViewScheduleDescription = view.findViewById(R.id.paySdkMtsPayAutoPayScheduleDescription)
        textViewBalanceDescription = view.findViewById(R.id.paySdkMtsPayAutoPayBalanceDescription)
        editTextScheduleDate = view.findViewById(R.id.paySdkMtsPayAutoScheduleDate)
        editTextScheduleAmount = view.findViewById(R.id.paySdkMtsPayAutoScheduleAmount)
        editTextBalanceThreshold = view.findViewById(R.id.paySdkMtsPayAutoBalanceThreshold)
        editTextBalanceAmount = view.findViewById(R.id.paySdkMtsPayAutoBalanceAmount)
        editTextBalanceAmountLimit = view.findViewById(R.id.paySdkMtsPayAutoAmountLimit)
        buttonAutoPaySave = view.findViewById(R.id.paySdkMtsPayAutoSave)
        buttonAutoPayCancel = view.findViewById(R.id.paySdkMtsPayAutoCancel)
        groupSchedule = view.findViewById(R.id.paySdkMtsPayAutoScheduleGroup)
        groupBalance = view.findViewById(R.id.paySdkMtsPayAutoBalanceGroup)
        tabs = view.findViewById(R.id.paySdkMtsPayAutoTabs)

        editTextScheduleDate.alwaysShowRightIcon(true)

        // initTabs runs before initObserver, so the tab selection listener is in place before
        // configTabs adds tabs from availableAutoPayments.
        initTabs()
        initTitle()
        initScheduleViews()
        initBalanceViews()
        initObserver()
        initButtons()
    }

    private fun initTabs() {
        // Selecting the tab the view model asks for: re-selecting the current tab only reaches the
        // empty onTabReselected, while a different tab goes through onTabSelected and is reported
        // back to the view model. If the position is beyond the tabs added so far, getTabAt
        // returns null.
        viewModel.currentTabPosition.observe { position ->
            val tab = tabs.getTabAt(position)
            tabs.selectTab(tab, true)
        }
        tabs.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Only new selections are forwarded, and the position equals the index in the
                    // list given to configTabs.
                    viewModel.onTabSelected(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            }
        )
    }

    private fun initButtons() {
        // blockUI also writes the save button's isEnabled, so whichever of the two runs last
        // decides the button state.
        viewModel.saveAvailable.observe { enable ->
            buttonAutoPaySave.setEnabled(enable)
        }
        buttonAutoPaySave.setOnClickListener {
            viewModel.onButtonSaveClicked()
        }
        buttonAutoPayCancel.setOnClickListener {
            viewModel.onCancelClicked()
        }
    }

    private fun initBalanceViews() {
        // The threshold field gets zero here, while the balance amount and limit fields below get
        // one.
        editTextBalanceThreshold.setAmountLimits(BigDecimal.ZERO)
        editTextBalanceThreshold.editIsFocused = { viewModel.onEditBalanceThresholdTap() }
        editTextBalanceThreshold.setTopText(
            getString(R.string.pay_sdk_auto_payment_balance_threshold_edit_description),
            true
        )
        // The help icon both informs the view model and shows an info toast anchored to the
        // fragment's root view, which exists whenever this click can happen.
        editTextBalanceThreshold.imageViewClicked = {
            viewModel.onBalanceThresholdHelpClicked()
            PaySdkUIKitToastView(requireView()).showToast(
                null,
                getString(R.string.pay_sdk_mts_pay_auto_pay_balance_threshold_help),
                icon = NotificationIcon.INFO
            )
        }
        // Raw amounts are forwarded as typed. Apart from the limits set on the view, checking them
        // is left to the view model, which reports back through saveAvailable.
        editTextBalanceThreshold.onAmountChanged = { amount -> viewModel.onBalanceThresholdChanged(amount) }

        editTextBalanceAmount.editIsFocused = { viewModel.onEditBalanceAmountTap() }
        editTextBalanceAmount.setAmountLimits(BigDecimal.ONE)
        editTextBalanceAmount.setTopText(
            getString(R.string.pay_sdk_auto_payment_balance_amount_edit_description)
        )
        editTextBalanceAmount.onAmountChanged = { amount -> viewModel.onBalanceAmountChanged(amount) }

        editTextBalanceAmountLimit.imageViewClicked = {
            viewModel.onBalanceLimitHelpClicked()
            PaySdkUIKitToastView(requireView()).showToast(
                null,
                getString(R.string.pay_sdk_mts_pay_auto_pay_balance_limit_help),
                icon = NotificationIcon.INFO
            )
        }
        editTextBalanceAmountLimit.editIsFocused = { viewModel.onEditBalanceLimitTap() }
        editTextBalanceAmountLimit.setAmountLimits(BigDecimal.ONE)
        editTextBalanceAmountLimit.setTopText(
            getString(R.string.pay_sdk_auto_payment_balance_amount_limits_edit_description),
            true
        )
        editTextBalanceAmountLimit.onAmountChanged = { amount -> viewModel.onBalanceAmountLimitChanged(amount) }
    }

    /**
     * Date selection is a round trip: the calendar click goes to the view model, the view model
     * emits initialCalendar, the observer below opens the picker with it, and the picked date
     * returns through onDateChanged.
     */
    private fun initScheduleViews() {
        editTextScheduleDate.setTopText(
            getString(R.string.pay_sdk_auto_payment_schedule_date_edit_description)
        )
        editTextScheduleDate.editIsFocused = { viewModel.onEditScheduleDateTap() }
        editTextScheduleDate.onDateChanged = { date -> viewModel.onScheduleDateChanged(date) }
        editTextScheduleDate.onCalendarClicked = { viewModel.onCalendarImageClicked() }
        viewModel.initialCalendar.observe { calendar -> editTextScheduleDate.showDatePickerDialog(calendar) }

        // Both amount fields for payments get one, like the balance amount fields.
        editTextScheduleAmount.setAmountLimits(BigDecimal.ONE)
        editTextScheduleAmount.editIsFocused = { viewModel.onEditScheduleAmountTap() }
        editTextScheduleAmount.setTopText(
            getString(R.string.pay_sdk_auto_payment_schedule_amount_edit_description)
        )
        editTextScheduleAmount.onAmountChanged = { amount ->
            viewModel.onScheduleAmountChanged(amount)
        }
    }

    private fun initObserver() {
        // The title text is built by a Context extension from the view model's message.
        viewModel.autoPaymentFragmentMessage.observe { message ->
            textViewAutoPayTitle.setText(
                requireContext().createAutoPaymentTitleDescription(message)
            )
        }
        // configTabs appends tabs without removing existing ones, so every emission adds to
        // whatever tabs are already present.
        viewModel.availableAutoPayments.observe { autoPayments ->
            configTabs(autoPayments)
        }
        viewModel.currentAutoPayment.observe { autoPaymentParams ->
            configAutoPayments(autoPaymentParams)
        }
        viewModel.resultPay.observe { result ->
            val activity = requireActivity()
            val intent = Intent()
            intent.putExtra(
                "paySdkResultMessage",
                result
            )
            // Only the result is set here, under code 399 with the extra "paySdkResultMessage";
            // the activity is not finished.
            activity.setResult(MTSPaySdkUI.MTS_PAY_RESULT_CODE, intent)
        }
        // During progress every input is locked and the save button shows its loader; when
        // progress ends they are released together.
        viewModel.inProgress.observe { progress ->
            blockUI(progress)
            if (progress) {
                buttonAutoPaySave.enableLoader()
            } else {
                buttonAutoPaySave.disableLoader()
            }
        }
    }

    private fun blockUI(block: Boolean) {
        // touchables returns the touchable descendants of the tab layout, so disabling them stops
        // tab taps while the rest of the form is locked.
        tabs.touchables.forEach { tab -> tab.isEnabled = !block }
        editTextScheduleDate.disableInputCardViewInProgress(block)
        editTextScheduleAmount.disableInputCardViewInProgress(block)
        editTextBalanceThreshold.disableInputCardViewInProgress(block)
        editTextBalanceAmount.disableInputCardViewInProgress(block)
        editTextBalanceAmountLimit.disableInputCardViewInProgress(block)
        buttonAutoPaySave.isEnabled = !block
        buttonAutoPayCancel.isEnabled = !block
    }

    /**
     * Example: for Schedule params with two tabs, the schedule group and its description are shown
     * and the balance views are hidden; with only one tab, both descriptions are hidden. tabCount
     * is read at call time, so the result depends on configTabs having run already.
     */
    private fun configAutoPayments(autoPaymentParams: AutoPaymentParams) {
        groupSchedule.extPaySdkViewSetVisible(
            autoPaymentParams is AutoPaymentParams.Schedule
        )
        groupBalance.extPaySdkViewSetVisible(
            autoPaymentParams is AutoPaymentParams.Balance
        )
        textViewScheduleDescription.extPaySdkViewSetVisible(
            autoPaymentParams is AutoPaymentParams.Schedule && tabs.tabCount > 1
        )
        textViewBalanceDescription.extPaySdkViewSetVisible(
            autoPaymentParams is AutoPaymentParams.Balance && tabs.tabCount > 1
        )
    }

    /**
     * Prefills the schedule form. Only the minimum date from autoPaymentDateLimits is applied to
     * the date field, and the amount is shown as its toString form.
     */
    private fun configScheduleViews(autoPaymentParams: AutoPaymentParams.Schedule) {
        editTextScheduleAmount.setAmount(autoPaymentParams.amount.toString())
        editTextScheduleDate.setDate(autoPaymentParams.nextPaymentDate)
        editTextScheduleDate.setLimits(autoPaymentParams.autoPaymentDateLimits.minDate)
    }

    /**
     * Prefills the threshold, amount and maximum limit fields in the same toString form.
     */
    private fun configBalanceViews(autoPaymentParams: AutoPaymentParams.Balance) {
        editTextBalanceThreshold.setAmount(autoPaymentParams.balanceThreshold.toString())
        editTextBalanceAmount.setAmount(autoPaymentParams.amount.toString())
        editTextBalanceAmountLimit.setAmount(autoPaymentParams.amountMaxLimit.toString())
    }

    /**
     * Each entry adds one tab in list order and prefills its form. A non-null percent becomes a
     * badge such as "-5" for percent 5; a null percent gives no badge.
     */
    private fun configTabs(paramsList: List<AutoPaymentParams>) {
        paramsList.forEach { autoBuyParams ->
            when (autoBuyParams) {
                is AutoPaymentParams.Balance -> {
                    PaySdkUIKitTabItem.addTab(
                        requireContext(),
                        tabs,
                        getString(R.string.pay_sdk_auto_payment_balance_name),
                        autoBuyParams.percent?.let { percent -> "-$percent" }
                    )
                    configBalanceViews(autoBuyParams)
                }

                is AutoPaymentParams.Schedule -> {
                    PaySdkUIKitTabItem.addTab(
                        requireContext(),
                        tabs,
                        getString(R.string.pay_sdk_auto_payment_schedule_name),
                        autoBuyParams.percent?.let { percent -> "-$percent" }
                    )
                    configScheduleViews(autoBuyParams)
                }
            }
        }
        // A single option hides the tab bar. For example, a list holding only Balance shows the
        // balance form with no tabs and no description.
        tabs.extPaySdkViewSetVisible(paramsList.size > 1)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one, so the view model is notified each time
        // the screen returns to the foreground.
        viewModel.onStart()
    }

    private fun initTitle() {
        titleView.configTitle(R.string.pay_sdk_refill_auto_payment_title, true)
        // The title's back arrow takes the same path as system back.
        titleView.onBackPressed = { viewModel.onBackClicked() }
        // Closing finishes the activity directly, without going through the view model.
        titleView.onClosePressed = { requireActivity().finish() }
    }

    /**
     * System back is handed entirely to the view model; the fragment does not pop itself here.
     */
    override fun onBackPressed() {
        viewModel.onBackClicked()
    }
}
