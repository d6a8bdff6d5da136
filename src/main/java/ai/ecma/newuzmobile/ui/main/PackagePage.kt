/*
 * One ListScreen page serves three package kinds. newInstance stores a kind and a category id in
 * the arguments, load reads them back and asks the matching repository, and the adapter shows each
 * package's name and description in the injected language, followed by its price. Any kind other
 * than network or sms falls to the service repository, and that includes a missing kind.
 */
package ai.ecma.newuzmobile.ui.main

import ai.ecma.newuzmobile.ui.adapters.TextAdapter
import ai.ecma.newuzmobile.ui.base.ListScreen
import ai.ecma.newuzmobile.util.RunUssd
import androidx.core.os.bundleOf
import javax.inject.Inject
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.Package
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.NetworkRepository
import uz.ecma.domain.repository.ServiceRepository
import uz.ecma.domain.repository.SmsRepository

/** A tab's page: the internet, SMS or service packages of one category; a tap dials the package's code. */
class PackagePage : ListScreen<Package>() {
    @Inject
    lateinit var language: Language
    @Inject
    lateinit var networkRepository: NetworkRepository
    @Inject
    lateinit var smsRepository: SmsRepository
    @Inject
    lateinit var serviceRepository: ServiceRepository

    override suspend fun load(info: DataInfo<List<Package>>) {
        // requireArguments throws if the page was made without arguments, so build it through
        // newInstance.
        val category = requireArguments().getInt(CATEGORY)
        when (requireArguments().getString(KIND)) {
            NETWORK -> networkRepository.getListByCategory(category, info)
            SMS -> smsRepository.getListByCategory(category, info)
            else -> serviceRepository.getListByCategory(category, info)
        }
    }

    override fun adapter() = TextAdapter<Package>({
        listOf(it.nameByLang(language), it.descriptionByLang(language), it.price)
    }) { RunUssd.call(requireContext(), it.ussdCode) }

    companion object {
        const val NETWORK = "network"
        const val SMS = "sms"
        /**
         * SERVICE is never compared against directly; the else branch below catches it.
         */
        const val SERVICE = "service"
        /**
         * The keys are private, so only newInstance can fill them.
         */
        private const val KIND = "kind"
        private const val CATEGORY = "category"

        fun newInstance(kind: String, category: Int) =
            PackagePage().apply { arguments = bundleOf(KIND to kind, CATEGORY to category) }
    }
}
