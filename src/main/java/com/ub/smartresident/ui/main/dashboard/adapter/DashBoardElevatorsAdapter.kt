/*
 * Shows a list of doors that open on a long press: holding a door's image or row for 750 ms sends
 * an open-door event, then a spinner replaces the image while the shared
 * DoorOpenProgressController reports the door as pending. The touch handlers start a per-door
 * CountDownTimer kept in activeTimers and keyed by intercom id. When that timer finishes, the door
 * is marked pending, a 30 s safety timer in safetyTimers is started to force-complete it, and the
 * event goes to the delegate. Completion callbacks from the controller rebind every row. setList,
 * onViewRecycled and cleanup cancel timers, and only cleanup detaches the observer registered in
 * init.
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
import com.ub.smartresident.ui.main.dashboard.data.DashboardElevatorsData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class DashBoardElevatorsAdapter(
    val delegate: EventsDelegate<DashboardUiEvent>
) : RecyclerView.Adapter<DashBoardElevatorsAdapter.DoorViewHolder>() {

    /**
     * Backing list that adapter positions index into; setList replaces it wholesale.
     */
    private val doors = mutableListOf<DashboardElevatorsData.Door>()
    /**
     * Hold timers keyed by intercom id. An entry exists only while a finger is down and the 750 ms
     * hold has not yet finished, because onFinish and finger-up both remove it.
     */
    private val activeTimers = mutableMapOf<String, CountDownTimer>()

    // Safety timeout timers — force-complete if API never responds
    private val safetyTimers = mutableMapOf<String, CountDownTimer>()

    companion object {
        private const val SLIDE_DURATION_MS = 750L
        // Both the total and the tick interval of the safety timer use this value, so only its
        // onFinish does any work.
        private const val API_TIMEOUT_MS = 30_000L
    }

    // Observer that rebinds ALL visible items when ANY door completes
    private val observer: (String, DoorOpenProgressController.DoorCompletionResult?) -> Unit = { _, _ ->
        notifyDataSetChanged()
    }

    init {
        // Registered at construction and removed only in cleanup, so every rebind triggered by a
        // completion depends on this registration.
        DoorOpenProgressController.addObserver(observer)
    }

    /**
     * doorId records which door the row is currently bound to, so that onViewRecycled can cancel
     * that door's timers.
     */
    class DoorViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var doorId: String? = null
        val image: ImageView
        val title: TextView
        val progress: ProgressBar

        init {
            image = v.findViewById(R.id.dashboard_doors_image)
            title = v.findViewById(R.id.dashboard_doors_name)
            progress = v.findViewById(R.id.door_open_progress)
        }
    }

    /**
     * Cancels every hold and safety timer before swapping the data, but leaves the controller's
     * pending state untouched, so a door that is still pending shows progress again on rebind.
     */
    fun setList(list: List<DashboardElevatorsData.Door>) {
        activeTimers.values.forEach { it.cancel() }
        activeTimers.clear()
        safetyTimers.values.forEach { it.cancel() }
        safetyTimers.clear()
        doors.clear()
        doors.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoorViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dashboard_door_new, parent, false)
        return DoorViewHolder(itemView)
    }

    override fun getItemCount(): Int = doors.size

    override fun onViewRecycled(holder: DoorViewHolder) {
        super.onViewRecycled(holder)
        // A holder that was never bound, or was already recycled, has no timers to cancel.
        val doorId = holder.doorId ?: return
        activeTimers[doorId]?.cancel()
        activeTimers.remove(doorId)
        safetyTimers[doorId]?.cancel()
        safetyTimers.remove(doorId)
        holder.doorId = null
    }

    override fun onBindViewHolder(holder: DoorViewHolder, position: Int) {
        val item = doors[position]
        // A null intercomId becomes an empty string only for the pending lookup here; the touch
        // handlers and the timer return early on null, so such a row never starts an open.
        val doorId = item.intercomId ?: ""
        holder.doorId = doorId

        holder.title.text = item.name

        // This check runs again when the observer rebinds after a completion: a door that is still
        // pending keeps its spinner, while any other door shows its image and has its
        // recently-completed mark cleared.
        if (DoorOpenProgressController.isPending(doorId)) {
            showProgress(holder)
        } else {
            hideProgress(holder)
            DoorOpenProgressController.clearRecentlyCompleted(doorId)
        }

        // Timer: hold finger for 750ms before sending the open-door event
        val slideTimer = object : CountDownTimer(SLIDE_DURATION_MS, 10) {
            // Runs only after an unbroken 750 ms hold; the 10 ms ticks do nothing. Each bind
            // creates one timer that both touch listeners share, so a repeated press restarts this
            // same instance.
            override fun onFinish() {
                val currentDoorId = item.intercomId ?: return

                // Timer done → remove from activeTimers
                activeTimers.remove(currentDoorId)

                // Mark as pending in centralized manager
                DoorOpenProgressController.start(currentDoorId)

                // Show progress
                showProgress(holder)

                // Start safety timeout — force-complete if API never responds
                val safetyTimer = object : CountDownTimer(API_TIMEOUT_MS, API_TIMEOUT_MS) {
                    override fun onTick(millisUntilFinished: Long) {}
                    // If completion was already reported, isPending is false and nothing happens;
                    // otherwise complete() drives the observer rebind that hides the spinner.
                    override fun onFinish() {
                        safetyTimers.remove(currentDoorId)
                        // If still pending after timeout, force complete
                        if (DoorOpenProgressController.isPending(currentDoorId)) {
                            DoorOpenProgressController.complete(currentDoorId)
                        }
                    }
                }
                safetyTimer.start()
                // Kept so that recycling, setList and cleanup can cancel the timeout before it
                // fires.
                safetyTimers[currentDoorId] = safetyTimer

                // Notify that the door was slided open
                delegate.onEvent(DashboardUiEvent.OpenDoorSlided(item.intercomId, item.isBlocked, item.doorNumber))

                VibratorUtils(holder.itemView.context).vibrate(400)
            }

            override fun onTick(millisUntilFinished: Long) {}
        }

        // Returning true consumes every event, so the image also receives the later UP or CANCEL
        // that stops the hold.
        holder.image.setOnTouchListener(View.OnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Block if already pending
                    val currentDoorId = item.intercomId ?: return@OnTouchListener true
                    // A press on a door that is already pending is swallowed, so no second open
                    // can start.
                    if (DoorOpenProgressController.isPending(currentDoorId)) {
                        return@OnTouchListener true
                    }
                    // Cancel any existing timer for this door
                    activeTimers[currentDoorId]?.cancel()

                    // start() restarts the shared timer from the full 750 ms.
                    slideTimer.start()
                    activeTimers[currentDoorId] = slideTimer
                }
                // Releasing before 750 ms cancels the hold; after onFinish the entry has already
                // been removed, so this does nothing.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val currentDoorId = item.intercomId ?: return@OnTouchListener true
                    activeTimers[currentDoorId]?.cancel()
                    activeTimers.remove(currentDoorId)
                }
            }
            true
        })

        // Same hold logic for the rest of the row; touches that start on the image are consumed by
        // its listener and never reach this one.
        holder.itemView.setOnTouchListener(View.OnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val currentDoorId = item.intercomId ?: return@OnTouchListener true
                    if (DoorOpenProgressController.isPending(currentDoorId)) {
                        return@OnTouchListener true
                    }
                    activeTimers[currentDoorId]?.cancel()

                    slideTimer.start()
                    activeTimers[currentDoorId] = slideTimer
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val currentDoorId = item.intercomId ?: return@OnTouchListener true
                    activeTimers[currentDoorId]?.cancel()
                    activeTimers.remove(currentDoorId)
                }
            }
            true
        })
    }

    /**
     * The image and the spinner swap visibility, so exactly one of them is shown.
     */
    private fun showProgress(holder: DoorViewHolder) {
        holder.image.visibility = View.GONE
        holder.progress.visibility = View.VISIBLE
    }

    private fun hideProgress(holder: DoorViewHolder) {
        holder.image.visibility = View.VISIBLE
        holder.progress.visibility = View.GONE
    }

    /** Cancels all timers and stops observing door completions */
    fun cleanup() {
        activeTimers.values.forEach { it.cancel() }
        activeTimers.clear()
        safetyTimers.values.forEach { it.cancel() }
        safetyTimers.clear()
        // From this point on, completions no longer rebind this adapter.
        DoorOpenProgressController.removeObserver(observer)
    }
}
