/*
 * Shows a payment form and hands each user action to a view model, then redraws itself from the
 * view model's observed streams. onCreate builds that view model from use cases wired to the
 * shared core API and share-data repositories. onViewCreated binds the views, sets up the two
 * lists and registers the observers, and onResume asks the model to start its work. The fragment
 * config stream picks the scenario (refill, session, subscription create, recovery or tool update,
 * token creation), which decides the title, amount text and pay button text. Two flags, each fed
 * by an observer, decide together whether the pay button is enabled, and the in-progress flag also
 * locks the other inputs while a payment runs.
 */
package ru.telvolin.paysdk.presentation.pay

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import ru.telvolin.design.Button
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.AutoPaymentUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.InvoiceCreateUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PaymentProcessUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ServiceParamsUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SimplePaymentMethodsUseCaseImpl
import ru.telvolin.paysdk.ext.createAutoPaymentBalanceDescription
import ru.telvolin.paysdk.ext.createAutoPaymentScheduleDescription
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdk.presentation.pay.adapters.PayPreparedAmountsAdapter
import ru.telvolin.paysdk.presentation.pay.adapters.PayPreparedAmountsItemDecoration
import ru.telvolin.paysdk.presentation.pay.adapters.PaymentMethodsAdapter
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdk.presentation.pay.model.SubscriptionType
import ru.telvolin.paysdk.presentation.pay.usecase.PaymentScenarioUseCaseImpl
import ru.telvolin.paysdk.presentation.pay.usecase.getPlainSubscriptionText
import ru.telvolin.paysdk.presentation.pay.usecase.getTrialAmount
import ru.telvolin.paysdk.presentation.pay.usecase.getWithDateSubscriptionText
import ru.telvolin.paysdkuikit.NotificationIcon
import ru.telvolin.paysdkuikit.PaySdkUIKitAutoPaymentView
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextAmountInputView
import ru.telvolin.paysdkuikit.PaySdkUIKitEmptyView
import ru.telvolin.paysdkuikit.PaySdkUIKitInputCardView
import ru.telvolin.paysdkuikit.PaySdkUIKitToastView
import ru.telvolin.paysdkuikit.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.ext.extPaySdkGetAmountTextWithDotReplace
import ru.telvolin.paysdkuikit.ext.extPaySdkGetAmountWithCurrencySymbol
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

internal class PayFragment : PaySdkBaseFragment(R.layout.pay_sdk_refill_fragment_pay) {

    private lateinit var autoPaymentView: PaySdkUIKitAutoPaymentView // блок автоплатежа (часть платежной формы)
    private lateinit var textViewTitlePayDesc: TextView // описание сценария оплаты сервиса (под заголовком)
    private lateinit var progressBar: ProgressBar // лоадер на экране
    private lateinit var emptyView: PaySdkUIKitEmptyView // плашка ошибки с кнопкой повтора
    private lateinit var buttonPay: Button // кнопка оплаты
    private lateinit var buttonPayContainer: View // контейнер с кнопкой оплаты
    private lateinit var textViewChangeService: TextView // текст - поменять услугу и ее параметры
    private lateinit var buttonAnotherMethods: Button // другой способ оплаты
    private lateinit var amountView: PaySdkUIKitEditTextAmountInputView // сумма оплаты в виде поля ввода
    private lateinit var textViewAmount: TextView // сумма оплаты в виде текста
    private lateinit var textViewAmountDescription: TextView // описание оплаты сис. сервиса
    private lateinit var titleView: PaySdkUIKitViewTitle // заголовок с кнопками
    private lateinit var imageViewCheck: ImageView // картинка чек
    private lateinit var inputCardView: PaySdkUIKitInputCardView // вьюха ввода новой карты
    private lateinit var recyclerViewPreparedAmounts: RecyclerView // плашки суммы оплаты
    private lateinit var recyclerViewPaymentTools: RecyclerView // ресайклер вьюха с методами опаты
    /**
     * Kept as a field because the paymentMethods observer calls setItems on it. It is assigned in
     * onViewCreated before any observer is registered.
     */
    private lateinit var adapterPaymentTools: PaymentMethodsAdapter
    private lateinit var toastView: PaySdkUIKitToastView // всплывающая затрудка с сообщениями

