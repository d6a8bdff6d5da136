/*
 * Builds the repositories by hand from an in-memory Room database and a Retrofit client aimed at
 * the test server, then checks what their loads hand back. ids() runs one load through a ListInfo
 * callback and maps the result to ids, so each assertion compares id lists. Edits to the served
 * data between two loads tell whether the second answer came from the database or the server. The
 * last test calls each Retrofit interface's getDataById directly, without a repository.
 */
package ai.ecma.newuzmobile

import ai.ecma.newuzmobile.ui.main.ListInfo
import androidx.room.Room
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uz.ecma.data.local.AppDatabase
import uz.ecma.data.remote.AdsApiServer
import uz.ecma.data.remote.AksiyaApiServer
import uz.ecma.data.remote.ContactApiServer
import uz.ecma.data.remote.DaqiqaCategoryApiServer
import uz.ecma.data.remote.NetworkApiServer
import uz.ecma.data.remote.NetworkCategoryApiServer
import uz.ecma.data.remote.NewApiServer
import uz.ecma.data.remote.ServiceCategoryApiServer
import uz.ecma.data.remote.SmsCategoryApiServer
import uz.ecma.data.remote.TarifApiServer
import uz.ecma.data.remote.UssdApiServer
import uz.ecma.data.reopsitory.api.ApiNetwork
import uz.ecma.data.reopsitory.api.ApiNetworkCategory
import uz.ecma.data.reopsitory.api.ApiTarif
import uz.ecma.data.reopsitory.db.RoomNetwork
import uz.ecma.data.reopsitory.db.RoomNetworkCategory
import uz.ecma.data.reopsitory.db.RoomTarif
import uz.ecma.domain.datasoruce.child.DataInfo
import uz.ecma.domain.repository.NetworkCategoryRepository
import uz.ecma.domain.repository.NetworkRepository
import uz.ecma.domain.repository.TariffRepository

/** The repositories' rules, on an empty cache and the stub server. */
class RepositoryTest : AppTest() {
    /**
     * A new in-memory database per test instance, so each test starts with an empty cache; lazy
     * builds it on first use.
     */
    private val db by lazy { Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build() }
    /**
     * Lazy, so server.baseUrl() is read only when the first repository is made.
     */
    private val retrofit by lazy {
        Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
    }
    private val tariffs by lazy { TariffRepository(RoomTarif(db.tarifDao()), ApiTarif(retrofit.create(TarifApiServer::class.java))) }

    /**
     * The load must call back before it returns: list stays null otherwise and list!! throws.
     */
    private fun <T> ids(load: suspend (DataInfo<List<T>>) -> Unit, id: (T) -> Int?): List<Int?> = runBlocking {
        var list: List<T>? = null
        load(ListInfo { list = it })
        list!!.map(id)
    }

    @Test
    fun packagesByOperatorAndCategoryCacheFirst() {
        val categories = NetworkCategoryRepository(RoomNetworkCategory(db.networkCategoryDao()),
            ApiNetworkCategory(retrofit.create(NetworkCategoryApiServer::class.java)))
        val packages = NetworkRepository(RoomNetwork(db.networkDao()), ApiNetwork(retrofit.create(NetworkApiServer::class.java)))
        assertEquals(listOf(3, 4), ids({ categories.getListByOperator(3, it) }) { it.id })
        assertEquals(listOf(3, 4), ids({ packages.getListByCategory(2, it) }) { it.id })
        editData("\"operator\": 1, \"category\": 1,", "\"operator\": 1, \"category\": 2,")
        // the server now puts every package of operator 1 in category 2; the cache still answers
        assertEquals(listOf(1, 2), ids({ packages.getListByCategory(1, it) }) { it.id })
        assertEquals(listOf(3, 4), ids({ packages.getListByCategory(2, it) }) { it.id })
    }

    /**
     * Passes the eight bounds as lower and upper pairs; by the tests below the first pair is
     * price, the second minutes and the last internet in GB.
     */
    private fun filter(vararg b: Int) = ids({ tariffs.getFilterTariff(b[0], b[1], b[2], b[3], b[4], b[5], b[6], b[7], it) }) { it.id }

    @Test
    fun filterTakesTheBoundsAndAllOperators() {
        // Every bound is inclusive: tariffs 2, 6 and 10 all pass with each range closed on their
        // own values.
        assertEquals(listOf(2, 6, 10), filter(35000, 35000, 700, 1000, 700, 1000, 6, 10)) // each on an edge
        // Raising the minutes floor to 701 drops tariff 6, which has exactly 700 minutes.
        assertEquals(listOf(2, 10), filter(35000, 35000, 701, 1000, 0, 1000, 0, 10)) // 700 minutes: one below
        // A 9 GB ceiling drops tariff 2, which has exactly 10 GB.
        assertEquals(listOf(6, 10), filter(35000, 35000, 0, 1000, 0, 1000, 0, 9)) // 10 GB: one above
        // A price window of 35001..44999 leaves out the 35000 tariffs and, in this data, finds
        // nothing else.
        assertEquals(listOf<Int>(), filter(35001, 44999, 0, 1000, 0, 1000, 0, 10))
    }

    @Test
    fun samePriceTariffsLeaveOutTheShownOne() {
        // The given id is left out of the tariffs at that price: 2 gives 6 and 10, and 10 gives 2
        // and 6.
        assertEquals(listOf(6, 10), ids({ tariffs.getPriceSameTariff(35000, 2, it) }) { it.id })
        assertEquals(listOf(2, 6), ids({ tariffs.getPriceSameTariff(35000, 10, it) }) { it.id })
        // Empty here, so no tariff other than 1 is priced 25000.
        assertEquals(listOf<Int>(), ids({ tariffs.getPriceSameTariff(25000, 1, it) }) { it.id })
    }

    @Test
    fun eachServerFetchesOneRecordById() = runBlocking {
        // Each lambda makes its own Retrofit proxy and asks for record 2; the list is typed
        // Response<*> because the bodies differ in type.
        val byId = listOf<suspend (Int) -> Response<*>>({ retrofit.create(AdsApiServer::class.java).getDataById(it) },
            { retrofit.create(NewApiServer::class.java).getDataById(it) },
            { retrofit.create(AksiyaApiServer::class.java).getDataById(it) },
            { retrofit.create(ContactApiServer::class.java).getDataById(it) },
            { retrofit.create(DaqiqaCategoryApiServer::class.java).getDataById(it) },
            { retrofit.create(NetworkCategoryApiServer::class.java).getDataById(it) },
            { retrofit.create(ServiceCategoryApiServer::class.java).getDataById(it) },
            { retrofit.create(SmsCategoryApiServer::class.java).getDataById(it) },
            { retrofit.create(TarifApiServer::class.java).getDataById(it) },
            { retrofit.create(UssdApiServer::class.java).getDataById(it) })
        // Gson turns each body into a JSON tree so one check reads its id; a null body becomes
        // JsonNull and fails at asJsonObject.
        for (get in byId) assertEquals(2, Gson().toJsonTree(get(2).body()).asJsonObject["id"].asInt)
    }
}
