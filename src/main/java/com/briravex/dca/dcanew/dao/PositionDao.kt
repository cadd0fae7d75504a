/*
 * Room data access for a positions table, where the isClosed flag splits rows into open positions
 * (0) and closed history (1). List queries return the newest id first. Closing a position writes
 * its sell price, pnl and timestamp in one UPDATE. SUM queries return null when no rows match.
 */
package com.briravex.dca.dcanew.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PositionDao {
    /**
     * IGNORE skips an insert that would break the primary key or a unique constraint, so an
     * existing row is kept rather than replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPosition(position: PositionEntity)


    @Query("SELECT * FROM positions WHERE isClosed = 0 ORDER BY id DESC")
    suspend fun getAllPositions(): List<PositionEntity>

    @Query("SELECT * FROM positions WHERE isClosed = 1 ORDER BY id DESC")
    suspend fun getAllPositionsHistory(): List<PositionEntity>

    /**
     * Only rows with pnl strictly above or below zero appear in these two lists, so a pnl of
     * exactly 0 or NULL falls into neither.
     */
    @Query("SELECT * FROM positions WHERE isClosed = 1 AND pnl > 0 ORDER BY id DESC")
    suspend fun getAllPositionsHistoryPlusPNL(): List<PositionEntity>

    @Query("SELECT * FROM positions WHERE isClosed = 1 AND pnl < 0 ORDER BY id DESC")
    suspend fun getAllPositionsHistoryNegativePNL(): List<PositionEntity>

    @Query("SELECT * FROM positions WHERE id = :positionId")
    suspend fun getPositionById(positionId: Int): PositionEntity?

    @Delete
    suspend fun deletePosition(position: PositionEntity)

    /**
     * If the caller leaves out sellTimestamp, it defaults to the current wall-clock milliseconds.
     * A null sellPrice or pnl writes NULL into that column.
     */
    @Query("UPDATE positions SET isClosed = 1, sellPrice = :sellPrice, pnl = :pnl, sellTimestamp = :sellTimestamp WHERE id = :positionId")
    suspend fun closePosition(positionId: Int, sellPrice: Double?, pnl: Double?, sellTimestamp: Long = System.currentTimeMillis())

    /**
     * Rewrites buyPrice, amount and totalUsd together, whereas updatePositionStats below leaves
     * totalUsd unchanged.
     */
    @Query("UPDATE positions SET buyPrice = :newPrice, amount = :newAmount, totalUsd = :newTotalUsd WHERE id = :id")
    suspend fun updatePosition(id: Int, newPrice: Double, newAmount: Double, newTotalUsd: Double)

    @Query("DELETE FROM positions")
    suspend fun deleteAllPositions()

    /**
     * The pnl sums below this one have no isClosed filter, so they also count any pnl set on open
     * rows.
     */
    @Query("SELECT SUM(totalUsd) FROM positions WHERE isClosed = 0")
    suspend fun getTotalInPositions(): Double?

    @Query("SELECT SUM(pnl) FROM positions WHERE pnl > 0")
    suspend fun getTotalPositivePnl(): Double?

    @Query("SELECT SUM(pnl) FROM positions WHERE pnl < 0")
    suspend fun getTotalNegativePnl(): Double?

    @Query("UPDATE positions SET hasDetails = :hasDetails WHERE id = :positionId")
    suspend fun updateHasDetails(positionId: Int, hasDetails: Boolean)

    // Обновляем данные позиции после докупки
@Query("""
    UPDATE positions 
    SET amount = :newAmount, 
        buyPrice = :newAvgPrice 
    WHERE id = :positionId
""")
    /**
     * Changes only amount and buyPrice, so totalUsd keeps its old value unless updatePosition is
     * also called.
     */
    suspend fun updatePositionStats(
        positionId: Int,
        newAmount: Double,  // Общее количество монет
        newAvgPrice: Double // Новая средняя цена
    )
}
