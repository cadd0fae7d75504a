/*
 * Wraps PositionDao for local position storage and adds one remote price lookup. Most methods pass
 * their arguments straight to the DAO and return its result. closePosition stamps the close time
 * with the current epoch milliseconds. getCurrentPriceFromApi fetches the whole price list from
 * MexcApi and filters it locally.
 */
package com.briravex.dca.dcanew.remoteApi.repos.old

import com.briravex.dca.dcanew.dao.PositionDao
import com.briravex.dca.dcanew.dao.PositionEntity
import com.briravex.dca.dcanew.remoteApi.client.MexcApi
import com.briravex.dca.dcanew.remoteApi.cryptodata.CryptoResponse

class PositionRepos(private val positionDao: PositionDao) {

    suspend fun addPosition(position: PositionEntity) {
        positionDao.insertPosition(position)
    }

    suspend fun getAllPositions(): List<PositionEntity> {
        return positionDao.getAllPositions()
    }

    suspend fun getPositionbyId(id:Int): PositionEntity?{
        return positionDao.getPositionById(id)
    }

    /**
     * The result is nullable, so callers need a default when the DAO gives no total.
     */
    suspend fun getTotalinPositions(): Double? {
        return positionDao.getTotalInPositions()
    }

    suspend fun getAllPositionsHistory(): List<PositionEntity>{
        return positionDao.getAllPositionsHistory()
    }

    suspend fun getAllPositionsHistoryPlusPNL(): List<PositionEntity>{
        return positionDao.getAllPositionsHistoryPlusPNL()
    }

    suspend fun getAllPositionsHistoryNegativePNL(): List<PositionEntity>{
        return positionDao.getAllPositionsHistoryNegativePNL()
    }

    suspend fun getTotalPositivePNL(): Double?{
        return positionDao.getTotalPositivePnl()
    }

    suspend fun getTotalNegativePNL(): Double?{
        return positionDao.getTotalNegativePnl()
    }

    suspend fun clearAllPositions(){
        positionDao.deleteAllPositions()
    }

    suspend fun closePosition(positionId: Int, pnl: Double?, sellPrice: Double?) {
        // The DAO takes sellPrice before pnl, the reverse of this method's parameters. The close
        // time is taken here, when the call is made.
        positionDao.closePosition(positionId,sellPrice,pnl, System.currentTimeMillis())
    }

    suspend fun deletePosition(position: PositionEntity) {
        positionDao.deletePosition(position)
    }

    /**
     * Price, amount and total are stored as given; newTotalUsd is not computed from price times
     * amount.
     */
    suspend fun updatePosition(id: Int, newPrice: Double, newAmount: Double, newTotalUsd: Double) {
        positionDao.updatePosition(id, newPrice, newAmount, newTotalUsd)
    }

    suspend fun updatehasDetails(positionId: Int, hasDetails: Boolean) {
        positionDao.updateHasDetails(positionId, hasDetails)
    }

    /**
     * Downloads every coin price in one request, whatever symbols are asked for.
     */
    suspend fun getCurrentPriceFromApi(symbols: List<String>): List<CryptoResponse> {
        val allCoins = MexcApi.api.getCoinPrices()
        // The match is exact and case-sensitive. Unknown symbols are simply missing from the
        // result, and an empty list gives an empty result.
        return allCoins.filter { it.symbol in symbols }
    }

}
