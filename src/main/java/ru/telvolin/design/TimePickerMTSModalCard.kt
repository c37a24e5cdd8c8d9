/*
 * Shows a time picker in a modal card with a title, a primary button and a cancel button, and
 * passes the chosen time to callers. Constructor arguments carry the texts, the initial time and
 * the listeners. onCreateView binds the views, and onViewCreated fills them and wires the clicks.
 * A view model scoped to the fragment keeps the texts and the picker time across recreation. When
 * the view is created from saved state, results go out through LiveData instead of the constructor
 * listeners, and restoredFromState lets onCancel make the same choice.
 */
package ru.telvolin.design

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.modalcard.databinding.FragmentMtsModalCardTimePickerBinding
import ru.telvolin.design.model.TimePickerLiveDataModel
import ru.telvolin.design.viewmodels.TimePickerMTSModalCardViewModel
import ru.telvolin.design.wheel.picker.date.DateUtils
import ru.telvolin.design.wheel.picker.time.TimePicker

open class TimePickerMTSModalCard(
    private val titleText: String = "",
    private val hour: Int = DateUtils.getCurrentHour(),
    private val minute: Int = DateUtils.getCurrentMinute(),
    private val primaryButtonText: String = "",
    private val cancelButtonText: String = "",
    private val background: Drawable? = null,
    private val primaryButtonClickListener: TimePickerPrimaryButtonClickListener? = null,
    private val cancelButtonClickListener: View.OnClickListener? = null,
    internal val selectionListener: TimePickerSelectionListener? = null,
    private val cancelAction: () -> Unit = { },
) : BaseMTSModalCard() {

    private lateinit var binding: FragmentMtsModalCardTimePickerBinding
    var picker: TimePicker? = null
    private lateinit var viewModel: TimePickerMTSModalCardViewModel
    // Set in onViewCreated and read in onCancel, which gets no saved-state bundle of its own.
    private var restoredFromState = false

    // Filled instead of calling primaryButtonClickListener when the view was created from saved
    // state. postValue delivers later on the main thread, keeping only the latest value.
    val primaryTimeButtonLiveData: MutableLiveData<TimePickerLiveDataModel> = MutableLiveData()
    // Plays the same role for picker selections, replacing selectionListener after recreation.
    val selectionLiveData: MutableLiveData<TimePickerLiveDataModel> = MutableLiveData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMtsModalCardTimePickerBinding.inflate(inflater, container, false)

        titleView = binding.mtsModalCardTitle
        primaryButton = binding.mtsModalCardPrimaryButton
        cancelButton = binding.mtsModalCardCancelButton
        picker = binding.mtsModalCardTimePicker
        rootLayout = binding.mtsRootLayout

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoredFromState = savedInstanceState != null

        // NewInstanceFactory needs a view model with a no-argument constructor. Scoping it to this
        // fragment returns the same instance after a configuration change, which is how the texts
        // and the time survive.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(TimePickerMTSModalCardViewModel::class.java)

        setBackground(background)
        setTitle(viewModel, titleText)
        setPrimaryButton(viewModel, primaryButtonText)
        setCancelButton(viewModel, cancelButtonText)

        binding.mtsModalCardPrimaryButton.setOnSingleClickListener {
            // The lambda captures savedInstanceState, so the choice between LiveData and the
            // listener is fixed when the view is created. The time is read from the picker at
            // click time.
            if (savedInstanceState != null) {
                primaryTimeButtonLiveData.postValue(
                    TimePickerLiveDataModel(
                        binding.mtsModalCardTimePicker.getHour(),
                        binding.mtsModalCardTimePicker.getMinute(),
                    ),
                )
            } else {
                primaryButtonClickListener?.onPrimaryButtonClick(
                    binding.mtsModalCardTimePicker.getHour(),
                    binding.mtsModalCardTimePicker.getMinute(),
                )
            }
        }
        // The view model holds a time only after onSaveInstanceState, so first creation uses the
        // constructor time. Example: a picker at 14:30 before rotation gives h = 14 and m = 30
        // afterwards, instead of the current time.
        val h = viewModel.pickerHour ?: hour
        val m = viewModel.pickerMinute ?: minute
        binding.mtsModalCardTimePicker.setTime(h, m)
        binding.mtsModalCardTimePicker.setTimeSelectListener(
            object : TimePicker.TimeSelectListener {
                override fun onTimeSelected(hour: Int, minute: Int) {
                    if (savedInstanceState != null) {
                        selectionLiveData.postValue(TimePickerLiveDataModel(hour, minute))
                    } else {
                        selectionListener?.onTimeSelected(hour, minute)
                    }
                }
            },
        )
        // After recreation, a cancel click posts an empty string to the inherited
        // cancelButtonLiveData instead of calling cancelButtonClickListener.
        if (savedInstanceState != null) {
            binding.mtsModalCardCancelButton.setOnSingleClickListener {
                cancelButtonLiveData.postValue("")
            }
        } else {
            binding.mtsModalCardCancelButton.setOnSingleClickListener { cancelButtonClickListener?.onClick(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the first save copies the texts. A null title marks the instance that still holds
        // its constructor arguments. The picker time is copied on every save.
        if (viewModel.title == null) {
            viewModel.title = titleText
            viewModel.primaryText = primaryButtonText
            viewModel.cancelText = cancelButtonText
        }
        viewModel.pickerHour = binding.mtsModalCardTimePicker.getHour()
        viewModel.pickerMinute = binding.mtsModalCardTimePicker.getMinute()
        super.onSaveInstanceState(outState)
    }

    override fun onCancel(dialog: DialogInterface) {
        // An instance not restored from saved state is the original one, so its cancelAction
        // lambda is used. Otherwise the action comes from cancelActionLiveData.
        if (!restoredFromState) {
            cancelAction.invoke()
        } else {
            cancelActionLiveData.value?.invoke()
        }
        // The chosen cancel action runs before the base class handles the cancel.
        super.onCancel(dialog)
    }
}
