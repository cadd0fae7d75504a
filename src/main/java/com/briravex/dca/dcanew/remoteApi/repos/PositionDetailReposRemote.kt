/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.briravex.dca.dcanew.remoteApi.repos

class PositionDetailReposRemote {
}
