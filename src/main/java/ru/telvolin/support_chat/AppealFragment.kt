package ru.telvolin.support_chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.typeOf
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.combine
import ru.telvolin.design.NavBar
import ru_telvolin.chat_domain.R

/**
 * The appeals list: one cell for each appeal; a tap opens the appeal's details. Opened for one
 * appeal (appeal_id), it opens that appeal's details at once. The view model is the one the
 * details screen shares through the parent fragment.
 */
internal class AppealFragment : Fragment(R.layout.chat_sdk_fragment_appeals) {

    private val viewModel: AppealsViewModel by viewModels(
        factoryProducer = { AppModule.registry.get(typeOf<AppealsViewModelFactory>()) as AppealsViewModelFactory },
        ownerProducer = { requireParentFragment() },
    )

    private val appealId = lazy(AppealIdArgument(this))

    private val router = lazy(EventChannelHolderProvider.INSTANCE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<NavBar>(R.id.navbar).setOnBackIconClickListener {
            CoroutineLauncher.backPressedDispatcher(this)?.onBackPressed()
        }
        val loader = view.findViewById<ProgressBar>(R.id.loader)
        val empty = view.findViewById<TextView>(R.id.appeals_empty)
        val adapter = AppealsAdapter(::openAppeal)
        view.findViewById<RecyclerView>(R.id.appeals_recycler).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        if (savedInstanceState == null) {
            viewModel.loadAppeals()
            (appealId.value as String?)?.let(::openDetails)
        }
        collectState(combine(viewModel.appeals, viewModel.loadError) { appeals, error -> appeals to error }) { (appeals, error) ->
            loader.visibility = if (appeals == null && !error) View.VISIBLE else View.GONE
            empty.visibility = if (appeals?.isEmpty() == true) View.VISIBLE else View.GONE
            adapter.submit(appeals.orEmpty())
        }
    }

    private fun openAppeal(appeal: AppealUiModel) {
        viewModel.onAppealClick(appeal)
        openDetails(appeal.id)
    }

    private fun openDetails(id: String) {
        router.value.channel.trySendBlocking(NavigationCommand(NavigationType.PUSH, ScreenFactory.appealDetailsScreen(id), null))
    }

    private class AppealsAdapter(
        private val onClick: (AppealUiModel) -> Unit
    ) : RecyclerView.Adapter<CellViewHolder>() {
        private var appeals: List<AppealUiModel> = emptyList()

        fun submit(appeals: List<AppealUiModel>) {
            this.appeals = appeals
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder =
            CellViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.chat_sdk_cell_layout, parent, false))

        override fun onBindViewHolder(holder: CellViewHolder, position: Int) {
            val appeal = appeals[position]
            holder.binding.cell.apply {
                title = appeal.title
                subtitle = "${appeal.number} · ${context.getString(appeal.status.titleRes)}"
                setOnClickListener { onClick(appeal) }
            }
        }

        override fun getItemCount(): Int = appeals.size
    }
}
