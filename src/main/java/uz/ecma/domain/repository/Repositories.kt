/*
 * Builds one repository per record kind over a local cache and a server source, plus holders for
 * the current operator, the SIM cards and the push token. The record repositories extend
 * BaseRepositoryImp and read through its cached method: a query first runs against the cache, and
 * only when it returns nothing is the server's whole list fetched, saved and the same query run
 * again. ByOperatorRepository adds a per-operator query, ByCategoryRepository a per-category one
 * on top of that, and TariffRepository adds the filter and same-price queries.
 * DatabaseVersionRepository and TokenRepository call the server directly, without that fallback.
 */
package uz.ecma.domain.repository

import uz.ecma.domain.datasoruce.api.BaseApiDataSource
import uz.ecma.domain.datasoruce.api.NotificationApi
import uz.ecma.domain.datasoruce.api.TokenApi
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.datasoruce.child.GetListByOperatorInfo
import uz.ecma.domain.datasoruce.db.BaseDbDataSource
import uz.ecma.domain.datasoruce.db.CategoryDB
import uz.ecma.domain.datasoruce.db.OperatorDB
import uz.ecma.domain.datasoruce.db.TariffDB
import uz.ecma.domain.models.*

/** The operator the app shows now. */
class CurrentOperator {
    // Starts as null. The tests wait for it to be set, because before that, tapping traffic or
    // balance starts nothing.
    var operator: Operator? = null
}

interface SimCardRepository {
    /** The operator names of the phone's active SIM cards. */
    val simCards: List<String>
    fun isHave(name: String): Boolean
    fun getSlotNumber(name: String): Int
}

/** Records that belong to an operator: that operator's cached rows, else the server's list, saved. */
open class ByOperatorRepository<T>(private val db: OperatorDB<T>, api: BaseApiDataSource<T, Int>) :
    BaseRepositoryImp<T, Int>(db, api), GetListByOperatorInfo<T> {
    /**
     * The empty check is per operator. If one operator has no cached rows, the whole server list
     * is fetched and saved again, even when other operators' rows are cached. If the server has
     * none for it either, success receives an empty list.
     */
    override suspend fun getListByOperator(operatorId: Int, info: DataInfo<List<T>>) =
        cached(info) { db.getListByOperator(operatorId) }
}

/** Packages: the cached rows of one category, else the server's list, saved. */
open class ByCategoryRepository<T>(private val db: CategoryDB<T>, api: BaseApiDataSource<T, Int>) :
    ByOperatorRepository<T>(db, api) {
    /**
     * Follows the same miss rule, applied per category.
     */
    suspend fun getListByCategory(categoryId: Int, info: DataInfo<List<T>>) =
        cached(info) { db.getListByCategory(categoryId) }
}

/**
 * Overloads getData. The inherited version falls back to the server; this one reads only the cache
 * and returns null for an id that is not cached.
 */
class OperatorRepository(private val db: BaseDbDataSource<Operator, Int>, api: BaseApiDataSource<Operator, Int>) :
    BaseRepositoryImp<Operator, Int>(db, api) {
    /** The cached operator of this id. */
    suspend fun getData(id: Int): Operator? = db.getData(id)
}

class TariffRepository(private val db: TariffDB, api: BaseApiDataSource<Tariff, Int>) :
    ByCategoryRepository<Tariff>(db, api) {
    /**
     * An empty result counts as a cache miss. For example, a price range of 0 to 10 that no tariff
     * meets fetches and saves the server list, reruns the filter, and then reports an empty list,
     * so every such search costs a server call.
     */
    suspend fun getFilterTariff(priceStart: Int, priceEnd: Int, minStart: Int, minEnd: Int, smsStart: Int,
        smsEnd: Int, internetStart: Int, internetEnd: Int, info: DataInfo<List<Tariff>>) = cached(info) {
        db.getFilterTariff(priceStart, priceEnd, minStart, minEnd, smsStart, smsEnd, internetStart, internetEnd)
    }

    /**
     * Under the same rule, a tariff with no other tariff at its price triggers a server fetch
     * before success receives an empty list.
     */
    suspend fun getPriceSameTariff(price: Int, id: Int, info: DataInfo<List<Tariff>>) =
        cached(info) { db.getPriceSameTariff(price, id) }
}

