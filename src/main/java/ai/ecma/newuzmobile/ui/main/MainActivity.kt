/*
 * Hosts the app's main screen: a navigation host with a toolbar, a side drawer and a bottom bar
 * whose fragments the NavController swaps. onCreated applies the chosen locale, asks for phone
 * permissions, wires the click handlers and observes the view model: the operators list makes its
 * first operator current, renderView redraws the drawer header, and error turns into a dialog that
 * closes the activity. A local "update" broadcast with update_table set runs UpdateDB on an IO
 * coroutine and reloads operators when UpdateDB reports a change. The destination listener
 * switches the toolbar between a home look and an inner-screen look, and shows the info and share
 * items on some screens; those items exist only after onCreateOptionsMenu.
 */
package ai.ecma.newuzmobile.ui.main

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.services.UpdateDB
import ai.ecma.newuzmobile.ui.base.BaseActivity
import ai.ecma.newuzmobile.util.RunUssd
import ai.ecma.newuzmobile.viewmodles.ViewModelProvideFactory
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.navigation.NavigationView
import com.google.firebase.iid.FirebaseInstanceId
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uz.ecma.data.local.SimCards
import uz.ecma.domain.models.Menu
import uz.ecma.domain.models.Operator
import uz.ecma.domain.models.TokenBody
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.domain.usecase.Interactor

class MainActivity : BaseActivity(R.layout.activity_main) {

    /**
     * Holds the last list from the view model's menuList, and only its first entry is ever read,
     * for the bot address, info text and email. Until the first emission it is empty, so those
     * reads throw and the surrounding catch blocks leave the tap without effect.
     */
    private var menuList: ArrayList<Menu> = arrayListOf()

    @Inject
    lateinit var providerFactory: ViewModelProvideFactory
    @Inject
    lateinit var currentOperator: CurrentOperator
    @Inject
    lateinit var simCards: SimCards
    @Inject
    lateinit var interactor: Interactor
    /**
     * Bundled operator logos indexed by operator id minus one, set in the drawer header when the
     * network logo can't be shown.
     */
    @Inject
    lateinit var opImage: List<Bitmap>
    /**
     * Operator colours indexed by id minus one: an operator with id 1 takes listColor[0], id 3
     * takes listColor[2]; the toolbar and the drawer header both read it.
     */
    @Inject
    lateinit var listColor: List<Int>
    /**
     * Chosen interface language; setLocale maps its name to a locale code and the header text is
     * picked by it.
     */
    @Inject
    lateinit var language: Language

    lateinit var controller: NavController
    lateinit var mainActivityViewModel: MainActivityViewModel
    private lateinit var navView: NavigationView
    private lateinit var progress: ProgressBar
    private lateinit var hideImage: AppCompatImageView
    private lateinit var toolbar: Toolbar
    /**
     * Toolbar action items assigned in onCreateOptionsMenu; null before that, hence the ?. calls
     * wherever they are toggled.
     */
    private var infoMenu:MenuItem? = null
    private var shareMenu:MenuItem? = null

    private lateinit var drawerLayout: DrawerLayout

    // The screens that inflate with the layout take their texts in the chosen language too.
    override fun beforeContent() = setLocale()

