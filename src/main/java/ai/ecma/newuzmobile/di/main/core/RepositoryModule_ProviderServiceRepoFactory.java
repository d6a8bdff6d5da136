/*
 * Creates a ServiceRepository on request by resolving a RoomService and an ApiService through
 * their providers and handing them to RepositoryModule.providerServiceRepo. The three fields are
 * final and set once. Each get repeats both lookups and the module call.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.reopsitory.api.ApiService;
import uz.ecma.data.reopsitory.db.RoomService;
import uz.ecma.domain.repository.ServiceRepository;

public final class RepositoryModule_ProviderServiceRepoFactory implements Factory<ServiceRepository> {
  private final RepositoryModule module;

  private final Provider<RoomService> roomProvider;

  private final Provider<ApiService> apiProvider;

  public RepositoryModule_ProviderServiceRepoFactory(
      RepositoryModule module,
      Provider<RoomService> roomProvider,
      Provider<ApiService> apiProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ServiceRepository get() {
    return providerServiceRepo(module, roomProvider.get(), apiProvider.get());
  }

  public static RepositoryModule_ProviderServiceRepoFactory create(RepositoryModule module,
      Provider<RoomService> roomProvider, Provider<ApiService> apiProvider) {
    return new RepositoryModule_ProviderServiceRepoFactory(module, roomProvider, apiProvider);
  }

  /**
   * Usable without a factory instance when both dependencies are already at hand. It still throws
   * NullPointerException if the module yields null.
   */
  public static ServiceRepository providerServiceRepo(RepositoryModule instance,
      RoomService roomService, ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(instance.providerServiceRepo(roomService, apiService));
  }
}
