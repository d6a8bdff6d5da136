/*
 * Produces a RoomOperator from an OperatorDao: get() resolves the DAO provider, then hands the DAO
 * and the held module to the static providerRoomOperator, which calls the module and checks the
 * result.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.local.dao.OperatorDao;
import uz.ecma.data.reopsitory.db.RoomOperator;

public final class RepoRoomModule_ProviderRoomOperatorFactory implements Factory<RoomOperator> {
  private final RepoRoomModule module;

  private final Provider<OperatorDao> daoProvider;

  /**
   * Both references are stored as given and nothing is resolved until get() runs, so a failing DAO
   * provider only fails at that point.
   */
  public RepoRoomModule_ProviderRoomOperatorFactory(
      RepoRoomModule module, Provider<OperatorDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public RoomOperator get() {
    return providerRoomOperator(module, daoProvider.get());
  }

  public static RepoRoomModule_ProviderRoomOperatorFactory create(
      RepoRoomModule module, Provider<OperatorDao> daoProvider) {
    return new RepoRoomModule_ProviderRoomOperatorFactory(module, daoProvider);
  }

  public static RoomOperator providerRoomOperator(RepoRoomModule instance, OperatorDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.providerRoomOperator(dao));
  }
}
