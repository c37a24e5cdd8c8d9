/*
 * Feeds a ViewPager with pages of up to two door sliders, one page per pair in doorPairs. For each
 * position, instantiateItem inflates a page, setData fills in names and visibility, and
 * initListeners turns a completed slide into DashboardUiEvent.OpenDoorSlided through the delegate.
 * The page view itself is returned as the key object, which is why destroyItem casts it back to a
 * View and isViewFromObject matches by reference.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.data.DashboardDoorsData
import com.ub.smartresident.ui.main.dashboard.data.DashboardDoorsData.Door
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import com.ub.smartresident.views.slideToActView.SlideToActView

import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class DoorsAdapter(

        private val doorPairs: List<Pair<DashboardDoorsData.Door, DashboardDoorsData.Door?>>,
        private val delegate: EventsDelegate<DashboardUiEvent>

) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val doorPage = inflater.inflate(R.layout.item_vp_dashboard_doors, container, false)
        val doorPair = doorPairs[position]

        // Set texts and visibility
        setData(doorPage, doorPair, doorPairs.size)

        // Init listeners
        initListeners(doorPage, doorPair, delegate)

        // Add view into the container
        container.addView(doorPage)
        return doorPage
    }

    private fun setData(layoutScreen: View, doorPair: Pair<Door, Door?>, pairsNumber: Int) {
        layoutScreen.findViewById<SlideToActView>(R.id.slider_vp_dashboard_doors_first_door)?.apply {
            text = doorPair.first.name
            endText = doorPair.first.name
        }

        layoutScreen.findViewById<SlideToActView>(R.id.slider_vp_dashboard_doors_second_door)?.apply {
            // When there are several pages, a page without a second door keeps that slot INVISIBLE
            // so the layout space is still taken. With a single pair, for example one door in
            // total, the slot is GONE.
            visibility = when {
                doorPair.second != null -> View.VISIBLE
                pairsNumber > 1 -> View.INVISIBLE
                else -> View.GONE
            }
            val door = doorPair.second
            // Text is set only when a second door exists; a hidden slider keeps whatever text the
            // inflated layout gave it.
            if (door != null) {
                text = door.name
                endText = door.name
            }
        }
    }

    private fun initListeners(layoutScreen: View, doorPair: Pair<Door, Door?>, delegate : EventsDelegate<DashboardUiEvent>) {
        // Unlike setData, this has no safe call, so the page layout must contain this slider id.
        layoutScreen.findViewById<SlideToActView>(R.id.slider_vp_dashboard_doors_first_door).apply {
            onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActView) {
                    // isBlocked is passed along rather than checked here, so a completed slide
                    // always sends the event.
                    delegate.onEvent(
                        DashboardUiEvent.OpenDoorSlided(
                            doorPair.first.intercomId,
                            doorPair.first.isBlocked,
                            doorPair.first.doorNumber
                        )
                    )
                }
            }
        }

        layoutScreen.findViewById<SlideToActView>(R.id.slider_vp_dashboard_doors_second_door).apply {
            onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActView) {
                    // The second slider gets a listener even on pages with no second door, and
                    // this null check makes a slide there send nothing.
                    doorPair.second?.let {
                        delegate.onEvent(
                            DashboardUiEvent.OpenDoorSlided(
                                it.intercomId,
                                it.isBlocked,
                                it.doorNumber
                            )
                        )
                    }
                }
            }
        }
    }

    override fun getCount(): Int {
        return doorPairs.size
    }

    // Removes the page view from the container
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem returns the inflated page view as the object.
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

}
