/*
 * Supplies a MenuRepository on demand by pulling a RoomMenu and an ApiMenu from their providers
 * and passing both to RepositoryModule.providerMenuRepo. create only stores the module and the two
 * providers, so nothing is resolved until get is called. Every get repeats the whole lookup,
 * because this class keeps no earlier result.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.reopsitory.api.ApiMenu;
import uz.ecma.data.reopsitory.db.RoomMenu;
import uz.ecma.domain.repository.MenuRepository;

public final class RepositoryModule_ProviderMenuRepoFactory implements Factory<MenuRepository> {
  private final RepositoryModule module;

  private final Provider<RoomMenu> roomProvider;

  private final Provider<ApiMenu> apiProvider;

  public RepositoryModule_ProviderMenuRepoFactory(
      RepositoryModule module,
      Provider<RoomMenu> roomProvider,
      Provider<ApiMenu> apiProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public MenuRepository get() {
    // Java evaluates arguments left to right, so the RoomMenu provider is always asked before the
    // ApiMenu provider.
    return providerMenuRepo(module, roomProvider.get(), apiProvider.get());
  }

  public static RepositoryModule_ProviderMenuRepoFactory create(RepositoryModule module,
      Provider<RoomMenu> roomProvider, Provider<ApiMenu> apiProvider) {
    return new RepositoryModule_ProviderMenuRepoFactory(module, roomProvider, apiProvider);
  }

  public static MenuRepository providerMenuRepo(RepositoryModule instance, RoomMenu roomMenu,
      ApiMenu apiMenu) {
    return Preconditions.checkNotNullFromProvides(instance.providerMenuRepo(roomMenu, apiMenu));
  }
}
