/*
 * Serves Aksiya rows per operator. Every operator request downloads the full list, saves it to the
 * database and answers from the database, filtered by operator.
 */
package uz.ecma.domain.repository

import uz.ecma.domain.datasoruce.api.AksiyaApi
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.datasoruce.child.GetListByOperatorInfo
import uz.ecma.domain.datasoruce.db.AksiyaDB
import uz.ecma.domain.models.Aksiya

class AksiyaRepository (
    private val db: AksiyaDB,
    private val api: AksiyaApi
):BaseRepositoryImp<Aksiya,Int>(db,api),GetListByOperatorInfo<Aksiya> {

/**
 * Each call fetches from the API, even when rows for this operator are already saved.
 */
override suspend fun getListByOperator(operatorId: Int, dataInfo: DataInfo<List<Aksiya>>) {
    api.getData(object : DataInfo<List<Aksiya>> {
        override suspend fun success(data: List<Aksiya>) {
            // Saving comes before the query so that the filtered read includes the rows just
            // fetched.
            db.save(data)
            dataInfo.success(db.getListByOperator(operatorId))
        }

        override suspend fun error(message: String) {
            dataInfo.error(message)
        }

        override suspend fun exception(e: Exception) {
            dataInfo.exception(e)
        }

        override suspend fun finally() {
            dataInfo.finally()
        }
    })
}


}
