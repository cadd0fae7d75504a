/*
 * Retrofit endpoint that fetches one symbol's ticker price as a string map.
 */
package com.briravex.dca.olddca

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface BinanceApi {
    @GET("api/v3/ticker/price")
    fun getCoinPrice(@Query("symbol") symbol: String): Call<Map<String, String>>
}
