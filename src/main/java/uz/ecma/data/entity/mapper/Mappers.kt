/*
 * Converts each cached or served record type into its domain model and back, one mapper class per
 * record. mapData copies every field by position into the domain constructor, while mapEntity
 * builds an empty row and fills its mutable fields through apply. CategoryMapper and PackageMapper
 * are generic, so several tables sharing the same columns reuse one conversion, each given a
 * factory for its own row class. Every mapEntity requires a non-null domain id, so a record
 * without one cannot become a row.
 */
package uz.ecma.data.entity.mapper

import uz.ecma.data.entity.AdsEntity
import uz.ecma.data.entity.AksiyaEntity
import uz.ecma.data.entity.CategoryEntity
import uz.ecma.data.entity.ContactEntity
import uz.ecma.data.entity.DatabaseVersionEntity
import uz.ecma.data.entity.MenuEntity
import uz.ecma.data.entity.NewsEntity
import uz.ecma.data.entity.OperatorEntity
import uz.ecma.data.entity.PackageEntity
import uz.ecma.data.entity.TarifEntity
import uz.ecma.data.entity.UssdEntity
import uz.ecma.domain.models.Ads
import uz.ecma.domain.models.Aksiya
import uz.ecma.domain.models.Category
import uz.ecma.domain.models.Contact
import uz.ecma.domain.models.DatabaseVersion
import uz.ecma.domain.models.Menu
import uz.ecma.domain.models.News
import uz.ecma.domain.models.Operator
import uz.ecma.domain.models.Package
import uz.ecma.domain.models.Tariff
import uz.ecma.domain.models.Ussd

class OperatorMapper : Mapper<Operator, OperatorEntity> {
    /**
     * Arguments bind by position, so their order has to follow the Operator constructor's
     * parameters exactly; swapping two same-typed ones such as descriptionRu and descriptionEn
     * would still compile and silently cross the languages.
     */
    override fun mapData(e: OperatorEntity) = Operator(e.id, e.name, e.image, e.imageWhite, e.networkUssd,
        e.balansUssd, e.smsUssd, e.cabinet, e.descriptionUz, e.descriptionRu, e.descriptionEn)

    /**
     * The row's id is taken with !!, so a domain Operator whose id is null throws
     * NullPointerException here before any row exists; the same rule holds in every mapEntity
     * below.
     */
    override fun mapEntity(t: Operator) = OperatorEntity().apply {
        id = t.id!!; name = t.name; image = t.image; imageWhite = t.imageWhite; networkUssd = t.networkUssd
        balansUssd = t.balansUssd; smsUssd = t.smsUssd; cabinet = t.cabinet
        descriptionUz = t.descriptionUz; descriptionRu = t.descriptionRu; descriptionEn = t.descriptionEn
    }
}

class TarifMapper : Mapper<Tariff, TarifEntity> {
    /**
     * Eighteen values are passed by position, so a new Tariff field has to be added here in the
     * matching slot and in mapEntity below, or it is lost on a round trip through the cache.
     */
    override fun mapData(e: TarifEntity) = Tariff(e.id, e.operator, e.category, e.image, e.price, e.minutes,
        e.sms, e.internet, e.ussdCode, e.nameUz, e.nameRu, e.nameEn, e.descriptionUz, e.descriptionRu,
        e.descriptionEn, e.batafsilUz, e.batafsilRu, e.batafsilEn)

    override fun mapEntity(t: Tariff) = TarifEntity().apply {
        id = t.id!!; operator = t.operator; category = t.category; image = t.image; price = t.price
        minutes = t.minutes; sms = t.sms; internet = t.internet; ussdCode = t.ussdCode
        nameUz = t.nameUz; nameRu = t.nameRu; nameEn = t.nameEn
        descriptionUz = t.descriptionUz; descriptionRu = t.descriptionRu; descriptionEn = t.descriptionEn
        batafsilUz = t.batafsilUz; batafsilRu = t.batafsilRu; batafsilEn = t.batafsilEn
    }
}

/** One mapper for every category table; create makes an empty row of that table. */
class CategoryMapper<E : CategoryEntity>(private val create: () -> E) : Mapper<Category, E> {
    override fun mapData(e: E) =
        Category(e.id, e.operator, e.nameUz, e.nameRu, e.nameEn, e.infoUz, e.infoRu, e.infoEn)

    /**
     * create runs once per call, so with a constructor reference as the factory each domain
     * Category becomes a new row object of that factory's table class.
     */
    override fun mapEntity(t: Category) = create().apply {
        id = t.id!!; operator = t.operator; nameUz = t.nameUz; nameRu = t.nameRu; nameEn = t.nameEn
        infoUz = t.infoUz; infoRu = t.infoRu; infoEn = t.infoEn
    }
}

