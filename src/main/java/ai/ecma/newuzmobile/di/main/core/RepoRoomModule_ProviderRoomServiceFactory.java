/*
 * Supplies RoomService instances: each get() reads a ServiceDao from daoProvider and forwards it
 * with the module to providerRoomService, whose non-null result is returned.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.local.dao.ServiceDao;
import uz.ecma.data.reopsitory.db.RoomService;

public final class RepoRoomModule_ProviderRoomServiceFactory implements Factory<RoomService> {
  private final RepoRoomModule module;

  private final Provider<ServiceDao> daoProvider;

  public RepoRoomModule_ProviderRoomServiceFactory(
      RepoRoomModule module, Provider<ServiceDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public RoomService get() {
    // No caching happens in this class, so whether two calls share an instance depends only on the
    // module method and on daoProvider.
    return providerRoomService(module, daoProvider.get());
  }

  public static RepoRoomModule_ProviderRoomServiceFactory create(
      RepoRoomModule module, Provider<ServiceDao> daoProvider) {
    return new RepoRoomModule_ProviderRoomServiceFactory(module, daoProvider);
  }

  public static RoomService providerRoomService(RepoRoomModule instance, ServiceDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.providerRoomService(dao));
  }
}
