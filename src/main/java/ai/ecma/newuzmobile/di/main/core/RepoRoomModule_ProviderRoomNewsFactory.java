/*
 * Builds a RoomNews by asking the stored module's providerRoomNews for one, using a NewsDao taken
 * from daoProvider when get() runs.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.local.dao.NewsDao;
import uz.ecma.data.reopsitory.db.RoomNews;

public final class RepoRoomModule_ProviderRoomNewsFactory implements Factory<RoomNews> {
  private final RepoRoomModule module;

  private final Provider<NewsDao> daoProvider;

  public RepoRoomModule_ProviderRoomNewsFactory(
      RepoRoomModule module, Provider<NewsDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public RoomNews get() {
    return providerRoomNews(module, daoProvider.get());
  }

  public static RepoRoomModule_ProviderRoomNewsFactory create(RepoRoomModule module,
      Provider<NewsDao> daoProvider) {
    return new RepoRoomModule_ProviderRoomNewsFactory(module, daoProvider);
  }

  public static RoomNews providerRoomNews(RepoRoomModule instance, NewsDao dao) {
    // A null from the module method makes checkNotNullFromProvides throw instead of returning, so
    // callers never receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.providerRoomNews(dao));
  }
}
