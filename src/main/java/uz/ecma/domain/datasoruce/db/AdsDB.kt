/*
 * Declares the local cache of Ads records, which can also be read by operator.
 */
package uz.ecma.domain.datasoruce.db

import uz.ecma.domain.models.Ads

interface AdsDB : OperatorDB<Ads>
