/*
 * Forwards user calls to UserApiService and returns the service's Retrofit Response unchanged, so
 * callers check the status code and body themselves. Every call except register and login turns
 * the raw token into an Authorization value.
 */
package com.briravex.dca.dcanew.remoteApi.repos

import com.briravex.dca.dcanew.remoteApi.models.User
import com.briravex.dca.dcanew.remoteApi.models.UserLoginRequest
import com.briravex.dca.dcanew.remoteApi.services.UserApiService

class UserReposRemote(
    private val api: UserApiService
) {
    // Registrar usuario
    suspend fun register(user: User) = api.registerUser(user)

    // Login
    suspend fun login(request: UserLoginRequest) = api.loginUser(request)

    // Obtener todos
    suspend fun getAllUsers(token: String) = api.getAllUsers("Bearer $token")

    // Obtener por ID
    suspend fun getUserById(token: String, userId: Int) = api.getUserById("Bearer $token", userId)

    // Obtener por Email
    suspend fun getUserByEmail(token: String, email: String) = api.getUserByEmail("Bearer $token", email)

    // Actualizar
    suspend fun updateUser(token: String, userId: Int, user: User) = api.updateUser("Bearer $token", userId, user)

    // Eliminar
    suspend fun deleteUser(token: String, userId: Int) = api.deleteUser("Bearer $token", userId)
}
