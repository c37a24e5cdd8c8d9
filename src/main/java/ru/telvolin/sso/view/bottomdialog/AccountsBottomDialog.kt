/*
 * Shows a bottom-sheet dialog that lists SSO accounts and passes the user's choices to an
 * AccountDialogListener. newInstance packs settings, optional initial account strings and a trace
 * carrier into the arguments bundle. onCreate reads them to build an AccountsPresenter and start a
 * login span, and onViewCreated attaches the dialog as the presenter's view and launches the start
 * routine in the presenter scope. The presenter then calls back through the LoginDialogView
 * methods, for example updateList, setError, onRemoved and loginSuccess. The isActionWasPerformed
 * flag decides at dismissal whether the close counts as a cancel, and onDestroy cancels the
 * presenter scope.
 */
package ru.telvolin.sso.view.bottomdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.content.DialogInterface
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import io.opentelemetry.context.propagation.TextMapSetter
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.telvolin.sso.R
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.RemoveAccountException
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.internal.AccountDeleteRequest
import ru.telvolin.sso.internal.AccountItem
import ru.telvolin.sso.internal.AccountItemBinder
import ru.telvolin.sso.internal.AccountSelectRoutine
import ru.telvolin.sso.internal.AccountSelectionShownEvent
import ru.telvolin.sso.internal.AccountsBottomDialogFragmentCallbacks
import ru.telvolin.sso.internal.AccountsBottomSheetFragment
import ru.telvolin.sso.internal.AccountsPresenter
import ru.telvolin.sso.internal.AddAccountRoutine
import ru.telvolin.sso.internal.BlurController
import ru.telvolin.sso.internal.BlurProcessor
import ru.telvolin.sso.internal.BlurViewFilter
import ru.telvolin.sso.internal.ConfirmFragmentFactory
import ru.telvolin.sso.internal.DeleteAccountTapEvent
import ru.telvolin.sso.internal.DeleteTapEvent
import ru.telvolin.sso.internal.CoroutineDispatchers
import ru.telvolin.sso.internal.FragmentSessionResolver
import ru.telvolin.sso.internal.LeaveTapEvent
import ru.telvolin.sso.internal.LoginTracer
import ru.telvolin.sso.internal.MapTextGetter
import ru.telvolin.sso.internal.PresenterStartRoutine
import ru.telvolin.sso.internal.SsoServiceLocator
import ru.telvolin.sso.internal.TelemetryEventListener
import ru.telvolin.sso.internal.UiUtils
import ru.telvolin.sso.internal.MsisdnMaskKt
import ru.telvolin.sso.internal.ToastSnackbarKt
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.metrica.AccountSelectTapEvent
import ru.telvolin.sso.metrica.AddAccountTapEvent
import ru.telvolin.sso.view.SSOBottomDialog
import ru.telvolin.sso.view.blur.SSOBlurView
import ru.telvolin.sso.view.bottomdialog.mvp.LoginDialogView

class AccountsBottomDialog() : BaseBottomDialog(), LoginDialogView, SSOBottomDialog {

    /**
     * Read lazily on first use, which is the presenter construction in onCreate; a bundle without
     * settings, such as after the no-arg constructor, throws IllegalArgumentException there.
     */
    private val ssoSettings: SSOSettings by lazy {
        arguments?.getSerializable(ARG_SSO_SETTINGS) as? SSOSettings
            ?: throw IllegalArgumentException("You should pass ssoSettings")
    }

    /**
     * Created once on the first tap event and shared by all tap handlers; createView and onCreate
     * resolve their own request clients instead of using this one.
     */
    private val eventSSOEventPublisher: TelemetryEventListener by lazy {
        FragmentSessionResolver.resolveSession(this).createRequestClient()
    }

    /**
     * Exists from onCreate until onDestroy; every caller uses a safe call, so a tap after
     * destruction does nothing.
     */
    private var presenter: AccountsPresenter? = null

    @set:JvmName("setDialogListener")
    var listener: AccountDialogListener? = null

    /**
     * Set by account selection, the add button and addAccount, but not by delete; onDismiss reads
     * it to decide whether to report a cancel.
     */
    private var isActionWasPerformed: Boolean = false

    private var btnAddAccount: ConstraintLayout? = null

    /**
     * Only the latest confirmation is held; confirmDelete dismisses a visible one before replacing
     * it.
     */
    private var confirmDialog: AccountsBottomSheetFragment? = null

    init {
        // Back press or an outside tap can close the sheet, which reaches onDismiss with the flag
        // still false and so reports a cancel.
        isCancelable = true
    }

