/*
 * Holds one coin position for Gson; id defaults to 0 until storage assigns one, and currentPrice
 * is the only mutable field.
 */
package com.briravex.dca.olddca

import com.google.gson.annotations.SerializedName

data class PositionModel(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("coin") val coin: String,
    @SerializedName("buyPrice") val buyPrice: Double,
    @SerializedName("amount") val amount: Double,
    @SerializedName("currentPrice") var currentPrice: Double = 0.0
)
