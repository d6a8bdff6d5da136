/*
 * Provides a ServiceCategoryRepository by fetching a RoomServiceCategory and an ApiServiceCategory
 * from their providers and passing them to RepositoryModule.providerServiceCategoryRepo. Nothing
 * is resolved in the constructor or in create. Resolution waits for get, and every get call
 * performs it again, since the built repository is not stored here.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.reopsitory.api.ApiServiceCategory;
import uz.ecma.data.reopsitory.db.RoomServiceCategory;
import uz.ecma.domain.repository.ServiceCategoryRepository;

public final class RepositoryModule_ProviderServiceCategoryRepoFactory implements Factory<ServiceCategoryRepository> {
  private final RepositoryModule module;

  private final Provider<RoomServiceCategory> roomProvider;

  private final Provider<ApiServiceCategory> apiProvider;

  public RepositoryModule_ProviderServiceCategoryRepoFactory(
      RepositoryModule module,
      Provider<RoomServiceCategory> roomProvider,
      Provider<ApiServiceCategory> apiProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ServiceCategoryRepository get() {
    // Left-to-right argument evaluation means the room provider runs before the api provider on
    // each call.
    return providerServiceCategoryRepo(module, roomProvider.get(), apiProvider.get());
  }

  public static RepositoryModule_ProviderServiceCategoryRepoFactory create(RepositoryModule module,
      Provider<RoomServiceCategory> roomProvider, Provider<ApiServiceCategory> apiProvider) {
    return new RepositoryModule_ProviderServiceCategoryRepoFactory(module, roomProvider, apiProvider);
  }

  public static ServiceCategoryRepository providerServiceCategoryRepo(RepositoryModule instance,
      RoomServiceCategory roomServiceCategory, ApiServiceCategory apiServiceCategory) {
    // checkNotNullFromProvides turns a null result from the module method into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerServiceCategoryRepo(roomServiceCategory, apiServiceCategory));
  }
}
