/*
 * Shows a modal card with a title, message, hint, text field and two buttons, filled from
 * constructor arguments or, after recreation, from a fragment-scoped view model. onCreateView
 * inflates the binding and hands its views to the base card's fields, and onViewCreated fills them
 * and wires the listeners. On a recreated instance, text changes and button clicks are posted to
 * LiveData instead of going to the constructor listeners. onSaveInstanceState copies the
 * constructor values into the view model once, and onCancel chooses between the constructor action
 * and the LiveData action.
 */
package ru.telvolin.design

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.launch
import ru.telvolin.design.modalcard.databinding.FragmentMtsModalCardInputBinding
import ru.telvolin.design.utils.setAdjustForMIUI
import ru.telvolin.design.viewmodels.InputMTSModalCardViewModel

/** Manufacturers of MIUI devices, lowercased. */
private val MIUI_VENDORS = setOf("xiaomi", "redmi", "poco")

/**
 * Диалог ввода. Имеет поле ввода и две кнопки: положительную и отрицательную, а также текст, описание и заголовок.
 */
class InputMTSModalCard(
    private val titleText: String = "",
    private val messageText: String = "",
    private val hintText: String = "",
    private val inputText: String = "",
    private val primaryButtonText: String = "",
    private val cancelButtonText: String = "",
    private val background: Drawable? = null,
    private val primaryButtonClickListener: InputPrimaryButtonClickListener? = null,
    private val cancelButtonClickListener: View.OnClickListener? = null,
    private val textChangeListener: TextChangeListener? = null,
    private val cancelAction: () -> Unit = {}
) : BaseMTSModalCard() {

    /** Слушатель изменения текста */
    val textChangeLiveData = MutableLiveData<String>()

    /** Поле ввода */
    var input: Input? = null

    private lateinit var viewModel: InputMTSModalCardViewModel

    private lateinit var binding: FragmentMtsModalCardInputBinding

    // Set in onViewCreated and read in onCancel to choose which cancel action runs.
    private var restoredFromState = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMtsModalCardInputBinding.inflate(inflater, container, false)
        titleView = binding.mtsModalCardTitle
        message = binding.mtsModalCardText
        input = binding.mtsModalCardInput
        primaryButton = binding.mtsModalCardPrimaryButton
        cancelButton = binding.mtsModalCardCancelButton
        rootLayout = binding.mtsRootLayout
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoredFromState = savedInstanceState != null
        // The view model is scoped to this fragment, so it keeps the values written in
        // onSaveInstanceState across recreation and hands them back to the lines below.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(InputMTSModalCardViewModel::class.java)
        // The manufacturer is lowercased with Locale.ROOT so that, for example, "Xiaomi" matches
        // "xiaomi" under any default locale. The adjustment is applied only below API level R.
        if (MIUI_VENDORS.contains(Build.MANUFACTURER.lowercase(Locale.ROOT)) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            setAdjustForMIUI(requireActivity(), view)
        }
        binding.run {
            setBackground(this@InputMTSModalCard.background)
            setTitle(viewModel, titleText)
            setMessage(viewModel, messageText)
            setPrimaryButton(viewModel, primaryButtonText)
            setCancelButton(viewModel, cancelButtonText)
            // The view model hint is null until the first save, so a new card shows hintText and a
            // recreated card shows the saved hint.
            mtsModalCardInput.hint = viewModel.hint ?: hintText
            mtsModalCardInput.text = viewModel.editableText ?: inputText
            // The listener is chosen from savedInstanceState, which was captured when this lambda
            // was created, not at the time of each change.
            mtsModalCardInput.doOnTextChanged { text, _, _, _ ->
                if (savedInstanceState != null) {
                    textChangeLiveData.postValue(text.toString())
                } else {
                    textChangeListener?.onTextChanged(text.toString())
                }
            }
            // The click passes the field's current text, not the initial inputText.
            mtsModalCardPrimaryButton.setOnClickListener {
                if (savedInstanceState != null) {
                    primaryButtonLiveData.postValue(
                        mtsModalCardInput.text
                    )
                } else {
                    primaryButtonClickListener?.onPrimaryButtonClick(mtsModalCardInput.text)
                }
            }
            if (savedInstanceState != null) {
                // An empty string is posted only as a signal that cancel was clicked.
                mtsModalCardCancelButton.setOnClickListener { cancelButtonLiveData.postValue("") }
            } else {
                mtsModalCardCancelButton.setOnClickListener(
                    cancelButtonClickListener
                )
            }
            lifecycleScope.launch { mtsModalCardInput.requestFocus() }
        }
    }

    override fun onResume() {
        // Runs before super.onResume on every resume, so the keyboard is set to hidden each time
        // the card returns to the foreground.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        super.onResume()
    }

    override fun addCustomContent(view: WeakReference<View>) {
        binding.mtsCardContent.addView(view.get())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.run {
            // Only the first save fills the view model. A recreated card gets empty constructor
            // defaults, so without this guard a later save would overwrite the saved title "Pay"
            // with "".
            if (title == null) {
                title = titleText
                message = messageText
                primaryText = primaryButtonText
                cancelText = cancelButtonText
                hint = hintText
                editableText = inputText
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Without recreation the constructor action still applies;
        // otherwise the action comes from cancelActionLiveData.
        if (!restoredFromState) {
            cancelAction.invoke()
        } else {
            (cancelActionLiveData.value as ((() -> Unit)?))?.invoke()
        }
        super.onCancel(dialog)
    }
}
