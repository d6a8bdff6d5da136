/*
 * Holds the operator list and the selected operator as LiveData, fed from background coroutines.
 * Construction starts loadOperators, which posts the list or an exception message.
 * setCurrentOperator loads one operator by id, saves it in the shared CurrentOperator and then
 * posts it to renderView.
 */
package ai.ecma.newuzmobile.ui.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.models.Operator
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.domain.repository.SimCardRepository
import uz.ecma.domain.usecase.OperatorUseCase

open class HomeViewModel @Inject constructor(
    private val operatorUseCase: OperatorUseCase,
    private val currentOperator: CurrentOperator,
    val simCards: SimCardRepository
) : ViewModel() {
    private val _operators = MutableLiveData<ArrayList<Operator>>()
    val operators: LiveData<ArrayList<Operator>> = _operators

    private val _renderView = MutableLiveData<Operator>()
    val renderView: LiveData<Operator> = _renderView

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    init {
        loadOperators()
    }

    fun loadOperators() {
        // The work runs on Dispatchers.IO, so results go out through postValue; setValue would
        // throw off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            operatorUseCase.listOperators(object : DataInfo<List<Operator>> {
                override suspend fun success(data: List<Operator>) {
                    // The cast only works if the use case hands over an ArrayList; any other List
                    // type throws ClassCastException here.
                    _operators.postValue(data as ArrayList<Operator>)
                }

                // Error strings are dropped; only exceptions reach the error LiveData.
                override suspend fun error(e: String) {
                }

                override suspend fun exception(e: Exception) {
                    // Exception.message may be null, so observers can receive a null string.
                    _error.postValue(e.message)
                }

                override suspend fun finally() {
                }

            })
        }
    }

    fun setCurrentOperator(idOperator: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The operator is saved to currentOperator first, so other holders of that object see
            // the choice; the posted value is then read back from it.
            currentOperator.operator = operatorUseCase.operatorRepository.getData(idOperator)
            _renderView.postValue(currentOperator.operator)
        }
    }


}
