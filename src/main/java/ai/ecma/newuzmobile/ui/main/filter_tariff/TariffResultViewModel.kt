/*
 * Keeps one tariff LiveData that three queries feed through a single shared ListInfo, so whichever
 * query answers last decides what tariff holds. A failed query posts an empty list, so observers
 * still get an update with nothing to show. The filter query first requests every operator and
 * posts them to operators, then runs the tariff filter in the same coroutine.
 */
package ai.ecma.newuzmobile.ui.main.filter_tariff

import ai.ecma.newuzmobile.ui.main.ListInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uz.ecma.domain.models.Operator
import uz.ecma.domain.models.Tariff
import uz.ecma.domain.repository.OperatorRepository
import uz.ecma.domain.repository.SimCardRepository
import uz.ecma.domain.repository.TariffRepository

/** Lists of tariffs: a category's, the filter's (with every operator, for the badges) and those of one price. */
class TariffResultViewModel @Inject constructor(
    private val tariffRepository: TariffRepository,
    private val operatorRepository: OperatorRepository,
    val simCards: SimCardRepository
) : ViewModel() {
    private val _tariff = MutableLiveData<List<Tariff>>()
    val tariff: LiveData<List<Tariff>> = _tariff

    private val _operators = MutableLiveData<List<Operator>>()
    val operators: LiveData<List<Operator>> = _operators

    /**
     * The error text is dropped and only an empty list is posted, so to observers an error looks
     * like an answer with no results.
     */
    private val info = ListInfo<List<Tariff>>({ _tariff.postValue(ArrayList()) }) { _tariff.postValue(it) }

    /**
     * The eight bounds go to the repository as start and end pairs, in the order price, minutes,
     * sms, internet.
     */
    fun getFilterTariff(priceStart: Int, priceEnd: Int, minStart: Int, minEnd: Int, smsStart: Int, smsEnd: Int,
        internetStart: Int, internetEnd: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            operatorRepository.getData(ListInfo { _operators.postValue(it) })
            tariffRepository.getFilterTariff(priceStart, priceEnd, minStart, minEnd, smsStart, smsEnd,
                internetStart, internetEnd, info)
        }
    }

    /**
     * The price and the id go to the repository together with the shared callback.
     */
    fun getPriceSameTariff(price: Int, id: Int) {
        viewModelScope.launch(Dispatchers.IO) { tariffRepository.getPriceSameTariff(price, id, info) }
    }

    fun getTariffsByCategory(categoryId: Int) {
        // Fills tariff with one category's tariffs; TariffPlansScreen uses this.
        viewModelScope.launch(Dispatchers.IO) { tariffRepository.getListByCategory(categoryId, info) }
    }
}
