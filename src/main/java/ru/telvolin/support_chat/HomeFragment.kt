package ru.telvolin.support_chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
 * The support home screen: one cell for each service the support config offers; a tap opens that
 * service's screen on top of the home screen.
 */
internal class HomeFragment : Fragment(R.layout.chat_sdk_fragment_home) {

    private val viewModel: HomeViewModel by viewModels(
        factoryProducer = { AppModule.registry.get(typeOf<HomeViewModelFactory>()) as HomeViewModelFactory }
    )

    private val router = lazy(EventChannelHolderProvider.INSTANCE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = HomeFragmentBinder.bind(view)
        view.findViewById<NavBar>(R.id.navbar).setOnBackIconClickListener {
            viewModel.onBackPressed()
            CoroutineLauncher.backPressedDispatcher(this)?.onBackPressed()
        }
        val adapter = ServicesAdapter(::openService)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        CoroutineLauncher.observe(this, combine(viewModel.services, viewModel.unreadCounter) { services, unread ->
            services to (unread as? HomeUnreadMessages)
        }) { (services, unread) ->
            binding.loader.visibility = if (services == null) View.VISIBLE else View.GONE
            adapter.submit(services.orEmpty(), unread)
        }
    }

    private fun openService(service: ServiceType) {
        viewModel.onServiceTap(service)
        val target = when (service) {
            ServiceType.CHAT -> ScreenFactory.chatScreen(fromHome = true, appeal = null)
            ServiceType.APPEALS -> ScreenFactory.appealsScreen(appealId = null, fromHome = true)
            ServiceType.CALLS -> ScreenFactory.callsScreen(viewModel.phones, requireContext())
            else -> ScreenFactory.faqScreen(fromHome = true)
        }
        router.value.channel.trySendBlocking(NavigationCommand(NavigationType.PUSH, target, null))
    }

    private class ServicesAdapter(
        private val onClick: (ServiceType) -> Unit
    ) : RecyclerView.Adapter<CellViewHolder>() {
        private var services: List<ServiceType> = emptyList()
        private var unread: HomeUnreadMessages? = null

        fun submit(services: List<ServiceType>, unread: HomeUnreadMessages?) {
            this.services = services
            this.unread = unread
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder =
            CellViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.chat_sdk_cell_layout, parent, false))

        override fun onBindViewHolder(holder: CellViewHolder, position: Int) {
            val service = services[position]
            val context = holder.itemView.context
            // Only chat and appeals have unread counters; zero shows none.
            val count = when (service) {
                ServiceType.CHAT -> unread?.chatUnreadCount ?: 0
                ServiceType.APPEALS -> unread?.appealsUnreadCount ?: 0
                else -> 0
            }
            holder.binding.cell.apply {
                title = context.getString(
                    when (service) {
                        ServiceType.CHAT -> R.string.chat_sdk_chat
                        ServiceType.APPEALS -> R.string.chat_sdk_home_appeals
                        ServiceType.CALLS -> R.string.chat_sdk_calls_title
                        else -> R.string.chat_sdk_home_faq
                    }
                )
                subtitle = if (count > 0) context.getString(R.string.chat_sdk_home_unread, count) else null
                setOnClickListener { onClick(service) }
            }
        }

        override fun getItemCount(): Int = services.size
    }
}
