/*
 * Shows a full-screen list of live video items and turns view model output into UI changes. The
 * adapter sends item events straight to viewModel.handleEvent, and the lifecycle callbacks send
 * OnResume and OnStop to the same entry point. State updates refill the list and hide the progress
 * overlay. One-shot actions either close the hosting activity or show a door-opened toast with
 * vibration.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.liveFragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.core.utils.VibratorUtils
import com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.adapter.VideoLiveFullAdapter
import com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.domain.VideoLiveFullAction
import com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.domain.VideoLiveFullUiEvent
import com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.domain.VideoLiveFullUiState
import com.ub.smartresident.ui.main.intercomNew.fragments.video.VideoAction
import com.ub.smartresident.utils.getLocalizedFullDate
import dagger.hilt.android.AndroidEntryPoint
import ru.telvolin.design.MTSToast
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument

@AndroidEntryPoint
class VideoFullFragment : Hilt_VideoFullFragment<BaseArgument>(R.layout.fragment_video_full) {


    override val viewModel: VideoLiveFullViewModel by viewModels()
    /**
     * Built lazily on first use, so its event callback is bound to the viewModel instance.
     */
    override val adapter: VideoLiveFullAdapter by lazy {
        VideoLiveFullAdapter(EventsDelegate(viewModel::handleEvent))
    }

    /**
     * Created in initView; while it is null, the vibrate call in performAction is skipped.
     */
    private var vibrator: VibratorUtils? = null

    private var recycler: RecyclerView? = null
    override fun initView() {
        // Read through view?, so if there is no view yet, recycler stays null and the setup block
        // below does nothing.
        recycler = view?.findViewById(R.id.recycler)
        val manager = LinearLayoutManager(context)
        recycler?.apply {
            layoutManager = manager
            // With no item animator, refreshed items are drawn at once without change animations.
            itemAnimator = null
            adapter = this@VideoFullFragment.adapter
        }
        vibrator = VibratorUtils(requireContext())
    }

    override fun onStop() {
        viewModel.handleEvent(VideoLiveFullUiEvent.OnStop)
        super.onStop()
    }

    override fun onDestroyView() {
        viewModel.handleEvent(VideoLiveFullUiEvent.OnStop)
        super.onDestroyView()
    }

    /**
     * Sends the same event as onStop, so a normal teardown sends OnStop three times: on pause, on
     * stop and on view destruction.
     */
    override fun onPause() {
        viewModel.handleEvent(VideoLiveFullUiEvent.OnStop)
        super.onPause()

    }

    override fun onResume() {
        viewModel.handleEvent(VideoLiveFullUiEvent.OnResume)
        super.onResume()
    }

    override fun handleState(state: UiState) {
        when (state) {
            is VideoLiveFullUiState.Update -> {
                // The progress overlay is hidden on the first Update and never shown again here.
                adapter.itemRange(state.items)
                view?.findViewById<ViewGroup>(R.id.progress_layout)?.visibility = View.GONE
            }

            else -> {}
        }
    }

    override fun performAction(action: SingleAction) {
        when (action) {
            VideoLiveFullAction.Close -> {
                // Ends the whole hosting activity, not just this fragment.
                activity?.finish()
            }

            is VideoAction.Vibrate -> {

            }

            is VideoAction.ShowOpenedDoorDialog -> {
                // The toast is built inside the posted block, so requireView() runs only when the
                // message is handled and throws if the view is gone by then.
                Handler(Looper.getMainLooper()).post {
                    val builder = MTSToast.SuccessToastBuilder(requireView())
                    // The toast text is the current time formatted by getLocalizedFullDate.
                    builder.message(getLocalizedFullDate(System.currentTimeMillis()))
                    builder.title(getString(R.string.opened_door_title))
                    builder.build().show()
                    vibrator?.vibrate(500)
                }
            }

            else -> {}
        }
    }
}
