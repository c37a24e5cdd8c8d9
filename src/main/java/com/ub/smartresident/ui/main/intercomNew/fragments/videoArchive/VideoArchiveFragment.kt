/*
 * Shows the intercom video archive screen as a list whose items send their events straight to the
 * view model, which answers with list updates through handleState and one-off actions through
 * performAction. Lifecycle callbacks become view model events: resume sends Update, pause and stop
 * send OnStop, and destroying the view sends Destroy. performAction opens a date picker bounded by
 * the earliest archive date, a full-screen player, a playback speed dialog, or navigation through
 * the host's RootNavigationListener. The download button is shown only when the fragment argument
 * carries a non-empty invideonId.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentVideoMainBinding
import com.ub.smartresident.ui.main.intercomNew.activity.VideoFullScreen
import com.ub.smartresident.ui.main.intercomNew.fragments.events.EventArgument
import com.ub.smartresident.ui.main.intercomNew.fragments.events.GranatCalendarFragment
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.adapter.VideoArchiveAdapter
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveAction
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveUiEvent
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveUiState
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.downloadClip.DownloadArgument
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.downloadClip.DownloadClip
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.ub.smartresident.utils.getDateLong
import dagger.hilt.android.AndroidEntryPoint
import org.joda.time.LocalDateTime
import ru.telvolin.design.MTSModalPage
import ru.telvolin.design.dismissMTSModalPage
import ru.telvolin.design.model.CalendarState
import ru.telvolin.design.option.InactiveDays
import ru.telvolin.design.option.PeriodInfo
import ru.telvolin.design.option.SelectionVariant
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseFragment
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class VideoArchiveFragment :
    Hilt_VideoArchiveFragment<BaseArgument>(R.layout.fragment_video_main) {

    /**
     * Scoped to this fragment, so the same instance survives configuration changes while the
     * fragment stays alive.
     */
    override val viewModel: VideoArchiveViewModel by viewModels()

    override val adapter: VideoArchiveAdapter by lazy {
        // Built lazily so the view model is first touched only when the adapter is needed; every
        // item event goes to handleEvent.
        VideoArchiveAdapter(viewModel::handleEvent)
    }

    /**
     * BIND binds to the view already inflated from the layout passed to the constructor rather
     * than inflating a new one.
     */
    private val binding: FragmentVideoMainBinding by viewBinding(CreateMethod.BIND)
    /**
     * Stays null when the host does not implement RootNavigationListener, and every navigation
     * call through it then does nothing.
     */
    private var navigationListener: RootNavigationListener? = null

    private var recycler: RecyclerView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null instead of throwing when the host lacks the interface.
        navigationListener = context as? RootNavigationListener
    }

    override fun initView() {

        // Kept in a field so onTouchListener can reach it later.
        recycler = view?.findViewById(R.id.recycler)
        val llm = LinearLayoutManager(context)
        recycler?.apply {
            layoutManager = llm
            // Turning the animator off stops items from animating each time itemRange replaces the
            // list.
            itemAnimator = null
            adapter = this@VideoArchiveFragment.adapter
        }

        // Both start hidden; only sbDownload gets a visibility decision below.
        binding.bottomButton.visibility = View.GONE
        binding.txtDownload.visibility = View.GONE

        // The key must match the one used by whoever built this fragment's arguments.
        val arg = arguments?.getParcelable<EventArgument>("arg_key")

        val intercomArgumentData = arg?.intercomArgumentData

        // Hidden when the argument, its intercom data or its invideonId is missing, or the id is
        // empty.
        if (intercomArgumentData == null || intercomArgumentData.invideonId == null || intercomArgumentData.invideonId?.isEmpty() == true) {
            binding.sbDownload.visibility = View.GONE
        } else {
            binding.sbDownload.visibility = View.VISIBLE
            binding.sbDownload.setOnClickListener {
                // Playback is stopped before leaving; the clip time falls back to the current
                // moment in epoch millis when the view model has no time.
                viewModel.handleEvent(VideoArchiveUiEvent.OnStop)
                navigationListener?.navigateToDirect(BaseFragment.newInstance(DownloadClip(), DownloadArgument(viewModel.time?.time ?: LocalDateTime.now().toDate().time, intercomArgumentData.invideonId)))
            }
        }

    }

    /**
     * Only Update is handled; the progress overlay is hidden once the first list arrives, and
     * other states are ignored.
     */
    override fun handleState(state: UiState) {
        when (state) {
            is VideoArchiveUiState.Update -> {
                adapter.itemRange(state.items)
                binding.progressLayout.visibility = View.GONE
            }
        }
    }

    /**
     * While a finger is down or moving, the pager, the tabs and the list are told not to take the
     * touch, so a drag inside an item is not taken as a page swipe or scroll; ACTION_UP gives
     * interception back.
     */
    private fun onTouchListener(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parentFragment?.view?.findViewById<ViewPager2>(R.id.view_pager)
                    ?.requestDisallowInterceptTouchEvent(true)
                parentFragment?.view?.findViewById<TabLayout>(R.id.tabs)
                    ?.requestDisallowInterceptTouchEvent(true)
                recycler?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                parentFragment?.view?.findViewById<ViewPager2>(R.id.view_pager)
                    ?.requestDisallowInterceptTouchEvent(false)
                parentFragment?.view?.findViewById<TabLayout>(R.id.tabs)
                    ?.requestDisallowInterceptTouchEvent(false)
                recycler?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    /**
     * Destroy reaches the view model before the base class tears the view down.
     */
    override fun onDestroyView() {
        viewModel.handleEvent(VideoArchiveUiEvent.Destroy)
        super.onDestroyView()
    }

    override fun onStop() {
        viewModel.handleEvent(VideoArchiveUiEvent.OnStop)
        super.onStop()
    }

    /**
     * Both onPause and onStop send OnStop, so leaving the screen delivers it twice; the handler
     * must tolerate repeats.
     */
    override fun onPause() {
        viewModel.handleEvent(VideoArchiveUiEvent.OnStop)
        super.onPause()
    }

    override fun onResume() {
        // Sent on every resume, including the first one, to refresh the archive.
        viewModel.handleEvent(VideoArchiveUiEvent.Update)
        super.onResume()
    }

    private fun showDateRangePickerDialog(
        startDate: Long?,
        endDate: Long?,
        startSelectedDay: Long?
    ) {

        // from and to default to now; minDay is the earliest from across all distribution entries,
        // and minOf throws NoSuchElementException if there are none. maxDay is now, so future days
        // cannot be picked.
        MTSModalPage.Builder()
            .fragment(
                GranatCalendarFragment.newInstance(
                    CalendarState(
                        inactiveDays = InactiveDays.NO,
                        periodInfo = PeriodInfo.START_AND_END,
                        selectionVariant = SelectionVariant.DATE,
                        minYear = 1980,
                        maxYear = 2035,
                        from = startDate ?: Calendar.getInstance().timeInMillis,
                        to = endDate ?: Calendar.getInstance().timeInMillis,
                        minDay = viewModel.feature.distribution.map { it.distribution.map { it.from } }.flatten().minOf { it.getDateLong() },
                        maxDay = Calendar.getInstance().timeInMillis,
                    ),
                    ::onDateSet
                )
            )
            .build()
            .show(parentFragmentManager, MTSModalPage.TAG)
    }

    /**
     * Clamps the chosen start to the earliest archive date. For example, picking 10:30 on a valid
     * day sends midnight of that day in the default time zone, while a day before the archive
     * sends the earliest archive value without normalising it.
     */
    private fun onDateSet(startTime: Long, endTime: Long?) {
        val start =
            viewModel.feature.distribution.map { it.distribution.map { it.from } }
                .flatten().minOf { it.getDateLong() }
        if (startTime < start) {
            viewModel.handleEvent(
                VideoArchiveUiEvent.OnDateSelected(
                    viewModel.feature.distribution.map { it.distribution.map { it.from } }
                        .flatten().minOf { it.getDateLong() }
                )
            )
        } else {
            viewModel.handleEvent(
                VideoArchiveUiEvent.OnDateSelected(
                    LocalDateTime(Date(startTime))
                        .toLocalDate()
                        .toDateTimeAtStartOfDay()
                        .millis
                )
            )
        }

        // The picker closes only after the selection event has been sent.
        dismissMTSModalPage()
    }

    override fun performAction(action: SingleAction) {
        when (action) {
            is VideoArchiveAction.ShowContacts -> {
                navigationListener?.navigateTo(5)
            }
            is VideoArchiveAction.OnTouchAction -> {
                onTouchListener(action.event)
            }
            is VideoArchiveAction.OnStop -> {

            }
            is VideoArchiveAction.Calendar -> {
                showDateRangePickerDialog(action.start, action.end, action.startSelectedDay)
            }
            is VideoArchiveAction.OnResize -> {
                // SINGLE_TOP reuses a VideoFullScreen already on top of the task instead of
                // stacking another one.
                val intent = Intent(context, VideoFullScreen::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("ID",action.intercomId)
                intent.putExtra("TIME",action.time)
                intent.putExtra("TOKEN",action.token)
                // zentarixId is stored under the INVIDEON_ID key.
                intent.putExtra("INVIDEON_ID",action.zentarixId)

                intent.putExtra("ARCHIVE",true)

                // Nothing starts when the fragment is detached and context is null.
                context?.startActivity(intent)
            }
            is VideoArchiveAction.OnChangeSpeed -> {
                // Shown after a 100 ms delay on the main thread; the tag lookup stops a second
                // dialog from opening, and any exception thrown while showing it is discarded.
                Handler(Looper.getMainLooper()).postDelayed({
                try {
                    if (childFragmentManager.findFragmentByTag(ChangeSpeedDialog::class.java.name) == null)
                        context?.let {
                            childFragmentManager.let {
                                ChangeSpeedDialog { speed ->
                                    viewModel.handleEvent(VideoArchiveUiEvent.OnPlayerChangedSpeed(speed)) }.show(it, ChangeSpeedDialog::class.java.name)
                            }
                        }
                } catch (e: Exception) {
                }
                },100)

            }
            is VideoArchiveAction.ShowDownloadButton -> {
                // Applies the same rule as initView, so the button can be shown again after the
                // view model hides or refreshes it.
                val arg = arguments?.getParcelable<EventArgument>("arg_key")
                if(arg != null && arg.intercomArgumentData != null && arg.intercomArgumentData?.invideonId != null && arg.intercomArgumentData?.invideonId?.isNotEmpty() == true) binding.sbDownload.visibility = View.VISIBLE else binding.sbDownload.visibility = View.GONE
            }
        }
    }
}
