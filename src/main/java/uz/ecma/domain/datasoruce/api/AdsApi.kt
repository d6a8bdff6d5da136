/*
 * Declares the server source of Ads records, fetched as a list or by Int id.
 */
package uz.ecma.domain.datasoruce.api

import uz.ecma.domain.models.Ads

interface AdsApi : BaseApiDataSource<Ads, Int>
