/*
 * Serializable record of one trade on a position, linked to it by positionId.
 */
package com.briravex.dca.dcanew.remoteApi.models

import kotlinx.serialization.Serializable

/**
 * availableUsd defaults to 0.0, so decoding accepts input that omits it.
 */
@Serializable
data class PositionDetail(
    val id: Int,
    val positionId: Int,
    val tradeType: String,
    val tradeAmount: Double,
    val tradePrice: Double,
    val totalCost: Double,
    val availableUsd: Double = 0.0,
    val timestamp: Long,
)
