/*
 * Loads the Daqiqa list for a given order from DaqiqaRepository and exposes it to a view as
 * LiveData. render emits progressShow, then calls the repository from a coroutine on the IO
 * dispatcher. The repository answers through callbacks that post either the list or an error
 * message, and each of them ends by posting progressHide. finally does nothing.
 */
package ai.ecma.newuzmobile.ui.main.daqiqa.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.Daqiqa
import uz.ecma.domain.repository.DaqiqaRepository
import uz.ecma.domain.repository.SimCardRepository

class DaqiqaViewModel @Inject constructor(
    private val daqiqaRepository: DaqiqaRepository,
   val simCards: SimCardRepository
) : ViewModel() {

    private val _listDaqiqa = MutableLiveData<List<Daqiqa>>()
    val listDaqiqa: LiveData<List<Daqiqa>> = _listDaqiqa

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    /**
     * Unit-typed events: observers react to each emission, since the value itself carries nothing.
     */
    private val _progressShow = MutableLiveData<Unit>()
    val progressShow: LiveData<Unit> = _progressShow

    private val _progressHide = MutableLiveData<Unit>()
    val progressHide: LiveData<Unit> = _progressHide

    fun render(order: Int?) {
        // Uses value, not postValue, so observers see it before the background work starts; render
        // must therefore be called on the main thread.
        _progressShow.value = Unit
        viewModelScope.launch(Dispatchers.IO) {
            daqiqaRepository.getListByOrder(order!!, object : DataInfo<List<Daqiqa>> {
                override suspend fun success(data: List<Daqiqa>) {
                    // postValue is used because this callback may run on the IO dispatcher the
                    // request was started on.
                    _listDaqiqa.postValue(data)
                    _progressHide.postValue(Unit)
                }

                override suspend fun error(e: String) {
                    _error.postValue(e)
                    _progressHide.postValue(Unit)
                }

                override suspend fun exception(e: Exception) {
                    // message can be null, so error observers may receive null.
                    _error.postValue(e.message)
                    _progressHide.postValue(Unit)
                }

                override suspend fun finally() {
                }

            })
        }
    }
}
