/*
 * Hosts the intercom screen: a tab pager whose pages come from TabStateAdapter and whose titles
 * are set by TabLayoutMediator, plus a toolbar pushed to the host activity. initView reads the
 * IntercomArgumentData argument once and picks one of two set-ups. When a watch token is present,
 * a cloud player starts in the video frame and the pager gets a copy of the argument with a
 * seven-day archive window. Otherwise the pager gets the argument unchanged and swiping is turned
 * off. After either set-up, a tab listener toggles the toolbar's trash icon, whose click is
 * forwarded to the clickDelete callback held in the adapter's argument data.
 */
package com.ub.smartresident.ui.main.intercomNew

import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.domofon.intercom.ArchiveDistribution
import com.ub.smartresident.backend.models.domofon.intercom.Distribution
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.intercomNew.adapter.TabStateAdapter
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.ub.smartresident.utils.getServerFormat
import com.ub.smartresident.utils.setCheckedPositionListener
import com.calvinex.cloudsdk.CloudPlayerSDK
import com.calvinex.cloudsdk.Objects.CloudPlayerConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument

@AndroidEntryPoint
class IntercomHolderFragment :
    Hilt_IntercomHolderFragment<BaseArgument>(R.layout.fragment_intercom_holder) {
    override val viewModel: IntercomHolderViewModel by viewModels()
    lateinit var tabAdapter: TabStateAdapter
    override val adapter: BaseMutableAdapter? = null
    var tabs: TabLayout? = null


    override fun performAction(action: SingleAction) {}

    private var navigationListener: RootNavigationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast leaves the listener null when the host does not implement
        // RootNavigationListener, and showToolBar then does nothing.
        navigationListener = context as? RootNavigationListener
    }

    override fun initView() {
        tabs = view?.findViewById(R.id.tabs)
        // Both branches and showToolBar read the same "arg_key" argument; in this branch it may be
        // null and is passed on as is.
        val argData = arguments?.getParcelable<IntercomArgumentData>("arg_key")
        // The player branch is taken only for a token that is neither null nor empty.
        if (argData != null && !argData.watch_token.isNullOrEmpty()) {
            val config = CloudPlayerConfig()
            CloudPlayerSDK(
                view?.findViewById<FrameLayout>(R.id.video_frame), config
            ) { _, _ ->

            }.setSource(argData.watch_token)
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.IO) {
                    // The block ends up on the main thread, which the view lookups, the adapter
                    // assignment and the mediator below need.
                    withContext(Dispatchers.Main) {
                        // Archive covers the last seven days up to now
                        val newArgData = argData.copy(
                            dist = listOf(
                                ArchiveDistribution(
                                    null,
                                    listOf(
                                        Distribution(
                                            DateTime.now().minusDays(7)
                                                .millis.getServerFormat(),
                                            DateTime.now().millis.getServerFormat()
                                        )
                                    )
                                )
                            )
                        )

                        val pager: ViewPager2? = view?.findViewById(R.id.view_pager)
                        tabAdapter = TabStateAdapter(this@IntercomHolderFragment, newArgData)
                        pager?.adapter = tabAdapter
                        // With three pages the titles are video, archive, events; with any other
                        // count, position 1 is titled events, so two pages read video, events.
                        val tabConfigurationStrategy =
                            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                                when (position) {
                                    0 -> tab.text = getString(R.string.intercom_video_tab)
                                    1 -> tab.text =
                                        getString(if (tabAdapter.itemCount == 3) R.string.intercom_archive_tab else R.string.intercom_events_tab)

                                    2 -> tab.text =
                                        getString(R.string.intercom_events_tab)

                                }
                            }

                        // The double-bang operators throw if the tabs or pager view is missing;
                        // attach() builds one tab per adapter item and keeps them in sync with the
                        // pager.
                        TabLayoutMediator(tabs!!, pager!!, tabConfigurationStrategy).attach()
                    }
                }
            }
        } else {
            val pager: ViewPager2? = view?.findViewById(R.id.view_pager)
            // With swiping off, pages change only through tab taps.
            pager?.isUserInputEnabled = false

            tabAdapter = TabStateAdapter(this, argData)
            pager?.adapter = tabAdapter
            val tabConfigurationStrategy =
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    when (position) {
                        0 -> tab.text = getString(R.string.intercom_video_tab)
                        1 -> tab.text =
                            getString(if (tabAdapter.itemCount == 3) R.string.intercom_archive_tab else R.string.intercom_events_tab)

                        2 -> tab.text =
                            getString(R.string.intercom_events_tab)

                    }
                }

            TabLayoutMediator(tabs!!, pager!!, tabConfigurationStrategy).attach()
        }
        // The toolbar starts without the trash icon, since the first tab is selected initially.
        showToolBar(false)
        // The trash icon is offered only while the events tab, the last one, is checked.
        tabs?.setCheckedPositionListener {
            // The last position is itemCount minus one, so with three pages the icon shows only on
            // position 2, and with two pages only on position 1.
            if (it == tabAdapter.itemCount - 1) showToolBar(true)
            else showToolBar(false)

        }
    }

    override fun handleState(state: UiState) {
        if (state is UiState.Update) adapter?.itemRange(state.items)
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {}
    private fun showToolBar(showIcon: Boolean) {
        navigationListener?.apply {
            // The title is the argument's camera name, with a fallback when the argument or the
            // name is null; the subtitle is fixed.
            updateToolBar(
                ToolbarSettings(
                    (arguments?.getParcelable<IntercomArgumentData>("arg_key"))?.cameraName
                        ?: "",
                    getString(R.string.intercom_video_subtitle),
                    true,
                    (if (showIcon) R.drawable.ic_trash else 0),
                    {
                        ((tabAdapter.argumentData as IntercomArgumentData).clickDelete)()
                    }
                )
            )
            showToolBar(true)
        }
    }
}
