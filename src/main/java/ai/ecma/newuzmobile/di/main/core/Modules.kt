/*
 * Dagger modules whose provider methods wrap a DAO in a Room source, join a Room source and an API
 * source into a repository, and build the menu use case. In the shown code no Dagger component
 * uses them. AppComponent calls them through the generated *_Factory classes, so a new method here
 * does nothing until a matching line is added there. Each call returns a new object, and
 * AppComponent's single() keeps one of each.
 */
package ai.ecma.newuzmobile.di.main.core

import dagger.Module
import dagger.Provides
import uz.ecma.data.local.dao.*
import uz.ecma.data.reopsitory.api.*
import uz.ecma.data.reopsitory.db.*
import uz.ecma.domain.repository.*
import uz.ecma.domain.usecase.MenuUseCase

/**
 * Covers ten DAOs. Room sources for ads, aksiya, contact, daqiqa, daqiqa and network categories,
 * menu and database version have no method here and are built directly in AppComponent.
 */
@Module
class RepoRoomModule {
    @Provides fun providerRoomNetwork(dao: NetworkDao) = RoomNetwork(dao)
    @Provides fun providerRoomNews(dao: NewsDao) = RoomNews(dao)
    @Provides fun providerRoomOperator(dao: OperatorDao) = RoomOperator(dao)
    @Provides fun providerRoomServiceCategory(dao: ServiceCategoryDao) = RoomServiceCategory(dao)
    @Provides fun providerRoomService(dao: ServiceDao) = RoomService(dao)
    @Provides fun providerRoomSmsCategory(dao: SmsCategoryDao) = RoomSmsCategory(dao)
    @Provides fun providerRoomSms(dao: SmsDao) = RoomSms(dao)
    @Provides fun providerRoomTarif(dao: TarifDao) = RoomTarif(dao)
    @Provides fun providerRoomTariffCategory(dao: TariffCategoryDao) = RoomTariffCategory(dao)
    @Provides fun providerRoomUssd(dao: UssdDao) = RoomUssd(dao)
}

/**
 * Every repository that has a local side takes its Room source first and its API source second,
 * the order the generated factories pass them in.
 */
@Module
class RepositoryModule {
    @Provides fun providerAdsRepo(room: RoomAds, api: ApiAds) = AdsRepository(room, api)
    @Provides fun providerAksiyaRepo(room: RoomAksiya, api: ApiAksiya) = AksiyaRepository(room, api)
    @Provides fun providerContactRepo(room: RoomContact, api: ApiContact) = ContactRepository(room, api)
    @Provides fun providerDaqiqaCategoryRepo(room: RoomDaqiqaCategory, api: ApiDaqiqaCategory) =
        DaqiqaCategoryRepository(room, api)
    @Provides fun providerDaqiqaRepo(room: RoomDaqiqa, api: ApiDaqiqa) = DaqiqaRepository(room, api)
    @Provides fun providerDatabaseVersionRepo(room: RoomDatabaseVersion, api: ApiDatabaseVersion) =
        DatabaseVersionRepository(room, api)
    @Provides fun providerMenuRepo(room: RoomMenu, api: ApiMenu) = MenuRepository(room, api)
    @Provides fun providerNetworkCategoryRepo(room: RoomNetworkCategory, api: ApiNetworkCategory) =
        NetworkCategoryRepository(room, api)
    @Provides fun providerNetworkRepo(room: RoomNetwork, api: ApiNetwork) = NetworkRepository(room, api)
    @Provides fun providerNewsRepo(room: RoomNews, api: ApiNews) = NewsRepository(room, api)
    @Provides fun providerOperatorRepo(room: RoomOperator, api: ApiOperator) = OperatorRepository(room, api)
    @Provides fun providerServiceCategoryRepo(room: RoomServiceCategory, api: ApiServiceCategory) =
        ServiceCategoryRepository(room, api)
    @Provides fun providerServiceRepo(room: RoomService, api: ApiService) = ServiceRepository(room, api)
    @Provides fun providerSmsCategoryRepo(room: RoomSmsCategory, api: ApiSmsCategory) = SmsCategoryRepository(room, api)
    @Provides fun providerSmsRepo(room: RoomSms, api: ApiSms) = SmsRepository(room, api)
    @Provides fun providerTarifRepo(room: RoomTarif, api: ApiTarif) = TariffRepository(room, api)
    @Provides fun providerTariffCategoryRepo(room: RoomTariffCategory, api: ApiTariffCategory) =
        TariffCategoryRepository(room, api)
    @Provides fun providerUssdRepo(room: RoomUssd, api: ApiUssd) = UssdRepository(room, api)
    /**
     * These two repositories have only a remote source, so no DAO is involved.
     */
    @Provides fun providerNotificationRepo(api: ApiNotification) = NotificationRepository(api)
    @Provides fun providerTokenRepo(api: ApiToken) = TokenRepository(api)
}

/**
 * Takes the menu repository from RepositoryModule and returns a new MenuUseCase on each call.
 */
@Module
class UseCaseModule {
    @Provides fun providerMenuUseCase(menuRepository: MenuRepository) = MenuUseCase(menuRepository)
}
