/*
 * Room data access for per-position trade rows in position_details, where type is 'Buy' or 'Sell'.
 * SQL sums give the bought and sold coin and USD totals. Default methods in the interface combine
 * those sums into average buy price, realized and unrealized PnL, and break-even price. Each
 * derived value runs several separate queries with no shared transaction. The LiveData query
 * re-emits whenever the table changes.
 */
package com.briravex.dca.dcanew.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PositionDetailDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTrade(position: PositionDetailEntity)

    @Query("SELECT * FROM position_details WHERE position_id = :positionId ORDER BY timestamp DESC")
    fun getTradesByPositionId(positionId: Int): LiveData<List<PositionDetailEntity>>

    @Query("DELETE FROM position_details WHERE id = :tradeId")
    suspend fun deleteTrade(tradeId: Int)

    /**
     * Sets available_usd on every trade row of the position, not only the latest one that
     * getAvailableUsd reads.
     */
    @Query("UPDATE position_details SET available_usd = :usd WHERE position_id = :positionId")
    suspend fun updateAvailableUsd(positionId: Int, usd: Double)

    @Query("""
    SELECT SUM(amount_portfolio) FROM position_details 
    WHERE position_id = :positionId AND type = 'Buy'
""")
    /**
     * The type match is the exact string 'Buy', so rows with other spelling or casing are left out
     * of the buy totals.
     */
    suspend fun getTotalBoughtAmount(positionId: Int): Double?

    @Query("""
    SELECT SUM(amount_usd) FROM position_details 
    WHERE position_id = :positionId AND type = 'Buy'
""")
    suspend fun getTotalBuyCost(positionId: Int): Double?


    // 1. Сколько монет продано всего (для расчёта сколько осталось)
    @Query("""
    SELECT SUM(amount_portfolio) FROM position_details 
    WHERE position_id = :positionId AND type = 'Sell'
""")
    suspend fun getTotalSellCoins(positionId: Int): Double?

    // 2. На какую сумму продано (USD)
    @Query("""
    SELECT SUM(amount_usd) FROM position_details 
    WHERE position_id = :positionId AND type = 'Sell'
""")
    suspend fun getTotalSellValue(positionId: Int): Double?

    // 3. Сколько осталось монет на руках
    @Query("""
    SELECT COALESCE(SUM(CASE WHEN type = 'Buy' THEN amount_portfolio WHEN type = 'Sell' THEN -amount_portfolio ELSE 0 END), 0)
    FROM position_details 
    WHERE position_id = :positionId
""")
    /**
     * COALESCE makes the result 0 when there are no rows, and rows of any other type add 0. For
     * example, buys of 2 and 1.5 with a sell of 1 give 2.5.
     */
    suspend fun getCurrentHeldAmount(positionId: Int): Double

    /**
     * Cost-weighted average: buying 1 coin for 100 and 1 coin for 200 gives 300 / 2 = 150. Returns
     * null when no coins were bought.
     */
    suspend fun getAverageBuyPrice(positionId: Int): Double? {
        val totalCoins = getTotalBoughtAmount(positionId) ?: 0.0
        val totalCost = getTotalBuyCost(positionId) ?: 0.0
        return if (totalCoins > 0) totalCost / totalCoins else null
    }

    /**
     * Sold coins are costed at the average buy price. For example, with an average of 150, selling
     * 1 coin for 180 gives 180 - 150 = 30. With no buys the average falls back to 0, so the whole
     * sell value counts as profit.
     */
    suspend fun getRealizedPnl(positionId: Int): Double {
        val sellValue = getTotalSellValue(positionId) ?: 0.0
        val sellCoins = getTotalSellCoins(positionId) ?: 0.0
        val avgPrice = getAverageBuyPrice(positionId) ?: 0.0

        val costOfSoldCoins = sellCoins * avgPrice
        return sellValue - costOfSoldCoins
    }

    /**
     * Returns null only when nothing was bought. The held amount is used as returned, including 0.
     */
    suspend fun getUnrealizedPnl(positionId: Int, currentPrice: Double): Double? {
        val heldAmount = getCurrentHeldAmount(positionId)
        val avgPrice = getAverageBuyPrice(positionId) ?: return null
        return (currentPrice - avgPrice) * heldAmount
    }

    /**
     * Spreads realized profit over the coins still held. For example, average 150, realized 30 and
     * 1 coin held gives 150 - 30 / 1 = 120. Returns null when no coins are held.
     */
    suspend fun getBreakEvenPrice(positionId: Int): Double? {
        val realizedPnl = getRealizedPnl(positionId)
        val heldAmount = getCurrentHeldAmount(positionId)
        val avgPrice = getAverageBuyPrice(positionId) ?: return null

        return if (heldAmount > 0) {
            // Формула: Цена входа - (Реализованная прибыль / Оставшиеся монеты)
            // Это работает, так как PnL "погашает" нашу стоимость покупки
            avgPrice - (realizedPnl / heldAmount)
        } else null
    }

    /**
     * Sorted oldest first, the reverse of getTradesByPositionId.
     */
    @Query("SELECT * FROM position_details WHERE position_id = :positionId ORDER BY timestamp ASC")
    suspend fun getAllTradesForPosition(positionId: Int): List<PositionDetailEntity>


    // Получить последнюю сделку позиции
    @Query("SELECT * FROM position_details WHERE position_id = :positionId ORDER BY timestamp DESC LIMIT 1")
    suspend fun getLastTrade(positionId: Int): PositionDetailEntity?

    // Получить текущий баланс используемого USD из последней записи
    @Query("SELECT available_usd FROM position_details WHERE position_id = :positionId ORDER BY timestamp DESC LIMIT 1")
    suspend fun getAvailableUsd(positionId: Int): Double?
}
