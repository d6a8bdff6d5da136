/*
 * Supplies a TariffCategoryRepository by resolving a RoomTariffCategory and an ApiTariffCategory
 * through their providers and passing both to RepositoryModule.providerTariffCategoryRepo. create
 * and the constructor only keep references, so no dependency is touched until get. Each get call
 * repeats both lookups, because nothing built here is cached.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.reopsitory.api.ApiTariffCategory;
import uz.ecma.data.reopsitory.db.RoomTariffCategory;
import uz.ecma.domain.repository.TariffCategoryRepository;

public final class RepositoryModule_ProviderTariffCategoryRepoFactory implements Factory<TariffCategoryRepository> {
  private final RepositoryModule module;

  private final Provider<RoomTariffCategory> roomProvider;

  private final Provider<ApiTariffCategory> apiProvider;

  public RepositoryModule_ProviderTariffCategoryRepoFactory(
      RepositoryModule module,
      Provider<RoomTariffCategory> roomProvider,
      Provider<ApiTariffCategory> apiProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public TariffCategoryRepository get() {
    // The room-side provider is always queried first, because arguments are evaluated left to
    // right.
    return providerTariffCategoryRepo(module, roomProvider.get(), apiProvider.get());
  }

  public static RepositoryModule_ProviderTariffCategoryRepoFactory create(RepositoryModule module,
      Provider<RoomTariffCategory> roomProvider, Provider<ApiTariffCategory> apiProvider) {
    return new RepositoryModule_ProviderTariffCategoryRepoFactory(module, roomProvider, apiProvider);
  }

  public static TariffCategoryRepository providerTariffCategoryRepo(RepositoryModule instance,
      RoomTariffCategory roomTariffCategory, ApiTariffCategory apiTariffCategory) {
    // A null result from the module method is not passed on. It is turned into a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providerTariffCategoryRepo(roomTariffCategory, apiTariffCategory));
  }
}
