package com.briravex.dca.dcanew.remoteApi.models

import kotlinx.serialization.Serializable

/**
 * A position as the backend's PositionApiService passes it; no screen sends or reads one yet.
 */
@Serializable
class Position
