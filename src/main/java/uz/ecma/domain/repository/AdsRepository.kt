package uz.ecma.domain.repository

import uz.ecma.domain.datasoruce.api.AdsApi
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.datasoruce.child.GetListByOperatorInfo
import uz.ecma.domain.datasoruce.db.AdsDB
import uz.ecma.domain.models.Ads

class AdsRepository (
    private val db: AdsDB,
    private val api: AdsApi,
):BaseRepositoryImp<Ads,Int>(db,api), GetListByOperatorInfo<Ads> {

    override suspend fun getListByOperator(operatorId: Int, info: DataInfo<List<Ads>>) {
        val list = db.getListByOperator(operatorId)
        // Cached rows for this operator are returned without touching the network; only an empty
        // result triggers a fetch.
        if (list.isNotEmpty()){
            info.success(list)
        }else{
            api.getData(dataInfo(info) {
                db.getListByOperator(operatorId)
            })
        }
    }

    private fun dataInfo(info: DataInfo<List<Ads>>, lambda: suspend () -> List<Ads>): DataInfo<List<Ads>> {
        return object : DataInfo<List<Ads>> {
            override suspend fun success(data: List<Ads>) {
                // The whole fetched list is saved, then this operator's rows are re-read from the
                // database, so the caller gets only that subset.
                db.save(data)
                info.success(lambda.invoke())
            }

            override suspend fun error(message: String) {
                info.error(message)
            }

            override suspend fun exception(e: Exception) {
                info.exception(e)
            }

            override suspend fun finally() {
                info.finally()
            }
        }
    }
}
