package com.briravex.dca.dcanew.remoteApi.models

import kotlinx.serialization.Serializable

/**
 * id is null on a user that sign-up sends; the server gives it. password is sent, not read back.
 */
@Serializable
data class User(
    val id: Int? = null,
    val full_name: String,
    val email: String,
    val password: String? = null,
)
