/*
 * Fills CategoryTabsScreen with minute-package categories. load fetches the categories for the
 * operator id the base supplies, and page builds one DaqiqaScreen for each category from its id.
 */
package ai.ecma.newuzmobile.ui.main.daqiqa

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.ui.base.CategoryTabsScreen
import ai.ecma.newuzmobile.ui.main.daqiqa.list.DaqiqaScreen
import javax.inject.Inject
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.Category
import uz.ecma.domain.repository.DaqiqaCategoryRepository

/** The current operator's minute categories, each tab listing its minute packages. */
class DaqiqaCategoryScreen : CategoryTabsScreen(R.string.daqiqa_paketlar) {
    @Inject
    lateinit var daqiqaCategoryRepository: DaqiqaCategoryRepository

    override suspend fun load(operatorId: Int, info: DataInfo<List<Category>>) =
        daqiqaCategoryRepository.getListByOperator(operatorId, info)

    /**
     * A category with a null id throws here.
     */
    override fun page(category: Category) = DaqiqaScreen.newInstance(category.id!!)
}
