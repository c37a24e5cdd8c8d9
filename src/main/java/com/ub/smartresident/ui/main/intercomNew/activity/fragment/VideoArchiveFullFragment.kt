package com.ub.smartresident.ui.main.intercomNew.activity.fragment

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.activity.fragment.adapter.VideoArchiveFullAdapter
import com.ub.smartresident.ui.main.intercomNew.activity.fragment.domain.VideoArchiveFullAction
import com.ub.smartresident.ui.main.intercomNew.activity.fragment.domain.VideoArchiveFullUiEvent
import com.ub.smartresident.ui.main.intercomNew.activity.fragment.domain.VideoArchiveFullUiState
import dagger.hilt.android.AndroidEntryPoint
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument

/**
 * Full-screen archive playback, the archive twin of VideoFullFragment.
 */
@AndroidEntryPoint
class VideoArchiveFullFragment : Hilt_VideoArchiveFullFragment<BaseArgument>(R.layout.fragment_video_full) {

    override val viewModel: VideoArchiveFullViewModel by viewModels()

    override val adapter: VideoArchiveFullAdapter by lazy {
        VideoArchiveFullAdapter(EventsDelegate(viewModel::handleEvent))
    }

    override fun initView() {
        view?.findViewById<RecyclerView>(R.id.recycler)?.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = this@VideoArchiveFullFragment.adapter
        }
    }

    override fun onStop() {
        viewModel.handleEvent(VideoArchiveFullUiEvent.OnStop)
        super.onStop()
    }

    override fun handleState(state: UiState) {
        when (state) {
            is VideoArchiveFullUiState.Update -> {
                adapter.itemRange(state.items)
                view?.findViewById<ViewGroup>(R.id.progress_layout)?.visibility = View.GONE
            }

            else -> {}
        }
    }

    override fun performAction(action: SingleAction) {
        when (action) {
            VideoArchiveFullAction.Close -> activity?.finish()
            else -> {}
        }
    }
}