    /**
     * Holds the last value from viewModel.payAvailable. It starts false, so the pay button stays
     * disabled until the model reports otherwise.
     */
    private var isPayAvailable: Boolean = false
    /**
     * Set from inProgressPay. It feeds both blockUI and updatePayButtonState.
     */
    private var inProgress: Boolean = false // платеж в процессе

    /**
     * Assigned in onCreate, so it already exists when onViewCreated attaches listeners and
     * observers that call it.
     */
    lateinit var viewModel: PayFragmentViewModel

    /**
     * Wraps the root view and is told the scenario type and the methods state. It is recreated
     * each time the view is created.
     */
    private lateinit var payFragmentState: PayFragmentViewState

    /**
     * Each use case is built new here, but the repositories and the analytics use case come from
     * the shared SDK instance. ViewModelProvider only calls the factory when no view model is
     * stored for this fragment yet. After a configuration change the existing model is returned
     * and these new use cases go unused.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //инициализируем вью модель
        val viewModelFactory = PayViewModelInjection.providePayViewModelFactory(
            simplePaymentMethodsUseCase = SimplePaymentMethodsUseCaseImpl(
                paySdkCoreRepository = MTSPaySdkUI.instance.coreApiRepository,
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
            ),
            paymentProcessUseCase = PaymentProcessUseCaseImpl(
                paySdkCoreRepository = MTSPaySdkUI.instance.coreApiRepository,
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
            ),
            serviceParamsUseCase = ServiceParamsUseCaseImpl(
                paySdkCoreRepository = MTSPaySdkUI.instance.coreApiRepository
            ),
            autoPaymentUseCase = AutoPaymentUseCaseImpl(
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
            ),
            shareDataRepository = MTSPaySdkUI.instance.shareDateRepository,
            paymentScenarioUseCase = PaymentScenarioUseCaseImpl(
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
            ),
            analyticsUseCase = MTSPaySdkUI.instance.analyticsUseCase,
            invoiceCreateUseCase = InvoiceCreateUseCaseImpl(
                paySdkCoreRepository = MTSPaySdkUI.instance.coreApiRepository,
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
            )
        )
        // The implementation class is requested, and the result is held through the
        // PayFragmentViewModel type.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PayFragmentViewModelImpl::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back callback is registered before any view is bound, so back presses route to
        // onBackPressed from the start.
        registryOnBackPressedCallback()

        payFragmentState = PayFragmentViewState(view)
        autoPaymentView = view.findViewById(R.id.paySdkAutoPaymentView)
        textViewTitlePayDesc = view.findViewById(R.id.paySdkMtsPayUiTitlePayDescription)
        progressBar = view.findViewById(R.id.paySdkRefillProgressBar)
        emptyView = view.findViewById(R.id.paySdkRefillEmptyView)
        buttonPay = view.findViewById(R.id.paySdkRefillUiButtonPay)
        buttonPayContainer = view.findViewById(R.id.paySdkRefillUiBottomButtonPayContainer)
        buttonAnotherMethods = view.findViewById(R.id.paySdkRefillUiAnotherMethods)
        amountView = view.findViewById(R.id.paySdkRefillUiAmountView)
        textViewAmount = view.findViewById(R.id.paySdkAmountTextView)
        textViewAmountDescription = view.findViewById(R.id.paySdkAmountTextViewDescription)
        textViewChangeService = view.findViewById(R.id.paySdkMtsPayChangeService)
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        imageViewCheck = view.findViewById(R.id.paySdkRefillUiImageViewCheck)
        inputCardView = view.findViewById(R.id.paySdkRefillInputCardView)
        recyclerViewPreparedAmounts = view.findViewById(R.id.paySdkRefillUiPreparedAmountRecyclerView)
        // A horizontal row of preset amounts. The click lambda passes the item to the model as its
        // toString() text, not as a number.
        with(recyclerViewPreparedAmounts) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(PayPreparedAmountsItemDecoration(8))

            adapter = PayPreparedAmountsAdapter { item ->
                viewModel.onPreparedAmountClicked(item.toString())
            }
        }

        recyclerViewPaymentTools = view.findViewById(R.id.paySdkRefillUiPaymentToolsRecyclerVew)
        with(recyclerViewPaymentTools) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Picking a payment tool first empties the card entry fields and focuses them, then
            // tells the model which tool is current.
            adapterPaymentTools = PaymentMethodsAdapter { item ->
                inputCardView.cleanInputFields()
                inputCardView.requestEditTextFocus()
                viewModel.setCurrentPaymentTool(item)
            }
            adapter = adapterPaymentTools
        }

        // The toast is anchored to the root view and uses a bottom margin from resources. Both the
        // check and error observers depend on it.
        toastView = PaySdkUIKitToastView(requireView(), R.dimen.pay_sdk_toast_bottom_margin)

        // All views, both adapters and the toast are assigned above, so any observer callback
        // registered below can safely touch them.
        initTitle()
        initTitleDescriptionObserver()
        initButtons()
        initPayAvailableObserver() // Включение кнопки оплаты
        initCheckObserver() // Команда на вызов файла чека
        initPreparedAmountObserver()
        initProgressObserver() // Прогресс лоадер
        initErrorsObserver() // Ошибки
        initPaymentMethodsObserver() // Обсервер методов оплаты
        initInputCardListeners() // Обсервер ввода новой карты
        initFragmentStateObserver()
        initEditTextAmount() // Обсервер редактирующей суммы
        initShareDateObserver() // Обнволения из шаред
        initAutoPaymentView()

        // Opens a fixed agreement document via ACTION_VIEW, leaving the choice of handling app to
        // the system.
        view.findViewById<TextView>(R.id.paySdkRefillUiTextViewAgreement).setOnClickListener {
            requireActivity().startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "http://static.example/agreement.pdf"
                    )

                )
            )
        }

        // This link is only shown for the Refill config; its visibility is set in
        // initShareDateObserver.
        textViewChangeService.setOnClickListener {
            viewModel.onChangeServiceClicked()
        }
    }

    /**
     * Обновление суммы оплаты из вне (пресеты сумм)
     */
    private fun initPreparedAmountObserver() {
        observe(viewModel.preparedAmount) {
            amountView.setAmount(it)
        }
    }

