/*
 * Shows a list of action items in a RecyclerView and turns a tapped item into a result for the
 * subclass. The subclass calls setupScreen with the items once the view exists. The adapter built
 * there reports taps to onItemSelected, which passes the item on to onResult.
 */
package ru.telvolin.design.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import ru.telvolin.design.adapters.ModalActionAdapter
import ru.telvolin.design.modalselect.databinding.FragmentModalActionBinding
import ru.telvolin.design.model.ModalActionItem

/**
 * фрагмент модального окна выбора
 *
 * наследуйте класс и обрабатывайте переходы через коллбэки
 *
 * публичные методы
 * * setupScreen - настройка адаптера с изначальным списком элементов
 */
abstract class ModalActionFragment : Fragment(),
    ModalActionCallbacks,
    ModalActionAdapter.OnItemSelectionListener {

    /**
     * Set in onCreateView; setupScreen reads it, so calling setupScreen before the view is created
     * throws.
     */
    lateinit var binding: FragmentModalActionBinding

    private lateinit var modalActionAdapter: ModalActionAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentModalActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onItemSelected(item: ModalActionItem) {
        onResult(item)
    }

    /**
     * первоначальная настройка адаптера
     *
     * @param items изначальный список элементов
     */
    fun setupScreen(items: List<ModalActionItem>) {
        // Each call builds a fresh adapter with this fragment as its listener and replaces any
        // earlier one.
        modalActionAdapter = ModalActionAdapter(items, this)
        with(binding.itemsRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ModalActionFragment.modalActionAdapter
        }
    }
}
