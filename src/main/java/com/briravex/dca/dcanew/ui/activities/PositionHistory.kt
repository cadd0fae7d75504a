/*
 * Shows the user's position history in a list, with three buttons that switch it between all
 * positions, non-negative PnL only and negative PnL only. onCreate builds the chain database → DAO
 * → PositionRepos → HistoryViewModel through a factory, then wires the adapter and an observer on
 * historyPositions, and only then calls fetchHistory. The filter buttons never change the view
 * model. They filter its current value and push the result straight into the adapter.
 */
package com.briravex.dca.dcanew.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.briravex.dca.databinding.ActivityPositionHistoryBinding
import com.briravex.dca.dcanew.dao.PositionEntity
import com.briravex.dca.dcanew.db.AppDatabase
import com.briravex.dca.dcanew.remoteApi.repos.old.PositionRepos
import com.briravex.dca.dcanew.utils.HistoryAdapter
import com.briravex.dca.dcanew.viewmodel.HistoryViewModel
import com.briravex.dca.dcanew.viewmodel.HistoryViewModelFactory

class PositionHistory : AppCompatActivity() {
    private lateinit var binding: ActivityPositionHistoryBinding
    private lateinit var viewModel: HistoryViewModel
    private lateinit var adapter: HistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPositionHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val db = AppDatabase.getDatabase(this)
        val dao = db.positionDao()
        val repository = PositionRepos(dao)
        val viewModelFactory = HistoryViewModelFactory(repository)
        // The factory is needed because HistoryViewModel takes the repository as a constructor
        // argument, and ViewModelProvider returns the same instance across configuration changes.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(HistoryViewModel::class.java)

        // Item clicks are ignored on the history screen
        adapter = HistoryAdapter(viewModel) { _: PositionEntity ->
        }
        binding.historyRecycler.layoutManager = LinearLayoutManager(this)
        binding.historyRecycler.adapter = adapter

        // Each emission replaces whatever filter is showing with the full list, so an emission
        // after a filter button is pressed shows all positions again.
        viewModel.historyPositions.observe(this) { historyList ->
            adapter.updateData(historyList)
        }

        binding.allPostions.setOnClickListener {
            // A null value, before any history has arrived, becomes an empty list and clears the
            // adapter.
            val currentList = viewModel.historyPositions.value ?: emptyList()
            adapter.updateData(currentList)
        }

        binding.pluspnl.setOnClickListener {
            val currentList = viewModel.historyPositions.value ?: emptyList()
            // Zero PnL counts as a gain here, and the loss filter uses a strict < 0.0, so every
            // position lands in exactly one of the two filtered lists. For example, PnL values
            // 3.0, 0.0 and -1.5 split into [3.0, 0.0] and [-1.5].
            val filteredList = currentList.filter { position ->
                position.positionPnl >= 0.0
            }
            adapter.updateData(filteredList)
        }

        binding.minusPnl.setOnClickListener {
            val currentList = viewModel.historyPositions.value ?: emptyList()
            val filteredList = currentList.filter { position ->
                position.positionPnl < 0.0
            }
            adapter.updateData(filteredList)
        }

        viewModel.fetchHistory()
    }

}
