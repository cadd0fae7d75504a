/*
 * Pairs a ticker symbol with its price, both kept as strings.
 */
package com.briravex.dca.olddca

data class BinanceResponse(
    val symbol: String,
    val price: String
)
