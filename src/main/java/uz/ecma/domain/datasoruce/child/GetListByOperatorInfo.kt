/*
 * Declares a query for one operator's records that answers through DataInfo callbacks.
 */
package uz.ecma.domain.datasoruce.child

interface GetListByOperatorInfo<T> {
    suspend fun getListByOperator(operatorId: Int, info: DataInfo<List<T>>)
}