    /**
     * The first lambda handles an account tap and the second a delete tap. Selection runs
     * AccountSelectRoutine in the presenter scope, so onDestroy cancels it. Delete goes through
     * presenter.view, so it does nothing once onDestroyView has cleared the view.
     */
    val accountsAdapter = AccountItemBinder(
        { account ->
            isActionWasPerformed = true
            eventSSOEventPublisher.onNewEvent(
                AccountSelectTapEvent(ssoSettings.state)
            )
            presenter?.let {
                it.scope.launch(block = AccountSelectRoutine(null, account, it))
            }
        },
        {
            eventSSOEventPublisher.onNewEvent(
                DeleteAccountTapEvent()
            )
            presenter?.view?.confirmDelete(it.account)
        }
    )

    @Deprecated("Use AccountsBottomDialog.newInstance instead this")
    constructor(ssoSettings: SSOSettings, bottomDialogShapeTheme: Int? = null) : this() {
        arguments = Bundle().apply {
            putSerializable(ARG_SSO_SETTINGS, ssoSettings)
            bottomDialogShapeTheme?.let { putInt("arg_theme", it) }
        }
    }

    /**
     * Adds a new SSOBlurView on top of the window's decor view each time it is called. It yields
     * null and blurs nothing if there is no dialog window or the decor view is not a ViewGroup.
     */
    private fun blurBottomSheet() = getDialog()?.window?.decorView
        ?.let { it as? ViewGroup }
        ?.let { dialogContent ->

            val blurView = SSOBlurView(dialogContent.context)
            val overlayColor = ContextCompat.getColor(blurView.context, R.color.sso_background_overlay)
            blurView.overlayColor = overlayColor
            blurView.blurDelegate.setOverlayColor(overlayColor)
            blurView.setBackgroundColor(
                ContextCompat.getColor(blurView.context, R.color.sso_ds_transparent)
            )
            dialogContent.addView(blurView)

            val windowBackground = dialogContent.background
            val blurAlgorithm = BlurProcessor(dialogContent.context)

            // The delegate created with the view is destroyed first so that only the
            // BlurController installed below processes this view.
            blurView.blurDelegate.destroy()

            // The controller gets the window background and radius while processing is off, and is
            // switched on only afterwards, so the first pass already uses a radius of 15f.
            blurView.blurDelegate = BlurController(blurView, dialogContent, blurView.overlayColor, blurAlgorithm)
                .apply {
                    background = windowBackground
                    radius = 15f
                    setBlurEnabled(false)//disable processing
                }
            blurView.blurDelegate.setBlurEnabled(true)//enable processing after setting radius
        }

    private fun showErrorToast(message: String) {
        // Without a dialog window the toast is skipped.
        val container = getDialog()?.window?.decorView ?: return

        ToastSnackbarKt.makeToast(container, R.drawable.sdk_sso_ic_error, message).show()
    }

    /**
     * Fades out only the first child that BlurViewFilter matches; the cast assumes the filter
     * matches SSOBlurView instances.
     */
    fun unBlurBottomSheet() = getDialog()?.window?.decorView
        ?.let { it as? ViewGroup }
        ?.children
        ?.find(BlurViewFilter.instance)
        ?.let { it as SSOBlurView }
        ?.let { UiUtils.fadeOutBlur(it) }

    override fun addAccount(msisdn: String?) {
        // Marking the action keeps the following dismissal from being reported as a cancel.
        isActionWasPerformed = true
        this.listener?.onAddAccount(msisdn)
    }

