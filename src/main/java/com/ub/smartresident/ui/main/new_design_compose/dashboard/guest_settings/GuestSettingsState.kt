package com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings

import com.ub.smartresident.data.model.GuestSettingsType
import com.ub.smartresident.data.model.SelectedFlat
import com.ub.smartresident.data.remote.dto.PassageDto

/**
 * UI state для экрана настроек гостевого доступа.
 */
data class GuestSettingsState(
    val isPinServiceEnabled: Boolean = false,
    val carNumber: String = "",
    val carNumberError: String? = null,
    val flatAddress: String? = null,
    val allFlats: List<SelectedFlat> = emptyList(),
    val selectedFlat: SelectedFlat? = null,
    val createdPass: PassageDto? = null,
    val createdPassEndText: String? = null,
    val selectedTarget: GuestPassTarget = GuestPassTarget.GUEST,
    val selectedOpenMethod: GuestPassOpenMethod = GuestPassOpenMethod.PIN_CODE,
    val selectedDuration: GuestPassDuration = GuestPassDuration.HOUR_1,
    val selectedType: GuestSettingsType = GuestSettingsType.OFF,
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val isCreateError: Boolean = false,
    val error: String? = null,
    /** Текст с датой окончания выбранной длительности. */
    val durationEndText: String? = null,
)
