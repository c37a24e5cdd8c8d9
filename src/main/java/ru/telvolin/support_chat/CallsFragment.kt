package ru.telvolin.support_chat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.enum_.CellLeftContentType
import ru_telvolin.chat_domain.R

/**
 * The calls screen: the support numbers from the "cells" argument (ScreenFactory.callsFragment), one
 * cell each; a tap opens the dialer with that number.
 */
internal class CallsFragment : Fragment(R.layout.chat_sdk_fragment_calls) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = CallsFragmentBinder.bind(view)
        // A null list (no numbers given) shows an empty screen.
        val cells = requireArguments().getParcelableArrayList<PhoneCell>("cells").orEmpty()
        binding.navbar.title = getString(R.string.chat_sdk_calls_title)
        binding.navbar.setOnBackIconClickListener {
            CoroutineLauncher.backPressedDispatcher(this)?.onBackPressed()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = CellsAdapter(cells) { cell ->
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + cell.phone)))
        }
    }

    private class CellsAdapter(
        private val cells: List<PhoneCell>,
        private val onClick: (PhoneCell) -> Unit
    ) : RecyclerView.Adapter<CellViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder =
            CellViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.chat_sdk_cell_layout, parent, false))

        override fun onBindViewHolder(holder: CellViewHolder, position: Int) {
            val item = cells[position]
            holder.binding.cell.apply {
                leftContentType = CellLeftContentType.ICON
                leftDrawable = item.icon
                title = item.phone
                subtitle = item.description
                setOnClickListener { onClick(item) }
            }
        }

        override fun getItemCount(): Int = cells.size
    }
}
