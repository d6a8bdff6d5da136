/*
 * Creates DaqiqaViewModel instances for Dagger from a DaqiqaRepository provider and a
 * SimCardRepository provider, which are stored by the constructor or create and read on each get.
 */
package ai.ecma.newuzmobile.ui.main.daqiqa.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.ecma.domain.repository.DaqiqaRepository;
import uz.ecma.domain.repository.SimCardRepository;

public final class DaqiqaViewModel_Factory implements Factory<DaqiqaViewModel> {
  private final Provider<DaqiqaRepository> daqiqaRepositoryProvider;

  private final Provider<SimCardRepository> simCardsProvider;

  public DaqiqaViewModel_Factory(Provider<DaqiqaRepository> daqiqaRepositoryProvider,
      Provider<SimCardRepository> simCardsProvider) {
    this.daqiqaRepositoryProvider = daqiqaRepositoryProvider;
    this.simCardsProvider = simCardsProvider;
  }

  /**
   * Fetches a value from both providers on every call and passes them to newInstance, so each get
   * builds a new view model.
   */
  @Override
  public DaqiqaViewModel get() {
    return newInstance(daqiqaRepositoryProvider.get(), simCardsProvider.get());
  }

  public static DaqiqaViewModel_Factory create(
      Provider<DaqiqaRepository> daqiqaRepositoryProvider,
      Provider<SimCardRepository> simCardsProvider) {
    return new DaqiqaViewModel_Factory(daqiqaRepositoryProvider, simCardsProvider);
  }

  /**
   * Builds from ready values without any provider; the argument order must match the
   * DaqiqaViewModel constructor.
   */
  public static DaqiqaViewModel newInstance(DaqiqaRepository daqiqaRepository,
      SimCardRepository simCards) {
    return new DaqiqaViewModel(daqiqaRepository, simCards);
  }
}
