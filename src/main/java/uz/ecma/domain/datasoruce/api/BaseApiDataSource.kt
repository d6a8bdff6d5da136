/*
 * Declares a server source that delivers its results through DataInfo callbacks instead of return
 * values.
 */
package uz.ecma.domain.datasoruce.api

import uz.ecma.domain.datasoruce.child.DataInfo

interface BaseApiDataSource<T, ID> {
    suspend fun getData(info: DataInfo<List<T>>)
    suspend fun getDataById(id: ID, info: DataInfo<T>)
}
