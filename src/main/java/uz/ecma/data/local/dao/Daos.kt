/*
 * Defines the Room queries for every cache table. BaseDao gives the shared insert, read-all,
 * read-by-id and clear operations; ByOperatorDao adds an operator filter and ByCategoryDao a
 * category filter on top. Each concrete @Dao restates the generic reads with its own table name,
 * because a query string cannot be generic, while insert is inherited as written. Tariffs alone
 * get two extra queries: a multi-range filter and a same-price lookup.
 */
package uz.ecma.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import uz.ecma.data.entity.*

/** What every cache table offers; each DAO below gives the queries of its own table. */
interface BaseDao<E> {
    // REPLACE deletes any row whose primary key clashes and writes the new one, so saving a fresh
    // server list over old rows updates them instead of failing; rows missing from the new list
    // stay until clear runs.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<E>)
    // @JvmSuppressWildcards keeps Kotlin from putting a wildcard on the element type in the Java
    // signature that Room reads.
    suspend fun getList(): List<@JvmSuppressWildcards E>
    // Returns null when no row has that id, rather than throwing.
    suspend fun getById(id: Int): E?
    suspend fun clear()
}

/**
 * For tables whose rows carry an operator column; the id passed in is the operator's id, not a row
 * id.
 */
interface ByOperatorDao<E> : BaseDao<E> {
    suspend fun getListByOperator(id: Int): List<@JvmSuppressWildcards E>
}

/**
 * Adds a category column lookup for tables whose rows carry both columns.
 */
interface ByCategoryDao<E> : ByOperatorDao<E> {
    suspend fun getListByCategory(id: Int): List<@JvmSuppressWildcards E>
}

/**
 * Operator rows are read whole or by id only; no operator or category filter is declared for them.
 */
@Dao
interface OperatorDao : BaseDao<OperatorEntity> {
    @Query("SELECT * FROM operator")
    override suspend fun getList(): List<OperatorEntity>

    /**
     * The WHERE on id gives at most one row, which Room maps to the nullable return.
     */
    @Query("SELECT * FROM operator WHERE id = :id")
    override suspend fun getById(id: Int): OperatorEntity?

    @Query("DELETE FROM operator")
    override suspend fun clear()
}

@Dao
interface TarifDao : ByCategoryDao<TarifEntity> {
    /**
     * clear below removes every tariff row at once; there is no delete for a single operator.
     */
    @Query("SELECT * FROM tarif")
    override suspend fun getList(): List<TarifEntity>

    @Query("SELECT * FROM tarif WHERE id = :id")
    override suspend fun getById(id: Int): TarifEntity?

    @Query("DELETE FROM tarif")
    override suspend fun clear()

    /**
     * Matches the tariff's operator column; an operator with no tariffs yields an empty list, not
     * null.
     */
    @Query("SELECT * FROM tarif WHERE operator = :id")
    override suspend fun getListByOperator(id: Int): List<TarifEntity>

    /**
     * category is compared as a plain integer; no join checks that a matching category row exists.
     */
    @Query("SELECT * FROM tarif WHERE category = :id")
    override suspend fun getListByCategory(id: Int): List<TarifEntity>

    /**
     * Each BETWEEN includes both ends, and all four must hold. With price 10000..20000, minutes
     * 0..500, sms 0..100 and internet 0..5000, a tariff priced 20000 with 500 minutes passes,
     * while one with 501 minutes is dropped. A start above its end matches nothing.
     */
    @Query("SELECT * FROM tarif WHERE price BETWEEN :priceStart AND :priceEnd AND minutes BETWEEN :minStart AND :minEnd AND sms BETWEEN :smsStart AND :smsEnd AND internet BETWEEN :internetStart AND :internetEnd")
    suspend fun getFilterTariff(priceStart: Int, priceEnd: Int, minStart: Int, minEnd: Int, smsStart: Int, smsEnd: Int,
        internetStart: Int, internetEnd: Int): List<TarifEntity>

    /**
     * Finds the other tariffs at exactly this price; id != :id keeps the tariff passed in out of
     * its own result.
     */
    @Query("SELECT * FROM tarif WHERE price = :price AND id != :id")
    suspend fun getPriceSameTariff(price: Int, id: Int): List<TarifEntity>
}

/**
 * Category tables get the operator filter but not the category one.
 */
@Dao
interface TariffCategoryDao : ByOperatorDao<TariffCategoryEntity> {
    @Query("SELECT * FROM tariff_category")
    override suspend fun getList(): List<TariffCategoryEntity>