    /**
     * Order matters here: the locale is applied before any text is set, progress and hideImage are
     * found before showProgress uses them, and the view model exists before the token callback or
     * any observer can reach it.
     */
    override fun onCreated(savedInstanceState: Bundle?) {

        simCards.listCard(this)//refresh the list of SIM cards

        setLocale()

        // Results come back in onRequestPermissionsResult, which re-reads the SIM cards and
        // reloads operators on a grant.
        requestPermissions()

        hideImage = findViewById(R.id.hide_screen_view)

        progress = findViewById(R.id.progress_home)

        // Receives database refresh requests sent within the app under the action "update";
        // onDestroy unregisters the same receiver.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mMessageReceiver, IntentFilter("update"))

        // The spinner and cover image stay up until operators arrive or an error is reported; both
        // paths hide them again.
        showProgress()

        mainActivityViewModel = ViewModelProvider(this, providerFactory)
                .get(MainActivityViewModel::class.java)

        // Copied into a new ArrayList, so later reads by index use this activity's own list.
        mainActivityViewModel.menuList.observe(this, { menuList ->
            this.menuList = ArrayList(menuList)
        })

        controller = Navigation.findNavController(this, R.id.nav_host_fragment)

        getFirebaseToken()

        findViewById<AppCompatImageView>(R.id.news).setOnClickListener {
            // Without a current operator the tap does nothing.
            if (checkCurrentOperator()) {
                controller.navigate(R.id.newsAndStockScreen)
            }
        }

        findViewById<AppCompatImageView>(R.id.share).setOnClickListener {
            // Shares a store address built from this app's package name through the system
            // chooser.
            ShareCompat.IntentBuilder.from(this)
                    .setType("text/plain")
                    .setChooserTitle(resources.getString(R.string.ulashish))
                    .setText("http://play.google.com/store/apps/details?id=" + packageName)
                    .startChooser()
        }

        findViewById<AppCompatImageView>(R.id.telegram).setOnClickListener {
            try {
                val myIntent = Intent(Intent.ACTION_VIEW)
                // Opens the first menu entry's bot address in whatever app handles it; an empty
                // list or no handling app throws, and the catch swallows it.
                myIntent.data = Uri.parse(menuList[0].botUrl)
                startActivity(myIntent)
            } catch (e: Exception) {
            }
        }

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        // The bars icon on the up button opens the drawer through the toolbar's navigation
        // listener set below.
        supportActionBar!!.apply {
            setHomeAsUpIndicator(R.drawable.bars)
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }
        drawerLayout = findViewById(R.id.drawer_layout)
        navView = findViewById(R.id.navigationViewMain)
        navView.inflateMenu(R.menu.nav_view_menu)
        // Every selection closes the drawer and returns true, so the tapped item is shown as
        // selected.
        navView.setNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_chiqish -> finish()
                R.id.navigation_baxolash -> {

                    // Tries the store app first through the market scheme; with no app for it,
                    // ActivityNotFoundException leads to the same page in a browser.
                    val uri: Uri = Uri.parse("market://details?id=" + this.packageName)
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    goToMarket.addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY or
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    )
                    try {
                        startActivity(goToMarket)
                    } catch (e: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + this.packageName)))
                    }

                }

                R.id.navigation_biz_haqimizda -> {
                    try {
                        with(AlertDialog.Builder(this)) {
                            setTitle(resources.getString(R.string.biz_haqimizda))
                            // infoByLang may give null; the !! then throws and the catch drops the
                            // dialog, as it does for an empty menu list.
                            setMessage(menuList[0].infoByLang(language)!!)
                            setNegativeButton(resources.getString(R.string.orqaga), null)
                            show()
                        }
                    } catch (e: Exception) {
                    }
                }
                R.id.navigation_aloqa -> {
                    try {
                        with(AlertDialog.Builder(this)) {
                            setTitle(resources.getString(R.string.boglanish))
                            setMessage("Email:" +
                                    menuList[0].email)
                            setNegativeButton(resources.getString(R.string.orqaga), null)
                            // The positive button opens a mail composer through a mailto URI
                            // addressed to the first menu entry's email.
                            setPositiveButton(resources.getString(R.string.send_message)) { _, _ ->
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(
                                        "mailto:" + menuList[0].email
                                )
                                startActivity(intent)
                            }
                            show()
                        }
                    } catch (e: Exception) {
                    }

                }
                R.id.navigation_ulashish -> {
                    ShareCompat.IntentBuilder.from(this)
                            .setType("text/plain")
                            .setChooserTitle(resources.getString(R.string.ulashish))
                            .setText("http://play.google.com/store/apps/details?id=" + this.packageName)
                            .startChooser()
                }
                R.id.navigation_til -> {
                    // languageScreen2 is the destination on which the listener below hides the
                    // toolbar and bottom bar.
                    controller.navigate(R.id.languageScreen2)
                }
            }
            drawerLayout.closeDrawers()

            true
        }

        // Sets the home look before any destination event arrives; setNavClick restores the same
        // icon and listener on each return home.
        toolbar.setNavigationIcon(R.drawable.bars)
        toolbar.title = ""
        toolbar.setNavigationOnClickListener {
            drawerLayout.openDrawer(GravityCompat.START)
        }

        // infoMenu and shareMenu stay null until onCreateOptionsMenu assigns them; a recreated
        // activity restoring a screen gets here first, and the calls on them are then skipped.
        controller.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.navigation_home) {
                // On home, setNavClick shows the menu list and hamburger; elsewhere
                // goneToolbarIcons puts in a back arrow and hides both action items, so the when
                // below can re-show them only for the screens that need them.
                setNavClick()
            } else {
                goneToolbarIcons()
            }
            // The language screen is full screen; leaving it restores the four views, and the
            // visibility check skips that work when the toolbar is already shown.
            if (destination.id == R.id.languageScreen2) {
                toolbar.visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.bottom_view).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.home_background_transparent).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.btn_home).visibility = View.GONE
            } else if (toolbar.visibility != View.VISIBLE) {
                toolbar.visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.bottom_view).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.home_background_transparent).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.btn_home).visibility = View.VISIBLE
            }

            // Runs after the items were hidden above: the daqiqa, internet, SMS package and
            // service category screens show the info item, tariffItemScreen shows info and share
            // together, any other screen keeps both hidden.
            when(destination.id){
                R.id.daqiqaCategoryScreen,
                R.id.internetScreen,

                    R.id.smsPackagesScreen,
                R.id.serviceCategoryScreen -> infoMenu?.isVisible=true
                R.id.tariffItemScreen -> {infoMenu?.isVisible=true
                shareMenu?.isVisible=true}
            }

        }

        // Any load error hides the spinner and leaves only a dialog whose button finishes the
        // activity.
        mainActivityViewModel.error.observe(this, Observer {
            hideProgress()
            closeApplication()
        })

        // The operators list and the current operator are handled by the observer and renderView
        // fields declared below.
        mainActivityViewModel.operators.observe(this, observer)

        mainActivityViewModel.renderView.observe(this, renderView)

        findViewById<LinearLayout>(R.id.traffic).setOnClickListener {
            // Nothing is dialled until a current operator is set.
            if (!checkCurrentOperator()) return@setOnClickListener
            // On Android 6.0 and above with SIM info known, the network USSD is dialled on the
            // slot holding the operator's SIM, and without such a SIM a toast appears and nothing
            // is dialled; on older versions or with no SIM info, RunUssd.call dials without
            // choosing a slot.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    mainActivityViewModel.simCards.simCards.isNotEmpty()) {
                if (mainActivityViewModel.simCards.isHave(currentOperator.operator!!.name!!)) {//if exist SIM card of current operator
                    RunUssd.newCall(this,
                            currentOperator.operator!!.networkUssd,
                            mainActivityViewModel.simCards.getSlotNumber(
                                    currentOperator.operator!!.name!!
                            )
                    )
                } else {//if not
                    Toast.makeText(
                            this,
                            "Sizning telefoningizda ${currentOperator.operator!!.name} sim kartasi mavjud emas",
                            Toast.LENGTH_SHORT
                    ).show()
                }
            } else {//old version or no SIM card info
                RunUssd.call(this, currentOperator.operator!!.networkUssd)
            }
        }

        findViewById<LinearLayout>(R.id.balance).setOnClickListener {
            if (!checkCurrentOperator()) return@setOnClickListener

            // Same slot choice as the traffic button, dialling balansUssd instead of networkUssd.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    mainActivityViewModel.simCards.simCards.isNotEmpty()) {
                if (mainActivityViewModel.simCards.isHave(currentOperator.operator!!.name!!)) {
                    RunUssd.newCall(
                            this,
                            currentOperator.operator!!.balansUssd,
                            mainActivityViewModel.simCards.getSlotNumber(
                                    currentOperator.operator!!.name!!
                            )
                    )
                } else {
                    Toast.makeText(
                            this,
                            "Sizning telefoningizda ${currentOperator.operator!!.name} sim kartasi mavjud emas",
                            Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                RunUssd.call(this, currentOperator.operator!!.balansUssd)
            }
        }

        findViewById<LinearLayout>(R.id.account).setOnClickListener {
            controller.navigate(R.id.contactScreen)
        }

        findViewById<LinearLayout>(R.id.setting).setOnClickListener {
            controller.navigate(R.id.languageScreen2)
        }

        findViewById<AppCompatImageView>(R.id.btn_home).setOnClickListener {
            // Pops back to home and keeps it on the stack; when home is not on the back stack the
            // call returns false and nothing changes.
            controller.popBackStack(R.id.navigation_home, false)
        }

        // The labels are read from resources after setLocale has updated the configuration, so
        // they come in the chosen language.
        findViewById<TextView>(R.id.balans_text).text = resources.getString(R.string.balance)
        findViewById<TextView>(R.id.traffic_text).text = resources.getString(R.string.trafik)
        findViewById<TextView>(R.id.operator_text).text = resources.getString(R.string.operator)
        findViewById<TextView>(R.id.setting_text).text = resources.getString(R.string.setting_title)
    }

    /**
     * Every button that needs operator data checks this first; null means no operator has been
     * chosen yet.
     */
    private fun checkCurrentOperator(): Boolean {
        return currentOperator.operator != null
    }

    /**
     * Hides the spinner and the hide_screen_view image together; showProgress is its exact
     * inverse.
     */
    fun hideProgress() {
        progress.visibility = View.GONE
        hideImage.visibility = View.GONE
    }

    /**
     * The OK button finishes the activity, so a load error or an empty operator list ends the
     * screen once the user confirms.
     */
    private fun closeApplication() {
        with(AlertDialog.Builder(this@MainActivity)) {
            setTitle("Xatolik")
            setMessage("Ma'lumotlarni yuklashda xatolik ro'y berdi. Iltimos qaytadan urinib ko'ring.")
            setPositiveButton("OK") { dialog, _ ->
                finish()
                dialog.dismiss()
            }
            show()
        }
    }

    fun showProgress() {
        progress.visibility = View.VISIBLE
        hideImage.visibility = View.VISIBLE
    }

    /**
     * Fires when the view model's current operator changes and redraws the drawer header: colour
     * from listColor, logo from the network with a bundled fallback, then the name and the
     * description in the chosen language. An operator with id 2 takes listColor[1] and opImage[1].
     */
    private var renderView = Observer<Operator> { operator ->//on change current operator nav drawer with logo and title change

        val headerView: View = navView.getHeaderView(0)
        val backgroundHead: ImageView = headerView.findViewById(R.id.imageViewHeader)
        val imageOperator: ImageView = headerView.findViewById(R.id.operator_logo)
        val linearLayoutHeader: LinearLayout = headerView.findViewById(R.id.layoutInHead)
        val operatorTextHeader: TextView = headerView.findViewById(R.id.textOperatorHead)
        val operatorSayt: TextView = headerView.findViewById(R.id.textOperatorSaytHead)
        // The drawable is tinted through DrawableCompat.wrap and then set as the background of the
        // header's inner layout.
        val backgroundInHead = ContextCompat.getDrawable(
                this,
                R.drawable.ellipse_head_in
        )!!
        val wrappedBackground = DrawableCompat.wrap(backgroundInHead)
        DrawableCompat.setTint(wrappedBackground, listColor[operator!!.id!! - 1])

        backgroundHead.setBackgroundColor(listColor[operator.id!! - 1])
        linearLayoutHeader.background = backgroundInHead

        // The logo file name comes from operator.imageWhite; DiskCacheStrategy.ALL keeps fetched
        // data on disk so later headers can load without the network.
        Glide.with(this).load("http://images.example/${operator.imageWhite}")
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true tells Glide the failure is handled, so the target's own error
                    // handling is skipped and the bundled logo stays.
                    progress.visibility = View.GONE
                    imageOperator.setImageBitmap(opImage[operator.id!! - 1])
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true after setting the drawable stops Glide from setting it on the
                    // target again; with a null resource the bundled logo is set and false lets
                    // Glide go on.
                    progress.visibility = View.GONE
                    if (resource != null) {
                        imageOperator.setImageDrawable(resource)
                        return true
                    } else imageOperator.setImageBitmap(opImage[operator.id!! - 1])
                    return false
                }
            }).into(imageOperator)

        // descriptionByLang picks the text for the current language.
        operatorTextHeader.text = operator.name
        operatorSayt.text = operator.descriptionByLang(language)
    }

    /**
     * Senders ask for a refresh with update_table true; a missing or false extra is ignored.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val data = intent.getBooleanExtra("update_table", false)
            if (data) {
                val updateDB = UpdateDB(interactor)
                updateDB.setListener(object : UpdateDB.EditOperatorInfoListener {
                    override fun onChange() {
                        mainActivityViewModel.loadOperators()
                    }

                })
                //update asynchronously
                CoroutineScope(Dispatchers.IO).launch {
                    // updateVersion runs off the main thread; its onChange listener then calls
                    // loadOperators, which feeds the operators observer again.
                    updateDB.updateVersion()
                }
            }
        }
    }

    /**
     * Hides the spinner on every emission; a non-empty list makes its first operator current by
     * id, while null or empty brings up the closing dialog.
     */
    val observer = Observer<ArrayList<Operator>> {
        hideProgress()
        if (it != null && it.isNotEmpty()) {
            mainActivityViewModel.setCurrentOperator(it[0].id!!)
        } else
            closeApplication()
    }

    private fun getFirebaseToken() {
        // Without an active network no token is requested or sent.
        if (isNetworkConnected()) {
            var token = ""
            // The listener runs later, after this method has returned; token is only read and sent
            // inside the callback.
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    // Prefers the instance id result; on failure or a null result the older
                    // getToken call is tried instead.
                    token = task.result!!.token
                } else {
                    if (FirebaseInstanceId.getInstance().getToken() != null) {
                        token = FirebaseInstanceId.getInstance().getToken()!!
                    }
                }
                // An empty token is replaced by a fixed string, so sendToken always receives a
                // non-empty value.
                if (token == "") token = "AGsuy134DJt78gIWikas5a162u3ryweyr8923rkjdfie"
                mainActivityViewModel.sendToken(TokenBody(token))
            }
        }
    }

    private fun isNetworkConnected(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only checks that a default network is reported, not that it can reach the internet.
        return cm.activeNetworkInfo != null
    }

    /**
     * Maps the language name: RUS gives ru, ENGLISH gives en, any other name gives uz. Both the
     * default Locale and the resources' configuration are updated, so later getString calls return
     * that language.
     */
    private fun setLocale() {
        val lang: String = when {
            language.name == "RUS" -> "ru"
            language.name == "ENGLISH" -> "en"
            else -> "uz"
        }
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = resources.configuration
        config.locale = locale
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * Home look: transparent toolbar, hamburger that opens the drawer, menu list shown and action
     * items hidden. The visibility check makes repeat calls change only the background colour.
     */
    private fun setNavClick() {

        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))

        if (findViewById<ConstraintLayout>(R.id.menu_list).visibility != View.VISIBLE) {
            toolbar.setNavigationIcon(R.drawable.bars)
            toolbar.title = ""
            toolbar.setNavigationOnClickListener {
                drawerLayout.openDrawer(GravityCompat.START)
            }
            findViewById<ConstraintLayout>(R.id.menu_list).visibility = View.VISIBLE
            infoMenu?.isVisible=false
            shareMenu?.isVisible=false
        }
    }

    /**
     * Inner-screen look: a back arrow calling onBackPressed and a hidden menu list, switched only
     * when coming from the home look; the action items are hidden on every call so the destination
     * listener can re-enable them.
     */
    private fun goneToolbarIcons() {

        // Off home the toolbar takes the current operator's colour, once one is set.
        currentOperator.operator?.let { toolbar.setBackgroundColor(listColor[it.id!! - 1]) }

        if (findViewById<ConstraintLayout>(R.id.menu_list).visibility == View.VISIBLE) {
            toolbar.navigationIcon = ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_arrow_back_black_24dp
            )
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            findViewById<ConstraintLayout>(R.id.menu_list).visibility = View.GONE

        }
        infoMenu?.isVisible=false
        shareMenu?.isVisible=false
    }

    // A screen restored with a recreated activity comes up before onCreated has found the toolbar.
    fun setToolbarName(name: Int) {
        if (::toolbar.isInitialized) toolbar.setTitle(name)
    }

    /**
     * READ_PHONE_STATE and CALL_PHONE are asked for in one request under code 1, each only if not
     * already granted; nothing is asked when both are held.
     */
    private fun requestPermissions() {

        val permissionsRequired = ArrayList<String>()
        if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED) {
            permissionsRequired.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CALL_PHONE
                ) != PackageManager.PERMISSION_GRANTED) {
            permissionsRequired.add(Manifest.permission.CALL_PHONE)
        }

        if (permissionsRequired.size != 0) {
            ActivityCompat.requestPermissions(
                    this,
                    permissionsRequired.toTypedArray(),
                    1
            )
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is looked at; when it is a grant the SIM list is read again and
        // operators are reloaded.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                simCards.listCard(this)
                mainActivityViewModel.loadOperators()
            }
        }
    }

    /**
     * Both items start hidden; from here on the destination listener shows them per screen.
     */
    override fun onCreateOptionsMenu(menu: android.view.Menu?): Boolean {
        menuInflater.inflate(R.menu.info_menu, menu)
        if (menu != null) {
            infoMenu = menu.findItem(R.id.info_menu)
            infoMenu?.isVisible = false
            shareMenu = menu.findItem(R.id.share_tariff)
            shareMenu?.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Taps are passed to the view model through clickInfo and clickShare; any other item falls
     * through.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when{
            item.itemId == R.id.info_menu -> {
                mainActivityViewModel.clickInfo(true)
            }

            item.itemId == R.id.share_tariff -> {
                mainActivityViewModel.clickShare(true)
            }
        }

        return false
    }

    /**
     * Pairs with the registration in onCreated so the receiver does not outlive the activity.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
        super.onDestroy()
    }
}
