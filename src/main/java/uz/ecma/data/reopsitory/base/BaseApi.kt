/*
 * Fetches a list or one item from the server client, maps it to domain models and reports the
 * outcome through DataInfo callbacks.
 */
package uz.ecma.data.reopsitory.base

import uz.ecma.data.entity.mapper.Mapper
import uz.ecma.data.remote.BaseServer
import uz.ecma.domain.datasoruce.api.BaseApiDataSource
import uz.ecma.domain.datasoruce.child.DataInfo

abstract class BaseApi<T, E, ID> (private val apiService: BaseServer<E, ID>,private val mapper: Mapper<T, E>): BaseApiDataSource<T, ID> {

    override suspend fun getData(info: DataInfo<List<T>>) {
        try {
            // finally() runs before the request and again after success, so callers see it twice
            // on success but only once on error or exception.
            info.finally()
            val response = apiService.getDataList()
            if(!response.isSuccessful){
                info.error(response.message())
                return
            }
            val list = mapper.mapListData(response.body()?.list)
            info.success(list)
            // An empty list still reaches success, and is then also reported as error "0000".
            if (list.isEmpty())
                info.error("0000")
            info.finally()
        }catch (e: Exception){
            info.exception(e)
        }
    }

    override suspend fun getDataById(id: ID, info: DataInfo<T>) {
        info.finally()
        try {
            val response = apiService.getDataById(id)
            if(!response.isSuccessful){
                info.error(response.message())
                return
            }
            // A null body makes !! throw, and the catch reports it through exception.
            val data = mapper.mapData(response.body()!!)
            info.success(data)
            info.finally()
        }catch (e: Exception){
            info.exception(e)
        }
    }
}
