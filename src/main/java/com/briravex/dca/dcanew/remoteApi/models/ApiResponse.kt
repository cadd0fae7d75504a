/*
 * Holds a single message string that kotlinx.serialization can encode and decode.
 */
package com.briravex.dca.dcanew.remoteApi.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse(val message: String)