    @Query("SELECT * FROM tariff_category WHERE id = :id")
    override suspend fun getById(id: Int): TariffCategoryEntity?

    @Query("DELETE FROM tariff_category")
    override suspend fun clear()

    /**
     * Returns one operator's categories in whatever order SQLite yields, since no ORDER BY is
     * given.
     */
    @Query("SELECT * FROM tariff_category WHERE operator = :id")
    override suspend fun getListByOperator(id: Int): List<TariffCategoryEntity>
}

@Dao
interface NetworkCategoryDao : ByOperatorDao<NetworkCategoryEntity> {
    @Query("SELECT * FROM network_category")
    override suspend fun getList(): List<NetworkCategoryEntity>

    @Query("SELECT * FROM network_category WHERE id = :id")
    override suspend fun getById(id: Int): NetworkCategoryEntity?

    @Query("DELETE FROM network_category")
    override suspend fun clear()

    @Query("SELECT * FROM network_category WHERE operator = :id")
    override suspend fun getListByOperator(id: Int): List<NetworkCategoryEntity>
}

@Dao
interface SmsCategoryDao : ByOperatorDao<SmsCategoryEntity> {
    @Query("SELECT * FROM sms_category")
    override suspend fun getList(): List<SmsCategoryEntity>

    @Query("SELECT * FROM sms_category WHERE id = :id")
    override suspend fun getById(id: Int): SmsCategoryEntity?

    @Query("DELETE FROM sms_category")
    override suspend fun clear()

    @Query("SELECT * FROM sms_category WHERE operator = :id")
    override suspend fun getListByOperator(id: Int): List<SmsCategoryEntity>
}

@Dao
interface ServiceCategoryDao : ByOperatorDao<ServiceCategoryEntity> {
    @Query("SELECT * FROM service_category")
    override suspend fun getList(): List<ServiceCategoryEntity>

    @Query("SELECT * FROM service_category WHERE id = :id")
    override suspend fun getById(id: Int): ServiceCategoryEntity?

    @Query("DELETE FROM service_category")
    override suspend fun clear()

    @Query("SELECT * FROM service_category WHERE operator = :id")
    override suspend fun getListByOperator(id: Int): List<ServiceCategoryEntity>
}

@Dao
interface DaqiqaCategoryDao : ByOperatorDao<DaqiqaCategoryEntity> {
    @Query("SELECT * FROM daqiqa_category")
    override suspend fun getList(): List<DaqiqaCategoryEntity>

    @Query("SELECT * FROM daqiqa_category WHERE id = :id")
    override suspend fun getById(id: Int): DaqiqaCategoryEntity?

    @Query("DELETE FROM daqiqa_category")
    override suspend fun clear()

    @Query("SELECT * FROM daqiqa_category WHERE operator = :id")
    override suspend fun getListByOperator(id: Int): List<DaqiqaCategoryEntity>
}

/**
 * Package tables get both filters; the category argument is compared with the category column
 * alone, without narrowing by operator.
 */
@Dao
interface NetworkDao : ByCategoryDao<NetworkEntity> {
    @Query("SELECT * FROM network")
    override suspend fun getList(): List<NetworkEntity>

    @Query("SELECT * FROM network WHERE id = :id")
    override suspend fun getById(id: Int): NetworkEntity?

    @Query("DELETE FROM network")
    override suspend fun clear()

    @Query("SELECT * FROM network WHERE operator = :id")
    override suspend fun getListByOperator(id: Int): List<NetworkEntity>

    @Query("SELECT * FROM network WHERE category = :id")
    override suspend fun getListByCategory(id: Int): List<NetworkEntity>
}

@Dao
interface SmsDao : ByCategoryDao<SmsEntity> {
    @Query("SELECT * FROM sms")
    override suspend fun getList(): List<SmsEntity>

    @Query("SELECT * FROM sms WHERE id = :id")
    override suspend fun getById(id: Int): SmsEntity?

    @Query("DELETE FROM sms")
    override suspend fun clear()

    @Query("SELECT * FROM sms WHERE operator = :id")
    override suspend fun getListByOperator(id: Int): List<SmsEntity>

    @Query("SELECT * FROM sms WHERE category = :id")
    override suspend fun getListByCategory(id: Int): List<SmsEntity>
}

@Dao
interface ServiceDao : ByCategoryDao<ServiceEntity> {
    @Query("SELECT * FROM service")
    override suspend fun getList(): List<ServiceEntity>

    @Query("SELECT * FROM service WHERE id = :id")
    override suspend fun getById(id: Int): ServiceEntity?

    @Query("DELETE FROM service")
    override suspend fun clear()

