/*
 * Shows contacts through the shared ListScreen flow. load passes the repository's answer straight
 * to the callback it is given, and the adapter maps each contact to its name, phone and email.
 */
package ai.ecma.newuzmobile.ui.main.contact

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.ui.adapters.TextAdapter
import ai.ecma.newuzmobile.ui.base.ListScreen
import ai.ecma.newuzmobile.ui.main.MainActivity
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.Contact
import uz.ecma.domain.repository.ContactRepository

/** The contacts: name, phone and email of each. */
class ContactScreen : ListScreen<Contact>() {
    @Inject
    lateinit var contactRepository: ContactRepository

    /**
     * The toolbar title is set before the base setup runs. The cast throws if any activity other
     * than MainActivity hosts this screen.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarName(R.string.kontaktlar)
        super.onViewCreate(view, savedInstanceState)
    }

    override suspend fun load(info: DataInfo<List<Contact>>) = contactRepository.getData(info)

    /**
     * Tapping a row does nothing.
     */
    override fun adapter() = TextAdapter<Contact>({ listOf(it.name, it.phone, it.email) }) {}
}
