/*
 * Creates a DaqiqaCategoryRepository from a RoomDaqiqaCategory and an ApiDaqiqaCategory: get()
 * pulls one of each from its provider and passes them, together with the held module, to the
 * static providerDaqiqaCategoryRepo, which calls the module and refuses a null result.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.reopsitory.api.ApiDaqiqaCategory;
import uz.ecma.data.reopsitory.db.RoomDaqiqaCategory;
import uz.ecma.domain.repository.DaqiqaCategoryRepository;

public final class RepositoryModule_ProviderDaqiqaCategoryRepoFactory implements Factory<DaqiqaCategoryRepository> {
  private final RepositoryModule module;

  private final Provider<RoomDaqiqaCategory> roomProvider;

  private final Provider<ApiDaqiqaCategory> apiProvider;

  /**
   * Stores the three references only; neither provider is consulted until get() runs.
   */
  public RepositoryModule_ProviderDaqiqaCategoryRepoFactory(
      RepositoryModule module, Provider<RoomDaqiqaCategory> roomProvider,
      Provider<ApiDaqiqaCategory> apiProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public DaqiqaCategoryRepository get() {
    // The room dependency is resolved before the api dependency because arguments are evaluated
    // left to right.
    return providerDaqiqaCategoryRepo(module, roomProvider.get(), apiProvider.get());
  }

  public static RepositoryModule_ProviderDaqiqaCategoryRepoFactory create(RepositoryModule module,
      Provider<RoomDaqiqaCategory> roomProvider, Provider<ApiDaqiqaCategory> apiProvider) {
    return new RepositoryModule_ProviderDaqiqaCategoryRepoFactory(module, roomProvider, apiProvider);
  }

  /**
   * Shared by get() and by callers that already hold both dependencies, so both routes apply the
   * same null check.
   */
  public static DaqiqaCategoryRepository providerDaqiqaCategoryRepo(RepositoryModule instance,
      RoomDaqiqaCategory roomCategory, ApiDaqiqaCategory apiCategory) {
    return Preconditions.checkNotNullFromProvides(instance.providerDaqiqaCategoryRepo(roomCategory, apiCategory));
  }
}
