/*
 * Exposes each Room table to the domain layer as a data source that works in domain types.
 * RoomSource holds a DAO and a mapper and covers list, by-id, save and clear; RoomByOperator and
 * RoomByCategory each add one filtered read, and the concrete classes only choose the DAO and
 * mapper. Reads map rows to domain records, while save first maps records to rows and then inserts
 * them under the DAO's replace rule.
 */
package uz.ecma.data.reopsitory.db

import uz.ecma.data.entity.*
import uz.ecma.data.entity.mapper.*
import uz.ecma.data.local.dao.*
import uz.ecma.domain.datasoruce.db.*
import uz.ecma.domain.models.*

/** A cache table seen through the domain's records. */
open class RoomSource<T, E>(private val dao: BaseDao<E>, protected val mapper: Mapper<T, E>) : BaseDbDataSource<T, Int> {
    // mapListData turns the rows into domain records; an empty table yields an empty list.
    override suspend fun getList() = mapper.mapListData(dao.getList())
    // A missing id gives null instead of an exception, since mapData runs only on a found row.
    override suspend fun getData(id: Int) = dao.getById(id)?.let { mapper.mapData(it) }
    // All records are mapped before the single insert, so one record with a null id throws and
    // nothing from the list is written; for three records whose second has a null id, none are
    // inserted.
    override suspend fun save(list: List<T>) = dao.insert(list.map { mapper.mapEntity(it) })
    override suspend fun clear() = dao.clear()
}

/**
 * Keeps its own dao reference typed as ByOperatorDao, because the base class stores it only as
 * BaseDao, which lacks the operator query.
 */
open class RoomByOperator<T, E>(private val dao: ByOperatorDao<E>, mapper: Mapper<T, E>) :
    RoomSource<T, E>(dao, mapper), OperatorDB<T> {
    override suspend fun getListByOperator(id: Int) = mapper.mapListData(dao.getListByOperator(id))
}

open class RoomByCategory<T, E>(private val dao: ByCategoryDao<E>, mapper: Mapper<T, E>) :
    RoomByOperator<T, E>(dao, mapper), CategoryDB<T> {
    override suspend fun getListByCategory(id: Int) = mapper.mapListData(dao.getListByCategory(id))
}

class RoomOperator(dao: OperatorDao) : RoomSource<Operator, OperatorEntity>(dao, OperatorMapper())
class RoomContact(dao: ContactDao) : RoomSource<Contact, ContactEntity>(dao, ContactMapper())
class RoomMenu(dao: MenuDao) : RoomSource<Menu, MenuEntity>(dao, MenuMapper())
class RoomDatabaseVersion(dao: DatabaseVersionDao) :
    RoomSource<DatabaseVersion, DatabaseVersionEntity>(dao, DatabaseVersionMapper())

class RoomTariffCategory(dao: TariffCategoryDao) :
    RoomByOperator<TariffCategory, TariffCategoryEntity>(dao, CategoryMapper(::TariffCategoryEntity))
class RoomNetworkCategory(dao: NetworkCategoryDao) :
    RoomByOperator<NetworkCategory, NetworkCategoryEntity>(dao, CategoryMapper(::NetworkCategoryEntity))
class RoomSmsCategory(dao: SmsCategoryDao) :
    RoomByOperator<SmsCategory, SmsCategoryEntity>(dao, CategoryMapper(::SmsCategoryEntity))
class RoomServiceCategory(dao: ServiceCategoryDao) :
    RoomByOperator<ServiceCategory, ServiceCategoryEntity>(dao, CategoryMapper(::ServiceCategoryEntity))
class RoomDaqiqaCategory(dao: DaqiqaCategoryDao) :
    RoomByOperator<DaqiqaCategory, DaqiqaCategoryEntity>(dao, CategoryMapper(::DaqiqaCategoryEntity))
class RoomUssd(dao: UssdDao) : RoomByOperator<Ussd, UssdEntity>(dao, UssdMapper())
class RoomNews(dao: NewsDao) : RoomByOperator<News, NewsEntity>(dao, NewsMapper())
class RoomAksiya(dao: AksiyaDao) : RoomByOperator<Aksiya, AksiyaEntity>(dao, AksiyaMapper()), AksiyaDB
class RoomAds(dao: AdsDao) : RoomByOperator<Ads, AdsEntity>(dao, AdsMapper()), AdsDB

class RoomNetwork(dao: NetworkDao) : RoomByCategory<Network, NetworkEntity>(dao, PackageMapper(::NetworkEntity))
class RoomSms(dao: SmsDao) : RoomByCategory<Sms, SmsEntity>(dao, PackageMapper(::SmsEntity))
class RoomService(dao: ServiceDao) : RoomByCategory<Service, ServiceEntity>(dao, PackageMapper(::ServiceEntity))
class RoomDaqiqa(dao: DaqiqaDao) : RoomByCategory<Daqiqa, DaqiqaEntity>(dao, PackageMapper(::DaqiqaEntity))

/**
 * Its TarifDao reference reaches the two tariff-only queries, and the inherited protected mapper
 * converts their results.
 */
class RoomTarif(private val dao: TarifDao) : RoomByCategory<Tariff, TarifEntity>(dao, TarifMapper()), TariffDB {
    override suspend fun getFilterTariff(priceStart: Int, priceEnd: Int, minStart: Int, minEnd: Int, smsStart: Int,
        smsEnd: Int, internetStart: Int, internetEnd: Int) = mapper.mapListData(
        dao.getFilterTariff(priceStart, priceEnd, minStart, minEnd, smsStart, smsEnd, internetStart, internetEnd))

    override suspend fun getPriceSameTariff(price: Int, id: Int) = mapper.mapListData(dao.getPriceSameTariff(price, id))
}
