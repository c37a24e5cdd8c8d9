/*
 * Shows a list of items in a RecyclerView, fed by NewCountersViewModel. On initView the fragment
 * sets up the recycler and toolbar, then sends an Update event to the view model. States that come
 * back arrive in handleState, and the items of an Update state go to the adapter's itemRange. The
 * adapter's own events are sent through EventsDelegate to viewModel.handleEvent, so taps go back
 * into the same view model.
 */
package com.ub.smartresident.ui.main.counters.fragments.NewCounters

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentNewCountersBinding
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument

@AndroidEntryPoint
class NewCountersFragment : Hilt_NewCountersFragment<BaseArgument>(R.layout.fragment_new_counters) {
    override val viewModel: NewCountersViewModel by viewModels()
    private val binding: FragmentNewCountersBinding by viewBinding(CreateMethod.BIND)
    override val adapter: NewCountersAdapter by lazy {
        // Lazy, so the adapter is only built on first use, when viewModel can be reached.
        NewCountersAdapter(EventsDelegate(viewModel::handleEvent))
    }
    private var navigationListener: RootNavigationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host context does not implement RootNavigationListener.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        // Cleared so the fragment keeps no reference to the host after detach.
        navigationListener = null
        super.onDetach()
    }
    override fun initView() {
        initRecyclerView()
        setToolBar()
        // Sent after initRecyclerView so an adapter is already attached when the first Update
        // state arrives.
        viewModel.handleEvent(NewCountersMetersUiEvent.Update)
    }

    private fun setToolBar() {
        binding.toolbar.run {
            backIconEnabled = true
            title = "Статистика"
            backIconEnabled = true

        }
    }

    private fun initRecyclerView() {
        binding.recycler.run {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = SlideInLeftAnimator()
            adapter = this@NewCountersFragment.adapter
        }
    }

    override fun performAction(action: SingleAction) {
    }

    override fun handleState(state: UiState) {
        // Idle and LoadComplete states are ignored here.
        if (state is NewCountersMetersUiState.Update){
            adapter.itemRange(state.items)
        }
    }

}
