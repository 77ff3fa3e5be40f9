/*
 * Runs a single-stock trading screen whose prices are a random walk held in PriceSimulator,
 * appended as TradePoint entries to buyList and handed whole to the kline graph after each append.
 * onViewCreated binds views, reads the stock arguments and the saved counters and balance from
 * "MyPrefs", seeds 91 history bars, starts PeriodicRefresher on the handler, and wires click,
 * network, review and press-animation helpers. showInterstitialAd falls back to startCountdown,
 * which snapshots entryPrice and starts ResultCountdownTimer for the durationMillis chosen by
 * applyTimerDuration. onDestroyView stops the graph thread, the refresher, the timer, the media
 * player and the receiver registered in onViewCreated.
 */
package app.trade

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.beldezo.stocktrading.R
import com.beldezo.stocktrading.adsLibrary.AdNetwork
import com.beldezo.stocktrading.adsLibrary.AdsNotLoaded
import com.beldezo.stocktrading.adsLibrary.AdsPref
import com.beldezo.stocktrading.adsLibrary.Constant
import com.beldezo.stocktrading.mtradenetworkreceiver.OpTradeAppInternetReceiver
import com.beldezo.stocktrading.mtradeutilInfo.MTradeDataviewgraph

import database.StockDbHelper
import e7.ViewAnimator
import model.TradePoint
import x3.PackageComponentEnabler
import review.InAppReviewContext
import review.InAppReviewManager

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import kotlin.random.Random

class TradeFragment : Fragment() {
    lateinit var upDisableLayout: View
    lateinit var downDisableLayout: View
    lateinit var titleText: TextView
    lateinit var percentText: TextView
    lateinit var stockImage: ImageView
    lateinit var timerText: TextView
    lateinit var thisSecText: TextView
    lateinit var fifSecText: TextView
    lateinit var oneMinText: TextView
    lateinit var balanceText: TextView
    lateinit var secondView: View
    lateinit var callButton: TextView
    lateinit var putButton: TextView
    lateinit var handler: Handler
    lateinit var numberGeneratorRunnable: PeriodicRefresher
    lateinit var klineGraph: MTradeDataviewgraph
    var countDownTimer: ResultCountdownTimer? = null
    @JvmField var mediaPlayer: MediaPlayer? = null
    var adNetwork: AdNetwork? = null
    var adsPref: AdsPref? = null
    /**
     * startCountdown takes its first branch for 1 and its second for any other value.
     */
    var tradeType = 1
    /**
     * applyTimerDuration maps 1, 2 and 3 to 15, 30 and 60 seconds; any other value leaves
     * durationMillis as it is, initially 30000.
     */
    @JvmField var selectedDuration = 0
    var durationMillis = 30000L
    var stateValue = ""
    var closeTimeValue = ""
    var iconRes = 0
    var openTimeValue = ""
    lateinit var dialogInfo: AlertDialog
    lateinit var reviewManager: InAppReviewManager
    val REQUEST_CODE = 123
    /**
     * Latest generated price; startCountdown formats it into entryPrice.
     */
    var currentPrice = 0f
    val gmtZone = TimeZone.getTimeZone("GMT+00:00")
    /**
     * Holds every seeded and generated point, and the graph always receives the full list.
     */
    val buyList = ArrayList<TradePoint>()
    /**
     * pendingTrade and buyIndex change only for entries added with isBuy set.
     */
    var pendingTrade: TradePoint? = null
    var buyIndex = 0
    /**
     * Starts 90 × 4000 = 360000 ms before construction, so the 91 seeded bars at 4000 ms steps end
     * at 364000 ms later, 4000 ms after construction time.
     */
    var lastTradeTime = System.currentTimeMillis() - 90 * 4000
    var correctPrediction = 0
    var allPrediction = 0
    /**
     * Default only; onViewCreated replaces it with the "graphprice" argument before the simulator
     * is built.
     */
    @JvmField var basePrice = 1000.0f
    var imageResId = 0
    lateinit var stockDataLoader: StockDbHelper
    @JvmField var titleValue = ""
    var percentValue = ""
    @JvmField var timeValue = ""
    lateinit var dialogNoInt: AlertDialog
    /**
     * Loaded from the "person_balance" preference, defaulting to 0.
     */
    var personBalance = 0.0f
    var entryPrice = ""
    var entryValue = ""
    lateinit var editor: SharedPreferences.Editor
    var amountValue = ""
    var simulatedValue = ""
    lateinit var simulator: PriceSimulator
    lateinit var networkReceiver: OpTradeAppInternetReceiver

    class PriceSimulator(var price: Double)

