/*
 * Builds a NetworkRepository when asked by resolving a RoomNetwork and an ApiNetwork through their
 * providers and passing both to RepositoryModule.providerNetworkRepo. The fields are set once in
 * the constructor and never change. Each get call fetches fresh arguments and calls the module
 * method again.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.reopsitory.api.ApiNetwork;
import uz.ecma.data.reopsitory.db.RoomNetwork;
import uz.ecma.domain.repository.NetworkRepository;

public final class RepositoryModule_ProviderNetworkRepoFactory implements Factory<NetworkRepository> {
  private final RepositoryModule module;

  private final Provider<RoomNetwork> roomProvider;

  private final Provider<ApiNetwork> apiProvider;

  public RepositoryModule_ProviderNetworkRepoFactory(
      RepositoryModule module,
      Provider<RoomNetwork> roomProvider,
      Provider<ApiNetwork> apiProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NetworkRepository get() {
    return providerNetworkRepo(module, roomProvider.get(), apiProvider.get());
  }

  public static RepositoryModule_ProviderNetworkRepoFactory create(RepositoryModule module,
      Provider<RoomNetwork> roomProvider, Provider<ApiNetwork> apiProvider) {
    return new RepositoryModule_ProviderNetworkRepoFactory(module, roomProvider, apiProvider);
  }

  /**
   * Callers that already hold both objects can call this directly, bypassing the providers. A null
   * instance fails with NullPointerException before any repository is built.
   */
  public static NetworkRepository providerNetworkRepo(RepositoryModule instance,
      RoomNetwork roomNetwork, ApiNetwork apiNetwork) {
    return Preconditions.checkNotNullFromProvides(instance.providerNetworkRepo(roomNetwork, apiNetwork));
  }
}
