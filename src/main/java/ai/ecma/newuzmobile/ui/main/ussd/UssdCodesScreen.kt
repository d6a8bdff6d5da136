/*
 * Lists the current operator's USSD codes through the shared ListScreen flow. load asks the
 * repository by the operator id, so the current operator and its id must be set first. Each row
 * shows the name in the injected language and the code, and a tap dials that code.
 */
package ai.ecma.newuzmobile.ui.main.ussd

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.ui.adapters.TextAdapter
import ai.ecma.newuzmobile.ui.base.ListScreen
import ai.ecma.newuzmobile.ui.main.MainActivity
import ai.ecma.newuzmobile.util.RunUssd
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.Ussd
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.domain.repository.UssdRepository

/** The current operator's USSD codes; a tap dials one. */
class UssdCodesScreen : ListScreen<Ussd>() {
    @Inject
    lateinit var language: Language
    @Inject
    lateinit var currentOperator: CurrentOperator
    @Inject
    lateinit var ussdRepository: UssdRepository

    /**
     * The toolbar title is set before the base setup runs, and the cast requires MainActivity as
     * the host.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarName(R.string.ussd_kodlar)
        super.onViewCreate(view, savedInstanceState)
    }

    override suspend fun load(info: DataInfo<List<Ussd>>) =
        ussdRepository.getListByOperator(currentOperator.operator!!.id!!, info)

    /**
     * null is passed as the third text of each row.
     */
    override fun adapter() = TextAdapter<Ussd>({ listOf(it.nameByLang(language), it.code, null) }) {
        RunUssd.call(requireContext(), it.code)
    }
}
