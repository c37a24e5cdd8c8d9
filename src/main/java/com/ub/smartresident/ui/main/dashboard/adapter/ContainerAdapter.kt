/*
 * Shows a list of MainSettingsData as camera or intercom rows in a RecyclerView and reports taps
 * back through the EventsDelegate. setList replaces the whole list, and getItemViewType with
 * onCreateViewHolder picks a layout from each item's type value. Camera rows build a
 * DashboardCamerasData from every camera and intercom in the list, using map, getCameraDoor and
 * isVideoEnabled, and send CameraClicked with the matching entry. Intercom rows run a 750 ms hold
 * timer on touch and send OpenDoorSlided only if the press lasts that long.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.domofon.intercom.CameraNetModel
import com.ub.smartresident.backend.models.domofon.intercom.IntercomNetModel
import com.ub.smartresident.ui.main.dashboard.data.DashboardCamerasData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsData
import ru.telvolin.design.CheckBox
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class ContainerAdapter(val delegate: EventsDelegate<DashboardUiEvent>) :
    RecyclerView.Adapter<ContainerAdapter.DeviceViewHolder>() {

    private val devices: MutableList<MainSettingsData> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<MainSettingsData>) {
        // Clears before adding so the adapter shows exactly the given list, then redraws every row
        // because no per-item change is tracked.
        devices.clear()
        devices.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return this.devices[position].type.type // устанавливаем шаблон
    }

    class DeviceViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeviceViewHolder {
        /**
         * Type 0 gets the camera layout; any other value, for example 1, gets the intercom layout,
         * and onBindViewHolder branches on the same 0 check.
         */
        return if (viewType == 0) {
            DeviceViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_camera_settings, parent, false)
            )
        } else {
            DeviceViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_intercom_settings, parent, false)
            )
        }
    }

    override fun getItemCount(): Int = this.devices.size

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val name = holder.itemView.findViewById<TextView>(R.id.dashboard_doors_name)
        val rb = holder.itemView.findViewById<CheckBox>(R.id.rb_settings)
        val image = holder.itemView.findViewById<ImageView>(R.id.dashboard_doors_image)
        // These three lookups run before the branch, so both layouts are expected to contain these
        // ids; the checkbox is hidden in every row.
        rb.visibility = View.GONE

        val model = devices[position]
        if (model.type.type == 0) {

            // Builds the camera data from every camera and intercom in the whole list, not just
            // this row, on each bind.
            val allCameras = devices.mapNotNull { it.cameraNetModel }
                    val intercomRegistrations = devices.mapNotNull { it.intercomNetModel }
                val cameraPojo = map(allCameras, intercomRegistrations, false)
            name.text = model.cameraNetModel?.name ?: ""
            // Matches on serverId, but map stores a null serverId as an empty string, so a row
            // whose camera has no serverId finds nothing and sends no event.
            holder.itemView.setOnClickListener {
                cameraPojo.cameraList.firstOrNull { camera ->
                    camera.id == model.cameraNetModel?.serverId
                }?.let {
                    delegate.onEvent(DashboardUiEvent.CameraClicked(it))
                }
            }
        } else {
            name.text = model.intercomNetModel?.name ?: ""
            image.setImageResource(R.drawable.ic_opendoor_button)

            // Таймер удержания кнопки (750 мс)
            val countDownTimer = object : CountDownTimer(750, 10) {
                // Progress counts elapsed time: with 500 ms left it is set to 750 - 500 = 250,
                // reaching about 750 as the timer ends.
                override fun onTick(millisUntilFinished: Long) {
                    // Таймер обновляется каждые 10ms
                    model.view?.findViewById<ProgressBar>(R.id.progress_door)?.progress = (750 - millisUntilFinished.toInt())
                }

                override fun onFinish() {
                    // Завершение таймера
                    model.view?.visibility = View.GONE
                    // Reached only after an uninterrupted 750 ms hold; the intercom id sent is
                    // null if the row has no intercom model.
                    delegate.onEvent(
                        DashboardUiEvent.OpenDoorSlided(model.intercomNetModel?.id, false, null)
                    )

                }
            }

            // Обработчик нажатия
            @SuppressLint("ClickableViewAccessibility")
            val touchListener = View.OnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        model.view?.visibility = View.VISIBLE
                        // Начало нажатия - старт таймера
                        countDownTimer.start()
                    }

                    // A release or cancel before 750 ms cancels the timer, so onFinish and the
                    // open-door event never run; hiding the overlay is posted to the main looper
                    // rather than done at once.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Завершение нажатия
                        Handler(Looper.getMainLooper()).postDelayed({
                            model.view?.visibility = View.GONE
                        }, 0L)
                        countDownTimer.cancel()
                    }

                }
                // Consumes every event, including ACTION_DOWN, so the view keeps receiving the
                // rest of the gesture up to ACTION_UP.
                true
            }

            // Row and image share one listener and one timer, so pressing either one drives the
            // same progress and event.
            holder.itemView.setOnTouchListener(touchListener)
            image.setOnTouchListener(touchListener)
        }
    }

    /**
     * Turns each camera into a DashboardCamerasData.Camera. Its door is the intercom whose device
     * id equals the camera's parent. A missing name, serverId, canUnlock or archive flag falls
     * back to Unknown, an empty string or false.
     */
    fun map(
        cameras: List<CameraNetModel>,
        doorsResponse: List<IntercomNetModel>?,
        isBlocked: Boolean
    ): DashboardCamerasData {
        val cameraList = cameras.map { camera ->
            val door = getCameraDoor(camera, doorsResponse)

            DashboardCamerasData.Camera(
                name = camera.name ?: "Unknown",
                rtspUrl = camera.rtspUrl,
                intercomId = camera.parent?.let { parent ->
                    doorsResponse?.find { it.device?.id == parent }?.id
                },
                isVideoEnabled = isVideoEnabled(door, camera),
                canUnlock = door?.canUnlock ?: false,
                isBlocked = isBlocked,
                id = camera.serverId ?: "",
                videoArchive = camera.features?.isArchival ?: false,
                watch_token = camera.watch_token,
                imageUrl = camera.imageUrl,
                invideonCameraId = camera.zentarix?.cameraId,
                zentarixToken = camera.zentarix?.token,
                blockPay = camera.blockPay,
            )
        }

        return DashboardCamerasData(cameraList, isBlocked)
    }

    fun getCameraDoor(
        cameraNetModel: CameraNetModel,
        doorsResponse: List<IntercomNetModel>?
    ): IntercomNetModel? {
        // A camera without a parent has no door, so null is returned without searching.
        val parentId = cameraNetModel.parent ?: return null

        // Находим домофон по device.id, если `parent` присутствует
        return doorsResponse?.firstOrNull { it.device?.id == parentId }
    }

    /**
     * Video counts as enabled unless a door is found and its device lists possibleCommands without
     * video-from-camera; a missing parent, door, device or command list each give true.
     */
    fun isVideoEnabled(
        door: IntercomNetModel?,
        cameraNetModel: CameraNetModel
    ): Boolean {
        val parentId = cameraNetModel.parent ?: return true // Если parent отсутствует, по умолчанию true
        door ?: return true // Если door отсутствует, по умолчанию true

        return door.device?.possibleCommands?.contains("video-from-camera") ?: true
    }
}
