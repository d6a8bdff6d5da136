/*
 * Holds the records the app reads from the server and keeps in its cache: operators, tariffs,
 * categories, packages, USSD codes, news, Aksiya, Ads, contacts, the menu record, the database
 * version and the token body. Every field is nullable except the token. Each translated text is
 * stored as three columns, and the ByLang methods pass them to Language.pick, which returns the
 * column for the chosen language. Category and Package are each reused for several kinds through
 * typealiases.
 */
package uz.ecma.domain.models

import uz.ecma.domain.models.enams.Language

/**
 * The USSD and cabinet fields are plain strings, used as given by whoever dials or opens them.
 */
data class Operator(
    val id: Int?, val name: String?, val image: String?, val imageWhite: String?,
    val networkUssd: String?, val balansUssd: String?, val smsUssd: String?, val cabinet: String?,
    val descriptionUz: String?, val descriptionRu: String?, val descriptionEn: String?
) {
    /**
     * Passes the columns in Uzbek, Russian, English order, which is the order pick expects; a null
     * column comes back as null, with no fallback to another language.
     */
    fun descriptionByLang(language: Language) = language.pick(descriptionUz, descriptionRu, descriptionEn)
}

/**
 * operator and category are bare Int ids, not object references. price, minutes, sms and internet
 * are the four values that TariffDB's range filter bounds and its same-price query compares.
 */
data class Tariff(
    val id: Int?, val operator: Int?, val category: Int?, val image: String?, val price: Int?,
    val minutes: Int?, val sms: Int?, val internet: Int?, val ussdCode: String?,
    val nameUz: String?, val nameRu: String?, val nameEn: String?,
    val descriptionUz: String?, val descriptionRu: String?, val descriptionEn: String?,
    val batafsilUz: String?, val batafsilRu: String?, val batafsilEn: String?
) {
    fun nameByLang(language: Language) = language.pick(nameUz, nameRu, nameEn)
    fun descriptionByLang(language: Language) = language.pick(descriptionUz, descriptionRu, descriptionEn)
    /**
     * Selects the batafsil column the same way as the two methods above.
     */
    fun batafsilByLang(language: Language) = language.pick(batafsilUz, batafsilRu, batafsilEn)
}

/** A category of tariffs or of packages (internet, SMS, services, minutes): its tab name and its info text. */
data class Category(
    val id: Int?, val operator: Int?, val nameUz: String?, val nameRu: String?, val nameEn: String?,
    val infoUz: String?, val infoRu: String?, val infoEn: String?
) {
    fun nameByLang(language: Language) = language.pick(nameUz, nameRu, nameEn)
    fun infoByLang(language: Language) = language.pick(infoUz, infoRu, infoEn)
}

/**
 * As aliases these five are the same type as Category, so the compiler does not tell a
 * TariffCategory from an SmsCategory; each repository keeps them apart only by its own data
 * source.
 */
typealias TariffCategory = Category
typealias NetworkCategory = Category
typealias SmsCategory = Category
typealias ServiceCategory = Category
typealias DaqiqaCategory = Category

/** A package of a category (internet, SMS, service or minutes) with the code that switches it on. */
data class Package(
    val id: Int?, val operator: Int?, val category: Int?, val price: String?, val ussdCode: String?,
    val nameUz: String?, val nameRu: String?, val nameEn: String?,
    val descriptionUz: String?, val descriptionRu: String?, val descriptionEn: String?
) {
    fun nameByLang(language: Language) = language.pick(nameUz, nameRu, nameEn)
    fun descriptionByLang(language: Language) = language.pick(descriptionUz, descriptionRu, descriptionEn)
}

/**
 * These four are the same type as Package. Its price is a String?, unlike Tariff's Int?, so
 * packages cannot be range-filtered by price as tariffs are.
 */
typealias Network = Package
typealias Sms = Package
typealias Service = Package
typealias Daqiqa = Package

data class Ussd(
    val id: Int?, val operator: Int?, val code: String?, val nameUz: String?, val nameRu: String?, val nameEn: String?
) {
    fun nameByLang(language: Language) = language.pick(nameUz, nameRu, nameEn)
}

data class News(
    val id: Int?, val operator: Int?, val image: String?, val date: String?,
    val nameUz: String?, val nameRu: String?, val nameEn: String?,
    val descriptionUz: String?, val descriptionRu: String?, val descriptionEn: String?
) {
    fun nameByLang(language: Language) = language.pick(nameUz, nameRu, nameEn)
    fun descriptionByLang(language: Language) = language.pick(descriptionUz, descriptionRu, descriptionEn)
}

data class Aksiya(
    val id: Int?, val operator: Int?, val image: String?, val date: String?, val url: String?,
    val nameUz: String?, val nameRu: String?, val nameEn: String?,
    val descriptionUz: String?, val descriptionRu: String?, val descriptionEn: String?
) {
    fun nameByLang(language: Language) = language.pick(nameUz, nameRu, nameEn)
    fun descriptionByLang(language: Language) = language.pick(descriptionUz, descriptionRu, descriptionEn)
}

/**
 * Has no translated text, so it has no language method.
 */
data class Ads(val id: Int?, val operator: Int?, val image: String?, val url: String?)

data class Contact(val id: Int?, val name: String?, val phone: String?, val email: String?)

data class Menu(
    val id: Int?, val botUrl: String?, val email: String?, val infoUz: String?, val infoRu: String?, val infoEn: String?
) {
    fun infoByLang(language: Language) = language.pick(infoUz, infoRu, infoEn)
}

/**
 * DatabaseVersionRepository keeps this as a single row: it saves a one-element list and reads the
 * first cached row.
 */
data class DatabaseVersion(val id: Int?, val version: Int?)

/**
 * The only record with a non-null field; TokenRepository hands it straight to TokenApi.sendToken.
 */
data class TokenBody(val token: String)
