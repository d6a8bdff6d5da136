/*
 * Supplies a MenuUseCase by taking a MenuRepository from the stored provider and passing it to
 * UseCaseModule.providerMenuUseCase. The repository is resolved only when get runs, and again on
 * every call, so whatever that provider returns decides whether use cases share a repository.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.domain.repository.MenuRepository;
import uz.ecma.domain.usecase.MenuUseCase;

public final class UseCaseModule_ProviderMenuUseCaseFactory implements Factory<MenuUseCase> {
  private final UseCaseModule module;

  private final Provider<MenuRepository> repositoryProvider;

  public UseCaseModule_ProviderMenuUseCaseFactory(UseCaseModule module,
      Provider<MenuRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MenuUseCase get() {
    return providerMenuUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProviderMenuUseCaseFactory create(UseCaseModule module,
      Provider<MenuRepository> repositoryProvider) {
    return new UseCaseModule_ProviderMenuUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Lets a caller holding a MenuRepository build the use case directly. A null result throws
   * NullPointerException.
   */
  public static MenuUseCase providerMenuUseCase(UseCaseModule instance,
      MenuRepository menuRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providerMenuUseCase(menuRepository));
  }
}
