/*
 * Binds an IntercomData to a card and handles touch on it. Subclasses supply the card's views. In
 * drag mode the card wobbles after a delay. Otherwise, holding the card for 750 ms fills a
 * progress bar and then requests the door open. Pending state is shared through
 * DoorOpenProgressController under the key from buildKey(intercomId, doorNumber), so a rebound or
 * recycled holder shows the correct progress state.
 */
package com.ub.smartresident.ui.main.AllIntercoms.adapter

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.thesurix.gesturerecycler.GestureViewHolder
import com.ub.smartresident.R
import com.ub.smartresident.core.utils.VibratorUtils
import com.ub.smartresident.ui.main.AllIntercoms.data.IntercomData
import com.ub.smartresident.ui.main.dashboard.adapter.DoorOpenProgressController

abstract class AllIntercomsBaseViewHolder(rootView: View) : GestureViewHolder<IntercomData>(rootView) {

    /**
     * Set on each bind; canDrag() reads it, so canDrag() must not run before the first bind.
     */
    private lateinit var itemStatic: IntercomData
    private val wobbleHandler = Handler(Looper.getMainLooper())

    abstract protected val itemDrag: View
    abstract protected val card: View
    abstract protected val text: TextView
    abstract protected val image: ImageView
    abstract protected val stub: View
    abstract protected val foreground: View?

    override val draggableView: View
        get() = stub

    override val foregroundView: View
        get() = foreground ?: super.foregroundView

    /**
     * Binding item.
     *
     * @param item item to bind.
     */
    override fun bind(item: IntercomData) {
        itemStatic = item
        text.text = item.name
        // A recycled holder may still have a wobble posted for its previous item, so all queued
        // posts are dropped before rebinding.
        wobbleHandler.removeCallbacksAndMessages(null)
        foreground?.clearAnimation()

        // This default listener consumes every touch, so in drag mode taps do nothing; the
        // non-drag branch replaces it with the press-and-hold listener.
        foreground?.setOnTouchListener { v, event ->
            true
        }
        val doorKey = DoorOpenProgressController.buildKey(item.intercomId, item.doorNumber)
        if (canDrag()) {
            wobbleHandler.postDelayed({
                foreground?.let {
                    it.startAnimation(
                        AnimationUtils.loadAnimation(
                            it.context,
                            com.ub.smartresident.R.anim.wobble
                        )
                    )
                }
            }, 500)
        } else {
            // Restores the spinner if this door is still pending from an earlier bind; otherwise
            // it shows the image and clears any completion flag left for this key.
            if (DoorOpenProgressController.isPending(doorKey)) {
                showProgress()
            } else {
                hideProgress()
                DoorOpenProgressController.clearRecentlyCompleted(doorKey)
            }
            // Runs for 750 ms with a tick every 10 ms; each tick sets the progress to the elapsed
            // milliseconds, so with 300 ms remaining the progress is 450.
            val timer = object : CountDownTimer(750, 10) {
                override fun onTick(millisUntilFinished: Long) {
                    item.view?.findViewById<ProgressBar>(R.id.progress_door)?.progress =
                        750 - millisUntilFinished.toInt()
                }

                override fun onFinish() {
                    // The key is marked pending before onClick runs, so a new press on this door
                    // is ignored by the ACTION_DOWN check until the controller clears it.
                    DoorOpenProgressController.start(doorKey)
                    showProgress()
                    item.view?.visibility = View.GONE
                    item.onClick(
                        item.intercomId, item.doorNumber
                    )
                    VibratorUtils(itemView.context).vibrate(400)
                }
            }
            foreground?.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // While the door is pending, the press is consumed without starting the timer.
                    if (DoorOpenProgressController.isPending(doorKey)) {
                        return@setOnTouchListener true
                    }
                    item.view?.visibility = View.VISIBLE
                    timer.start()
                } else if (event.action == MotionEvent.ACTION_UP
                    || event.action == MotionEvent.ACTION_CANCEL
                ) {
                    // The hide is queued on the main looper with zero delay, so it runs after the
                    // current touch dispatch finishes.
                    Handler(Looper.getMainLooper()).postDelayed({
                        item.view?.visibility = View.GONE
                    }, 0)
                    // Releasing before 750 ms cancels the timer before onFinish, so a short tap
                    // opens nothing.
                    timer.cancel()
                }
                // Every event is consumed, so the card never passes touches to its parent.
                true
            }
        }
    }

    /**
     * Describes, what happens, if user selects an item.
     */
    override fun onItemSelect() {
        foreground?.clearAnimation()
    }

    /**
     * Describes, what happens, if item is becomes free of control (turned loose).
     */
    override fun onItemClear() {
        foreground?.clearAnimation()
        // The wobble restarts after a drag ends, using the same 500 ms delay as bind.
        if (canDrag()) {
            wobbleHandler.postDelayed({
                foreground?.startAnimation(
                    AnimationUtils.loadAnimation(
                        foreground?.context,
                        com.ub.smartresident.R.anim.wobble
                    )
                )
            }, 500)
        }
    }


    /**
     * Swiping is disabled for intercom items.
     */
    override fun canSwipe(): Boolean {
        return false
    }

    /**
     * Defines whether to handle drag flags or not.
     */
    override fun canDrag(): Boolean {
        return itemStatic.canDrug
    }

    /**
     * Swaps the door image for the spinner; the safe calls make this a no-op in layouts that lack
     * either id.
     */
    internal fun showProgress() {
        val iv = itemView.findViewById<android.widget.ImageView>(R.id.dashboard_doors_image)
        val pb = itemView.findViewById<ProgressBar>(R.id.door_open_progress)
        iv?.visibility = View.GONE
        pb?.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        val iv = itemView.findViewById<android.widget.ImageView>(R.id.dashboard_doors_image)
        val pb = itemView.findViewById<ProgressBar>(R.id.door_open_progress)
        iv?.visibility = View.VISIBLE
        pb?.visibility = View.GONE
    }

}
