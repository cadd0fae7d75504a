/*
 * One ticker entry: a symbol and its price, kept as text.
 */
package com.briravex.dca.dcanew.remoteApi.cryptodata

data class CryptoResponse(
    val symbol: String,
    val price: String
)
