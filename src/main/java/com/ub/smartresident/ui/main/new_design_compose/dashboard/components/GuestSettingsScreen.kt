package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.RadioButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings.GuestPassDuration
import com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings.GuestPassOpenMethod
import com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings.GuestPassTarget
import com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings.GuestSettingsViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import org.orbitmvi.orbit.compose.collectAsState

/**
 * Guest access: turns guest passes on, builds a pass (guest or car, how it opens, how long) and
 * shows the created pass in a sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GuestSettingsScreen(
    viewModel: GuestSettingsViewModel,
    onBackClick: () -> Unit = {},
    onAddPassClick: () -> Unit = {},
    showToolbar: Boolean = true,
    modifier: Modifier = Modifier,
) {
    val stateDelegate = viewModel.collectAsState()
    val state = stateDelegate.value
    val view = LocalView.current
    val createdSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    LaunchedEffect(viewModel) {
        viewModel.loadSettings()
        viewModel.container.sideEffectFlow.collect(GuestSettingsSideEffectCollector(onBackClick, view))
    }
    LaunchedEffect(state.createdPass) {
        GuestSettingsShowSheetEffect(createdSheetState, stateDelegate).execute()
    }
    LaunchedEffect(createdSheetState.isVisible) {
        GuestSettingsDismissPassEffect(createdSheetState, viewModel, stateDelegate).execute()
    }

    ModalBottomSheetLayout(
        sheetState = createdSheetState,
        sheetContent = {
            val pass = state.createdPass
            PassCreatedSheet(
                pin = pass?.pin,
                qr = pass?.qr,
                plate = pass?.vehiclePlateNum,
                endText = state.createdPassEndText,
                onShare = viewModel::shareCreatedPass,
                onSecondaryClick = {
                    viewModel.dismissCreatedPass()
                    onAddPassClick()
                }
            )
        },
        sheetBackgroundColor = DashboardColors.SheetBackground,
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(DashboardColors.SheetBackground)
                .verticalScroll(rememberScrollState())
        ) {
            if (showToolbar) {
                SheetHeader(title = stringResource(R.string.dashboard_guest_settings_title), onCloseClick = viewModel::onBackClick)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                GuestText(stringResource(R.string.dashboard_guest_pin_service), Modifier.weight(1f))
                Switch(
                    checked = state.isPinServiceEnabled,
                    onCheckedChange = viewModel::setPinServiceEnabled,
                    enabled = !state.isSaving
                )
            }
            if (state.isPinServiceEnabled) {
                GuestPassTarget.entries.forEach { target ->
                    GuestOption(
                        text = stringResource(if (target == GuestPassTarget.CAR) R.string.dashboard_guest_target_car else R.string.dashboard_guest_target_guest),
                        selected = state.selectedTarget == target,
                        onClick = { viewModel.selectTarget(target) }
                    )
                }
                if (state.selectedTarget == GuestPassTarget.CAR) {
                    TextField(
                        value = state.carNumber,
                        onValueChange = viewModel::onCarNumberChange,
                        label = { Text(stringResource(R.string.dashboard_guest_car_number)) },
                        isError = state.carNumberError != null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                    )
                    state.carNumberError?.let { GuestText(it, Modifier.padding(horizontal = 20.dp)) }
                } else {
                    GuestPassOpenMethod.entries.forEach { method ->
                        GuestOption(method.name, state.selectedOpenMethod == method) { viewModel.selectOpenMethod(method) }
                    }
                }
                GuestPassDuration.entries.forEach { duration ->
                    GuestOption(duration.label, state.selectedDuration == duration) { viewModel.selectDuration(duration) }
                }
                state.durationEndText?.let { GuestText(it, Modifier.padding(horizontal = 20.dp)) }
                state.error?.let { GuestText(it, Modifier.padding(horizontal = 20.dp)) }
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Button(
                        onClick = {
                            if (state.isCreateError) viewModel.dismissCreateError()
                            viewModel.createPass()
                        },
                        enabled = !state.isSaving,
                        modifier = Modifier.fillMaxWidth()
                    ) { Text(stringResource(R.string.dashboard_guest_create_pass)) }
                    Button(onClick = onAddPassClick, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.dashboard_guest_passes))
                    }
                }
            }
        }
    }
}

@Composable
private fun GuestOption(text: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = null)
        GuestText(text, Modifier.padding(start = 12.dp))
    }
}

@Composable
private fun GuestText(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, color = DashboardColors.SheetTextPrimary, fontSize = 16.sp)
}
