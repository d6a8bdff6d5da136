/*
 * Exposes the current operator's service categories as LiveData. Nothing loads until init is
 * called. Each call starts a new background fetch, and a successful fetch posts the list. The
 * current operator and its id must be set before init, or the !! throws.
 */
package ai.ecma.newuzmobile.ui.main.service

import ai.ecma.newuzmobile.ui.main.ListInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uz.ecma.domain.models.ServiceCategory
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.domain.repository.ServiceCategoryRepository

class ServiceCategoryViewModel @Inject constructor(
    private val serviceCategoryRepository: ServiceCategoryRepository,
    private val currentOperator: CurrentOperator
) : ViewModel() {
    /**
     * This stays empty after a failed fetch, because ListInfo's default error handler does
     * nothing.
     */
    private val _serviceCategoryList = MutableLiveData<List<ServiceCategory>>()
    val serviceCategoryList: LiveData<List<ServiceCategory>> = _serviceCategoryList

    /** Loads the current operator's service categories. */
    fun init() {
        viewModelScope.launch(Dispatchers.IO) {
            serviceCategoryRepository.getListByOperator(currentOperator.operator!!.id!!,
                ListInfo { _serviceCategoryList.postValue(it) })
        }
    }
}
