/*
 * Supplies a RoomSms from an SmsDao: the constructor or create() stores the module and DAO
 * provider, and get() combines them through providerRoomSms.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.local.dao.SmsDao;
import uz.ecma.data.reopsitory.db.RoomSms;

public final class RepoRoomModule_ProviderRoomSmsFactory implements Factory<RoomSms> {
  private final RepoRoomModule module;

  private final Provider<SmsDao> daoProvider;

  public RepoRoomModule_ProviderRoomSmsFactory(
      RepoRoomModule module, Provider<SmsDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public RoomSms get() {
    return providerRoomSms(module, daoProvider.get());
  }

  public static RepoRoomModule_ProviderRoomSmsFactory create(
      RepoRoomModule module, Provider<SmsDao> daoProvider) {
    return new RepoRoomModule_ProviderRoomSmsFactory(module, daoProvider);
  }

  public static RoomSms providerRoomSms(RepoRoomModule instance, SmsDao dao) {
    // A null result from the module is turned into a thrown exception rather than passed on to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providerRoomSms(dao));
  }
}
