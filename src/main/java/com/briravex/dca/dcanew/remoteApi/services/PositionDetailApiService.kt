/*
 * Declares Retrofit endpoints for position detail records. Details can be created, listed by their
 * parent position, and fetched, updated or deleted by detail id. Each call takes the Authorization
 * value verbatim and returns a Response, so callers must check the status and handle a body that
 * may be null.
 */
package com.briravex.dca.dcanew.remoteApi.services

import com.briravex.dca.dcanew.remoteApi.models.PositionDetail
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PositionDetailApiService {
    /**
     * Unlike position creation, the created detail comes back as a parsed PositionDetail.
     */
    @POST("/positionDetails")
    suspend fun createPositionDetail(
        @Header("Authorization") token: String,
        @Body positionDetail: PositionDetail
    ): Response<PositionDetail>

    /**
     * positionId is the parent position's id, not a detail id.
     */
    @GET("/positionDetails/byPositionId/{positionId}")
    suspend fun getDetailsByPositionId(
        @Header("Authorization") token: String,
        @Path("positionId") positionId: Int
    ): Response<List<PositionDetail>>

    @GET("/positionDetails/byId/{detailId}")
    suspend fun getDetailById(
        @Header("Authorization") token: String,
        @Path("detailId") detailId: Int
    ): Response<PositionDetail>

    /**
     * The reply to an update is read as a plain String.
     */
    @PUT("/positionDetails/{detailId}")
    suspend fun updatePositionDetail(
        @Header("Authorization") token: String,
        @Path("detailId") detailId: Int,
        @Body positionDetail: PositionDetail
    ): Response<String>

    /**
     * Only the status code tells whether the delete worked.
     */
    @DELETE("/positionDetails/{detailId}")
    suspend fun deletePositionDetail(
        @Header("Authorization") token: String,
        @Path("detailId") detailId: Int
    ): Response<Unit>
}
