/*
 * Fills CategoryTabsScreen with tariff categories. load fetches the categories for the operator id
 * the base supplies, and page gives each category a TariffPlansScreen built from its id.
 */
package ai.ecma.newuzmobile.ui.main.tariff

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.ui.base.CategoryTabsScreen
import ai.ecma.newuzmobile.ui.main.tariff.list.TariffPlansScreen
import javax.inject.Inject
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.Category
import uz.ecma.domain.repository.TariffCategoryRepository

/** The current operator's tariff categories, each tab listing its tariffs. */
class TariffCategoryScreen : CategoryTabsScreen(R.string.tarif_rejalari) {
    @Inject
    lateinit var tariffCategoryRepository: TariffCategoryRepository

    override suspend fun load(operatorId: Int, info: DataInfo<List<Category>>) =
        tariffCategoryRepository.getListByOperator(operatorId, info)

    /**
     * A category with a null id throws here.
     */
    override fun page(category: Category) = TariffPlansScreen.newInstance(category.id!!)
}