    /**
     * Each bar shifts the price by (r − 0.5) × 40 for r in [0, 1), a step in [−20, 20); for
     * example r = 0.75 gives +10. Needs simulator to exist, which onViewCreated ensures.
     */
    fun seedPriceHistory() {
        val seedBars = 91
        val intervalMs = 4000L

        for (i in 0 until seedBars) {
            val change = (Random.nextDouble() - 0.5) * 2 * 20.0
            val price = simulator.price + change
            simulator.price = price
            // Advanced before building the point, so the first bar lands 4000 ms after the
            // starting lastTradeTime.
            lastTradeTime += intervalMs
            // Every price slot gets the same value, so each seeded bar is flat.
            val trade = TradePoint(price, price, price, price, price.toFloat(), lastTradeTime)

            buyList.add(trade)
        }

        // Update graph
        klineGraph.setData(buyList)
        klineGraph.setBuyDataList(buyList)
    }

    /**
     * Uses the same ±20 step as seeding, but stamps the entry with the current time instead of
     * advancing lastTradeTime, and carries isBuy and type.
     */
    fun addBuyEntry(type: Int, isBuy: Boolean) {
        val price = (Random.nextDouble() - 0.5) * 2 * 20.0 + simulator.price
        simulator.price = price
        val priceValue = price.toFloat()
        // Locale.US keeps a dot as the decimal separator whatever the device locale.
        this.simulatedValue = String.format(Locale.US, "%.2f", priceValue)
        this.currentPrice = priceValue

        // Epoch milliseconds do not depend on the time zone, so gmtZone does not change this
        // value.
        val tradeTime = Calendar.getInstance(gmtZone).time.time
        val trade = TradePoint(
            price, price, price, price, price, tradeTime, isBuy, type
        )


        if (isBuy) {
            // Read before the add below, so buyIndex equals this trade's index in buyList.
            buyIndex = buyList.size
            pendingTrade = trade
        }


        buyList.add(trade)
        klineGraph.setData(buyList)
        klineGraph.setBuyDataList(buyList)
    }

