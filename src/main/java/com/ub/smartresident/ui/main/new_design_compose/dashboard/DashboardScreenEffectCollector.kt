/*
 * Turns camera-detail side effects into Android UI actions. Each value given to emit is matched by
 * type and is then forwarded to a view model, shown as a toast, handed to the snapshot sharer or
 * opened as a date picker. As a FlowCollector, it handles effects one at a time in the order they
 * are emitted.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraDetailSideEffect
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraDetailViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraSnapshotSharer
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.ToastKind
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.showArchiveCalendarPicker
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.design.MTSToast

internal class DashboardScreenEffectCollector(
    private val viewModel: DashboardViewModel,
    private val view: View,
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val cameraDetailViewModel: CameraDetailViewModel,
) : FlowCollector<CameraDetailSideEffect> {

    override suspend fun emit(value: CameraDetailSideEffect) {
        when (value) {
            is CameraDetailSideEffect.GoBack -> viewModel.closeCameraDetail()
            is CameraDetailSideEffect.ShowMessage -> {
                // This when is used as an expression, so it must be exhaustive, and any new
                // ToastKind value needs its own builder here.
                val builder: MTSToast.Builder = when (value.kind) {
                    ToastKind.SUCCESS -> MTSToast.SuccessToastBuilder(view)
                    ToastKind.WARNING -> MTSToast.WarningToastBuilder(view)
                }
                builder.title(value.message)
                builder.build().show()
            }

            is CameraDetailSideEffect.ShareSnapshot -> {
                // shareImage reports success as a Boolean. Only a false result shows the generic
                // failure toast, and nothing is retried.
                val shared = CameraSnapshotSharer.shareImage(context, value.imagePath)
                if (!shared) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.action_failed),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }

            is CameraDetailSideEffect.OpenArchiveCalendar -> {
                // The picker gets the allowed day range and the current day in milliseconds. The
                // picked date goes to the camera-detail view model rather than the dashboard one.
                showArchiveCalendarPicker(
                    fragmentManager,
                    value.minDayMillis,
                    value.maxDayMillis,
                    value.selectedDayMillis,
                ) { picked ->
                    cameraDetailViewModel.onArchiveCalendarDatePicked(picked)
                }
            }

            is CameraDetailSideEffect.OpenDownloadClip -> {
                // Downloading a clip is passed back to the dashboard view model with the effect's
                // timestamp and token.
                viewModel.openDownloadClip(value.timeStamp, value.token)
            }

            // The player screens set the window for these themselves.
            is CameraDetailSideEffect.RequestLandscape,
            is CameraDetailSideEffect.ExitLandscape -> Unit
        }
    }
}
