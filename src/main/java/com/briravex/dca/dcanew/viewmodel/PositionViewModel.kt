package com.briravex.dca.dcanew.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briravex.dca.dcanew.dao.PositionEntity
import com.briravex.dca.dcanew.remoteApi.cryptodata.CryptoResponse
import com.briravex.dca.dcanew.remoteApi.repos.old.PositionRepos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PositionViewModel(private val repository: PositionRepos) : ViewModel() {

    private val _positions = MutableLiveData<List<PositionEntity>>()
    val positions: LiveData<List<PositionEntity>> get() = _positions

    private val _cryptoPrices = MutableLiveData<List<CryptoResponse>>()
    val cryptoPrices: LiveData<List<CryptoResponse>> get() = _cryptoPrices
    private var job: Job? = null

    private val _totalInvested = MutableLiveData<Double>()
    val totalInvested: LiveData<Double> = _totalInvested

    // ✅ Fetch posizioni e aggiorna LiveData
    fun fetchPositions() {
        viewModelScope.launch {
            val fetchedPositions = repository.getAllPositions()
            Log.d("PositionViewModel", "Fetched positions: $fetchedPositions")
            _positions.postValue(repository.getAllPositions())
        }
    }

    suspend fun getPosition(id: Int): PositionEntity? {
        return repository.getPositionbyId(id)
    }

    fun fetchTotalInvested() {
        viewModelScope.launch {
            val value = repository.getTotalinPositions() // 🔥 questa è suspend
            // A null total is posted as 0.0.
            _totalInvested.postValue(value ?: 0.0)       // 🔥 aggiorna LiveData
        }
    }

    fun startFetchingPrices(symbols: List<String>) {

        // Cancelling the previous job keeps at most one polling loop running, so a new symbol list
        // replaces the old one instead of adding a second poller.
        job?.cancel() // evita duplicati

        // This runs on the IO dispatcher, which is why postValue is used instead of setting the
        // value directly.
        job = viewModelScope.launch(Dispatchers.IO) {
            while (isActive) { // isActive mantiene vivo il loop
                try {
                    val prices = repository.getCurrentPriceFromApi(symbols) // 🔥 chiama API
                    _cryptoPrices.postValue(prices)                         // 🔥 aggiorna LiveData
                } catch (e: Exception) {
                    // A stop or restart ends the loop here; any other failure gives observers an
                    // empty list, so the loop never stops on an error.
                    ensureActive()
                    _cryptoPrices.postValue(emptyList())   // 🔥 valore di default in caso di crash
                }
                // The wait starts after each call finishes, so the real period is the call time
                // plus 500 ms.
                delay(500) // aspetta 500ms prima del prossimo tentativo
            }
        }
    }

    fun stopFetchingPrice() {
        job?.cancel()
    }

    // ✅ Aggiungi una posizione
    fun addPosition(position: PositionEntity) {
        viewModelScope.launch {
            repository.addPosition(position)
            // Both refreshes start only after the insert returns, but each launches its own
            // coroutine, so neither is awaited.
            fetchPositions() // 🔥 aggiorna la lista dopo l'inserimento
            fetchTotalInvested()  // 🔥 anche il totale deve aggiornarsi
        }
    }

    fun updatehasDetails(positionId: Int, hasDetails : Boolean) {
        viewModelScope.launch {
            repository.updatehasDetails(positionId, hasDetails)
        }
    }

    // ✅ Pulisci tutte le posizioni
    fun clearPositions() {
        viewModelScope.launch {
            repository.clearAllPositions()
            _positions.postValue(emptyList())
        }
    }

    // ✅ Chiudi una posizione specifica
    fun closePosition(positionId: Int, pnl: Double, sellPrice: Double?) {
        viewModelScope.launch {
            repository.closePosition(positionId, pnl, sellPrice)
            fetchPositions()    // 🔥 aggiorna la lista
            fetchTotalInvested() // 🔥 aggiorna anche il totale
        }
    }

}