    /**
     * Order matters: views are bound before their texts are read, and simulator is created before
     * seedPriceHistory uses it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adNetwork = AdNetwork(requireActivity())
        adNetwork!!.dashboardLoadInterstitialAdNetwork(
            Constant.INTERSTITIAL_POST_LIST, AdsDismissHandler(this)
        )
        val upLayout = view.findViewById<FrameLayout>(R.id.ll_up)
        val downLayout = view.findViewById<FrameLayout>(R.id.ll_down)
        val infoImageView = view.findViewById<ImageView>(R.id.img_que)
        val context = requireContext()
        // The no-argument Handler binds to the calling thread's Looper, here the main thread, so
        // posted runnables run on the UI thread.
        handler = Handler()
        adsPref = AdsPref(context)

        val stockListLayout: LinearLayout = view.findViewById(R.id.lv_stockall)
        balanceText = view.findViewById(R.id.txt_nstock)
        titleText = view.findViewById(R.id.txt_sttitle)
        percentText = view.findViewById(R.id.txt_stockper)
        stockImage = view.findViewById(R.id.stimg)
        timerText = view.findViewById(R.id.txt_exone)
        thisSecText = view.findViewById(R.id.txt_thisec)
        fifSecText = view.findViewById(R.id.txt_fifsec)
        oneMinText = view.findViewById(R.id.txt_onemin)
        klineGraph = view.findViewById(R.id.klv_kline)
        upDisableLayout = view.findViewById(R.id.ll_up_disable)
        downDisableLayout = view.findViewById(R.id.ll_down_disable)
        callButton = view.findViewById(R.id.btn_call)
        putButton = view.findViewById(R.id.btn_put)
        secondView = view.findViewById(R.id.viewtwo)

        // titleValue is overwritten from the arguments below; timeValue and percentValue keep the
        // layout's text, and percentValue is restored in onActivityResult.
        titleValue = titleText.text.toString()
        timeValue = fifSecText.text.toString()
        percentValue = percentText.text.toString()

        stockDataLoader = StockDbHelper(requireContext())
        val arguments = this.arguments
        val news = arguments?.getString("stock")
        // A missing "Title" becomes the literal string "null" because toString on a null String?
        // returns "null".
        titleValue = arguments?.getString("Title").toString()
        // Missing arguments throw here; a missing "Img" key yields resource id 0.
        imageResId = arguments?.getInt("Img")!!
        // A missing or non-numeric "graphprice" throws, so callers must pass a float as a string.
        basePrice = arguments?.getString("graphprice")!!.toFloat()
        percentText.text = news
        titleText.text = titleValue
        stockImage.setImageResource(imageResId)
        val prefs = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        editor = prefs.edit()
        // The counters and balance default to 0 on first run.
        allPrediction = prefs.getInt("allPrediction", 0)
        correctPrediction = prefs.getInt("correctPrediction", 0)
        personBalance = prefs.getFloat("person_balance", 0.0f)

        // Unlike simulatedValue this uses the device locale, so 12.5 shows as "12,50" under a
        // comma-decimal locale.
        val balance = String.format("%.2f", personBalance)
        balanceText.text = "$balance$"


        amountValue = String.format("%.2f", 0.5f)

        numberGeneratorRunnable = PeriodicRefresher(this)
        // Removed again from the same handler in onViewCreated's counterpart, onDestroyView.
        handler.post(numberGeneratorRunnable)

        infoImageView.setOnClickListener(MultiClickListener(this, 0))
        fifSecText.setOnClickListener(TimeframeClickListener(this, 0))
        thisSecText.setOnClickListener(Timeframe30ClickListener(this, 0))
        oneMinText.setOnClickListener(OneMinuteClickListener(this))
        // Must precede seedPriceHistory, which reads and updates simulator.price.
        simulator = PriceSimulator(basePrice.toDouble())
        seedPriceHistory()


        networkReceiver = OpTradeAppInternetReceiver(LoadingStateListener(this))
        // Paired with unregisterReceiver in onDestroyView; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        context.registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // Enable the review dialog activity before creating the review manager
        val reviewContext = requireContext()
        PackageComponentEnabler.setComponentEnabled(
            reviewContext.packageManager,
            ComponentName(
                reviewContext.packageName,
                "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"
            ),
            1
        )
        val applicationContext = reviewContext.applicationContext
        // Falls back to the fragment context if applicationContext is null.
        reviewManager =
            InAppReviewManager(InAppReviewContext(applicationContext ?: reviewContext))

        // Press animation and shared click handler for the down/up buttons
        val animatedViews = arrayOf<View>(downLayout, upLayout)
        val animators = ArrayList<ViewAnimator>()
        for (animatedView in animatedViews) {
            val animator = ViewAnimator(animatedView)
            animator.attachTouchListener()
            animators.add(animator)
        }
        // All animators share the same settings: scale 0.8 with 50 ms push and release.
        for (animator in animators) {
            animator.scale = 0.8f
        }
        for (animator in animators) {
            animator.pushDuration = 50L
        }
        for (animator in animators) {
            animator.releaseDuration = 50L
        }
        // One ClickRelay instance serves both layouts; any animator whose referenced view is null
        // is skipped.
        val clickRelay = ClickRelay(this, 1)
        for (animator in animators) {
            if (animator.viewReference.get() != null) {
                animator.viewReference.get()?.setOnClickListener(clickRelay)
            }
        }
    }

    /**
     * apply writes asynchronously; callers must update allPrediction first, and editor exists only
     * after onViewCreated.
     */
    fun saveAllPrediction() {
        editor.putInt("allPrediction", allPrediction)
        editor.apply()
    }

