package ru.telvolin.vdome.resident.intercom.contacts.ui.intercom

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.vdome.resident.intercom.contacts.ContactsFeature
import ru.telvolin.vdome.resident.intercom.contacts.databinding.FragmentIntercomManagementContactsBinding

class IntercomManagementContactsFragment @Inject constructor(
    private val viewModel: IntercomManagementContactsViewModel,
    private val feature: ContactsFeature,
) : Fragment() {

    private val adapter = IntercomManagementAdapter(viewModel)

    private var views: FragmentIntercomManagementContactsBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state: ContactsUiState ->
                    views!!.contactsView.run {
                        if (adapter == null) {
                            layoutManager = LinearLayoutManager(context)
                            adapter = this@IntercomManagementContactsFragment.adapter
                        }
                    }
                    adapter.itemRange(state.items)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        views = FragmentIntercomManagementContactsBinding.inflate(inflater)
        return views!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views = null
    }
}
