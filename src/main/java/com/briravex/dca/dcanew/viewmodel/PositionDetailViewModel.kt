/*
 * Records buy and sell trades for one position through the repository and republishes the derived
 * figures (available USD, held amount, break-even price, total PnL) as LiveData. Each public
 * action launches a coroutine in viewModelScope, writes through the repository, then calls
 * updateBalances, which launches its own coroutine to re-read everything. The shared field
 * positionDetailcurrentPrice links the two paths: updatePriceAndCalculatePnl sets it, and
 * updateBalances values the position with it. Invalid input is reported on errorLiveData instead
 * of being thrown.
 */
package com.briravex.dca.dcanew.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briravex.dca.dcanew.dao.PositionDetailEntity
import com.briravex.dca.dcanew.remoteApi.repos.old.PositionDetailRepos
import java.math.BigDecimal
import kotlin.math.roundToLong
import kotlinx.coroutines.launch

class PositionDetailViewModel(
    private val repository: PositionDetailRepos
) : ViewModel() {
    /**
     * Starts at 0.0, so PnL computed before the first price update values holdings at a price of
     * zero.
     */
    var positionDetailcurrentPrice: Double = 0.0
    var positionDetailpnl: Double = 0.0

    private val _totalPnl = MutableLiveData<Double>()
    val totalPnl: LiveData<Double> = _totalPnl

    private val _availableUsd = MutableLiveData<Double>()
    val availableUsd: LiveData<Double> = _availableUsd

    private val _errorLiveData = MutableLiveData<String>()
    val errorLiveData: LiveData<String> = _errorLiveData

    private val _currentHeldAmount = MutableLiveData<Double>()
    val currentHeldAmount: LiveData<Double> = _currentHeldAmount

    private val _averageBuyPrice = MutableLiveData<Double>()
    val averageBuyPrice: LiveData<Double> = _averageBuyPrice

    /**
     * The price is stored before launching, so any updateBalances started afterwards already sees
     * the new price. Total PnL is realized plus unrealized.
     */
    fun updatePriceAndCalculatePnl(newPrice: Double, positionId: Int) {
        positionDetailcurrentPrice = newPrice
        viewModelScope.launch {
            val realizedPnL = repository.getRealizedPnL(positionId)
            val unrealizedPnL = repository.getUnrealizedPnL(positionId, positionDetailcurrentPrice)
            val totalPnLValue = realizedPnL + unrealizedPnL
            _totalPnl.value = totalPnLValue
            positionDetailpnl = totalPnLValue
        }
    }

    fun insertTrade(trade: PositionDetailEntity) {
        viewModelScope.launch {
            repository.insertTrade(trade)
            updateBalances(trade.positionId)
        }
    }

    /**
     * Returns the repository's LiveData directly; no coroutine is needed.
     */
    fun getTradesByPositionId(positionId: Int): LiveData<List<PositionDetailEntity>> {
        return repository.getTradesByPositionId(positionId)
    }

    /**
     * Deletes by id only, then refreshes balances for the trade's position.
     */
    fun deleteTrade(trade: PositionDetailEntity) {
        viewModelScope.launch {
            repository.deleteTrade(trade.id)
            updateBalances(trade.positionId)
        }
    }

    fun buyAllAvailable(positionId: Int, currentPrice: Double) {
        viewModelScope.launch {
            Log.d("PositionDetailViewModel", "buyAllAvailable: availableUsd=$_availableUsd")
            val availableUsd = repository.getAvailableUsd(positionId)
            if (availableUsd <= 0) {
                _errorLiveData.postValue("No USD available to buy")
                return@launch
            }
            if (currentPrice <= 0) {
                _errorLiveData.postValue("Invalid price")
                return@launch
            }

            // Truncate the bought amount to 8 decimal places
            val rawAmount = (availableUsd / currentPrice * 1e8).toLong() / 1e8

            // BigDecimal(Double) takes the exact binary value, and HALF_EVEN then rounds the
            // stored price to cents.
            val roundedPrice = BigDecimal(currentPrice).setScale(2, java.math.RoundingMode.HALF_EVEN).toDouble()

            // Uses the unrounded price times the truncated amount. Example: 100 USD at 30000 gives
            // 333333 after truncating 333333.33, so the amount is 0.00333333; 30000 × 0.00333333 =
            // 99.9999, stored as 100.00.
            val totalValue = BigDecimal(currentPrice * rawAmount).setScale(2, java.math.RoundingMode.HALF_EVEN).toDouble()

            val trade = PositionDetailEntity(
                positionId = positionId,
                tradeType = "Buy",
                amount = rawAmount,
                price = roundedPrice,
                totalCost = totalValue
            )

            repository.insertTrade(trade)
            // The USD balance is set to zero rather than reduced by totalValue.
            repository.updateAvailableUsd(positionId, 0.0)
            // Posted at once; updateBalances then re-reads it from the repository.
            _availableUsd.postValue(0.0)
            updateBalances(positionId)
        }
    }

    fun sellAllAvailable(positionId: Int, currentPrice: Double) {
        viewModelScope.launch {
            val availableCoin = repository.getCurrentHeldAmount(positionId)
            Log.d("PositionDetailViewModel", "sellAllAvailable: availableCoin=$availableCoin, currentPrice=$currentPrice")

            if (availableCoin <= 0) {
                _errorLiveData.postValue("No coins available to sell")
                return@launch
            }
            if (currentPrice <= 0) {
                _errorLiveData.postValue("Invalid price")
                return@launch
            }

            // Read before the insert, so the proceeds are added to the balance held before this
            // sale.
            val heldUsd = repository.getAvailableUsd(positionId)
            // The stored amount is rounded to 8 places, but totalValue below uses the unrounded
            // coin amount.
            val roundedAmount = BigDecimal(availableCoin).setScale(8, java.math.RoundingMode.HALF_EVEN).toDouble()
            // Rounds to cents via roundToLong. Example: 2500.555 × 0.4 = 1000.222 → 100022.2 →
            // 100022 → 1000.22.
            val totalValue = (currentPrice * availableCoin * 100).roundToLong() / 100.0

            val trade = PositionDetailEntity(
                positionId = positionId,
                tradeType = "Sell",
                amount = roundedAmount,
                price = currentPrice,
                totalCost = totalValue
            )

            repository.insertTrade(trade)
            // The proceeds are added to the USD the position already held.
            repository.updateAvailableUsd(positionId, heldUsd + totalValue)
            _availableUsd.postValue(heldUsd + totalValue)
            updateBalances(positionId)
        }
    }

    /**
     * The four reads run in sequence, and postValue delivers each one separately, so observers may
     * see a mix of old and new figures for a moment.
     */
    private fun updateBalances(positionId: Int) {
        viewModelScope.launch {
            val usd = repository.getAvailableUsd(positionId)
            _availableUsd.postValue(usd)
            _currentHeldAmount.postValue(repository.getCurrentHeldAmount(positionId))
            _averageBuyPrice.postValue(repository.getBreakEvenPrice(positionId))
            _totalPnl.postValue(repository.getTotalPnL(positionId, positionDetailcurrentPrice))
        }
    }

    /**
     * Public entry point for loading the figures, for example when the screen opens.
     */
    fun fetchBalances(positionId: Int) {
        updateBalances(positionId)
    }
}
