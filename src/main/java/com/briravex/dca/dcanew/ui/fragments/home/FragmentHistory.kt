/*
 * Shows position history: it wires a database-backed repository into a HistoryViewModel through
 * its factory, feeds the view model's history list into a RecyclerView adapter, and prints the
 * positive and negative PNL totals. The three buttons re-filter the last loaded list locally
 * without a new fetch, while each fresh history emission replaces whatever filtered list is shown.
 */
package com.briravex.dca.dcanew.ui.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.briravex.dca.databinding.FragmentHistoryBinding
import com.briravex.dca.dcanew.db.AppDatabase
import com.briravex.dca.dcanew.remoteApi.repos.old.PositionRepos
import com.briravex.dca.dcanew.utils.HistoryAdapter
import com.briravex.dca.dcanew.viewmodel.HistoryViewModel
import com.briravex.dca.dcanew.viewmodel.HistoryViewModelFactory

class FragmentHistory : Fragment() {
    private lateinit var binding: FragmentHistoryBinding
    private lateinit var viewModel: HistoryViewModel
    private lateinit var adapter: HistoryAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHistoryBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val db = AppDatabase.getDatabase(requireContext())

        val positionDao = db.positionDao()

        val repository = PositionRepos(positionDao)

        val factory = HistoryViewModelFactory(repository)

        // Scoping the provider to this fragment keeps one HistoryViewModel per fragment instance,
        // and the factory built with the repository is what creates it.
        viewModel = ViewModelProvider(this, factory).get(HistoryViewModel::class.java)

        adapter = HistoryAdapter(viewModel, onEditClick = {})

        binding.historyRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.historyRecycler.adapter = adapter

        // Observing with viewLifecycleOwner stops these updates once the view is destroyed, so the
        // binding isn't written after the view is gone.
        viewModel.historyPositions.observe(viewLifecycleOwner) {
            adapter.updateData(it)
        }
        viewModel.totalPositivePnl.observe(viewLifecycleOwner) {
            // Two-decimal formatting turns 12.345 into "Total +PNL: $12.35".
            binding.totalPlusPnl.text = "Total +PNL: $" + String.format("%.2f", it)
        }
        viewModel.totalNegativePnl.observe(viewLifecycleOwner) {
            binding.totalMinusPnl.text = "Total -PNL: $" + String.format("%.2f", it)
        }
        binding.allPostions.setOnClickListener {
            adapter.updateData(viewModel.historyPositions.value ?: emptyList())
        }
        binding.pluspnl.setOnClickListener {
            // A PNL of exactly zero counts as positive here; if nothing has loaded yet, value is
            // null and the list shows empty.
            val filteredList = viewModel.historyPositions.value?.filter { it.positionPnl >= 0 } ?: emptyList()
            adapter.updateData(filteredList)
        }
        binding.minusPnl.setOnClickListener {
            val filteredList = viewModel.historyPositions.value?.filter { it.positionPnl < 0 } ?: emptyList()
            adapter.updateData(filteredList)
        }
        // The fetches run after all observers are attached, so their results reach the views as
        // soon as they arrive.
        viewModel.fetchHistory()
        viewModel.fetchHistoryPlusPNL()
        viewModel.fetchHistoryNegativePNL()
    }
}
