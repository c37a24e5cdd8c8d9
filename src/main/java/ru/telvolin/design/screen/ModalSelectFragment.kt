package ru.telvolin.design.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ru.telvolin.design.adapters.ModalSelectionAdapter
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.modalselect.databinding.FragmentModalSelectBinding
import ru.telvolin.design.model.ModalSelection
import ru.telvolin.design.viewmodels.ModalSelectFragmentViewModel

/**
 * фрагмент модального окна выбора
 *
 * наследуйте класс и обрабатывайте переходы через коллбэки
 *
 * публичные методы
 * * setupScreen - первоначальная настройка адаптера перед любой работой
 * * setIsLoading - установка состояния загрузки
 * * setSearchResult - установка результата поиска
 */
abstract class ModalSelectFragment : Fragment(),
    ModalSelectCallbacks,
    ModalSelectionAdapter.OnItemSelectionListener {

    lateinit var binding: FragmentModalSelectBinding
    /**
     * Assigned in onViewCreated, so the public setupScreen and setIsLoading must not be called
     * earlier.
     */
    lateinit var viewModel: ModalSelectFragmentViewModel

    private lateinit var selectionAdapter: ModalSelectionAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentModalSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // NewInstanceFactory needs a no-argument constructor; the ViewModel and its fields outlive
        // view recreation.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(ModalSelectFragmentViewModel::class.java)

        // A search still loading when the view was recreated is run again with the progress shown,
        // over a screen set up again from viewModel, as its result and setIsLoading(false) need the adapter.
        if (viewModel.lastProcessedSearch.isNotEmpty() && viewModel.isLoading) {
            setupScreen()
            setIsLoading(true)
            onSearchTextChanged(viewModel.lastProcessedSearch)
        } else {
            // Otherwise the list is rebuilt from the state kept in viewModel.
            setupScreen()
            setIsLoading(false)
        }
    }

    /**
     * Single selection reports at once; multi selection waits for the apply button.
     */
    override fun onItemSelected(items: List<ModalSelection.Item>) {
        viewModel.selectedItemsList = items
        if (!selectionAdapter.isMultiSelection) {
            onResult(viewModel.selectedItemsList)
        }
    }

    /**
     * первоначальная настройка адаптера
     *
     * @param isMultiSelect множественный выбор
     * @param isSearchEnabled поиск
     * @param items изначальный список
     */
    fun setupScreen(
        isMultiSelect: Boolean,
        isSearchEnabled: Boolean,
        items: List<ModalSelection>
    ) {
        // Kept in viewModel so the private setupScreen can rebuild the same screen after
        // recreation.
        viewModel.isMultiSelect = isMultiSelect
        viewModel.isSearchEnabled = isSearchEnabled
        viewModel.fullItemsList = items

        setupScreen()
    }

    private fun setupScreen() {
        // toMutableList hands the adapter its own copy, so changes inside the adapter do not alter
        // fullItemsList.
        selectionAdapter = ModalSelectionAdapter(
            items = viewModel.fullItemsList.toMutableList(),
            isMultiSelection = viewModel.isMultiSelect,
            onItemSelectionListener = this
        )
        with(binding.itemsRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ModalSelectFragment.selectionAdapter
        }
        with(binding.search) {
            visibility = if (viewModel.isSearchEnabled) View.VISIBLE else View.GONE
        }
        binding.search.doOnSearchTextChanged { text, _, _, _ ->
            val search = if (text.isNullOrBlank()) "" else text.toString()
            this.onSearchTextChanged(search)
            // Stored after the callback so a recreated view can repeat this search.
            viewModel.lastProcessedSearch = search
        }
        with(binding.resetButton) {
            visibility = if (viewModel.isMultiSelect) View.VISIBLE else View.GONE
            // Only Item entries carry isSelected; other ModalSelection entries are kept unchanged.
            setOnSingleClickListener {
                // снимаем выбор со всех элементов
                viewModel.fullItemsList = viewModel.fullItemsList.map { item ->
                    when (item) {
                        is ModalSelection.Item -> item.copy(isChecked = false)
                        else -> item
                    }
                }
                // The list shows the cleared items, and apply sends them, not the old selection.
                selectionAdapter.updateItems(viewModel.fullItemsList.toMutableList())
                viewModel.selectedItemsList = viewModel.fullItemsList.filterIsInstance<ModalSelection.Item>()
                binding.search.setText("")
                this@ModalSelectFragment.onReset()
            }
        }
        with(binding.applyButton) {
            visibility = if (viewModel.isMultiSelect) View.VISIBLE else View.GONE
            setOnSingleClickListener {
                // Sends whatever list onItemSelected or the reset last stored.
                onResult(viewModel.selectedItemsList)
            }
        }
        setIsLoading(false)
    }

    /**
     * метод для обработки результата поиска
     *
     * @param list список новых элементов
     */
    fun setSearchResult(list: List<ModalSelection>) = selectionAdapter.updateItems(list)

    /**
     * метод для управления состоянием загрузки
     *
     * @param isLoading состояние загрузки
     */
    fun setIsLoading(isLoading: Boolean) {
        with(binding) {
            // Stored so onViewCreated can tell that a search was in flight.
            viewModel.isLoading = isLoading
            if (isLoading) {
                itemsRecyclerView.visibility = View.GONE
                resetButton.visibility = View.GONE
                applyButton.visibility = View.GONE
                noResult.visibility = View.GONE
                progressSearch.visibility = View.VISIBLE
            } else {
                itemsRecyclerView.visibility = View.VISIBLE
                resetButton.visibility =
                    if (viewModel.isMultiSelect) View.VISIBLE else View.GONE
                applyButton.visibility =
                    if (viewModel.isMultiSelect) View.VISIBLE else View.GONE
                // Reads selectionAdapter, so setIsLoading(false) before setupScreen throws; the
                // empty-result message shows when the adapter has no items.
                noResult.visibility =
                    if (selectionAdapter.items.isNotEmpty()) View.GONE else View.VISIBLE
                progressSearch.visibility = View.GONE
            }
        }
    }
}