/**
 * Adds no query of its own; it only renames the category lookup.
 */
class DaqiqaRepository(db: CategoryDB<Daqiqa>, api: BaseApiDataSource<Daqiqa, Int>) :
    ByCategoryRepository<Daqiqa>(db, api) {
    /** The minute packages of the category whose order (id) is given. */
    suspend fun getListByOrder(order: Int, info: DataInfo<List<Daqiqa>>) = getListByCategory(order, info)
}

/**
 * Extending BaseRepositoryImp keeps the inherited getData and clear working on the version table.
 * The three methods below bypass cached: getServerVersion calls only the server, while
 * getLocalVersion and saveVersion use only the cache.
 */
class DatabaseVersionRepository(
    private val db: BaseDbDataSource<DatabaseVersion, Int>,
    private val api: BaseApiDataSource<DatabaseVersion, Int>
) : BaseRepositoryImp<DatabaseVersion, Int>(db, api) {
    /** Asks the server, never the cache. */
    suspend fun getServerVersion(info: DataInfo<List<DatabaseVersion>>) = api.getData(info)
    /**
     * Returns null when the version table is empty.
     */
    suspend fun getLocalVersion(): DatabaseVersion? = db.getList().firstOrNull()
    suspend fun saveVersion(version: DatabaseVersion) = db.save(listOf(version))
}

/**
 * The five category repositories differ only in record type, and each reads per operator through
 * ByOperatorRepository.
 */
class TariffCategoryRepository(db: OperatorDB<TariffCategory>, api: BaseApiDataSource<TariffCategory, Int>) :
    ByOperatorRepository<TariffCategory>(db, api)
class NetworkCategoryRepository(db: OperatorDB<NetworkCategory>, api: BaseApiDataSource<NetworkCategory, Int>) :
    ByOperatorRepository<NetworkCategory>(db, api)
class SmsCategoryRepository(db: OperatorDB<SmsCategory>, api: BaseApiDataSource<SmsCategory, Int>) :
    ByOperatorRepository<SmsCategory>(db, api)
class ServiceCategoryRepository(db: OperatorDB<ServiceCategory>, api: BaseApiDataSource<ServiceCategory, Int>) :
    ByOperatorRepository<ServiceCategory>(db, api)
class DaqiqaCategoryRepository(db: OperatorDB<DaqiqaCategory>, api: BaseApiDataSource<DaqiqaCategory, Int>) :
    ByOperatorRepository<DaqiqaCategory>(db, api)
/**
 * USSD codes and news are read per operator. The Network, Sms and Service repositories below can
 * also be read per category.
 */
class UssdRepository(db: OperatorDB<Ussd>, api: BaseApiDataSource<Ussd, Int>) : ByOperatorRepository<Ussd>(db, api)
class NewsRepository(db: OperatorDB<News>, api: BaseApiDataSource<News, Int>) : ByOperatorRepository<News>(db, api)
class NetworkRepository(db: CategoryDB<Network>, api: BaseApiDataSource<Network, Int>) : ByCategoryRepository<Network>(db, api)
class SmsRepository(db: CategoryDB<Sms>, api: BaseApiDataSource<Sms, Int>) : ByCategoryRepository<Sms>(db, api)
class ServiceRepository(db: CategoryDB<Service>, api: BaseApiDataSource<Service, Int>) : ByCategoryRepository<Service>(db, api)
/**
 * Contact and Menu have only the inherited whole-list getData and clear.
 */
class ContactRepository(db: BaseDbDataSource<Contact, Int>, api: BaseApiDataSource<Contact, Int>) :
    BaseRepositoryImp<Contact, Int>(db, api)
class MenuRepository(db: BaseDbDataSource<Menu, Int>, api: BaseApiDataSource<Menu, Int>) :
    BaseRepositoryImp<Menu, Int>(db, api)

/**
 * Sends the token to the server with no cache and no callbacks; any failure surfaces as whatever
 * sendToken throws.
 */
class TokenRepository(private val api: TokenApi) {
    suspend fun sendToken(body: TokenBody) = api.sendToken(body)
}

class NotificationRepository(private val api: NotificationApi)
