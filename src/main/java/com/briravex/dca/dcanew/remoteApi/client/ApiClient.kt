package com.briravex.dca.dcanew.remoteApi.client

import com.briravex.dca.dcanew.remoteApi.services.UserApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    // The backend's address; the system property dca.api.url points it elsewhere.
    private val BASE_URL = System.getProperty("dca.api.url", "http://localhost:8080/")

    val userApiService: UserApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(UserApiService::class.java)
    }
}
