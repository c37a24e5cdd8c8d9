/*
 * Runs the address search screen. Every change to the field goes to presenter.searchTextChanged.
 * The presenter's state drives the loading indicator and result list. Its events either replace
 * the field text or open the flat step with the chosen item, leaving this screen. The presenter is
 * fetched in onCreate and injected before the view exists. Both collectors run only while the view
 * is at least STARTED.
 */
package com.ub.smartresident.ui.chains.search.address

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.backend.models.answer.LocationItem
import com.ub.smartresident.databinding.FragmentSearchAddressBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.search.flat.SearchFlatData
import com.ub.smartresident.ui.chains.search.flat.SearchFlatFragment
import com.ub.smartresident.ui.main.root.RootNavigationListener
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class SearchAddressFragment : XBaseInputDataFragment<SearchAddressData>(), SearchAddressView {

    lateinit var presenter: SearchAddressPresenter

    private val binding: FragmentSearchAddressBinding by viewBinding(CreateMethod.BIND)

    /**
     * The lambda reads presenter only when a row is clicked, so the lateinit is always set by
     * then.
     */
    private val resultAdapter = SearchAddressResultAdapter { presenter.addressClicked(it) }

    private var navigationListener: RootNavigationListener? = null

    override fun getLayoutResource(): Int = R.layout.fragment_search_address

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without RootNavigationListener gives null, and toolbar and navigation calls are
        // then skipped.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        // Cleared so the fragment stops referencing the host once detached.
        navigationListener = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not a Hilt entry point: the presenter is this fragment's view model.
        presenter = ViewModelProvider(this)[SearchAddressPresenter::class.java]
        // Runs on every onCreate, including when the provider returns an existing presenter after
        // recreation.
        ResidentApp.fullComponent.presenterComponent().inject(presenter)
    }

    override fun onResume() {
        super.onResume()
        navigationListener?.apply {
            updateToolBar(ToolbarSettings(R.string.address))
            showToolBar(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchAddressResultRecyclerView.adapter = resultAdapter
        with(binding.searchAddressInputEditText) {
            clearTextAction = { clearAddressSearchText() }
            clearFocusAction = { clearFocusOnAddressSearchText() }
            // Also fires on programmatic setText, so changeAddressSearchText starts a new search
            // as well.
            doAfterTextChanged {
                showAddressSearchTextClearButton(!it.isNullOrEmpty())
                presenter.searchTextChanged(it?.toString().orEmpty())
            }
        }
        // The address chosen before is the starting text, so it can be corrected.
        if (savedInstanceState == null) changeAddressSearchText(getInputData()?.locationItem?.value)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and started again when it starts.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collect never returns, so state is collected in its own child coroutine;
                // otherwise the events collector below would never start.
                launch {
                    presenter.state.collect {
                        showEditTextLoading(it.isLoading)
                        showAddressSearchResult(it.result)
                    }
                }
                // A street, city or region click comes back as ChangeSearchText with the item's
                // value plus a space. A house click comes back as OpenSearchFlat.
                presenter.events.collect { event ->
                    when (event) {
                        is SearchAddressPresenter.ChangeSearchText -> changeAddressSearchText(event.text)
                        is SearchAddressPresenter.OpenSearchFlat -> {
                            hideKeyboard()
                            navigationListener?.navigateToDirectWithExitCurrent(
                                SearchFlatFragment.newInstance(SearchFlatData(locationItem = event.locationItem))
                            )
                        }
                    }
                }
            }
        }
    }

    override fun hideKeyboard() {
        hideSoftKeyboard()
    }

    override fun changeAddressSearchText(text: String?) {
        binding.searchAddressInputEditText.setText(text)
        // Puts the cursor at the end, e.g. "Lenina " gives position 7; null text gives 0.
        binding.searchAddressInputEditText.setSelection(text?.length ?: 0)
    }

    override fun clearAddressSearchText() {
        binding.searchAddressInputEditText.setText("")
    }

    override fun clearFocusOnAddressSearchText() {
        binding.searchAddressInputEditText.clearFocus()
        hideKeyboard()
    }

    override fun showEditTextLoading(show: Boolean) {
        binding.progressBarSearchAddress.show(show)
    }

    override fun showAddressSearchResult(result: List<LocationItem>) {
        resultAdapter.setItems(result)
        // Shows the not-found label only for an empty result with non-blank field text, so a
        // cleared field shows nothing.
        binding.searchAddressResultNotFound.show(result.isEmpty() && !binding.searchAddressInputEditText.text.isNullOrBlank())
    }

    override fun showAddressSearchTextClearButton(show: Boolean) {
        binding.searchAddressInputEditText.showClearButton(show)
    }

    companion object {
        /**
         * The stored input data is what getInputData returns in onViewCreated to prefill the
         * field.
         */
        fun newInstance(searchAddressData: SearchAddressData) =
            SearchAddressFragment().also { it.setInputData(searchAddressData) }
    }
}
