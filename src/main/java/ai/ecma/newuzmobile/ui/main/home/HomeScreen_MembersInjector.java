/*
 * Fills the injectable fields of a HomeScreen fragment from three Dagger Providers. The
 * constructor or create stores the providers, and each injectMembers call reads them and passes
 * the values to static setters. Here language is set before the view model factory, and the
 * factory field is named providerFactory rather than provideFactory as in the other screens.
 */
package ai.ecma.newuzmobile.ui.main.home;

import ai.ecma.newuzmobile.viewmodles.ViewModelProvideFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import uz.ecma.domain.models.enams.Language;

public final class HomeScreen_MembersInjector implements MembersInjector<HomeScreen> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Language> languageProvider;

  private final Provider<ViewModelProvideFactory> providerFactoryProvider;

  public HomeScreen_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Language> languageProvider,
      Provider<ViewModelProvideFactory> providerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.languageProvider = languageProvider;
    this.providerFactoryProvider = providerFactoryProvider;
  }

  public static MembersInjector<HomeScreen> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Language> languageProvider,
      Provider<ViewModelProvideFactory> providerFactoryProvider) {
    return new HomeScreen_MembersInjector(androidInjectorProvider, languageProvider, providerFactoryProvider);
  }

  /**
   * Injects the android injector through DaggerFragment's own injector first, then language and
   * the view model factory, each read from its provider anew on this call.
   */
  @Override
  public void injectMembers(HomeScreen instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectLanguage(instance, languageProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
  }

  public static void injectLanguage(HomeScreen instance, Language language) {
    instance.language = language;
  }

  /**
   * Assigns HomeScreen.providerFactory directly, so that field and language must not be private;
   * renaming the field on HomeScreen requires renaming it here too.
   */
  public static void injectProviderFactory(HomeScreen instance,
      ViewModelProvideFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }
}
