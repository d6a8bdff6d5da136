/*
 * Declares the Room cache: eighteen entity tables and one DAO getter per table, whose bodies Room
 * generates.
 */
package uz.ecma.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import uz.ecma.data.entity.*
import uz.ecma.data.local.dao.*

@Database(
    entities = [OperatorEntity::class, TarifEntity::class, TariffCategoryEntity::class, NetworkCategoryEntity::class, SmsCategoryEntity::class, ServiceCategoryEntity::class, DaqiqaCategoryEntity::class, NetworkEntity::class, SmsEntity::class, ServiceEntity::class, DaqiqaEntity::class, UssdEntity::class, NewsEntity::class, AksiyaEntity::class, AdsEntity::class, ContactEntity::class, MenuEntity::class, DatabaseVersionEntity::class],
    version = 1,
    exportSchema = false
)
/**
 * Room checks the stored schema against these entities when it opens the database, so changing any
 * listed class requires raising version and supplying a migration or a destructive fallback;
 * exportSchema false means no schema file is written to track such changes.
 */
abstract class AppDatabase : RoomDatabase() {
    // Each getter returns a Room-built DAO bound to this database instance.
    abstract fun operatorDao(): OperatorDao
    abstract fun tarifDao(): TarifDao
    abstract fun tariffCategoryDao(): TariffCategoryDao
    abstract fun networkCategoryDao(): NetworkCategoryDao
    abstract fun smsCategoryDao(): SmsCategoryDao
    abstract fun serviceCategoryDao(): ServiceCategoryDao
    abstract fun daqiqaCategoryDao(): DaqiqaCategoryDao
    abstract fun networkDao(): NetworkDao
    abstract fun smsDao(): SmsDao
    abstract fun serviceDao(): ServiceDao
    abstract fun daqiqaDao(): DaqiqaDao
    abstract fun ussdDao(): UssdDao
    abstract fun newsDao(): NewsDao
    abstract fun aksiyaDao(): AksiyaDao
    abstract fun adsDao(): AdsDao
    abstract fun contactDao(): ContactDao
    abstract fun menuDao(): MenuDao
    abstract fun databaseVersionDao(): DatabaseVersionDao
}