    /**
     * Инициализация вьюхи по работе с авто платежом
     */
    private fun initAutoPaymentView() {
        // The settings button and the switch only forward events. The model's streams below decide
        // the description, visibility and switch position shown back to the user.
        autoPaymentView.onButtonSettingsClicked = {
            viewModel.buttonAutoPaymentSettingsClicked()
        }
        autoPaymentView.onAutoPaymentSwitched = {
            viewModel.buttonAutoPaymentSwitched(isOn = it)
        }
        observe(viewModel.currentAutoPayment) {
            setAutoPaymentText(it)
        }
        observe(viewModel.isNeedShowAutoPayment) {
            autoPaymentView.extPaySdkViewSetVisible(it)
        }
        observe(viewModel.isAutoPaymentOn) {
            autoPaymentView.switchAutoPayment(isOn = it)
        }
    }

    /**
     * Инициализируем и котролируем все
     */
    private fun initShareDateObserver() {
        // One emission reconfigures the screen for a scenario. A config without a matching branch
        // still reaches setScenarioStateType below.
        observe(viewModel.fragmentConfig) {
            textViewChangeService.extPaySdkViewSetVisible(it is PayFragmentConfig.Refill)
            // В зависимости от сценария меняем отображение
            with(it) {
                // Refill lets the user type an amount, so the input gets min and max limits. The
                // second title argument is the negation of isPresettedService.
                if (this is PayFragmentConfig.Refill) {
                    amountView.setAmountLimits(this.minLimits, this.maxLimits)
                    titleView.configTitle(
                        R.string.pay_sdk_refill_title_balance,
                        !this.isPresettedService
                    )
                } else if (this is PayFragmentConfig.Session) {
                    textViewAmount.text = extPaySdkGetAmountWithCurrencySymbol(this.amount)
                    titleView.configTitle(R.string.pay_sdk_refill_title_balance)
                } else if (this is PayFragmentConfig.SubscriptionCreate) {
                    configSubscription(this)
                } else if (this is PayFragmentConfig.CreateToken) {
                    // A verify-payment token flow shows no amount and labels the button "save".
                    // Otherwise the amount is shown as text.
                    if (!this.isVerifyPayment) {
                        textViewAmount.text = extPaySdkGetAmountWithCurrencySymbol(this.amount)
                    } else {
                        buttonPay.buttonText = (getString(R.string.pay_sdk_button_pay_text_save))
                    }

                    titleView.configTitle(R.string.pay_sdk_pay_title_create_token)
                } else if (this is PayFragmentConfig.SubscriptionRecovery) {
                    configRecoverySubscription(this)
                } else if (this is PayFragmentConfig.SubscriptionToolUpdate) {
                    configToolUpdateSubscription()
                }
                // Runs for every config type, so the state helper can switch layout blocks for the
                // scenario.
                payFragmentState.setScenarioStateType(it)
            }
        }
    }

