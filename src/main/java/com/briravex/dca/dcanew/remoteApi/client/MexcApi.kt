package com.briravex.dca.dcanew.remoteApi.client

import com.briravex.dca.dcanew.remoteApi.cryptodata.CryptoApi

object MexcApi {

    // The price ticker's address; the system property dca.ticker.url points it elsewhere.
    private val BASE_URL = System.getProperty("dca.ticker.url", "https://api.mexc.com/")

    val api: CryptoApi by lazy { gsonService(BASE_URL, CryptoApi::class.java) }
}
