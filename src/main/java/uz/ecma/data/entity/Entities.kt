/*
 * Defines the cache's Room tables, one class per table, each with an Int primary key that defaults
 * to 0. The category tables and the package tables get their columns from two open base classes,
 * so all five category tables share one column set and all four package tables share another.
 * Translated text has one column per language, with the suffixes Uz, Ru and En. Every field except
 * id is nullable.
 */
package uz.ecma.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// Room tables of the cache. The property names are the server's JSON keys.

@Entity(tableName = "operator")
class OperatorEntity {
    @PrimaryKey var id: Int = 0
    var name: String? = null
    var image: String? = null
    var imageWhite: String? = null
    var networkUssd: String? = null
    var balansUssd: String? = null
    var smsUssd: String? = null
    var cabinet: String? = null
    var descriptionUz: String? = null
    var descriptionRu: String? = null
    var descriptionEn: String? = null
}

@Entity(tableName = "tarif")
class TarifEntity {
    @PrimaryKey var id: Int = 0
    /**
     * operator and category are plain Int columns; no foreign key is declared.
     */
    var operator: Int? = null
    var category: Int? = null
    var image: String? = null
    /**
     * Tariff prices are stored as Int, while package prices are stored as String.
     */
    var price: Int? = null
    var minutes: Int? = null
    var sms: Int? = null
    var internet: Int? = null
    var ussdCode: String? = null
    var nameUz: String? = null
    var nameRu: String? = null
    var nameEn: String? = null
    var descriptionUz: String? = null
    var descriptionRu: String? = null
    var descriptionEn: String? = null
    var batafsilUz: String? = null
    var batafsilRu: String? = null
    var batafsilEn: String? = null
}

/**
 * This is not an entity itself; its columns appear only in the tables that extend it.
 */
open class CategoryEntity {
    @PrimaryKey var id: Int = 0
    var operator: Int? = null
    var nameUz: String? = null
    var nameRu: String? = null
    var nameEn: String? = null
    var infoUz: String? = null
    var infoRu: String? = null
    var infoEn: String? = null
}

/**
 * Five tables with the same columns; the table a row sits in tells which kind of category it is.
 */
@Entity(tableName = "tariff_category") class TariffCategoryEntity : CategoryEntity()
@Entity(tableName = "network_category") class NetworkCategoryEntity : CategoryEntity()
@Entity(tableName = "sms_category") class SmsCategoryEntity : CategoryEntity()
@Entity(tableName = "service_category") class ServiceCategoryEntity : CategoryEntity()
@Entity(tableName = "daqiqa_category") class DaqiqaCategoryEntity : CategoryEntity()

/**
 * Like CategoryEntity, this is only a column set, shared by the four package tables below.
 */
open class PackageEntity {
    @PrimaryKey var id: Int = 0
    var operator: Int? = null
    var category: Int? = null
    var price: String? = null
    var ussdCode: String? = null
    var nameUz: String? = null
    var nameRu: String? = null
    var nameEn: String? = null
    var descriptionUz: String? = null
    var descriptionRu: String? = null
    var descriptionEn: String? = null
}

/**
 * Same columns in each table; the table alone tells the package kind apart.
 */
@Entity(tableName = "network") class NetworkEntity : PackageEntity()
@Entity(tableName = "sms") class SmsEntity : PackageEntity()
@Entity(tableName = "service") class ServiceEntity : PackageEntity()
@Entity(tableName = "daqiqa") class DaqiqaEntity : PackageEntity()

@Entity(tableName = "ussd")
class UssdEntity {
    @PrimaryKey var id: Int = 0
    var operator: Int? = null
    /**
     * The code is stored as text, without the encoding that dialing applies later.
     */
    var code: String? = null
    var nameUz: String? = null
    var nameRu: String? = null
    var nameEn: String? = null
}

@Entity(tableName = "news")
class NewsEntity {
    @PrimaryKey var id: Int = 0
    var operator: Int? = null
    var image: String? = null
    var date: String? = null
    var nameUz: String? = null
    var nameRu: String? = null
    var nameEn: String? = null
    var descriptionUz: String? = null
    var descriptionRu: String? = null
    var descriptionEn: String? = null
}

@Entity(tableName = "aksiya")
class AksiyaEntity {
    @PrimaryKey var id: Int = 0
    var operator: Int? = null
    var image: String? = null
    var date: String? = null
    /**
     * Offers have a url column, which news rows do not have.
     */
    var url: String? = null
    var nameUz: String? = null
    var nameRu: String? = null
    var nameEn: String? = null
    var descriptionUz: String? = null
    var descriptionRu: String? = null
    var descriptionEn: String? = null
}

/**
 * Each ad row holds only its operator, an image and a url.
 */
@Entity(tableName = "ads")
class AdsEntity {
    @PrimaryKey var id: Int = 0
    var operator: Int? = null
    var image: String? = null
    var url: String? = null
}

/**
 * Contacts have no operator column.
 */
@Entity(tableName = "contact")
class ContactEntity {
    @PrimaryKey var id: Int = 0
    var name: String? = null
    var phone: String? = null
    var email: String? = null
}

/**
 * Menu text is stored per language like the other tables, next to a bot url and an email.
 */
@Entity(tableName = "menu")
class MenuEntity {
    @PrimaryKey var id: Int = 0
    var botUrl: String? = null
    var email: String? = null
    var infoUz: String? = null
    var infoRu: String? = null
    var infoEn: String? = null
}

@Entity(tableName = "database_version")
class DatabaseVersionEntity {
    /**
     * Stores a version number under an id.
     */
    @PrimaryKey var id: Int = 0
    var version: Int? = null
}
