package ai.ecma.newuzmobile.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uz.ecma.domain.datasoruce.child.DataInfo

/** Holds the one list a simple screen or page shows, loaded once by the loader it is given. */
class ListViewModel : ViewModel() {
    private val _list = MutableLiveData<List<Any?>>()
    val list: LiveData<List<Any?>> = _list

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    fun <T> load(loader: suspend (DataInfo<List<T>>) -> Unit) {
        if (_list.value != null) return
        viewModelScope.launch(Dispatchers.IO) {
            loader(ListInfo<List<T>>({ _error.postValue(it) }) { _list.postValue(it) })
        }
    }
}
