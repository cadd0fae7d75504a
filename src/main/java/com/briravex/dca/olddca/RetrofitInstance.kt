/*
 * Lazily builds one shared Retrofit client for BinanceApi, parsing JSON with Gson.
 */
package com.briravex.dca.olddca

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {

    /**
     * A dca.ticker.url system property overrides the default base URL.
     */
    private val BASE_URL = System.getProperty("dca.ticker.url", "https://api.mexc.com/")

    val api: BinanceApi by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(BinanceApi::class.java)
    }
}
