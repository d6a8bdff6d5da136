/*
 * Loads the current operator's SMS categories lazily and returns the same LiveData on every call.
 * The getter starts a fetch only while no list has been posted yet.
 */
package ai.ecma.newuzmobile.ui.main.sms

import ai.ecma.newuzmobile.ui.main.ListInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uz.ecma.domain.models.SmsCategory
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.domain.repository.SmsCategoryRepository

class SmsCategoryViewModel @Inject constructor(
    private val smsCategoryRepository: SmsCategoryRepository,
    private val currentOperator: CurrentOperator
) : ViewModel() {
    private val smsCategories = MutableLiveData<List<SmsCategory>>()

    /** The current operator's SMS categories, loaded on the first call. */
    fun getSmsCategories(): LiveData<List<SmsCategory>> {
        // The value stays null until the post lands, so every call made before the first answer
        // starts another fetch.
        if (smsCategories.value == null) viewModelScope.launch(Dispatchers.IO) {
            smsCategoryRepository.getListByOperator(currentOperator.operator!!.id!!,
                ListInfo { smsCategories.postValue(it) })
        }
        return smsCategories
    }
}
