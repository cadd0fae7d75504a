/*
 * Declares the Retrofit endpoints for user registration, login and user management. Register and
 * login send no Authorization header. Every other call needs one, and UserReposRemote builds it as
 * "Bearer <token>".
 */
package com.briravex.dca.dcanew.remoteApi.services

import com.briravex.dca.dcanew.remoteApi.models.ApiResponse
import com.briravex.dca.dcanew.remoteApi.models.User
import com.briravex.dca.dcanew.remoteApi.models.UserLoginRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserApiService {
    @POST("/register")
    suspend fun registerUser(
        @Body user: User
    ): Response<ApiResponse>

    /**
     * The login reply is parsed as a map of strings to strings; this interface does not fix which
     * keys the server returns.
     */
    @POST("/login")
    suspend fun loginUser(
        @Body request: UserLoginRequest
    ): Response<Map<String, String>>

    @GET("/users")
    suspend fun getAllUsers(
        @Header("Authorization") token: String
    ): Response<List<User>>

    @GET("/users/byId/{id}")
    suspend fun getUserById(
        @Header("Authorization") token: String,
        @Path("id") userId: Int
    ): Response<User>

    /**
     * The email goes into the URL path, where Retrofit percent-encodes it as a path segment.
     */
    @GET("/users/byEmail/{email}")
    suspend fun getUserByEmail(
        @Header("Authorization") token: String,
        @Path("email") email: String
    ): Response<User>

    /**
     * The full User body is sent, and the reply is read as a String.
     */
    @PUT("/users/{id}")
    suspend fun updateUser(
        @Header("Authorization") token: String,
        @Path("id") userId: Int,
        @Body user: User
    ): Response<String>

    /**
     * The body is discarded, so success shows only in the status code.
     */
    @DELETE("/users/{id}")
    suspend fun deleteUser(
        @Header("Authorization") token: String,
        @Path("id") userId: Int
    ): Response<Unit>
}
