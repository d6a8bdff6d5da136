/*
 * Loads the network categories for the current operator on the IO dispatcher and passes the
 * results to observers through LiveData. init starts the request, and the repository callback
 * posts the list on success, the message on error or exception, and a hide-progress signal in
 * finally. postValue is used throughout because the callbacks run off the main thread.
 */
package ai.ecma.newuzmobile.ui.main.internet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.NetworkCategory
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.domain.repository.NetworkCategoryRepository
import uz.ecma.domain.repository.SimCardRepository

class InternetCategoryViewModel @Inject constructor(
    private val networkCategory: NetworkCategoryRepository,
    private val currentOperator: CurrentOperator,
    val simCards: SimCardRepository,
) : ViewModel() {
    private val _networkCategoryList = MutableLiveData<List<NetworkCategory>>()
    val networkCategoryList: LiveData<List<NetworkCategory>> = _networkCategoryList
    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error
    private val _hideProgress = MutableLiveData<Unit>()
    val hideProgress: LiveData<Unit> = _hideProgress
    private val _showProgress = MutableLiveData<Unit>()
    val showProgress: LiveData<Unit> = _showProgress

    /**
     * Each call launches a new request, and its result arrives after init has returned.
     */
    fun init() {
        _showProgress.postValue(Unit)
        viewModelScope.launch(Dispatchers.IO) {
            networkCategory.getListByOperator(currentOperator.operator!!.id!!, object : DataInfo<List<NetworkCategory>> {
                override suspend fun success(data: List<NetworkCategory>) {
                    _networkCategoryList.postValue(data)
                }

                override suspend fun error(e: String) {
                    _error.postValue(e)
                }

                // An exception without a message posts null to error, and observers still receive
                // that null.
                override suspend fun exception(e: Exception) {
                    _error.postValue(e.message)
                }

                override suspend fun finally() {
                    _hideProgress.postValue(Unit)
                }
            })
        }
    }
}
