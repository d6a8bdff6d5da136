/*
 * Builds a RoomUssd on request: get() asks daoProvider for a UssdDao, then the static
 * providerRoomUssd calls the module with it and returns the result after a non-null check.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.local.dao.UssdDao;
import uz.ecma.data.reopsitory.db.RoomUssd;

public final class RepoRoomModule_ProviderRoomUssdFactory implements Factory<RoomUssd> {
  /**
   * The same module instance serves every get() call of this factory.
   */
  private final RepoRoomModule module;

  private final Provider<UssdDao> daoProvider;

  public RepoRoomModule_ProviderRoomUssdFactory(
      RepoRoomModule module, Provider<UssdDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public RoomUssd get() {
    return providerRoomUssd(module, daoProvider.get());
  }

  public static RepoRoomModule_ProviderRoomUssdFactory create(
      RepoRoomModule module, Provider<UssdDao> daoProvider) {
    return new RepoRoomModule_ProviderRoomUssdFactory(module, daoProvider);
  }

  public static RoomUssd providerRoomUssd(RepoRoomModule instance, UssdDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.providerRoomUssd(dao));
  }
}
