package com.briravex.dca.dcanew.remoteApi.client

import com.briravex.dca.dcanew.remoteApi.cryptodata.CryptoApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object MexcApi {

    // The price ticker's address; the system property dca.ticker.url points it elsewhere.
    private val BASE_URL = System.getProperty("dca.ticker.url", "https://api.mexc.com/")

    val api: CryptoApi by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CryptoApi::class.java)
    }
}
