package com.briravex.dca.dcanew.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One position, open until closePosition sets isClosed with its sell price, PnL and time.
 */
@Entity(tableName = "positions")
data class PositionEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val coin: String,
    val buyPrice: Double,
    val amount: Double,
    @ColumnInfo(name = "totalUsd") val valueUsd: Double,
    val buytimestamp: Long = System.currentTimeMillis(),
    val sellPrice: Double? = null,
    @ColumnInfo(name = "sellTimestamp") val selltimestamp: Long? = null,
    @ColumnInfo(name = "pnl") val positionPnl: Double = 0.0,
    val isClosed: Boolean = false,
    val hasDetails: Boolean = false
)
