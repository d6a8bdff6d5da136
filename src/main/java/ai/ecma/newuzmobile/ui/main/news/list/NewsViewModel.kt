/*
 * Loads the news list for the current operator as soon as the view model is created and exposes
 * the outcome through LiveData. The repository reports back through the DataInfo callbacks:
 * success publishes the list, error and exception publish a message, and finally signals that
 * progress can be hidden. Every update uses postValue, so callbacks may come from any thread.
 */
package ai.ecma.newuzmobile.ui.main.news.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.News
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.domain.repository.NewsRepository

class NewsViewModel @Inject constructor(
    private val newsRepository: NewsRepository,
    private val currentOperator: CurrentOperator
) : ViewModel(), DataInfo<List<News>> {


    private val _news = MutableLiveData<List<News>>()
    val news: LiveData<List<News>> = _news

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    private val _hideProgress = MutableLiveData<Unit>()
    val hideProgress: LiveData<Unit> = _hideProgress

    private val _showProgress = MutableLiveData<Unit>()
    val showProgress: LiveData<Unit> = _showProgress

    init {
        render()
    }

    private fun render() {
        // Progress is posted before the coroutine starts, so observers see it ahead of any result
        // or error.
        _showProgress.postValue(Unit)
        viewModelScope.launch {
            newsRepository.getListByOperator(currentOperator.operator!!.id!!, this@NewsViewModel)
        }
    }

    override suspend fun error(data: String) {
        _error.postValue(data)
    }

    override suspend fun exception(e: Exception) {
        _error.postValue(e.message)
    }

    override suspend fun success(data: List<News>) {
        _news.postValue(data)
    }

    override suspend fun `finally`() {
        _hideProgress.postValue(Unit)
    }

}