/** One mapper for every package table; create makes an empty row of that table. */
class PackageMapper<E : PackageEntity>(private val create: () -> E) : Mapper<Package, E> {
    override fun mapData(e: E) = Package(e.id, e.operator, e.category, e.price, e.ussdCode,
        e.nameUz, e.nameRu, e.nameEn, e.descriptionUz, e.descriptionRu, e.descriptionEn)

    /**
     * Only the eleven fields set here are filled in; any other column of E keeps whatever value
     * create gave it.
     */
    override fun mapEntity(t: Package) = create().apply {
        id = t.id!!; operator = t.operator; category = t.category; price = t.price; ussdCode = t.ussdCode
        nameUz = t.nameUz; nameRu = t.nameRu; nameEn = t.nameEn
        descriptionUz = t.descriptionUz; descriptionRu = t.descriptionRu; descriptionEn = t.descriptionEn
    }
}

class UssdMapper : Mapper<Ussd, UssdEntity> {
    override fun mapData(e: UssdEntity) = Ussd(e.id, e.operator, e.code, e.nameUz, e.nameRu, e.nameEn)

    override fun mapEntity(t: Ussd) = UssdEntity().apply {
        id = t.id!!; operator = t.operator; code = t.code; nameUz = t.nameUz; nameRu = t.nameRu; nameEn = t.nameEn
    }
}

class NewsMapper : Mapper<News, NewsEntity> {
    /**
     * date is copied unchanged in both directions, so the form the server sends it in is the form
     * the cache stores and the domain sees.
     */
    override fun mapData(e: NewsEntity) = News(e.id, e.operator, e.image, e.date, e.nameUz, e.nameRu,
        e.nameEn, e.descriptionUz, e.descriptionRu, e.descriptionEn)

    override fun mapEntity(t: News) = NewsEntity().apply {
        id = t.id!!; operator = t.operator; image = t.image; date = t.date
        nameUz = t.nameUz; nameRu = t.nameRu; nameEn = t.nameEn
        descriptionUz = t.descriptionUz; descriptionRu = t.descriptionRu; descriptionEn = t.descriptionEn
    }
}

class AksiyaMapper : Mapper<Aksiya, AksiyaEntity> {
    override fun mapData(e: AksiyaEntity) = Aksiya(e.id, e.operator, e.image, e.date, e.url, e.nameUz,
        e.nameRu, e.nameEn, e.descriptionUz, e.descriptionRu, e.descriptionEn)

    override fun mapEntity(t: Aksiya) = AksiyaEntity().apply {
        id = t.id!!; operator = t.operator; image = t.image; date = t.date; url = t.url
        nameUz = t.nameUz; nameRu = t.nameRu; nameEn = t.nameEn
        descriptionUz = t.descriptionUz; descriptionRu = t.descriptionRu; descriptionEn = t.descriptionEn
    }
}

class AdsMapper : Mapper<Ads, AdsEntity> {
    override fun mapData(e: AdsEntity) = Ads(e.id, e.operator, e.image, e.url)

    /**
     * Ads carries only id, operator, image and url, so the mapping is a plain four-field copy each
     * way.
     */
    override fun mapEntity(t: Ads) = AdsEntity().apply { id = t.id!!; operator = t.operator; image = t.image; url = t.url }
}

class ContactMapper : Mapper<Contact, ContactEntity> {
    override fun mapData(e: ContactEntity) = Contact(e.id, e.name, e.phone, e.email)

    override fun mapEntity(t: Contact) = ContactEntity().apply { id = t.id!!; name = t.name; phone = t.phone; email = t.email }
}

class MenuMapper : Mapper<Menu, MenuEntity> {
    override fun mapData(e: MenuEntity) = Menu(e.id, e.botUrl, e.email, e.infoUz, e.infoRu, e.infoEn)

    override fun mapEntity(t: Menu) = MenuEntity().apply {
        id = t.id!!; botUrl = t.botUrl; email = t.email; infoUz = t.infoUz; infoRu = t.infoRu; infoEn = t.infoEn
    }
}

class DatabaseVersionMapper : Mapper<DatabaseVersion, DatabaseVersionEntity> {
    override fun mapData(e: DatabaseVersionEntity) = DatabaseVersion(e.id, e.version)

    override fun mapEntity(t: DatabaseVersion) = DatabaseVersionEntity().apply { id = t.id!!; version = t.version }
}
