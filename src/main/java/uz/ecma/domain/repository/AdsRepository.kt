package uz.ecma.domain.repository

import uz.ecma.domain.datasoruce.api.AdsApi
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.datasoruce.child.GetListByOperatorInfo
import uz.ecma.domain.datasoruce.db.AdsDB
import uz.ecma.domain.models.Ads

class AdsRepository (
    private val db: AdsDB,
    api: AdsApi,
):BaseRepositoryImp<Ads,Int>(db,api), GetListByOperatorInfo<Ads> {

    // Cached rows for this operator are returned without touching the network; only an empty
    // result triggers a fetch, after which this operator's rows are re-read from the database.
    override suspend fun getListByOperator(operatorId: Int, info: DataInfo<List<Ads>>) =
        cached(info) { db.getListByOperator(operatorId) }
}
