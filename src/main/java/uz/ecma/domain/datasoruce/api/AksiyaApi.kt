/*
 * Declares the server source of Aksiya records, fetched as a list or by Int id.
 */
package uz.ecma.domain.datasoruce.api

import uz.ecma.domain.models.Aksiya

interface AksiyaApi : BaseApiDataSource<Aksiya, Int>
