/*
 * Supplies a NetworkCategoryRepository on demand by taking a RoomNetworkCategory and an
 * ApiNetworkCategory from their providers and handing them to
 * RepositoryModule.providerNetworkCategoryRepo. The constructor and create only store references.
 * Resolution happens inside get, and it happens again on each call, since no result is cached in
 * this class.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.reopsitory.api.ApiNetworkCategory;
import uz.ecma.data.reopsitory.db.RoomNetworkCategory;
import uz.ecma.domain.repository.NetworkCategoryRepository;

public final class RepositoryModule_ProviderNetworkCategoryRepoFactory implements Factory<NetworkCategoryRepository> {
  private final RepositoryModule module;

  private final Provider<RoomNetworkCategory> roomProvider;

  private final Provider<ApiNetworkCategory> apiProvider;

  public RepositoryModule_ProviderNetworkCategoryRepoFactory(
      RepositoryModule module,
      Provider<RoomNetworkCategory> roomProvider,
      Provider<ApiNetworkCategory> apiProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NetworkCategoryRepository get() {
    // The room-side dependency is fetched first because arguments are evaluated left to right. A
    // provider that throws stops the call before the module method runs.
    return providerNetworkCategoryRepo(module, roomProvider.get(), apiProvider.get());
  }

  public static RepositoryModule_ProviderNetworkCategoryRepoFactory create(RepositoryModule module,
      Provider<RoomNetworkCategory> roomProvider, Provider<ApiNetworkCategory> apiProvider) {
    return new RepositoryModule_ProviderNetworkCategoryRepoFactory(module, roomProvider, apiProvider);
  }

  public static NetworkCategoryRepository providerNetworkCategoryRepo(RepositoryModule instance,
      RoomNetworkCategory roomNetworkCategory, ApiNetworkCategory apiNetworkCategory) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this path never hands out a null repository.
    return Preconditions.checkNotNullFromProvides(instance.providerNetworkCategoryRepo(roomNetworkCategory, apiNetworkCategory));
  }
}
