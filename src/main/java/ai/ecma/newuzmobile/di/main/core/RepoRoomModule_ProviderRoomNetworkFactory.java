/*
 * Supplies a RoomNetwork on demand by passing a NetworkDao, fetched from its provider at call
 * time, to the module's providerRoomNetwork method and rejecting a null result. Both get() and the
 * static helper end in the same null check.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.local.dao.NetworkDao;
import uz.ecma.data.reopsitory.db.RoomNetwork;

public final class RepoRoomModule_ProviderRoomNetworkFactory implements Factory<RoomNetwork> {
  private final RepoRoomModule module;

  private final Provider<NetworkDao> daoProvider;

  public RepoRoomModule_ProviderRoomNetworkFactory(
      RepoRoomModule module, Provider<NetworkDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public RoomNetwork get() {
    // The DAO is pulled from its provider on every call and nothing is kept here, so repeated
    // get() calls invoke the module method again.
    return providerRoomNetwork(module, daoProvider.get());
  }

  public static RepoRoomModule_ProviderRoomNetworkFactory create(
      RepoRoomModule module, Provider<NetworkDao> daoProvider) {
    return new RepoRoomModule_ProviderRoomNetworkFactory(module, daoProvider);
  }

  public static RoomNetwork providerRoomNetwork(RepoRoomModule instance, NetworkDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.providerRoomNetwork(dao));
  }
}