    /**
     * Установка сразу всех параметров в соответствии с авто платежом
     */
    private fun setAutoPaymentText(params: AutoPaymentParams) {
        // The when is used as a value, so it must cover every AutoPaymentParams. Balance and
        // Schedule are therefore the only cases, each with its own description builder.
        autoPaymentView.setDescription(
            text = when (params) {
                is AutoPaymentParams.Balance -> {
                    requireContext().createAutoPaymentBalanceDescription(params)
                }
                is AutoPaymentParams.Schedule -> {
                    requireContext().createAutoPaymentScheduleDescription(params)
                }
            }
        )
    }

    /***
     * Подписка на сообщения от чека
     */
    private fun initCheckObserver() {
        // Each emission carries a string resource id and an icon, which are turned into a toast.
        observe(viewModel.toastCheckMessage) {
            toastView.showToast(
                message = getString(it.messageResId),
                icon = it.notificationIcon
            )
        }
    }

    /**
     * Подписка на сообщения от описания заголовка
     */
    private fun initTitleDescriptionObserver() {
        observe(viewModel.titleDescription) {
            textViewTitlePayDesc.text = it
        }
    }

    /**
     * Подписываемся на все ошибки и отображаем их при необходимости
     */
    private fun initErrorsObserver() {
        // Visibility and content of the error view come from separate streams: this one toggles
        // it, the next one fills it.
        observe(viewModel.isNeedShowErrorViewMethods) {
            emptyView.extPaySdkViewSetVisible(it)
        }
        observe(viewModel.errorMethods) {
            emptyView.setText(it.getErrorMessage())
            emptyView.setButtonText(getString(R.string.pay_sdk_refill_error_button_retry))
            // The retry handler is reassigned on every error emission. Each time it re-requests
            // the payment methods from the model.
            emptyView.onButtonEmptyViewClicked = {
                viewModel.getPaymentMethods()
            }
        }
        // Payment errors do not use the error view; they appear as a warning toast.
        observe(viewModel.errorPay) {
            toastView.showToast(
                message = it.getErrorMessage(),
                icon = NotificationIcon.WARNING
            )
        }
    }

    /**
     * Обсевр и инициализация редактирующей суммы
     */
    private fun initEditTextAmount() {
        // A preset amount from the model fills the field and the button text. User edits below do
        // the same through onAmountChanged, so the button label tracks whichever source changed
        // the amount last.
        observe(viewModel.presettedAmount) {
            amountView.setAmount(it.toString())
            updateButtonPayText(it)
        }
        amountView.onAmountChanged = {
            viewModel.onAmountChanged(it)
            updateButtonPayText(it)
        }
    }

