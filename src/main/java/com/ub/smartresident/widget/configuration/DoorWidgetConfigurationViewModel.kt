/*
 * Drives the door widget configuration screen. onWidgetIdReceived loads the widget's unlockable
 * doors and then either closes the screen or publishes the doors. onDoorCheckChanged toggles a
 * door's selection under an optional limit and saves the whole list through IntercomRepository.
 * The back, close and stop handlers emit actions. State is split between uiState, which carries
 * copied snapshots for rendering, and the private items list, which is changed in place.
 * onWidgetIdReceived must come first, since widgetId, widgetsLimit and items stay 0, null and
 * empty until then.
 */
package com.ub.smartresident.widget.configuration

import androidx.lifecycle.ViewModel
import com.ub.smartresident.R
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.intercom.IntercomRepository
import com.ub.smartresident.widget.data.DoorWidgetData
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class DoorWidgetConfigurationViewModel @Inject constructor(
    private val localDataRepository: LocalDataRepository,
    private val intercomRepository: IntercomRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow<DoorWidgetConfigurationUiState>(
        value = DoorWidgetConfigurationUiState.Success(items = emptyList()),
    )
    val uiState: StateFlow<DoorWidgetConfigurationUiState> = _uiState

    /**
     * A rendezvous capacity with DROP_OLDEST leaves the channel holding a single pending action,
     * so trySend always succeeds and an action not yet collected is replaced by the next one.
     */
    private val _actionChannel = Channel<DoorWidgetConfigurationAction>(
        capacity = Channel.RENDEZVOUS,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val actions: Flow<DoorWidgetConfigurationAction>
        get() = _actionChannel.receiveAsFlow()

    private var widgetId: Int = 0
    private var widgetsLimit: Int? = null
    private var items: List<DoorWidgetData> = emptyList()

    /**
     * widgetId starts at 0, so 0 means no id has been received.
     */
    private fun isWidgetIdValid(): Boolean = widgetId != 0

    fun onBackPressed() {
        _actionChannel.trySend(
            DoorWidgetConfigurationAction.UpdateWidgetAndCloseScreen(
                widgetId = this.widgetId,
            )
        )
    }

    fun onCloseClicked() {
        _actionChannel.trySend(
            DoorWidgetConfigurationAction.UpdateWidgetAndCloseScreen(
                widgetId = this.widgetId,
            )
        )
    }

    fun onWidgetIdReceived(widgetId: Int, widgetsLimit: Int?) {
        this.widgetId = widgetId
        this.widgetsLimit = widgetsLimit
        if (!isWidgetIdValid()) {
            _actionChannel.trySend(DoorWidgetConfigurationAction.CloseScreen)
            return
        }
        val items = intercomRepository.getWidgetData(
            widgetId,
            widgetsLimit,
        ).filter { it.canUnlock }
        // Duplicate removal runs only after this check, so one unlockable entry is enough to keep
        // the screen open.
        if (localDataRepository.getAuthToken() == null || intercomRepository.isIntercomBlocked() || items.isEmpty()) {
            _actionChannel.trySend(
                DoorWidgetConfigurationAction.UpdateWidgetAndCloseScreen(
                    widgetId = widgetId,
                )
            )
            return
        }
        this.items = items
            .distinctBy { it.intercomId }
        _actionChannel.trySend(
            DoorWidgetConfigurationAction.UpdateWidget(
                widgetId = widgetId,
            )
        )
        _uiState.value = DoorWidgetConfigurationUiState.Success(
            items = this.items.map { it.copy() },
        )
    }

    fun onDoorCheckChanged(door: DoorWidgetData, isChecked: Boolean) {
        // With a limit, this block applies the change itself and yields true, so the later step is
        // skipped. For example, with a limit of 3 and 3 doors selected, checking a fourth shows a
        // toast and leaves it unchecked, while unchecking still applies. Without a limit the block
        // yields false.
        val isLimitExceeded = widgetsLimit?.let {
            val selectedItemsCount = items.count { it.isSelected }
            if (isChecked && selectedItemsCount >= it) {
                _actionChannel.trySend(
                    DoorWidgetConfigurationAction.ShowToast(
                        textRes = R.string.widget_reached_widgets_limit,
                    )
                )
                true
            } else {
                items.find { it == door }
                    ?.apply { this.isSelected = isChecked }
                true
            }
        } ?: false
        if (!isLimitExceeded) {
            items.find { it == door }
                ?.apply { this.isSelected = isChecked }
        }
        intercomRepository.saveWidgetConfiguration(this.items, widgetId)
        _uiState.value = DoorWidgetConfigurationUiState.Success(
            items = this.items.map { it.copy() },
        )
    }

    fun onStop() {
        if (isWidgetIdValid()) {
            _actionChannel.trySend(
                DoorWidgetConfigurationAction.NotifyWidgetViewChanged(
                    widgetId = this.widgetId,
                )
            )
        }
    }
}
