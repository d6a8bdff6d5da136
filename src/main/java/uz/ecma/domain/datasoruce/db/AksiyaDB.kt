/*
 * Declares the local cache of Aksiya records, which can also be read by operator.
 */
package uz.ecma.domain.datasoruce.db

import uz.ecma.domain.models.Aksiya

interface AksiyaDB : OperatorDB<Aksiya>
