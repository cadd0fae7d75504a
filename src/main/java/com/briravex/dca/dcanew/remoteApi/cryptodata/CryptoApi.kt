/*
 * Retrofit service whose suspending GET reads ticker prices into a CryptoResponse list.
 */
package com.briravex.dca.dcanew.remoteApi.cryptodata

import retrofit2.http.GET

interface CryptoApi {
    @GET("api/v3/ticker/price")
    suspend fun getCoinPrices(): List<CryptoResponse>
}
