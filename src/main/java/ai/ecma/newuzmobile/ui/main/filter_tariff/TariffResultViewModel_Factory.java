/*
 * Creates TariffResultViewModel instances for Dagger from three providers: TariffRepository,
 * OperatorRepository and SimCardRepository. The constructor or create only stores the providers;
 * get reads each of them and delegates to newInstance, which is the single place that calls the
 * view model constructor.
 */
package ai.ecma.newuzmobile.ui.main.filter_tariff;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.ecma.domain.repository.OperatorRepository;
import uz.ecma.domain.repository.SimCardRepository;
import uz.ecma.domain.repository.TariffRepository;

public final class TariffResultViewModel_Factory implements Factory<TariffResultViewModel> {
  private final Provider<TariffRepository> tariffRepositoryProvider;

  private final Provider<OperatorRepository> operatorRepositoryProvider;

  private final Provider<SimCardRepository> simCardsProvider;

  public TariffResultViewModel_Factory(Provider<TariffRepository> tariffRepositoryProvider,
      Provider<OperatorRepository> operatorRepositoryProvider,
      Provider<SimCardRepository> simCardsProvider) {
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.operatorRepositoryProvider = operatorRepositoryProvider;
    this.simCardsProvider = simCardsProvider;
  }

  /**
   * Reads all three providers on every call in the order tariff, operator, SIM card, so each get
   * returns a new view model built from whatever the providers yield at that moment.
   */
  @Override
  public TariffResultViewModel get() {
    return newInstance(tariffRepositoryProvider.get(), operatorRepositoryProvider.get(), simCardsProvider.get());
  }

  public static TariffResultViewModel_Factory create(
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<OperatorRepository> operatorRepositoryProvider,
      Provider<SimCardRepository> simCardsProvider) {
    return new TariffResultViewModel_Factory(tariffRepositoryProvider, operatorRepositoryProvider, simCardsProvider);
  }

  /**
   * Lets a caller that already holds the repositories build the view model without providers; the
   * argument order must match the TariffResultViewModel constructor.
   */
  public static TariffResultViewModel newInstance(TariffRepository tariffRepository,
      OperatorRepository operatorRepository, SimCardRepository simCards) {
    return new TariffResultViewModel(tariffRepository, operatorRepository, simCards);
  }
}
