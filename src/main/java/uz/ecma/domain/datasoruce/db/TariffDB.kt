package uz.ecma.domain.datasoruce.db

import uz.ecma.domain.models.Tariff

interface TariffDB : CategoryDB<Tariff> {
    /** The tariffs of every operator inside all four ranges, bounds included. */
    suspend fun getFilterTariff(priceStart: Int, priceEnd: Int, minStart: Int, minEnd: Int, smsStart: Int,
        smsEnd: Int, internetStart: Int, internetEnd: Int): List<Tariff>

    /** The tariffs of this price, other than the one of this id. */
    suspend fun getPriceSameTariff(price: Int, id: Int): List<Tariff>
}
