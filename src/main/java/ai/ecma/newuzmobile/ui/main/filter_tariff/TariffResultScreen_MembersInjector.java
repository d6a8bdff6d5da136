/*
 * Fills the injectable fields of a TariffResultScreen fragment from five Dagger Providers. The
 * constructor or create stores the providers, and each injectMembers call asks every provider for
 * a value and passes it to a static setter that writes the matching field. Unlike the daqiqa
 * screen injector, listColor comes before currentOperator in both the constructor parameters and
 * the injection order.
 */
package ai.ecma.newuzmobile.ui.main.filter_tariff;

import ai.ecma.newuzmobile.viewmodles.ViewModelProvideFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.List;

import javax.inject.Provider;

import uz.ecma.domain.models.enams.Language;
import uz.ecma.domain.repository.CurrentOperator;

public final class TariffResultScreen_MembersInjector
    implements MembersInjector<TariffResultScreen> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvideFactory> provideFactoryProvider;

  private final Provider<Language> languageProvider;

  private final Provider<List<Integer>> listColorProvider;

  private final Provider<CurrentOperator> currentOperatorProvider;

  /**
   * Parameter order here is androidInjector, provideFactory, language, listColor, currentOperator;
   * passing providers in the daqiqa screen's order would put the wrong provider on a parameter of
   * the same position only where the types match, and otherwise fail to compile.
   */
  public TariffResultScreen_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvideFactory> provideFactoryProvider,
      Provider<Language> languageProvider,
      Provider<List<Integer>> listColorProvider,
      Provider<CurrentOperator> currentOperatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.provideFactoryProvider = provideFactoryProvider;
    this.languageProvider = languageProvider;
    this.listColorProvider = listColorProvider;
    this.currentOperatorProvider = currentOperatorProvider;
  }

  public static MembersInjector<TariffResultScreen> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvideFactory> provideFactoryProvider,
      Provider<Language> languageProvider,
      Provider<List<Integer>> listColorProvider,
      Provider<CurrentOperator> currentOperatorProvider) {
    return new TariffResultScreen_MembersInjector(androidInjectorProvider, provideFactoryProvider, languageProvider, listColorProvider, currentOperatorProvider);
  }

  /**
   * Sets the android injector through DaggerFragment's own injector before the screen's own
   * fields, then reads each remaining provider once per call, so repeated injection of the same
   * screen overwrites the fields with fresh provider results.
   */
  @Override
  public void injectMembers(TariffResultScreen instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProvideFactory(instance, provideFactoryProvider.get());
    injectLanguage(instance, languageProvider.get());
    injectListColor(instance, listColorProvider.get());
    injectCurrentOperator(instance, currentOperatorProvider.get());
  }

  /**
   * Writes the field directly, so provideFactory, language, listColor and currentOperator on
   * TariffResultScreen must not be private.
   */
  public static void injectProvideFactory(TariffResultScreen instance,
      ViewModelProvideFactory provideFactory) {
    instance.provideFactory = provideFactory;
  }

  public static void injectLanguage(TariffResultScreen instance, Language language) {
    instance.language = language;
  }

  public static void injectListColor(TariffResultScreen instance, List<Integer> listColor) {
    instance.listColor = listColor;
  }

  public static void injectCurrentOperator(TariffResultScreen instance,
      CurrentOperator currentOperator) {
    instance.currentOperator = currentOperator;
  }
}