    /**
     * Same contract as saveAllPrediction, for correctPrediction.
     */
    fun saveCorrectPrediction() {
        editor.putInt("correctPrediction", correctPrediction)
        editor.apply()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val param1 = it.getString("param1")
            val param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_mtrade_trade, container, false)
    }

    /**
     * Decodes with Base64.DEFAULT and reads the bytes as UTF-8; malformed Base64 throws
     * IllegalArgumentException.
     */
    fun decodeBase64(bytes: ByteArray): String {
        val decoded = Base64.decode(bytes, Base64.DEFAULT)
        return String(decoded, Charsets.UTF_8)
    }


    /**
     * Every label ends white either way; only the back_text background set by selectTimeButton
     * marks the choice.
     */
    fun applyTimerDuration() {
        when (selectedDuration) {
            1 -> {
                durationMillis = 15000
                timerText.text = "00:15 sec"
                thisSecText.setTextColor(Color.WHITE)
                selectTimeButton(fifSecText)
                fifSecText.setTextColor(Color.WHITE)
                oneMinText.setTextColor(Color.WHITE)
            }

            2 -> {
                durationMillis = 30000
                timerText.text = "00:30 sec"
                selectTimeButton(thisSecText)
                thisSecText.setTextColor(Color.WHITE)
                fifSecText.setTextColor(Color.WHITE)
                oneMinText.setTextColor(Color.WHITE)
            }

            3 -> {
                durationMillis = 60000
                timerText.text = "00:60 sec"
                thisSecText.setTextColor(Color.WHITE)
                fifSecText.setTextColor(Color.WHITE)
                selectTimeButton(oneMinText)
            }
        }
    }

    /**
     * Clears all three backgrounds and colours before highlighting, so exactly one label has the
     * back_text background afterwards.
     */
    fun selectTimeButton(selectedTextView: TextView) {
        fifSecText.setBackgroundResource(android.R.color.transparent)
        thisSecText.setBackgroundResource(android.R.color.transparent)
        oneMinText.setBackgroundResource(android.R.color.transparent)
        fifSecText.setTextColor(Color.WHITE)
        thisSecText.setTextColor(Color.WHITE)
        oneMinText.setTextColor(Color.WHITE)
        selectedTextView.setBackgroundResource(R.drawable.back_text)
        selectedTextView.setTextColor(Color.WHITE)
    }

    /**
     * Here startCountdown runs only from the adsNotLoaded branch; adsPref and adNetwork must
     * already be set by onViewCreated.
     */
    fun showInterstitialAd() {
        val adsCount = Constant.INTERSTITIAL_POST_LIST
        val interval = adsPref!!.getDashboardInterstitialAdsInterval()
        adNetwork!!.showInterstitialAdNetwork(
            adsCount, interval, object : AdsNotLoaded {
                override fun adsNotLoaded() {
                    startCountdown()
                }
            })
    }

    /**
     * The message is decoded from the Base64 constant at runtime, and dialogInfo is replaced on
     * every call.
     */
    fun showReviewDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(requireContext())
        val dialogView = inflater.inflate(R.layout.dailog_mtardenotification, null)

        builder.setView(dialogView)

        val retryButton = dialogView.findViewById<TextView>(R.id.btn_retry)
        val infoText = dialogView.findViewById<TextView>(R.id.txt_info)
        val code =
            "SGV5IGR1ZGUsIHlvdSBqdXN0IGdvdCB5b3VyIGVhc3kgcmV3YXJkLCBmZWVsIHByb3VkPyDwn5iKIHRoZW4gcGxlYXNlIGdpdmUgdXMgNSBzdGFyIHJhdGluZywgd2Ugd2lsbCBnaXZlIHlvdSBtb3JlIPCfkrUgbGlrZSB0aGlzLg=="

        infoText.text = decodeBase64(code.toByteArray(Charsets.UTF_8))
        retryButton.setOnClickListener(ReviewClickListener(this))

        dialogInfo = builder.create()
        // A transparent window background leaves the inflated layout as the only visible dialog
        // surface.
        dialogInfo.window?.setBackgroundDrawableResource(R.color.colorTransparent)
        dialogInfo.show()
    }


    /**
     * Both branches differ only in which button is relabelled and which icon goes to iconRes;
     * entryPrice is a snapshot of currentPrice at start.
     */
    fun startCountdown() {
        if (tradeType == 1) {
            putButton.text = "Put"
            entryPrice = String.format(Locale.US, "%.2f", currentPrice)


            // A new timer is created on every call using the current durationMillis.
            countDownTimer = ResultCountdownTimer(this, durationMillis)
            secondView.visibility = View.VISIBLE
            countDownTimer!!.start()
            upDisableLayout.visibility = View.VISIBLE
            downDisableLayout.visibility = View.VISIBLE
            iconRes = R.drawable.ic_huparrow
        } else {
            callButton.text = "Call"
            entryPrice = String.format(Locale.US, "%.2f", currentPrice)


            countDownTimer = ResultCountdownTimer(this, durationMillis)
            secondView.visibility = View.VISIBLE
            countDownTimer!!.start()
            upDisableLayout.visibility = View.VISIBLE
            downDisableLayout.visibility = View.VISIBLE
            iconRes = R.drawable.ic_hcall
        }
    }


    /**
     * Acts only for REQUEST_CODE 123 with RESULT_OK, restoring the title and layout percent text,
     * then runs DismissDialogRunnable after 2000 ms on a new main-thread Handler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            titleText.text = titleValue
            percentText.text = percentValue
            Handler().postDelayed(DismissDialogRunnable(this), 2000)
        }
    }

    override fun onDestroyView() {
        // The graph thread is stopped before super.onDestroyView; its callback is cleared before
        // quit and the field nulled so the graph keeps no thread.
        val graph = klineGraph
        val graphThread = graph.timerThread
        if (graphThread != null) {
            graphThread.callback = null
            graphThread.quit()
            graph.timerThread = null
        }

        super.onDestroyView()
        handler.removeCallbacks(numberGeneratorRunnable)
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        // Nulling after release keeps a later pass from releasing the same player twice.
        mediaPlayer?.release()
        mediaPlayer = null
        requireContext().unregisterReceiver(networkReceiver)
    }
}
