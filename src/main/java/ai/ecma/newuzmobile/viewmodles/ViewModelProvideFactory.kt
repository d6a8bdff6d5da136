/*
 * Creates each view model by looking up its class in the injected map of providers and calling
 * that provider. A class that is not in the map throws IllegalArgumentException.
 */
package ai.ecma.newuzmobile.viewmodles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/** Makes each view model through its provider. */
class ViewModelProvideFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    /**
     * The provider returns a ViewModel, which is cast to T here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        (creators[modelClass] ?: throw IllegalArgumentException("unknown view model $modelClass")).get() as T
}
