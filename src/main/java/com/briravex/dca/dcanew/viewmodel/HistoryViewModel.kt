/*
 * Holds the history screen's position list and its positive and negative PNL totals as LiveData,
 * each loaded from PositionRepos in a viewModelScope coroutine. Each fetch method launches its own
 * coroutine and posts its result, so the three loads finish independently and in any order. Delete
 * and update call the repository write first, then start all three fetches.
 */
package com.briravex.dca.dcanew.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briravex.dca.dcanew.dao.PositionEntity
import com.briravex.dca.dcanew.remoteApi.repos.old.PositionRepos
import kotlinx.coroutines.launch

class HistoryViewModel(

    private val repository: PositionRepos,

) : ViewModel() {


    /**
     * Mutable backing fields, exposed below only as read-only LiveData, so only this class posts
     * values.
     */
    private val _historyPositions = MutableLiveData<List<PositionEntity>>()
    private val _totalPositivePnl = MutableLiveData<Double>()
    private val _totalNegativePnl = MutableLiveData<Double>()

    val historyPositions: LiveData<List<PositionEntity>> = _historyPositions
    val totalPositivePnl: LiveData<Double> = _totalPositivePnl

    val totalNegativePnl: LiveData<Double> = _totalNegativePnl


    // Obtener historial
    fun fetchHistory() {
        viewModelScope.launch {
            val historyData = repository.getAllPositionsHistory()
            Log.d("HistoryViewModel", "Fetched history: $historyData") // Log para verificar datos recuperados
            // postValue is safe from any thread; if several posts land before the main thread
            // runs, observers see only the latest.
            _historyPositions.postValue(historyData)
        }
    }

    fun fetchHistoryPlusPNL(){
        viewModelScope.launch {
            // A null total is posted as 0.0, so observers always receive a number.
            val totalPnl = repository.getTotalPositivePNL() ?: 0.0
            _totalPositivePnl.postValue(totalPnl)
        }
    }

    fun fetchHistoryNegativePNL(){
        viewModelScope.launch {
            val totalPnl = repository.getTotalNegativePNL() ?: 0.0
            _totalNegativePnl.postValue(totalPnl)
        }
    }

    fun deletePosition(position: PositionEntity) {
        viewModelScope.launch {
            repository.deletePosition(position)
            // Reloads the list and the PNL totals only after deletePosition returns, so observers
            // see them without the removed row.
            fetchHistory()
            // Each fetch starts its own coroutine, so these calls return at once without waiting
            // on one another.
            fetchHistoryPlusPNL()
            fetchHistoryNegativePNL()
        }

    }

    /**
     * Reloads history and totals once the update has returned.
     */
    fun updatePosition(id: Int, newPrice: Double, newAmount: Double, newTotalUsd: Double) {
        viewModelScope.launch {
            repository.updatePosition(id, newPrice, newAmount, newTotalUsd)
            fetchHistory()
            fetchHistoryPlusPNL()
            fetchHistoryNegativePNL()
        }
    }




}