    @Query("SELECT * FROM service WHERE operator = :id")
    override suspend fun getListByOperator(id: Int): List<ServiceEntity>

    @Query("SELECT * FROM service WHERE category = :id")
    override suspend fun getListByCategory(id: Int): List<ServiceEntity>
}

@Dao
interface DaqiqaDao : ByCategoryDao<DaqiqaEntity> {
    @Query("SELECT * FROM daqiqa")
    override suspend fun getList(): List<DaqiqaEntity>

    @Query("SELECT * FROM daqiqa WHERE id = :id")
    override suspend fun getById(id: Int): DaqiqaEntity?

    @Query("DELETE FROM daqiqa")
    override suspend fun clear()

    @Query("SELECT * FROM daqiqa WHERE operator = :id")
    override suspend fun getListByOperator(id: Int): List<DaqiqaEntity>

    @Query("SELECT * FROM daqiqa WHERE category = :id")
    override suspend fun getListByCategory(id: Int): List<DaqiqaEntity>
}

/**
 * USSD rows are filtered by operator alone.
 */
@Dao
interface UssdDao : ByOperatorDao<UssdEntity> {
    @Query("SELECT * FROM ussd")
    override suspend fun getList(): List<UssdEntity>

    @Query("SELECT * FROM ussd WHERE id = :id")
    override suspend fun getById(id: Int): UssdEntity?

    @Query("DELETE FROM ussd")
    override suspend fun clear()

    @Query("SELECT * FROM ussd WHERE operator = :id")
    override suspend fun getListByOperator(id: Int): List<UssdEntity>
}

/**
 * The news, aksiya and ads tables follow the same operator-only pattern as ussd.
 */
@Dao
interface NewsDao : ByOperatorDao<NewsEntity> {
    @Query("SELECT * FROM news")
    override suspend fun getList(): List<NewsEntity>

    @Query("SELECT * FROM news WHERE id = :id")
    override suspend fun getById(id: Int): NewsEntity?

    @Query("DELETE FROM news")
    override suspend fun clear()

    @Query("SELECT * FROM news WHERE operator = :id")
    override suspend fun getListByOperator(id: Int): List<NewsEntity>
}

@Dao
interface AksiyaDao : ByOperatorDao<AksiyaEntity> {
    @Query("SELECT * FROM aksiya")
    override suspend fun getList(): List<AksiyaEntity>

    @Query("SELECT * FROM aksiya WHERE id = :id")
    override suspend fun getById(id: Int): AksiyaEntity?

    @Query("DELETE FROM aksiya")
    override suspend fun clear()

    @Query("SELECT * FROM aksiya WHERE operator = :id")
    override suspend fun getListByOperator(id: Int): List<AksiyaEntity>
}

@Dao
interface AdsDao : ByOperatorDao<AdsEntity> {
    @Query("SELECT * FROM ads")
    override suspend fun getList(): List<AdsEntity>

    @Query("SELECT * FROM ads WHERE id = :id")
    override suspend fun getById(id: Int): AdsEntity?

    @Query("DELETE FROM ads")
    override suspend fun clear()

    @Query("SELECT * FROM ads WHERE operator = :id")
    override suspend fun getListByOperator(id: Int): List<AdsEntity>
}

/**
 * The contact, menu and database_version tables, like operator, expose only the BaseDao reads,
 * with no filter column queried.
 */
@Dao
interface ContactDao : BaseDao<ContactEntity> {
    @Query("SELECT * FROM contact")
    override suspend fun getList(): List<ContactEntity>

    @Query("SELECT * FROM contact WHERE id = :id")
    override suspend fun getById(id: Int): ContactEntity?

    @Query("DELETE FROM contact")
    override suspend fun clear()
}

@Dao
interface MenuDao : BaseDao<MenuEntity> {
    @Query("SELECT * FROM menu")
    override suspend fun getList(): List<MenuEntity>

    @Query("SELECT * FROM menu WHERE id = :id")
    override suspend fun getById(id: Int): MenuEntity?

    @Query("DELETE FROM menu")
    override suspend fun clear()
}

/**
 * clear empties the whole version table; a later insert fills it afresh.
 */
@Dao
interface DatabaseVersionDao : BaseDao<DatabaseVersionEntity> {
    @Query("SELECT * FROM database_version")
    override suspend fun getList(): List<DatabaseVersionEntity>

    @Query("SELECT * FROM database_version WHERE id = :id")
    override suspend fun getById(id: Int): DatabaseVersionEntity?

    @Query("DELETE FROM database_version")
    override suspend fun clear()
}
