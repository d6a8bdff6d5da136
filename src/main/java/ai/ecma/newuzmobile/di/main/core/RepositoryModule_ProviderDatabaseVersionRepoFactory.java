/*
 * Produces a DatabaseVersionRepository by combining a RoomDatabaseVersion and an
 * ApiDatabaseVersion through the module's providerDatabaseVersionRepo. The constructor or create()
 * records the module and both providers, get() resolves the providers in order, and the static
 * helper calls the module and throws if it returns null.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.reopsitory.api.ApiDatabaseVersion;
import uz.ecma.data.reopsitory.db.RoomDatabaseVersion;
import uz.ecma.domain.repository.DatabaseVersionRepository;

public final class RepositoryModule_ProviderDatabaseVersionRepoFactory implements Factory<DatabaseVersionRepository> {
  private final RepositoryModule module;

  private final Provider<RoomDatabaseVersion> roomProvider;

  private final Provider<ApiDatabaseVersion> apiProvider;

  public RepositoryModule_ProviderDatabaseVersionRepoFactory(
      RepositoryModule module, Provider<RoomDatabaseVersion> roomProvider,
      Provider<ApiDatabaseVersion> apiProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public DatabaseVersionRepository get() {
    // roomProvider is resolved before apiProvider; if the room side throws, the api provider is
    // never touched and no repository is built.
    return providerDatabaseVersionRepo(module, roomProvider.get(), apiProvider.get());
  }

  public static RepositoryModule_ProviderDatabaseVersionRepoFactory create(RepositoryModule module,
      Provider<RoomDatabaseVersion> roomProvider, Provider<ApiDatabaseVersion> apiProvider) {
    return new RepositoryModule_ProviderDatabaseVersionRepoFactory(module, roomProvider, apiProvider);
  }

  /**
   * Static so the same module call and null check can run with dependencies that were resolved
   * elsewhere; the result is returned unchanged when non-null.
   */
  public static DatabaseVersionRepository providerDatabaseVersionRepo(RepositoryModule instance,
      RoomDatabaseVersion roomVersion, ApiDatabaseVersion apiVersion) {
    return Preconditions.checkNotNullFromProvides(instance.providerDatabaseVersionRepo(roomVersion, apiVersion));
  }
}
