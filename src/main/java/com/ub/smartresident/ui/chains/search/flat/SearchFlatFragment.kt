/*
 * Shows the flat search step for a chosen address: a company card with an account-number field, a
 * flat-number form for houses without a company, and result banners. onCreate gets
 * SearchFlatPresenter from the ViewModelProvider, injects it, and starts its company search only
 * when the instance is new. onViewCreated wires the input listeners to presenter calls, then
 * renders every State emission and handles one-off events while the view is started. A
 * RootNavigationListener from the host, held between attach and detach, sets the toolbar and opens
 * the address search.
 */
package com.ub.smartresident.ui.chains.search.flat

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.databinding.FragmentSearchFlatBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.search.address.SearchAddressData
import com.ub.smartresident.ui.chains.search.address.SearchAddressFragment
import com.ub.smartresident.ui.main.root.RootNavigationListener
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.ui.base.BaseEvent
import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class SearchFlatFragment : XBaseInputDataFragment<SearchFlatData>(), SearchFlatView {

    /**
     * Set in onCreate from the ViewModelProvider, so the same instance outlives configuration
     * changes for as long as this fragment's ViewModelStore lives.
     */
    lateinit var presenter: SearchFlatPresenter

    private val binding: FragmentSearchFlatBinding by viewBinding(CreateMethod.BIND)

    private var navigationListener: RootNavigationListener? = null

    override fun getLayoutResource(): Int = R.layout.fragment_search_flat

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement RootNavigationListener, and every use goes
        // through a safe call.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not a Hilt entry point: the presenter is this fragment's view model.
        var isNewPresenter = false
        val defaultFactory = defaultViewModelProviderFactory
        // The wrapping factory is asked to create only when no stored presenter exists, so
        // isNewPresenter separates a fresh instance from one kept across recreation.
        presenter = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                defaultFactory.create(modelClass).also { isNewPresenter = true }
        })[SearchFlatPresenter::class.java]
        // Injection runs on every onCreate, a kept presenter included, and always before any
        // presenter method is called.
        ResidentApp.fullComponent.presenterComponent().inject(presenter)
        // Starting the search only for a fresh presenter keeps it from running again after
        // rotation; without input data nothing starts and the state stays at its defaults.
        if (isNewPresenter) getInputData()?.let { presenter.initPresenter(it) }
    }

    override fun onResume() {
        super.onResume()
        navigationListener?.apply {
            updateToolBar(ToolbarSettings(R.string.search_flat_title))
            showToolBar(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchFlatSelectAddressContainer.setOnClickListener {
            // Hands the location this screen was opened with to the address screen, or null when
            // none was given.
            openAddressSearch(SearchAddressData(getInputData()?.locationItem))
        }
        with(binding.searchFlatSelectAddressFlatAccountInputEditText) {
            clearTextAction = { clearFlatAccountSearchText() }
            clearFocusAction = { clearFocusOnFlatAccountSearchText() }
            // The clear button appears for any text, even spaces, but the add button needs
            // non-blank text, so a whitespace-only entry can be cleared but not sent.
            doAfterTextChanged {
                showFlatAccountTextClearButton(!it.isNullOrEmpty())
                enableFlatAccountAddButton(!it.isNullOrBlank())
            }
        }
        binding.searchFlatSelectAddressFlatAddButton.setOnClickListener {
            hideKeyboard()
            // Sends the account number without surrounding spaces; the presenter ignores it unless
            // a company has been found.
            presenter.addFlatClicked(binding.searchFlatSelectAddressFlatAccountInputEditText.text.toString().trim())
        }
        binding.searchFlatWithoutCompanyInputField.editText?.doAfterTextChanged { addButtonWithoutCompanyEnable(!it.isNullOrBlank()) }
        binding.searchFlatWithoutCompanyAddButton.setOnClickListener {
            hideKeyboard()
            presenter.addFlatWithoutCompanyClicked(binding.searchFlatWithoutCompanyInputField.editText?.text?.toString().orEmpty().trim())
        }
        // Both add buttons start disabled, and the text listeners enable them only once non-blank
        // text is entered.
        enableFlatAccountAddButton(false)
        addButtonWithoutCompanyEnable(false)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED and starts again
            // on each return to STARTED, so views are updated only between the view's onStart and
            // onStop.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // State is collected in a child coroutine so the event collection below runs
                // alongside it instead of waiting for it to finish.
                launch {
                    // Each State is applied whole: the company card shows only while a company is
                    // set, and the not-found and no-company views follow their flags.
                    presenter.state.collect { state ->
                        showSearchProgress(state.isLoading)
                        changeSelectedAddressText(state.address)
                        changeCompanyName(state.company?.name.orEmpty())
                        showSearchFlatView(state.company != null)
                        showSearchFlatViewWithoutCompany(state.isWithoutCompany)
                        showNotFoundView(state.isNotFound)
                    }
                }
                // Events not listed here are ignored, and Back leaves the screen through goToBack.
                presenter.events.collect { event ->
                    when (event) {
                        is SearchFlatPresenter.FlatHasOwner -> showFlatHasOwner(event.flatId)
                        SearchFlatPresenter.ResettlementAttempt -> showResettlementAttemptError()
                        BaseEvent.Back -> goToBack()
                    }
                }
            }
        }
    }

    override fun showSearchFlatView(show: Boolean) {
        binding.searchFlatSelectAddressCompanyCard.show(show)
    }

    override fun showSearchProgress(show: Boolean) {
        binding.progressBarSearchFlat.show(show)
    }

    override fun openAddressSearch(searchAddressData: SearchAddressData) {
        navigationListener?.navigateToDirectWithExitCurrent(SearchAddressFragment.newInstance(searchAddressData))
    }

    override fun changeSelectedAddressText(text: String) {
        binding.searchFlatSelectAddressTitle.text = text
        binding.searchFlatSelectAddressEmptyTitle.show(text.isEmpty())
    }

    override fun changeFlatNumber(text: String) {
        binding.searchFlatWithoutCompanyInputField.editText?.setText(text)
    }

    override fun showSearchFlatViewWithoutCompany(show: Boolean) {
        binding.searchFlatWithoutCompany.show(show)
    }

    override fun changeCompanyName(text: String) {
        binding.searchFlatSelectAddressCompanyTitle.text = text
    }

    override fun addButtonWithoutCompanyEnable(enabled: Boolean) {
        binding.searchFlatWithoutCompanyAddButton.isEnabled = enabled
    }

    override fun changeFlatAccountSearchText(text: String) {
        binding.searchFlatSelectAddressFlatAccountInputEditText.setText(text)
    }

    override fun clearFlatAccountSearchText() {
        changeFlatAccountSearchText("")
    }

    override fun clearFocusOnFlatAccountSearchText() {
        binding.searchFlatSelectAddressFlatAccountInputEditText.clearFocus()
        hideKeyboard()
    }

    override fun showFlatAccountTextClearButton(show: Boolean) {
        binding.searchFlatSelectAddressFlatAccountInputEditText.showClearButton(show)
    }

    override fun enableFlatAccountAddButton(enable: Boolean) {
        binding.searchFlatSelectAddressFlatAddButton.isEnabled = enable
    }

    override fun hideKeyboard() {
        hideSoftKeyboard()
    }

    override fun showNotFoundView(show: Boolean) {
        binding.searchFlatResultNotFound.show(show)
    }

    override fun showFlatHasOwner(flatId: String) {
        binding.searchFlatHasOwner.show(true)
    }

    override fun showResettlementAttemptError() {
        binding.searchFlatResettlementAttempt.show(true)
    }

    companion object {
        /**
         * The input data set here is what onCreate passes to a fresh presenter and what the
         * address card forwards.
         */
        fun newInstance(searchFlatData: SearchFlatData) =
            SearchFlatFragment().also { it.setInputData(searchFlatData) }
    }
}
