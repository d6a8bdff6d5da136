/*
 * Builds one server-side source per record type by pairing its Retrofit interface with a mapper.
 * Each class adapts the interface's two calls into a RetrofitServer through lambdas that capture
 * api, so every request goes through the Retrofit instance passed in. BaseApi then does the
 * fetching and mapping; ApiContact skips the adapter and gives its service to BaseApi directly.
 * ApiToken stands apart: it sends a token and turns a refused reply into an exception.
 */
package uz.ecma.data.reopsitory.api

import retrofit2.HttpException
import uz.ecma.data.entity.*
import uz.ecma.data.entity.mapper.*
import uz.ecma.data.remote.*
import uz.ecma.data.reopsitory.base.BaseApi
import uz.ecma.domain.datasoruce.api.AdsApi
import uz.ecma.domain.datasoruce.api.AksiyaApi
import uz.ecma.domain.datasoruce.api.NotificationApi
import uz.ecma.domain.datasoruce.api.TokenApi
import uz.ecma.domain.models.*

// One server source per record, each reading its Retrofit interface through RetrofitServer.

class ApiOperator(api: OperatorApiServer) :
    BaseApi<Operator, OperatorEntity, Int>(RetrofitServer({ api.getDataList() }, { api.getDataById(it) }), OperatorMapper())

class ApiTarif(api: TarifApiServer) :
    BaseApi<Tariff, TarifEntity, Int>(RetrofitServer({ api.getDataList() }, { api.getDataById(it) }), TarifMapper())

/**
 * The constructor reference ::TariffCategoryEntity lets CategoryMapper build a new row of this
 * table each time a domain category is mapped back.
 */
class ApiTariffCategory(api: TariffCategoryApiServer) :
    BaseApi<TariffCategory, TariffCategoryEntity, Int>(RetrofitServer({ api.getDataList() }, { api.getDataById(it) }), CategoryMapper(::TariffCategoryEntity))

class ApiNetworkCategory(api: NetworkCategoryApiServer) :
    BaseApi<NetworkCategory, NetworkCategoryEntity, Int>(RetrofitServer({ api.getDataList() }, { api.getDataById(it) }), CategoryMapper(::NetworkCategoryEntity))

class ApiSmsCategory(api: SmsCategoryApiServer) :
    BaseApi<SmsCategory, SmsCategoryEntity, Int>(RetrofitServer({ api.getDataList() }, { api.getDataById(it) }), CategoryMapper(::SmsCategoryEntity))

class ApiServiceCategory(api: ServiceCategoryApiServer) :
    BaseApi<ServiceCategory, ServiceCategoryEntity, Int>(RetrofitServer({ api.getDataList() }, { api.getDataById(it) }), CategoryMapper(::ServiceCategoryEntity))

class ApiDaqiqaCategory(api: DaqiqaCategoryApiServer) :
    BaseApi<DaqiqaCategory, DaqiqaCategoryEntity, Int>(RetrofitServer({ api.getDataList() }, { api.getDataById(it) }), CategoryMapper(::DaqiqaCategoryEntity))

/**
 * Package-style records share PackageMapper and differ only in the row class its factory builds.
 */
class ApiNetwork(api: NetworkApiServer) :
    BaseApi<Network, NetworkEntity, Int>(RetrofitServer({ api.getDataList() }, { api.getDataById(it) }), PackageMapper(::NetworkEntity))

class ApiSms(api: SmsApiServer) :
    BaseApi<Sms, SmsEntity, Int>(RetrofitServer({ api.getDataList() }, { api.getDataById(it) }), PackageMapper(::SmsEntity))

class ApiService(api: ServiceApiServer) :
    BaseApi<Service, ServiceEntity, Int>(RetrofitServer({ api.getDataList() }, { api.getDataById(it) }), PackageMapper(::ServiceEntity))

class ApiDaqiqa(api: DaqiqaApiServer) :
    BaseApi<Daqiqa, DaqiqaEntity, Int>(RetrofitServer({ api.getDataList() }, { api.getDataById(it) }), PackageMapper(::DaqiqaEntity))

class ApiUssd(api: UssdApiServer) :
    BaseApi<Ussd, UssdEntity, Int>(RetrofitServer({ api.getDataList() }, { api.getDataById(it) }), UssdMapper())

class ApiNews(api: NewApiServer) :
    BaseApi<News, NewsEntity, Int>(RetrofitServer({ api.getDataList() }, { api.getDataById(it) }), NewsMapper())

/**
 * Besides the BaseApi behaviour, this class is also typed as AksiyaApi, so it can be passed
 * wherever that interface is asked for; ApiAds does the same for AdsApi.
 */
class ApiAksiya(api: AksiyaApiServer) :
    BaseApi<Aksiya, AksiyaEntity, Int>(RetrofitServer({ api.getDataList() }, { api.getDataById(it) }), AksiyaMapper()), AksiyaApi

class ApiAds(api: AdsApiServer) :
    BaseApi<Ads, AdsEntity, Int>(RetrofitServer({ api.getDataList() }, { api.getDataById(it) }), AdsMapper()), AdsApi

class ApiMenu(api: MenuApiServer) :
    BaseApi<Menu, MenuEntity, Int>(RetrofitServer({ api.getDataList() }, { api.getDataById(it) }), MenuMapper())

class ApiDatabaseVersion(api: DatabaseVersionApiServer) :
    BaseApi<DatabaseVersion, DatabaseVersionEntity, Int>(RetrofitServer({ api.getDataList() }, { api.getDataById(it) }), DatabaseVersionMapper())

/**
 * There is no RetrofitServer wrapper here: the service is passed as it is, so it has to fit
 * BaseApi's server parameter on its own.
 */
class ApiContact(api: ContactApiService) : BaseApi<Contact, ContactEntity, Int>(api, ContactMapper())

class ApiToken(private val api: TokenApiServer) : TokenApi {
    /** Hands the token to the server; a refused call throws. */
    override suspend fun sendToken(body: TokenBody) {
        // Any I/O failure from the call propagates; only a reply that was answered but
        // unsuccessful reaches the check below.
        val response = api.sendToken(body)
        // HttpException keeps the response, so callers can read its status code; a successful
        // reply returns Unit and its body is not read.
        if (!response.isSuccessful) throw HttpException(response)
    }
}

/** The server's notification source; no call of the app reaches it yet. */
class ApiNotification : NotificationApi
