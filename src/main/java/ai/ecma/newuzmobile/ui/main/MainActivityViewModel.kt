/*
 * Adds the activity's own state to the operator model it extends. The menu is fetched once, in the
 * background, when the model is made, and it is posted to menuList on success. Failures are
 * dropped, because ListInfo's default error handler does nothing. Sending the token swallows any
 * exception. The two toolbar flags are set through value, so clickInfo and clickShare must run on
 * the main thread.
 */
package ai.ecma.newuzmobile.ui.main

import ai.ecma.newuzmobile.ui.main.home.HomeViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uz.ecma.domain.models.Menu
import uz.ecma.domain.models.TokenBody
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.domain.repository.SimCardRepository
import uz.ecma.domain.repository.TokenRepository
import uz.ecma.domain.usecase.MenuUseCase
import uz.ecma.domain.usecase.OperatorUseCase

/** The activity's model: the operators (as HomeViewModel loads them), the menu, the token and the toolbar's taps. */
class MainActivityViewModel @Inject constructor(
    operatorUseCase: OperatorUseCase,
    currentOperator: CurrentOperator,
    simCards: SimCardRepository,
    private val menuUseCase: MenuUseCase,
    private val tokenRepository: TokenRepository
) : HomeViewModel(operatorUseCase, currentOperator, simCards) {
    private val _menuList = MutableLiveData<List<Menu>>()
    val menuList: LiveData<List<Menu>> = _menuList

    private val _infoBtn = MutableLiveData<Boolean>()
    val infoBtn: LiveData<Boolean> = _infoBtn

    private val _shareTariff = MutableLiveData<Boolean>()
    val shareTariff: LiveData<Boolean> = _shareTariff

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed here because the callback runs on the IO dispatcher.
            menuUseCase.getMenu(ListInfo { _menuList.postValue(it) })
        }
    }

    fun sendToken(body: TokenBody) {
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching keeps a failed upload from ending the coroutine with an error. The
            // result is discarded, so nothing retries or reports the failure.
            runCatching { tokenRepository.sendToken(body) }
        }
    }

    fun clickInfo(show: Boolean) {
        _infoBtn.value = show
    }

    fun clickShare(share: Boolean) {
        _shareTariff.value = share
    }
}
