/*
 * Shows the house-management contacts list. onCreateView inflates the binding, and onAttach starts
 * collecting the view model's state while the fragment is at least STARTED. The adapter is
 * attached on the first state, and each state's items are then pushed into it. onDestroyView
 * clears the binding.
 */
package ru.telvolin.vdome.resident.intercom.contacts.ui.house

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
import ru.telvolin.vdome.resident.intercom.contacts.databinding.FragmentHouseManagementContactsBinding

class HouseManagementContactsFragment @Inject constructor(
    private val viewModel: HouseManagementContactsViewModel,
) : Fragment() {
    /**
     * The adapter is created once per fragment, so it outlives view recreation and is attached
     * again to each new RecyclerView.
     */
    private val adapter = HouseManagementAdapter(viewModel)

    private var views: FragmentHouseManagementContactsBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // STARTED is reached only after onCreateView, and the fragment stops before
                // onDestroyView, so views is set whenever this block runs.
                viewModel.state.collect { state: ContactsUiState ->

                    views!!.contactsView.run {
                        // The list is set up lazily on the first emitted state
                        if (adapter == null) {
                            layoutManager = LinearLayoutManager(context)
                            // Inside run, the bare adapter name refers to the RecyclerView's
                            // property, so the qualified this is needed to reach the fragment's
                            // adapter.
                            adapter = this@HouseManagementContactsFragment.adapter
                        }
                    }
                    // Runs on every emission, including the first, with the state's complete item
                    // list.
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
        views = FragmentHouseManagementContactsBinding.inflate(inflater)
        return views!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be released, and a later onCreateView
        // inflates a new one.
        views = null
    }
}
