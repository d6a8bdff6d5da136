package uz.ecma.data.entity.mapper

/** Turns the server's and the cache's records (E) into the domain's (T) and back. */
interface Mapper<T, E> {
    fun mapData(e: E): T
    fun mapEntity(t: T): E
    fun mapListData(list: List<E>?): List<T> = list?.map { mapData(it) } ?: ArrayList()
}
