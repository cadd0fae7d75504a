/*
 * Login credentials; both fields are non-null and have no defaults.
 */
package com.briravex.dca.dcanew.remoteApi.models

import kotlinx.serialization.Serializable

@Serializable
data class UserLoginRequest(val email: String, val password: String)
