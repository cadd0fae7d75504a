/*
 * Wraps a trade DAO for one position and derives average-cost profit figures from its buy and sell
 * totals. Inserts, deletes and reads pass straight to the DAO, and missing sums count as zero. The
 * average buy price feeds the realized, unrealized, break-even and total PnL, so each of those
 * queries the DAO again on every call.
 */
package com.briravex.dca.dcanew.remoteApi.repos.old

import androidx.lifecycle.LiveData
import com.briravex.dca.dcanew.dao.PositionDetailDao
import com.briravex.dca.dcanew.dao.PositionDetailEntity

class PositionDetailRepos(private val dao: PositionDetailDao) {
    suspend fun insertTrade(trade: PositionDetailEntity) {
        dao.insertTrade(trade)
    }

    suspend fun deleteTrade(tradeId: Int) {
        dao.deleteTrade(tradeId)
    }

    fun getTradesByPositionId(positionId: Int): LiveData<List<PositionDetailEntity>> =
        dao.getTradesByPositionId(positionId)
    suspend fun getCurrentHeldAmount(positionId: Int) = dao.getCurrentHeldAmount(positionId)
    suspend fun getAvailableUsd(positionId: Int): Double {
        // A null from the DAO becomes 0.0, so callers always get a number.
        return dao.getAvailableUsd(positionId) ?: 0.0
    }

    suspend fun updateAvailableUsd(positionId: Int, usd: Double) {
        dao.updateAvailableUsd(positionId, usd)
    }

    suspend fun getAverageBuyPrice(positionId: Int): Double? {
        val totalAmount = dao.getTotalBoughtAmount(positionId) ?: 0.0
        val totalUsd = dao.getTotalBuyCost(positionId) ?: 0.0
        // Example: 2 coins bought for 100 USD gives 50; with no buys it returns null, which avoids
        // dividing by zero.
        return if (totalAmount > 0) totalUsd / totalAmount else null
    }

    suspend fun getRealizedPnL(positionId: Int): Double {
        val totalSellUsd = dao.getTotalSellValue(positionId) ?: 0.0
        val totalSellCoins = dao.getTotalSellCoins(positionId) ?: 0.0
        val avgBuyPrice = getAverageBuyPrice(positionId) ?: 0.0

        // Example: 1 coin sold for 70 at an average of 50 gives 20; without buys the average is 0,
        // so the whole sell value counts as profit.
        return totalSellUsd - (avgBuyPrice * totalSellCoins)
    }

    suspend fun getCurrentHeldCoins(positionId: Int): Double {
        val totalBuyCoins = dao.getTotalBoughtAmount(positionId) ?: 0.0
        val totalSellCoins = dao.getTotalSellCoins(positionId) ?: 0.0
        return totalBuyCoins - totalSellCoins
    }

    suspend fun getUnrealizedPnL(positionId: Int, currentMarketPrice: Double): Double {
        val avgBuyPrice = getAverageBuyPrice(positionId) ?: 0.0
        val currentHeldCoins = getCurrentHeldCoins(positionId)

        return (currentMarketPrice - avgBuyPrice) * currentHeldCoins
    }

    // Price at which selling the held coins offsets the realized PnL; null without buys or held coins.
    suspend fun getBreakEvenPrice(positionId: Int): Double? {
        val realizedPnL = getRealizedPnL(positionId)
        val currentHeldCoins = getCurrentHeldCoins(positionId)
        val avgBuyPrice = getAverageBuyPrice(positionId) ?: return null

        // Example: realized 20, 1 coin held and an average of 50 gives 30.
        return if (currentHeldCoins > 0) {
            (-realizedPnL / currentHeldCoins) + avgBuyPrice
        } else null
    }

    suspend fun getTotalPnL(positionId: Int, currentMarketPrice: Double): Double {
        val realized = getRealizedPnL(positionId)
        val unRealized = getUnrealizedPnL(positionId, currentMarketPrice)
        return realized + unRealized
    }
}
