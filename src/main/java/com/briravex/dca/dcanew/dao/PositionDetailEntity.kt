package com.briravex.dca.dcanew.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One trade of a position; tradeType is "Buy" or "Sell", the values PositionDetailDao sums.
 */
@Entity(tableName = "position_details")
data class PositionDetailEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "position_id") val positionId: Int,
    @ColumnInfo(name = "type") val tradeType: String,
    @ColumnInfo(name = "amount_portfolio") val amount: Double,
    val price: Double,
    @ColumnInfo(name = "amount_usd") val totalCost: Double,
    @ColumnInfo(name = "available_usd") val availableUsd: Double = 0.0,
    val timestamp: Long = System.currentTimeMillis()
)
