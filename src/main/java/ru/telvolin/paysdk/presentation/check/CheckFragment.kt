/*
 * Lets the user pick a CheckType with a radio group and type a phone number or email, and sends
 * each change to a view model. It then draws the state that the view model publishes back through
 * LiveData. Views are bound in onViewCreated. Input listeners are attached in onResume and removed
 * in onPause, so edits are only reported while the screen is resumed. Radio checks and field text
 * set from the view model are applied with listeners detached, or before they are attached, so
 * they do not echo back as user input.
 */
package ru.telvolin.paysdk.presentation.check

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.design.Button
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.CheckUseCaseImpl
import ru.telvolin.paysdk.presentation.model.internal.CheckType
import ru.telvolin.paysdkuikit.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.ext.extPaySdkHideKeyboard
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.mask.PaySdkUIKitInputMaskEditText

internal class CheckFragment : PaySdkBaseFragment(R.layout.pay_sdk_refill_fragment_check) {

    private lateinit var viewModel: CheckFragmentViewModel

    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var radioGroup: RadioGroup
    private lateinit var inputPhoneContainer: View
    private lateinit var editTextPhone: PaySdkUIKitInputMaskEditText
    private lateinit var editTextEmail: PaySdkUIKitInputMaskEditText
    private lateinit var textViewError: TextView
    private lateinit var dummyView: View
    private lateinit var buttonSave: Button
    private lateinit var buttonCancel: Button

    /**
     * Kept in a field so that updateState can remove this same instance and put it back around a
     * programmatic check.
     */
    private val onCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        viewModel.inRadioButtonClicked(checkedId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keyed by CheckFragmentViewModelImpl, so the factory's instance is reused for as long as
        // this fragment's ViewModelStore lives.
        viewModel = ViewModelProvider(
            this,
            CheckViewModelInjection.provideCheckViewModelFactory(
                CheckUseCaseImpl(MTSPaySdkUI.instance.shareDateRepository),
                MTSPaySdkUI.instance.analyticsUseCase
            )
        )[CheckFragmentViewModelImpl::class.java]
    }

    /**
     * Callbacks are cleared before the fields are emptied, so clearing the text does not report
     * empty input to the view model.
     */
    override fun onPause() {
        super.onPause()
        radioGroup.setOnCheckedChangeListener(null)
        editTextEmail.onCompleteTextChanged = null
        editTextPhone.onCompleteTextChanged = null
        editTextPhone.setText(null)
        editTextEmail.setText(null)
    }

    override fun onResume() {
        super.onResume()
        // Called before the text and radio listeners are attached, so any values it publishes
        // synchronously fill the views without being reported back as changes.
        viewModel.onStart()
        initEditTextPhone()
        initEditTextEmail()
        initRadioGroupButtons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registryOnBackPressedCallback()

        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        radioGroup = view.findViewById(R.id.paySdkRefillCheckRadioGroup)
        inputPhoneContainer = view.findViewById(R.id.paySdkUIKitPhoneInputContainer)
        editTextPhone = view.findViewById(R.id.paySdkUIKitPhoneEditText)
        editTextEmail = view.findViewById(R.id.paySdkRefillEditTextCheckEmail)
        textViewError = view.findViewById(R.id.paySdkRefillInputDescription)
        dummyView = view.findViewById(R.id.paySdkRefillDummyView)
        buttonSave = view.findViewById(R.id.paySdkRefillButtonContainer)
        // Only forwards the tap, and the enabled state comes from isSaveAvailable.
        buttonSave.setOnClickListener {
            viewModel.onButtonSaveClicked()
        }
        buttonCancel = view.findViewById(R.id.paySdkRefillButtonCancel)

        buttonCancel.setOnClickListener {
            viewModel.onButtonCancelClicked()
        }
        initTitle()
        initObservers()
    }

    override fun onBackPressed() {
        viewModel.onButtonCancelClicked()
    }

    private fun initRadioGroupButtons() {
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    private fun initObservers() {
        observe(viewModel.fragmentState) { updateState(it) }
        observe(viewModel.isSaveAvailable) { buttonSave.isEnabled = it }

        // The emitted Boolean is ignored, and any emission empties both fields.
        observe(viewModel.cleanFields) {
            editTextEmail.setText(null)
            editTextPhone.setText(null)
        }
        observe(viewModel.emailText) {
            editTextEmail.setText(it)
            // Moves the caret to the end after the text is replaced from code.
            editTextEmail.setSelection(it.length)
        }
        observe(viewModel.phoneText) {
            editTextPhone.setText(it)
            // The caret is placed using the view's current text rather than the emitted string,
            // and is skipped when that text is null.
            editTextPhone.text?.let { text ->
                editTextPhone.setSelection(text.length)
            }
        }
    }

    private fun updateState(state: CheckType) {
        // Without detaching, check() would fire inRadioButtonClicked for a state that came from
        // the view model itself.
        radioGroup.setOnCheckedChangeListener(null)
        radioGroup.check(state.buttonResId)
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener)
        // PHONE shows only the phone container and EMAIL only the email field. The dummy view is
        // hidden only for NONE.
        inputPhoneContainer.extPaySdkViewSetVisible(state == CheckType.PHONE)
        editTextEmail.extPaySdkViewSetVisible(state == CheckType.EMAIL)
        dummyView.extPaySdkViewSetVisible(state != CheckType.NONE)

        when (state) {
            CheckType.PHONE -> editTextPhone.requestFocus()
            CheckType.EMAIL -> editTextEmail.requestFocus()
            else -> {
                // For any state other than PHONE or EMAIL, no field takes focus and the keyboard
                // is hidden.
                requireView().extPaySdkHideKeyboard()
            }
        }
    }

    private fun initEditTextPhone() {
        // Passes the text without its mask and ignores the second argument.
        editTextPhone.onCompleteTextChanged = { unMaskedText, _ ->
            viewModel.onPhoneTextChanged(unMaskedText)
        }
    }

    private fun initEditTextEmail() {
        editTextEmail.onCompleteTextChanged = { unMaskedText, _ ->
            viewModel.onEmailTextChanged(unMaskedText)
        }
    }

    private fun initTitle() {
        titleView.configTitle(R.string.pay_sdk_refill_check_title, true)
        // The title's back arrow behaves like Cancel and the system back press. Close also reports
        // to the view model and then finishes the host activity.
        titleView.onBackPressed = { viewModel.onButtonCancelClicked() }
        titleView.onClosePressed = {
            viewModel.onClosePressed()
            requireActivity().finish()
        }
    }

    companion object {

        const val TAG_PAY_SDK_FRAGMENT_CHECK = "CheckFragment"

        @JvmStatic
        fun newInstance(): Fragment {
            return CheckFragment()
        }
    }
}