    /**
     * Обсервер доступности кнопкиоплаты
     */
    private fun initPayAvailableObserver() {
        observe(viewModel.payAvailable) {
            isPayAvailable = it
            updatePayButtonState()
        }
    }

    /**
     * Обновление состояния графической оболочки при изменении состояния платежа
     */
    private fun initFragmentStateObserver() {
        observe(viewModel.methodsState) {
            payFragmentState.setMethodsState(it)
        }
    }

    /**
     * Инициализация основных кнопок на экране (кнопки оплаты, показать чек)
     */
    private fun initButtons() {
        // Every button only forwards to the model; results come back through the observers.
        imageViewCheck.setOnClickListener {
            viewModel.onCheckClicked()
        }
        buttonAnotherMethods.setOnClickListener {
            // The model is told first, then the typed card data is wiped from the view.
            viewModel.buttonAnotherPayClicked()
            inputCardView.cleanInputFields()
        }
        buttonPay.setOnClickListener {
            viewModel.buttonPayClicked()
        }
    }

    private fun initInputCardListeners() {
        // Only complete, valid input reaches the model with all five values. Input that turns
        // incorrect clears the model's card data, so an earlier valid card is not kept.
        inputCardView.onCardDataInputCompleted = { cardDisplayName, cardNumber, cardDateMonth, cardDateYear, cardCVC ->
            viewModel.setNewCardData(cardDisplayName, cardNumber, cardDateMonth, cardDateYear, cardCVC)
        }
        inputCardView.onCardDataInputIncorrect = {
            viewModel.clearNewCardData()
        }
        inputCardView.onInputFormChanged = { inputCardFormType ->
            viewModel.onInputCardFormChanged(inputCardFormType)
        }
    }

    /**
     * Инициализируем примочки прогесса (лоадер)
     */
    private fun initProgressObserver() {
        // The list loader follows methods loading only; payment progress is shown inside the pay
        // button instead.
        observe(viewModel.inProgressMethods) { progressBar.extPaySdkViewSetVisible(it) }
        observe(viewModel.inProgressPay) {
            inProgress = it
            if (inProgress) {
                buttonPay.enableLoader()
            } else {
                buttonPay.disableLoader()
            }
            // Called on both true and false, so inputs are locked when payment starts and unlocked
            // when it ends.
            blockUI()
        }
    }

    /**
     * Блокировка верхних кнопок т.к. во время оплаты, к ним нельзя никак прикоснуться
     */
    private fun blockUI() {
        inputCardView.disableInputCardViewInProgress(inProgress)
        amountView.disableInputCardViewInProgress(inProgress)
        // Disabling a RecyclerView does not disable its item views, hence the loops over children
        // below.
        recyclerViewPaymentTools.isEnabled = !inProgress
        recyclerViewPreparedAmounts.isEnabled = !inProgress
        buttonAnotherMethods.isEnabled = !inProgress
        imageViewCheck.isEnabled = !inProgress
        // The loops cover the item views attached at this moment.
        for (i in 0 until recyclerViewPaymentTools.childCount) {
            recyclerViewPaymentTools.getChildAt(i).isEnabled = !inProgress
        }

        for (i in 0 until recyclerViewPreparedAmounts.childCount) {
            recyclerViewPreparedAmounts.getChildAt(i).isEnabled = !inProgress
        }
        // Re-evaluated here because inProgress has just changed.
        updatePayButtonState() // Обновить состояние кнопки оплаты
    }

    /**
     * Начальная инициализация методов оплаты
     */
    private fun initPaymentMethodsObserver() {
        // The pay button container becomes visible on the first list of payment methods and stays
        // visible after that.
        observe(viewModel.paymentMethods) {
            buttonPayContainer.extPaySdkViewSetVisible(true)
            adapterPaymentTools.setItems(it.paymentTools)
        }

        // The model can order a reset of the card form, for example after a failed attempt; focus
        // returns to the first field.
        observe(viewModel.cleanInputCardFields) {
            inputCardView.cleanInputFields()
            inputCardView.requestEditTextFocus()
        }

        observe(viewModel.sbpResultURL) {
            tryStartActionActivity(it)
        }
    }

