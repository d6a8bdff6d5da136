/*
 * Supplies an SmsCategoryRepository by taking a RoomSmsCategory and an ApiSmsCategory from their
 * providers and giving both to RepositoryModule.providerSmsCategoryRepo. Because only providers
 * are stored, resolution waits until get is called. Each later call of get resolves again instead
 * of reusing an earlier repository.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.reopsitory.api.ApiSmsCategory;
import uz.ecma.data.reopsitory.db.RoomSmsCategory;
import uz.ecma.domain.repository.SmsCategoryRepository;

public final class RepositoryModule_ProviderSmsCategoryRepoFactory implements Factory<SmsCategoryRepository> {
  private final RepositoryModule module;

  private final Provider<RoomSmsCategory> roomProvider;

  private final Provider<ApiSmsCategory> apiProvider;

  public RepositoryModule_ProviderSmsCategoryRepoFactory(
      RepositoryModule module,
      Provider<RoomSmsCategory> roomProvider,
      Provider<ApiSmsCategory> apiProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SmsCategoryRepository get() {
    // The room provider's get runs before the api provider's, since Java evaluates arguments in
    // order.
    return providerSmsCategoryRepo(module, roomProvider.get(), apiProvider.get());
  }

  public static RepositoryModule_ProviderSmsCategoryRepoFactory create(RepositoryModule module,
      Provider<RoomSmsCategory> roomProvider, Provider<ApiSmsCategory> apiProvider) {
    return new RepositoryModule_ProviderSmsCategoryRepoFactory(module, roomProvider, apiProvider);
  }

  public static SmsCategoryRepository providerSmsCategoryRepo(RepositoryModule instance,
      RoomSmsCategory roomSmsCategory, ApiSmsCategory apiSmsCategory) {
    // A null return from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerSmsCategoryRepo(roomSmsCategory, apiSmsCategory));
  }
}
