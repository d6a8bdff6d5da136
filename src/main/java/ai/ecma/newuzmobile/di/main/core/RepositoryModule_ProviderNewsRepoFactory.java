/*
 * Produces a NewsRepository by drawing a RoomNews and an ApiNews from the stored providers and
 * giving them to RepositoryModule.providerNewsRepo. Storing providers rather than values delays
 * resolution until get runs. Each call of get repeats it in full.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.reopsitory.api.ApiNews;
import uz.ecma.data.reopsitory.db.RoomNews;
import uz.ecma.domain.repository.NewsRepository;

public final class RepositoryModule_ProviderNewsRepoFactory implements Factory<NewsRepository> {
  private final RepositoryModule module;

  private final Provider<RoomNews> roomNewsProvider;

  private final Provider<ApiNews> apiNewsProvider;

  public RepositoryModule_ProviderNewsRepoFactory(
      RepositoryModule module,
      Provider<RoomNews> roomNewsProvider,
      Provider<ApiNews> apiNewsProvider) {
    this.module = module;
    this.roomNewsProvider = roomNewsProvider;
    this.apiNewsProvider = apiNewsProvider;
  }

  @Override
  public NewsRepository get() {
    return providerNewsRepo(module, roomNewsProvider.get(), apiNewsProvider.get());
  }

  public static RepositoryModule_ProviderNewsRepoFactory create(RepositoryModule module,
      Provider<RoomNews> roomNewsProvider, Provider<ApiNews> apiNewsProvider) {
    return new RepositoryModule_ProviderNewsRepoFactory(module, roomNewsProvider, apiNewsProvider);
  }

  /**
   * Wraps the module call with checkNotNullFromProvides, which throws NullPointerException when
   * providerNewsRepo returns null instead of passing the null on.
   */
  public static NewsRepository providerNewsRepo(RepositoryModule instance, RoomNews roomNews,
      ApiNews apiNews) {
    return Preconditions.checkNotNullFromProvides(instance.providerNewsRepo(roomNews, apiNews));
  }
}
