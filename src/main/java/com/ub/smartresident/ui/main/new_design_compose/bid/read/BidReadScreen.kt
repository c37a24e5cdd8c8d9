package com.ub.smartresident.ui.main.new_design_compose.bid.read

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.ub.smartresident.ui.main.new_design_compose.bid.edit.BidEditSheet
import com.ub.smartresident.ui.main.new_design_compose.bid.edit.BidEditViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.SheetHeader
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable
import org.orbitmvi.orbit.compose.collectAsState

/**
 * One bid: status steps, category, text and photos, with its history, cancel and supplement
 * sheets and a full-screen photo.
 */
@Composable
fun BidReadScreen(
    viewModel: BidReadViewModel,
    bidId: String,
    bidNumber: String,
    onBackClick: () -> Unit,
    onSaved: () -> Unit,
    bidEditViewModel: BidEditViewModel,
    modifier: Modifier = Modifier,
) {
    val state by viewModel.collectAsState()
    val context = LocalContext.current

    LaunchedEffect(bidId) {
        viewModel.initBid(bidId, bidNumber)
    }
    LaunchedEffect(viewModel) {
        viewModel.container.sideEffectFlow.collect(BidReadEffectCollector(context, onBackClick, onSaved))
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(DashboardColors.SheetBackground)
    ) {
        SheetHeader(title = state.bidTitle.ifEmpty { state.bidNumber }, onCloseClick = viewModel::onBackClick)
        when (state.screenState) {
            BidReadState.ScreenState.Loading -> CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(24.dp)
            )
            BidReadState.ScreenState.Error -> OutlinedButton(
                onClick = viewModel::retryLoad,
                modifier = Modifier.padding(20.dp),
                content = ComposableSingletonsBidReadScreenKt.getRetryButtonContent()
            )
            BidReadState.ScreenState.Content -> BidReadContent(state, viewModel)
        }
    }

    when (state.activeSheet) {
        BidReadState.SheetState.Hidden -> Unit
        BidReadState.SheetState.History -> BidDialog(viewModel::onHideSheet) {
            LazyColumn(contentPadding = PaddingValues(20.dp)) {
                items(
                    count = state.historyItems.size,
                    key = BidHistoryKeyLookup({ it.sortKey + it.text }, state.historyItems)
                ) { index ->
                    BidHistoryItemContent(state.historyItems, viewModel::onPhotoClick)(this, index)
                }
            }
        }
        BidReadState.SheetState.Cancel -> BidDialog(viewModel::onHideSheet) {
            BidCancelContent(state, viewModel)
        }
        BidReadState.SheetState.Edit -> BidDialog(viewModel::onHideSheet) {
            BidEditSheet(
                viewModel = bidEditViewModel,
                bidId = state.bidId,
                bidNumber = state.bidNumber,
                onCloseClick = viewModel::onHideSheet,
                onSupplemented = {
                    viewModel.onHideSheet()
                    viewModel.retryLoad()
                }
            )
        }
    }

    state.fullscreenPhotoUrl?.let { url ->
        BidDialog(viewModel::onCloseFullscreenPhoto) {
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable { viewModel.onCloseFullscreenPhoto() },
                contentScale = ContentScale.Fit
            )
        }
    }
}

@Composable
private fun BidReadContent(state: BidReadState, viewModel: BidReadViewModel) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            state.stepStatuses.forEach { step ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(4.dp)
                        .clip(CircleShape)
                        .background(
                            when (step) {
                                BidStepStatus.DONE -> StepDoneBg
                                BidStepStatus.ACTIVE -> StepActiveBg
                                BidStepStatus.PENDING -> StepPendingBg
                            }
                        )
                )
            }
        }
        Text(text = state.statusTitle, color = PrimaryText, fontSize = 16.sp)
        Text(text = state.categoryTitle, color = SecondaryText, fontSize = 14.sp)
        Text(text = state.content, color = PrimaryText, fontSize = 16.sp)
        if (state.photos.isNotEmpty()) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(
                    count = state.photos.size,
                    key = PhotoGalleryKeyLookup({ it }, state.photos)
                ) { index ->
                    PhotoGalleryItemContent(state.photos, viewModel::onPhotoClick)(this, index)
                }
            }
        }
        Text(
            text = state.createdAt,
            color = SecondaryText,
            fontSize = 14.sp,
            modifier = Modifier.noRippleClickable { viewModel.onShowHistory() }
        )
        Button(
            onClick = viewModel::onShowEditSheet,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFFF0032)),
            content = ComposableSingletonsBidReadScreenKt.getSupplementButtonContent()
        )
        OutlinedButton(
            onClick = viewModel::onShowCancelDialog,
            modifier = Modifier.fillMaxWidth(),
            content = ComposableSingletonsBidReadScreenKt.getWithdrawButtonContent()
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

@Composable
private fun BidCancelContent(state: BidReadState, viewModel: BidReadViewModel) {
    Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        BidCancelReason.entries.forEach { reason ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = state.selectedCancelReason == reason, onClick = { viewModel.onReasonSelected(reason) }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = state.selectedCancelReason == reason, onClick = null)
                Text(text = reason.title, color = PrimaryText, modifier = Modifier.padding(start = 12.dp))
            }
        }
        if (state.selectedCancelReason == BidCancelReason.OTHER) {
            TextField(
                value = state.cancelReasonText,
                onValueChange = viewModel::onCancelReasonTextChanged,
                modifier = Modifier.fillMaxWidth()
            )
        }
        Button(
            onClick = viewModel::submitCancel,
            enabled = state.isSubmitCancelEnabled,
            modifier = Modifier.fillMaxWidth(),
            content = ComposableSingletonsBidReadScreenKt.getWithdrawButtonContent()
        )
        OutlinedButton(
            onClick = viewModel::onHideSheet,
            modifier = Modifier.fillMaxWidth(),
            content = ComposableSingletonsBidReadScreenKt.getBackToBidButtonContent()
        )
    }
}

@Composable
private fun BidDialog(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Box(
            modifier = Modifier
                .clip(androidx.compose.foundation.shape.RoundedCornerShape(20.dp))
                .background(DashboardColors.SheetBackground)
        ) {
            content()
        }
    }
}
