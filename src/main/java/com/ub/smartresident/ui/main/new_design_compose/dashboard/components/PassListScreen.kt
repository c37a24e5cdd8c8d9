package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.new_design_compose.dashboard.pass_list.PassListTab
import com.ub.smartresident.ui.main.new_design_compose.dashboard.pass_list.PassListViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import org.orbitmvi.orbit.compose.collectAsState

/**
 * Guest passes of the flat, active or archived. A pass opens in a sheet; its menu repeats,
 * cancels or shares it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PassListScreen(
    viewModel: PassListViewModel,
    onBack: () -> Unit,
    onCloseAll: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val stateDelegate = viewModel.collectAsState()
    val state = stateDelegate.value
    val view = LocalView.current
    val viewSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    BackHandler(onBack = onBack)
    LaunchedEffect(viewModel) {
        viewModel.loadPassages()
        viewModel.container.sideEffectFlow.collect(PassListSideEffectCollector(view))
    }
    LaunchedEffect(state.viewedPassage, state.createdPass) {
        if (state.viewedPassage != null || state.createdPass != null) viewSheetState.show() else viewSheetState.hide()
    }
    LaunchedEffect(viewSheetState.isVisible) {
        dismissClosedSheetItems(viewSheetState, viewModel, stateDelegate)
    }

    ModalBottomSheetLayout(
        sheetState = viewSheetState,
        sheetContent = {
            val created = state.createdPass
            val viewed = state.viewedPassage
            PassCreatedSheet(
                pin = created?.pin ?: viewed?.pin,
                qr = created?.qr ?: viewed?.qr,
                plate = created?.vehiclePlateNum ?: viewed?.plateNum,
                endText = state.createdPassEndText ?: viewed?.activeTo,
                onShare = viewModel::sharePassageText,
                onSecondaryClick = viewModel::dismissViewedPassage
            )
        },
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(DashboardColors.SheetBackground)
        ) {
            SheetHeader(title = stringResource(R.string.dashboard_pass_list_title), onCloseClick = onCloseAll)
            val tabs = listOf(PassListTab.ACTIVE, PassListTab.ARCHIVED)
            TabRow(
                selectedTabIndex = tabs.indexOf(state.selectedTab).coerceAtLeast(0),
                backgroundColor = DashboardColors.SheetBackground,
                contentColor = DashboardColors.SheetTextPrimary
            ) {
                tabs.forEach { tab ->
                    Tab(
                        selected = state.selectedTab == tab,
                        onClick = { viewModel.selectTab(tab) },
                        text = {
                            Text(stringResource(if (tab == PassListTab.ACTIVE) R.string.dashboard_pass_list_active else R.string.dashboard_pass_list_archived))
                        }
                    )
                }
            }
            LazyColumn(
                contentPadding = PaddingValues(20.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(count = state.passes.size) { PassageItemContent(state.passes, viewModel)(this, it) }
            }
        }
    }

    state.selectedPassage?.let {
        AlertDialog(
            onDismissRequest = viewModel::hidePassageActions,
            buttons = {
                Column {
                    TextButton(onClick = { viewModel.repeatPassage() }) { Text(stringResource(R.string.dashboard_pass_repeat)) }
                    TextButton(onClick = viewModel::cancelPassage) { Text(stringResource(R.string.dashboard_pass_cancel)) }
                    TextButton(onClick = viewModel::sharePassageText) { Text(stringResource(R.string.dashboard_pass_share)) }
                }
            }
        )
    }
}