    private fun tryStartActionActivity(url: String) {
        try {
            // The model is told the SBP payment starts before the launch. If no app can handle the
            // URL, startActivity throws ActivityNotFoundException and the model is then told of
            // the error.
            viewModel.startPayBySBP()
            // The BROWSABLE category limits matching to activities that accept links.
            val sbpIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
            }
            requireActivity().startActivity(sbpIntent)
        } catch (ex: ActivityNotFoundException) {
            viewModel.errorPayBySBP()
        }
    }

    /**
     * Инициализация заголовка и слушателей самого заголовка
     */
    private fun initTitle() {
        // Back in the title bar defers to the model. Close notifies the model and then always
        // finishes the host activity.
        titleView.onBackPressed = { viewModel.onBackPressed() }
        titleView.onClosePressed = {
            viewModel.onClosePressed()
            requireActivity().finish()
        }
    }

    /**
     * Обновление состояния кнопки оплаты
     */
    private fun updatePayButtonState() {
        // Both conditions must hold. Example: payAvailable true while inProgress is true leaves
        // the button disabled; once inProgress turns false it is enabled.
        buttonPay.isEnabled = isPayAvailable && !inProgress
    }

    private fun updateButtonPayText(amount: BigDecimal) {
        setButtonPayText(amount)
    }

    /**
     * Runs on every resume, including the return from a browser or an SBP app, so the model's
     * start sequence can run more than once.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onStart() // Запускаем инициализацию последовательности действий в модели
    }


    override fun onPause() {
        // The CVC is erased whenever the screen loses focus, before the base class pauses.
        inputCardView.cleanInputCVC()
        super.onPause()
    }

    /**
     * The model returns false when it has no inner step to go back to. In that case the flow is
     * closed and the activity finishes, the same as the close button.
     */
    override fun onBackPressed() {
        if (!viewModel.onBackPressed()) {
            viewModel.onClosePressed()
            requireActivity().finish()
        }
    }

    /**
     * Настройка экрана для сценария обновления средства оплаты подписки
     */
    private fun configToolUpdateSubscription() {
        // A tool update charges nothing, so the model amount is set to zero and the button says
        // "save".
        titleView.configTitle(R.string.pay_sdk_mts_pay_fragment_title_pay_tool_update, false)
        // Зануляем сумму платежа
        viewModel.setAmount(BigDecimal(0))
        buttonPay.buttonText = (getString(R.string.pay_sdk_button_pay_text_save))
    }

    /**
     * Настройка экрана оплаты для сценария восстановления подписки
     */
    private fun configRecoverySubscription(config: PayFragmentConfig.SubscriptionRecovery) {
        // Text, button and model all use the subscription's own amount.
        titleView.configTitle(R.string.pay_sdk_mts_pay_fragment_title_pay, false)
        textViewAmount.text = extPaySdkGetAmountWithCurrencySymbol(config.subscription.amount)
        // Устанавливаем текст на кнопке
        setButtonPayText(config.subscription.amount)
        viewModel.setAmount(config.subscription.amount)
    }

    /**
     * Настройка экрана оплаты для сценария оплаты подписки на услугу
     */
    private fun configSubscription(config: PayFragmentConfig.SubscriptionCreate) {
        titleView.configTitle(R.string.pay_sdk_mts_pay_fragment_title_pay, false)
        // В зависимости от типа подписки меняем отображение
        when (config.subscriptionType) {
            SubscriptionType.PLAIN -> {
                // вариант за определенную сумму раз в период
                textViewAmount.text = extPaySdkGetAmountWithCurrencySymbol(config.subscription.amount)
                // Устанавливаем описание под суммой
                val subscriptionDescription = requireContext().getPlainSubscriptionText(config.subscription)
                textViewAmountDescription.text = subscriptionDescription
                viewModel.saveSubscriptionDescription(subscriptionDescription)
                // Устанавливаем текст на кнопке
                setButtonPayText(config.subscription.amount)
                viewModel.setAmount(config.subscription.amount)
            }
            // The discount case shows and charges config.amount, not the subscription's amount.
            SubscriptionType.PLAIN_DISCOUNT -> {
                // дисконт
                textViewAmount.text = extPaySdkGetAmountWithCurrencySymbol(config.amount)
                // Устанавливаем описание под суммой
                val subscriptionDescription = requireContext().getWithDateSubscriptionText(config.subscription)
                textViewAmountDescription.text = subscriptionDescription
                viewModel.saveSubscriptionDescription(subscriptionDescription)
                // Устанавливаем текст на кнопке
                viewModel.setAmount(config.amount)
                setButtonPayText(config.amount)
            }
            // Trial shows a trial text built from the regular amount, but sets the model amount to
            // zero and labels the button "connect".
            SubscriptionType.TRIAL -> {
                // бесплатно в течение N дней, потом за определенную сумму раз в период
                textViewAmount.text = requireContext().getTrialAmount(
                    amount = config.subscription.amount
                )
                // Устанавливаем описание под суммой
                val subscriptionDescription = requireContext().getWithDateSubscriptionText(config.subscription)
                textViewAmountDescription.text = subscriptionDescription
                viewModel.saveSubscriptionDescription(subscriptionDescription)

                viewModel.setAmount(BigDecimal(0))
                buttonPay.buttonText = (getString(R.string.pay_sdk_button_pay_text_connect))
            }
            // The label shows the promo amount only when promo and its amount are non-null. The
            // button and the model always get config.amount.
            SubscriptionType.PROMO_PERIOD -> {
                // за промо сумму определенное количество раундов, потом за определенную сумму раз в период
                config.subscription.promo?.amount?.let {
                    textViewAmount.text = extPaySdkGetAmountWithCurrencySymbol(it)
                }
                // Устанавливаем описание под суммой
                val subscriptionDescription = requireContext().getWithDateSubscriptionText(config.subscription)
                textViewAmountDescription.text = subscriptionDescription
                viewModel.saveSubscriptionDescription(subscriptionDescription)
                // Устанавливаем текст на кнопке
                setButtonPayText(config.amount)
                viewModel.setAmount(config.amount)
            }
            // All amount updates sit inside promo?.apply. With a null promo, only the description
            // below is set.
            SubscriptionType.PROMO_DATE -> {
                // за промо сумму до определенной даты, потом по изначальной цене
                config.subscription.promo?.apply {
                    textViewAmount.text = extPaySdkGetAmountWithCurrencySymbol(this.amount)
                    setButtonPayText(this.amount)
                    viewModel.setAmount(this.amount)
                }

                // Устанавливаем описание под суммой
                val subscriptionDescription = requireContext().getWithDateSubscriptionText(config.subscription)
                textViewAmountDescription.text = subscriptionDescription
                viewModel.saveSubscriptionDescription(subscriptionDescription)
            }
            else -> {
            }
        }
    }

    /**
     * Установка суммы в кнопку оплаты
     */
    private fun setButtonPayText(amount: BigDecimal) {
        // The amount is formatted through extPaySdkGetAmountTextWithDotReplace and inserted into
        // the pay button format string.
        buttonPay.buttonText = (
            getString(
                R.string.pay_sdk_button_pay_text,
                extPaySdkGetAmountTextWithDotReplace(amount)
            )
        )
    }

    /**
     * The tag is a fixed string for callers that look the fragment up; newInstance takes no
     * arguments because all setup comes from the view model.
     */
    companion object {
        const val TAG_PAY_SDK_FRAGMENT_PAY = "PayFragment"

        @JvmStatic
        fun newInstance(): Fragment = PayFragment()
    }
}
