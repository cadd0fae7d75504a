package com.briravex.dca.dcanew.remoteApi.client

import com.briravex.dca.dcanew.remoteApi.services.UserApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    // The backend's address; the system property dca.api.url points it elsewhere.
    private val BASE_URL = System.getProperty("dca.api.url", "http://localhost:8080/")

    val userApiService: UserApiService by lazy { gsonService(BASE_URL, UserApiService::class.java) }
}

/**
 * A Retrofit service that reads JSON with Gson, built the way olddca/RetrofitInstance builds its
 * own but without its main-looper callback executor, as these calls are suspend functions that
 * resume in their callers' coroutines; the base URL must end with a slash.
 */
internal fun <T> gsonService(baseUrl: String, service: Class<T>): T =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
