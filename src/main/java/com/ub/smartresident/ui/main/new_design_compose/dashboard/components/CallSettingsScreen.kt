package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ub.smartresident.R
import com.ub.smartresident.data.model.CallSettingsType
import com.ub.smartresident.ui.main.new_design_compose.dashboard.call_settings.CallSettingsSideEffect
import com.ub.smartresident.ui.main.new_design_compose.dashboard.call_settings.CallSettingsViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import org.orbitmvi.orbit.compose.collectAsState
import ru.telvolin.design.MTSToast

/**
 * Where intercom calls ring: the phone number, the app or both. The type is loaded on open and
 * saved on each choice.
 */
@Composable
fun CallSettingsScreen(
    viewModel: CallSettingsViewModel,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val state by viewModel.collectAsState()
    val view = LocalView.current

    LaunchedEffect(viewModel) {
        viewModel.loadSettings()
        viewModel.container.sideEffectFlow.collect { effect ->
            when (effect) {
                is CallSettingsSideEffect.ShowToast -> MTSToast.WarningToastBuilder(view)
                    .title(effect.message)
                    .build()
                    .show()
                CallSettingsSideEffect.GoBack -> onBackClick()
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(DashboardColors.SheetBackground)
    ) {
        SheetHeader(title = stringResource(R.string.dashboard_call_settings_title), onCloseClick = viewModel::onBackClick)
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally).padding(24.dp))
        } else {
            Column(modifier = Modifier.selectableGroup()) {
                CallSettingsType.entries.forEach { type ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .selectable(
                                selected = state.selectedType == type,
                                enabled = !state.isSaving,
                                onClick = { viewModel.selectType(type) }
                            )
                            .padding(horizontal = 20.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = state.selectedType == type, onClick = null)
                        Text(
                            text = stringResource(type.titleRes()),
                            modifier = Modifier.padding(start = 12.dp),
                            color = DashboardColors.SheetTextPrimary,
                            fontSize = 16.sp
                        )
                    }
                }
            }
        }
        state.error?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = 20.dp),
                color = DashboardColors.SheetTextSecondary,
                fontSize = 14.sp
            )
        }
    }
}

private fun CallSettingsType.titleRes() = when (this) {
    CallSettingsType.GSM -> R.string.dashboard_call_settings_gsm
    CallSettingsType.SIP -> R.string.dashboard_call_settings_sip
    CallSettingsType.BOTH -> R.string.dashboard_call_settings_both
}