    override fun confirmDelete(account: SSOAccount) {
        if (confirmDialog?.isVisible == true)
            confirmDialog?.dismissAllowingStateLoss()

        // Blurs the sheet before the confirmation appears; dimming is turned off below so the blur
        // shades the sheet instead.
        blurBottomSheet()

        // The confirm callback locks both buttons, swaps them for the progress view and launches
        // AccountDeleteRequest on the main dispatcher in the presenter scope. The confirmation is
        // dismissed right away, without waiting for the request to finish.
        confirmDialog = ConfirmFragmentFactory.newInstance(
            MsisdnMaskKt.maskMsisdn(account, requireContext()),
            {
                eventSSOEventPublisher.onNewEvent(
                    DeleteTapEvent()
                )

                // show loading display
                confirmDialog?.apply {
                    this.confirmButton?.isClickable = false
                    this.cancelButton?.isClickable = false
                    this.buttonsContainer?.visibility = View.GONE
                    this.progressView?.visibility = View.VISIBLE
                    this.messageView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.sso_icon_tertiary))
                }

                presenter?.let {
                    it.scope.launch(
                        context = CoroutineDispatchers.main,
                        block = { AccountDeleteRequest(account, it).run() }
                    )
                }
                confirmDialog?.dismissAllowingStateLoss()
            },
            {
                eventSSOEventPublisher.onNewEvent(LeaveTapEvent())
            }
        )

        getDialog()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        confirmDialog?.show(childFragmentManager, "DeleteDialog")
        // Registers a new AccountsBottomDialogFragmentCallbacks on every call; false limits it to
        // direct children of this dialog.
        childFragmentManager
            .registerFragmentLifecycleCallbacks(
                AccountsBottomDialogFragmentCallbacks(this), false
            )
    }

    override fun createView(view: View, savedInstanceState: Bundle?) {
        val accountsView = view.findViewById<RecyclerView>(R.id.sdkSsoAccounts)
        btnAddAccount = view.findViewById(R.id.btnSdkSsoAddAccount)
        accountsView.adapter = accountsAdapter
        // With no item animator, list updates redraw rows without animation.
        accountsView.itemAnimator = null
        btnAddAccount?.setOnClickListener {
            isActionWasPerformed = true
            // Runs in the global scope, not the presenter scope, so cancelling the presenter in
            // onDestroy does not stop it; the listener is told with no msisdn.
            SsoServiceLocator.globalScope.launch(block = AddAccountRoutine(this@AccountsBottomDialog, null))
            this.listener?.onAddAccount()
            eventSSOEventPublisher.onNewEvent(
                AddAccountTapEvent(ssoSettings.state)
            )
        }

        FragmentSessionResolver.resolveSession(this).createAccountManager()?.log(SSOLog.Debug("account dialog opened", SSOLogCategory.SEAMLESS))

        FragmentSessionResolver.resolveSession(this).createRequestClient().onNewEvent(AccountSelectionShownEvent())
    }

    override fun disableAddButton() {
        btnAddAccount?.isClickable = false
        btnAddAccount?.isFocusable = false
    }

    override fun invalidateInitialAccounts() {
        // After removal, a later onCreate with the same arguments builds the presenter with
        // initialAccounts null.
        arguments?.remove(ARG_INITIAL_ACCOUNTS)
    }

    override fun loginSuccess(result: AuthResult) {
        this.listener?.onAuthSuccess(result)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when newInstance got no initialAccounts, and the safe-call map then passes null to
        // the presenter.
        val accounts = arguments?.getStringArray(ARG_INITIAL_ACCOUNTS)

        // All collaborators come from the same fragment session; a null account manager gateway
        // throws IllegalArgumentException and fails fragment creation.
        presenter = AccountsPresenter(
            settings = ssoSettings,
            interactor = FragmentSessionResolver.resolveSession(this).createAccountsRepository(),
            accountManager = FragmentSessionResolver.resolveSession(this).createAccountManagerGateway() ?: throw IllegalArgumentException("Required value was null."),
            request = FragmentSessionResolver.resolveSession(this).createRequestClient(),
            logger = FragmentSessionResolver.resolveSession(this).createAccountManager(),
            chainRequest = FragmentSessionResolver.resolveSession(this).createProviderChain(),
            resourceManager = FragmentSessionResolver.resolveSession(this).createSessionStore(),
            otherApps = FragmentSessionResolver.resolveSession(this).createLegacyStore(),
            sly = FragmentSessionResolver.resolveSession(this).createEventLogger(),
            flowConfig = SsoServiceLocator.configStore,
            initialAccounts = accounts?.map { it -> SSOAccount(it) }
        )

        // The carrier is the string map written in newInstance. With a propagator the parent trace
        // is extracted from it, otherwise Context.current() is used. With no carrier, as after the
        // deprecated constructor, the current context is used too.
        val otelContext = (arguments?.getSerializable(ARG_OTEL_CONTEXT) as? MutableMap<String, String>)
            ?.let { map ->
                SsoServiceLocator.propagator?.let { propagator ->
                    propagator.extract(
                        io.opentelemetry.context.Context.current(),
                        map,
                        MAP_GETTER
                    )
                } ?: io.opentelemetry.context.Context.current()
            }
            ?: io.opentelemetry.context.Context.current()

        // onDismiss ends this span with false only when the user took no action.
        LoginTracer.startSpan(otelContext)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sdk_sso_layout_acc_dialog, container, false)
    }

    override fun onDestroy() {
        // Cancelling the scope stops the selection, start and delete coroutines launched in it;
        // AddAccountRoutine in the global scope goes on running.
        super.onDestroy()
        presenter?.let {
            it.scope.cancel("AccountsBottomDialog was destroyed")
        }
        presenter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        btnAddAccount = null
        // The presenter outlives the view until onDestroy; clearing its view stops calls into
        // released views, and onViewCreated attaches it again.
        presenter?.view = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dismissal without select or add reports onCancel and ends the span as unsuccessful;
        // onHide is reported in every case.
        if (!isActionWasPerformed) {
            listener?.onCancel()
            LoginTracer.endSpan(false)
        }
        listener?.onHide()
    }

    override fun onPause() {
        super.onPause()
        // The confirmation is dropped when the host pauses, allowing state loss because the pause
        // may follow state saving.
        if (confirmDialog?.isVisible == true) {
            confirmDialog?.dismissAllowingStateLoss()
        }
    }

    override fun onRemoved(items: List<AccountItem>) {
        // The listener receives the bare accounts rather than the list items.
        listener?.onAccountRemoved(items.map { it.account })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.let {
            it.view = this
            // Runs again for every new view, since each onViewCreated launches
            // PresenterStartRoutine.
            it.scope.launch(block = PresenterStartRoutine(it, null))
        }
    }

    override fun setError(e: Throwable) {
        // A RemoveAccountException shows the delete-error text and any other throwable the
        // login-error text; the listener still gets the original throwable.
        showErrorToast(
            resources.getString(
                if (e is RemoveAccountException) R.string.sdk_sso_delete_account_error
                else R.string.sdk_sso_login_error
            )
        )
        listener?.onError(e)
    }

    override fun setListener(listener: AccountDialogListener) {
        this.listener = listener
    }

    override fun show(fragmentManager: FragmentManager) {
        // hide() is called before showing under TAG.
        hide()
        show(fragmentManager, TAG)
    }

    override fun showAccountDeletedToast() {
        // With items still listed, the toast anchors to the dialog; with an empty list, it anchors
        // to the activity window.
        val container: View? = if (accountsAdapter.itemCount > 0)
            getDialog()?.window?.decorView
        else
            activity?.window?.decorView

        container?.let {
            ToastSnackbarKt.makeToast(it, null, it.resources.getString(R.string.sdk_sso_account_deleted)).show()
        }
    }

    override fun showLoginForm(url: String) {
        this.listener?.onShowLoginForm(url)
    }

    override fun updateList(list: List<AccountItem>) {
        // toList passes a new list instance, so the adapter never holds the caller's list object.
        accountsAdapter.submitList(list.toList())
    }

    companion object {
        /**
         * These keys and the inline "arg_theme" key must match between newInstance, the deprecated
         * constructor and the readers in this class.
         */
        private const val ARG_SSO_SETTINGS = "arg_sso_settings"
        private const val ARG_INITIAL_ACCOUNTS = "arg_initial_accounts"
        private const val ARG_OTEL_CONTEXT = "arg_otel_context"

        /**
         * Creates a new [AccountsBottomDialog] for displaying a list of SSO accounts.
         *
         * @param ssoSettings SSOSettings
         * @param parentContext parent otel Context
         * @param bottomDialogShapeTheme is a bottom dialog shape theme
         * @param initialAccounts is a collection of initial accounts
         * @return a new [AccountsBottomDialog] instance.
         */
        fun newInstance(
            ssoSettings: SSOSettings,
            parentContext: io.opentelemetry.context.Context? = null,
            bottomDialogShapeTheme: Int? = null,
            initialAccounts: Array<String> ? = null
        ): AccountsBottomDialog =
            AccountsBottomDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_SSO_SETTINGS, ssoSettings)
                    bottomDialogShapeTheme?.let {
                        putInt("arg_theme", it)
                    }
                    initialAccounts?.let {
                        putStringArray(ARG_INITIAL_ACCOUNTS, it)
                    }
                    // An OpenTelemetry Context is not serializable, so the propagator writes it
                    // into a HashMap of strings; with no propagator, an empty map is stored and
                    // onCreate falls back to the current context.
                    if (parentContext != null) {
                        val carrier = HashMap<String, String>()
                        val setter = MAP_SETTER
                        SsoServiceLocator.tlsProvider
                        SsoServiceLocator.propagator?.inject(parentContext, carrier, setter)
                        putSerializable(ARG_OTEL_CONTEXT, carrier)
                    }
                }
            }
        /**
         * Writes each propagated key and value into the carrier map, doing nothing if the carrier
         * is null.
         */
        private val MAP_SETTER = TextMapSetter<MutableMap<String, String>> { carrier, key, value ->
            carrier?.set(key, value)
        }
        private val MAP_GETTER = MapTextGetter()
        const val TAG = "AccountsBottomDialog"
    }
}
