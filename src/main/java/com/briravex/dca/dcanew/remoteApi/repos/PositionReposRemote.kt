/*
 * Keeps a PositionApiService in a private field for remote position calls.
 */
package com.briravex.dca.dcanew.remoteApi.repos

import com.briravex.dca.dcanew.remoteApi.services.PositionApiService

class PositionReposRemote(
    private val positionApi: PositionApiService,
) {

}
