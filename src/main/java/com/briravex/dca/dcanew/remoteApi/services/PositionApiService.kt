/*
 * Declares Retrofit endpoints to create, read, update and delete positions on the remote server.
 * The Authorization header value is sent exactly as given, so it must already include its scheme
 * prefix. Each call returns a Response, so HTTP errors show up as status codes instead of
 * exceptions.
 */
package com.briravex.dca.dcanew.remoteApi.services

import com.briravex.dca.dcanew.remoteApi.models.ApiResponse
import com.briravex.dca.dcanew.remoteApi.models.Position
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PositionApiService {
    @POST("/positions")
    suspend fun createPosition(
        @Header("Authorization") token: String,
        @Body position: Position
    ): Response<ApiResponse>

    @GET("/positions/byUserId/{userId}")
    suspend fun getPositionsByUserId(
        @Header("Authorization") token: String,
        @Path("userId") userId: Int
    ): Response<List<Position>>

    /**
     * Fetches one position by its own id, which is separate from the byUserId route that returns a
     * list.
     */
    @GET("/positions/byId/{positionId}")
    suspend fun getPositionById(
        @Header("Authorization") token: String,
        @Path("positionId") positionId: Int
    ): Response<Position>

    /**
     * The update reply body is read as a String, while create parses an ApiResponse.
     */
    @PUT("/positions/{positionId}")
    suspend fun updatePosition(
        @Header("Authorization") token: String,
        @Path("positionId") positionId: Int,
        @Body position: Position
    ): Response<String>

    /**
     * The body is discarded, so only the status code shows whether the delete worked.
     */
    @DELETE("/positions/{positionId}")
    suspend fun deletePosition(
        @Header("Authorization") token: String,
        @Path("positionId") positionId: Int
    ): Response<Unit>
}
