/*
 * Wraps repositories for the screens. OperatorUseCase and MenuUseCase pass the caller's DataInfo
 * to the cache-then-server getData. Interactor pairs the version repository with the list of
 * tables a database update clears.
 */
package uz.ecma.domain.usecase

import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.Menu
import uz.ecma.domain.models.Operator
import uz.ecma.domain.repository.BaseRepositoryImp
import uz.ecma.domain.repository.DatabaseVersionRepository
import uz.ecma.domain.repository.MenuRepository
import uz.ecma.domain.repository.OperatorRepository

class OperatorUseCase(val operatorRepository: OperatorRepository) {
    suspend fun listOperators(info: DataInfo<List<Operator>>) = operatorRepository.getData(info)
}

class MenuUseCase(private val menuRepository: MenuRepository) {
    suspend fun getMenu(info: DataInfo<List<Menu>>) = menuRepository.getData(info)
}

/** What a database update works with: the version's repository and every cached table. */
class Interactor(
    val databaseVersionRepository: DatabaseVersionRepository,
    private val cachedTables: List<BaseRepositoryImp<*, *>>
) {
    /**
     * Clears the tables one after another; an exception from one table stops the remaining clears.
     */
    suspend fun clearTables() = cachedTables.forEach { it.clear() }
}
