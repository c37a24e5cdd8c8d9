/*
 * Shows door buttons that open on press and hold. Holding the image or the row for 750 ms runs a
 * CountDownTimer that reports the elapsed time. When the timer finishes, it marks the door pending
 * in DoorOpenProgressController, swaps the icon for a progress bar, sends the open event and
 * vibrates. Running timers are kept in activeTimers, keyed by the controller's key, so that
 * release, recycling, setList and cleanup can cancel them. Pending state lives in the controller,
 * and the observer registered in init redraws the whole list on each of its callbacks until
 * cleanup unregisters it.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.core.utils.VibratorUtils
import com.ub.smartresident.ui.main.dashboard.data.DashboardDoorsData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

/**
 * Адаптер для новых кнопок открытия дверей
 */
class DashBoardDoorsNewAdapter(
    val delegate: EventsDelegate<DashboardUiEvent>
) : RecyclerView.Adapter<DashBoardDoorsNewAdapter.DoorViewHolder>() {

    /**
     * Doors in display order; setList replaces the whole list.
     */
    private val doorList = mutableListOf<DashboardDoorsData.Door>()
    /**
     * Running hold timers, keyed by the string from DoorOpenProgressController.buildKey, so the
     * touch listener, onViewRecycled, setList and cleanup can all find a door's timer again.
     */
    private val activeTimers: MutableMap<String, CountDownTimer> = mutableMapOf()

    /**
     * Ignores the key and result and rebinds every row, so each bind rereads pending state from
     * the controller.
     */
    private val observer: (String, DoorOpenProgressController.DoorCompletionResult?) -> Unit =
        { _, _ -> notifyDataSetChanged() }

    init {
        // The observer stays registered from construction until cleanup removes it.
        DoorOpenProgressController.addObserver(observer)
    }

    /**
     * Timers are cancelled before the swap so that a hold in progress cannot finish against a row
     * that now shows a different door.
     */
    fun setList(list: List<DashboardDoorsData.Door>) {
        // Отменяем все активные таймеры
        activeTimers.values.forEach { it.cancel() }
        activeTimers.clear()
        
        doorList.clear()
        doorList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onViewRecycled(holder: DoorViewHolder) {
        super.onViewRecycled(holder)
        // Отменяем таймер, привязанный к переиспользуемому ViewHolder
        val key = holder.progressKey
        if (key != null) {
            activeTimers[key]?.cancel()
            activeTimers.remove(key)
            holder.progressKey = null
        }
    }

    class DoorViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val image: ImageView = v.findViewById(R.id.dashboard_doors_image)
        val title: TextView = v.findViewById(R.id.dashboard_doors_name)
        val shimmer: ShimmerView = v.findViewById(R.id.shimmer)
        val progress: ProgressBar = v.findViewById(R.id.door_open_progress)
        /**
         * Key of the door this holder is bound to; null for shimmer rows and after recycling.
         */
        var progressKey: String? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoorViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard_door_new, parent, false)
        return DoorViewHolder(v)
    }

    override fun getItemCount(): Int = doorList.size

    override fun onBindViewHolder(holder: DoorViewHolder, position: Int) {
        val door = doorList[position]

        // Rows whose intercomId contains "sk" become shimmer placeholders with no touch listeners
        // and no key, so no hold can start on them.
        if (door.intercomId.contains("sk")) {
            holder.title.text = ""
            holder.itemView.setOnClickListener {}
            holder.itemView.setOnTouchListener(null)
            holder.image.setOnTouchListener(null)
            holder.image.visibility = View.GONE
            holder.progress.visibility = View.GONE
            holder.shimmer.visibility = View.VISIBLE
            holder.progressKey = null
        } else {
            // The same key is used for controller queries and for activeTimers.
            val progressKey = DoorOpenProgressController.buildKey(door.intercomId, door.doorNumber)
            holder.progressKey = progressKey
            holder.shimmer.visibility = View.GONE
            holder.image.visibility = View.VISIBLE
            holder.title.text = door.name


            // Определение состояния UI
            if (DoorOpenProgressController.isPending(progressKey) || 
                DoorOpenProgressController.isAnyPendingForIntercom(door.intercomId)) {
                // Если есть активный процесс (свой или для того же домофона) - показываем ProgressBar
                showProgress(holder)
            } else {
                // Если нет активного процесса - очищаем состояние завершения и показываем обычное состояние
                hideProgress(holder)
                // Reached only when neither this door nor any door on the same intercom is
                // pending.
                DoorOpenProgressController.clearRecentlyCompleted(progressKey)
            }

            // A new timer is built on every bind and captured by the listener below. It ticks
            // every 10 ms; for example, at millisUntilFinished = 500 the elapsed value is 750 -
            // 500 = 250.
            val timer = object : CountDownTimer(SLIDE_DURATION_MS, 10) {
                override fun onTick(millisUntilFinished: Long) {
                    val elapsed = (SLIDE_DURATION_MS - millisUntilFinished).toInt()
                    delegate.onEvent(DashboardUiEvent.ShowDoorProgress(door.intercomId, elapsed))
                }

                // Runs only if the hold lasts the full 750 ms. The entry is removed first, so the
                // following ACTION_UP finds nothing to cancel. start() marks the door pending,
                // which blocks new holds on this door and its intercom.
                override fun onFinish() {

                    activeTimers.remove(progressKey)
                    DoorOpenProgressController.start(progressKey)
                    showProgress(holder)
                    
                    delegate.onEvent(
                        DashboardUiEvent.OpenDoorSlided(
                            door.intercomId,
                            door.isBlocked,
                            door.doorNumber
                        )
                    )
                    // Vibrates for 400 ms to confirm the open.
                    val vibrator = VibratorUtils(holder.itemView.context)
                    vibrator.vibrate(400)
                }
            }

            // Returning true consumes every event, so the view keeps receiving the rest of the
            // gesture after ACTION_DOWN.
            val touchListener = View.OnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Запускаем только если нет активного процесса завершения
                        if (!DoorOpenProgressController.isPending(progressKey) && 
                            !DoorOpenProgressController.isAnyPendingForIntercom(door.intercomId)) {
                            // Any earlier timer for this key is stopped first, so at most one
                            // timer is tracked per door.
                            activeTimers[progressKey]?.cancel()
                            delegate.onEvent(DashboardUiEvent.StartDoorProgress(door.intercomId))

                            timer.start()
                            activeTimers.put(progressKey, timer)
                        }
                    }

                    // A release before 750 ms stops the timer, so onFinish never runs. The hide
                    // event is sent even when the hold has already completed.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        activeTimers[progressKey]?.cancel()
                        
                        activeTimers.remove(progressKey)
                        
                        delegate.onEvent(DashboardUiEvent.HideDoorProgress(door.intercomId))
                    }
                }
                true
            }

            // The same listener goes on both the image and the row, so touching either one starts
            // the hold.
            holder.image.setOnTouchListener(touchListener)
            holder.itemView.setOnTouchListener(touchListener)
        }
    }

    private fun showProgress(holder: DoorViewHolder) {
        holder.image.visibility = View.GONE
        holder.progress.visibility = View.VISIBLE
    }

    private fun hideProgress(holder: DoorViewHolder) {
        holder.image.visibility = View.VISIBLE
        holder.progress.visibility = View.GONE
    }

    /**
     * Call this when the adapter is discarded. It stops any hold in progress and detaches the
     * observer, after which controller changes no longer redraw this list.
     */
    fun cleanup() {
        activeTimers.values.forEach { it.cancel() }
        activeTimers.clear()
        DoorOpenProgressController.removeObserver(observer)
    }

    companion object {
        /**
         * Hold length in ms; the elapsed values sent while holding run from 0 up to this.
         */
        private const val SLIDE_DURATION_MS = 750L
    }
}
