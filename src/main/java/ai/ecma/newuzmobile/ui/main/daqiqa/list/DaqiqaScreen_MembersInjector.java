/*
 * Fills the injectable fields of a DaqiqaScreen fragment from five Dagger Providers. The
 * constructor or create only stores the providers. Each injectMembers call then asks every
 * provider for a value and hands it to a static setter that writes the matching field. The static
 * setters can also be called on their own to set a single field without any provider.
 */
package ai.ecma.newuzmobile.ui.main.daqiqa.list;

import ai.ecma.newuzmobile.viewmodles.ViewModelProvideFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.List;

import javax.inject.Provider;

import uz.ecma.domain.models.enams.Language;
import uz.ecma.domain.repository.CurrentOperator;

public final class DaqiqaScreen_MembersInjector implements MembersInjector<DaqiqaScreen> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvideFactory> provideFactoryProvider;

  private final Provider<Language> languageProvider;

  private final Provider<CurrentOperator> currentOperatorProvider;

  private final Provider<List<Integer>> listColorProvider;

  /**
   * Keeps the providers unread; no value is fetched until injectMembers runs, so building the
   * injector has no effect on the bindings.
   */
  public DaqiqaScreen_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvideFactory> provideFactoryProvider,
      Provider<Language> languageProvider,
      Provider<CurrentOperator> currentOperatorProvider,
      Provider<List<Integer>> listColorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.provideFactoryProvider = provideFactoryProvider;
    this.languageProvider = languageProvider;
    this.currentOperatorProvider = currentOperatorProvider;
    this.listColorProvider = listColorProvider;
  }

  public static MembersInjector<DaqiqaScreen> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvideFactory> provideFactoryProvider,
      Provider<Language> languageProvider,
      Provider<CurrentOperator> currentOperatorProvider,
      Provider<List<Integer>> listColorProvider) {
    return new DaqiqaScreen_MembersInjector(androidInjectorProvider, provideFactoryProvider, languageProvider, currentOperatorProvider, listColorProvider);
  }

  /**
   * Runs DaggerFragment's own injection of the android injector first, then the four fields
   * declared on DaqiqaScreen. Each get call happens per injection, so whether two screens share an
   * instance depends on how the provider was bound.
   */
  @Override
  public void injectMembers(DaqiqaScreen instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProvideFactory(instance, provideFactoryProvider.get());
    injectLanguage(instance, languageProvider.get());
    injectCurrentOperator(instance, currentOperatorProvider.get());
    injectListColor(instance, listColorProvider.get());
  }

  /**
   * Assigns the field directly from outside the class, so provideFactory, language,
   * currentOperator and listColor on DaqiqaScreen must stay non-private for these setters to
   * compile.
   */
  public static void injectProvideFactory(DaqiqaScreen instance,
      ViewModelProvideFactory provideFactory) {
    instance.provideFactory = provideFactory;
  }

  public static void injectLanguage(DaqiqaScreen instance, Language language) {
    instance.language = language;
  }

  public static void injectCurrentOperator(DaqiqaScreen instance,
      CurrentOperator currentOperator) {
    instance.currentOperator = currentOperator;
  }

  public static void injectListColor(DaqiqaScreen instance, List<Integer> listColor) {
    instance.listColor = listColor;
  }
}
