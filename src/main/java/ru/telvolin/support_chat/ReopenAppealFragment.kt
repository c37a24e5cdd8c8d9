/*
 * Shows a modal screen where the user types a reason for reopening an appeal and submits it for
 * the number taken from the fragment arguments. onViewCreated first configures the input field and
 * buttons, then starts collecting the view model state. An empty reason is rejected before it
 * reaches the view model. Every other reason goes to submitAppeal. Each state the view model emits
 * is drawn as a button loader, a fragment result on the activity's fragment manager, or an error
 * toast.
 */
package ru.telvolin.support_chat

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.text.InputFilter
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import ru.telvolin.design.InputState
import ru.telvolin.design.MTSToast
import ru.telvolin.design.dismissMTSModalPage
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru_telvolin.chat_domain.R

internal class ReopenAppealFragment : BaseBindingFragment<FragmentReopenAppealBinding>() {
    private val viewModelFactory: ReopenAppealViewModelFactory by lazy {
        ReopenAppealFactoryTypeProvider.INSTANCE.invoke() as ReopenAppealViewModelFactory
    }

    /**
     * Read lazily from the arguments on first use, which happens in the reopen button's click
     * handler after a reason has been entered.
     */
    private val phoneNumber: String by lazy(AppealNumberArgumentProvider(this))

    override val bindingInflater: (View) -> FragmentReopenAppealBinding = FragmentReopenAppealBinding::bind

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.chat_sdk_reopen_appeal_fragment, container, false)
    }

    private val viewModel: ReopenAppealViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEditText()
        observeState()
    }

    private fun setupEditText() = with(binding) {
        val editText = reasonInput.getEditText()
        // While a finger is down or moving, the parent is asked not to take over the touch, so the
        // three-line field can scroll inside a scrolling container. Interception is allowed again
        // on UP or CANCEL.
        editText.setOnTouchListener { v, event ->
            v.parent?.requestDisallowInterceptTouchEvent(
                event.action != MotionEvent.ACTION_UP &&
                    event.action != MotionEvent.ACTION_CANCEL
            )
            // Returning false lets the EditText still handle the touch itself, such as placing the
            // cursor and taking focus.
            false
        }

        editText.gravity = Gravity.TOP or Gravity.START
        editText.applyPadding(12, 14, 12, 14)
        editText.updateLayoutParams {
            height = requireContext().resources.dpToPx(102)
        }
        // Lines, minimum and maximum are all set to MAX_LINES so the field always shows exactly
        // three lines. Together with isSingleLine = false, text wraps onto them instead of running
        // on one line.
        editText.setLines(MAX_LINES)
        editText.setMinLines(MAX_LINES)
        editText.setMaxLines(MAX_LINES)
        editText.isSingleLine = false

        // The length filter is added to the existing filters, not put in their place, so the
        // reason is capped at 500 characters and any earlier filters still apply.
        editText.filters =
            editText.filters.plus(InputFilter.LengthFilter(MAX_REASON_LENGTH))

        editText.requestLayout()

        // Keeps the counter label up to date with the current length; null text counts as 0.
        reasonInput.doOnTextChanged { text, _, _, _ ->
            counterText.text = getString(
                R.string.chat_sdk_appeal_reopen_count_bottom_label,
                (text?.length ?: 0).toString()
            )
        }
        reopenButton.setOnSingleClickListener {
            // On an empty reason the field and labels turn to the error colour and the counter
            // shows the empty-reason message. onSubmitClicked is called only on this path, and
            // submitAppeal is not called.
            if (reasonInput.getEditText().text.toString().isEmpty()) {
                reasonInput.state = InputState.ERROR
                viewModel.onSubmitClicked()
                counterText.text = getString(R.string.chat_sdk_appeal_reopen_empty_reason_bottom_label)
                counterText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_negative
                    )
                )
                reasonTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_negative
                    )
                )
                return@setOnSingleClickListener
            }
            viewModel.submitAppeal(phoneNumber, reasonInput.getEditText().text.toString())
        }
        // The view model is told about the cancel before the modal page is dismissed.
        cancelButton.setOnSingleClickListener {
            viewModel.onCancelClicked()
            dismissMTSModalPage()
        }
    }

    private fun observeState() {
        // Null states are skipped, so only emitted non-null states are drawn.
        collectState(viewModel.state) { state ->
            state?.let { renderState(state) }
        }
    }

    private fun renderState(state: ReopenState) = with(binding) {
        when (state) {
            ReopenState.Loading -> reopenButton.enableLoader()
            ReopenState.Success -> {
                reopenButton.disableLoader()
                // Posts the result on the activity's fragment manager under REOPEN_APPEAL_SUCCESS,
                // so a listener registered there for that key receives IS_APPEAL_REOPENED = true.
                requireActivity().supportFragmentManager.setFragmentResult(
                    REOPEN_APPEAL_SUCCESS,
                    bundleOf(IS_APPEAL_REOPENED to true)
                )
            }
            ReopenState.Error -> {
                reopenButton.disableLoader()

                MTSToast.ErrorToastBuilder(root)
                    .duration(TOAST_DURATION_MILLIS)
                    .message(getString(R.string.chat_sdk_reopen_appeal_error))
                    .marginBottom(
                        requireContext().resources.dpToPx(12) +
                            ((cancelButton.measureHeight() + reopenButton.measureHeight())
                                .takeIf { it > 0 }
                                ?: 0)
                    )
                    .build()
                    .show()
                viewModel.onErrorShown()
            }
        }
    }

    private companion object {
        /**
         * The counter and field sizes come from these values: 3 visible lines, 500 characters, and
         * a toast shown for 5000 ms. Both result keys are prefixed with the class name.
         */
        const val MAX_LINES = 3
        const val MAX_REASON_LENGTH = 500
        const val TOAST_DURATION_MILLIS = 5000
        const val REOPEN_APPEAL_SUCCESS = "ReopenAppealFragment:reopenAppealSuccess"
        const val IS_APPEAL_REOPENED = "ReopenAppealFragment:isAppealReopened"
    }
}
