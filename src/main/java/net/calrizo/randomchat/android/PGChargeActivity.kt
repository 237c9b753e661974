/*
 * Runs an in-app purchase checkout in one screen, either as a payment web page or as a native
 * phone-billing form that later hands off to a web page. onCreate reads the "method" and "index"
 * extras. The card method goes straight to showWebView; any other value shows the carrier picker
 * and phone field, and onConfirm then builds the billing URL and calls showWebView. While the page
 * runs, MyWebViewClient sends non-web URLs to external apps. When an app is missing, it stores an
 * issuer key in DIALOG_CARDNM before calling showDialog, and onCreateDialog reads that key to
 * build the install prompt. The page can close the screen through the "Android" JavaScript bridge.
 */
package net.calrizo.randomchat.android

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import java.net.URISyntaxException
import java.util.Hashtable
import net.calrizo.randomchat.android.databinding.ActivityPgChargeBinding
import net.calrizo.randomchat.android.model.MyInfo
import net.calrizo.randomchat.android.model.ThemeInfo

class PGChargeActivity : AppCompatActivity() {

    /**
     * Constant values compared against the "method" extra (PG_TYPE_*) and against nTelType
     * (TEL_TYPE_*).
     */
    companion object {
        const val PG_TYPE_TELPAY = 0
        const val PG_TYPE_CARD = 1
        const val TEL_TYPE_SKT = 0
        const val TEL_TYPE_KT = 1
        const val TEL_TYPE_LGU = 2
    }

    /**
     * Dialog ids passed to showDialog and matched in onCreateDialog; each id must stay distinct
     * from DIALOG_CARDAPP below.
     */
    private var DIALOG_PROGRESS_WEBVIEW = 0
    private val DIALOG_PROGRESS_MESSAGE = 1
    private val DIALOG_ISP = 2
    private var alertIsp: AlertDialog? = null

    private var themeInfo: ThemeInfo? = null
    /**
     * -1 means the extra was absent; any value other than PG_TYPE_CARD, -1 included, takes the
     * phone-billing path.
     */
    private var nMethod = -1
    private var strMethod = ""
    /**
     * Selects both the price labels in initTelUI and the itemId query value, which is "item_"
     * followed by this number.
     */
    private var nItemIndex = -1
    private val strItem = ""
    // 0:SKT, 1:KT, 2:LG U+
    private var nTelType = -1

    /**
     * The first access, made in onCreate after super.onCreate, inflates the layout and installs it
     * as the content view, so nothing may touch the binding before that call.
     */
    private val viewDataBinding by lazy {
        DataBindingUtil.setContentView<ActivityPgChargeBinding>(this, R.layout.activity_pg_charge)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the checkout screen out of screenshots, screen recordings and the
        // recent-apps thumbnail.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // Hands the activity to the binding as mainView, which gives the layout a reference for
        // reaching the public handlers such as onSKT and onConfirm.
        viewDataBinding.mainView = this

        intent?.run {
            nMethod = getIntExtra("method", -1)
            nItemIndex = getIntExtra("index", -1)
        }

        // The card path never calls setTheme, because its native header and button are hidden by
        // showWebView anyway.
        if(nMethod == PG_TYPE_CARD) {
            strMethod = "cardpay"
            initCardUI()
        } else {
            setTheme()
            initTelUI()
        }
    }

    /**
     * Caches the ThemeInfo instance after the first successful lookup. If getInstance throws
     * IllegalStateException, this returns null and setTheme does nothing, so the default colors
     * remain.
     */
    private fun getThemeInfo() : ThemeInfo? {
        try {
            if(themeInfo == null) themeInfo = ThemeInfo.getInstance(this)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        return themeInfo
    }

    /**
     * Assumes the confirm button's background is a StateListDrawable whose first two children are
     * GradientDrawables. Any other background throws ClassCastException here. Both states get the
     * same themeColor, so pressed and unpressed look alike.
     */
    private fun setTheme() = getThemeInfo()?.run {
        viewDataBinding.rlHeader.setBackgroundColor(themeColor)
        val stateDrawable = viewDataBinding.btnConfirm.background as StateListDrawable
        val constantState = stateDrawable.constantState as DrawableContainer.DrawableContainerState
        val childs = constantState.children

        val childDrawableOff = childs[0] as GradientDrawable
        val childDrawableOn = childs[1] as GradientDrawable

        childDrawableOff.setColor(themeColor)
        childDrawableOn.setColor(themeColor)
    }

    private fun initCardUI() {
        // The base URL comes from the "pg.url" system property, with the literal as fallback.
        // String.format fills the single %d with 0, so index 2 yields
        // "...class=0&userId=<id>&itemId=item_2".
        val url = String.format(System.getProperty("pg.url", "https://web.chat-service.example") + "/static/hintb/autopay_cardpay.php?class=%d&userId=" + MyInfo.userId + "&itemId=item_" + nItemIndex
            , 0)
        showWebView(url)
    }

    /**
     * Shows the native phone-billing form and hides the web view until onConfirm brings it back.
     */
    private fun initTelUI() {
        viewDataBinding.txtTitle.text = getString(R.string.shop_select_method_phone)
        viewDataBinding.webView.visibility = View.GONE

        // Maps item indexes 0 to 4 to fixed point and price labels; for example, index 3 shows
        // 40,000 points for 30,000. Any other index calls finish().
        when(nItemIndex) {
            0 -> {
                viewDataBinding.tvPoint.text = "1,000"
                viewDataBinding.tvPrice.text = "1,100"
            }
            1 -> {
                viewDataBinding.tvPoint.text = "6,000"
                viewDataBinding.tvPrice.text = "5,500"
            }
            2 -> {
                viewDataBinding.tvPoint.text = "12,000"
                viewDataBinding.tvPrice.text = "11,000"
            }
            3 -> {
                viewDataBinding.tvPoint.text = "40,000"
                viewDataBinding.tvPrice.text = "30,000"
            }
            4 -> {
                viewDataBinding.tvPoint.text = "26,000"
                viewDataBinding.tvPrice.text = "22,000"
            }
            else -> { finish() }
        }

        // finish() only schedules the close, so this prefill still runs for an unknown index. With
        // nothing saved, the field gets the default "", which leaves it blank.
        val strLastPayPhone = getSharedPreferences("LastPayPhone", Context.MODE_PRIVATE).getString("LastPayPhone", "")
        viewDataBinding.etPhone.setText(strLastPayPhone)
    }

    /**
     * Uses the same preference file and key that initTelUI reads. apply() writes in the
     * background, so a read made right after may still see the old value in other processes.
     */
    private fun savePhone(strPhone: String) = getSharedPreferences("LastPayPhone", Context.MODE_PRIVATE).edit().run {
        putString("LastPayPhone", strPhone)
        apply()
    }

    /**
     * Replaces the whole native layout with the web view. This is reached from initCardUI on the
     * card path and from onConfirm on the phone path.
     */
    private fun showWebView(strUrl: String) {
        viewDataBinding.rlHeader.visibility = View.GONE
        viewDataBinding.llMain.visibility = View.GONE
        viewDataBinding.webView.visibility = View.VISIBLE

        // Clears the in-memory and disk caches before the load; the cache mode set below only
        // affects requests made after that.
        viewDataBinding.webView.clearCache(true)
        viewDataBinding.webView.webViewClient = MyWebViewClient()
        val webSettings = viewDataBinding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.defaultTextEncodingName = "UTF-8"

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        // Mixed-content and third-party-cookie settings exist only from API 21, which is why they
        // are version-gated; payment pages that load HTTP resources or set cross-site cookies
        // depend on them.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE  // 21
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(viewDataBinding.webView, true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Exposes WebAppInterface to page scripts as window.Android, so the loaded page can
            // call Android.closeActivity() to end this screen.
            viewDataBinding.webView.addJavascriptInterface(WebAppInterface(this, viewDataBinding.webView), "Android")
        }

        viewDataBinding.webView.loadUrl(strUrl)
    }

    private fun checkConfirmBtn() {
        if(nTelType == -1 || viewDataBinding.etPhone.text.isNullOrEmpty()) {
            viewDataBinding.btnConfirm.isEnabled = false
        }
        viewDataBinding.btnConfirm.isEnabled = true
    }

    /**
     * Each carrier handler records its TEL_TYPE and highlights its own view with the selection
     * shape. It paints the other two transparent, so only one carrier appears selected at a time.
     */
    fun onSKT() {
        nTelType = TEL_TYPE_SKT
        viewDataBinding.vSKT.background = resources.getDrawable(R.drawable.shape_select_telecom_bg)
        viewDataBinding.vKT.setBackgroundColor(resources.getColor(R.color.transparent))
        viewDataBinding.vLGU.setBackgroundColor(resources.getColor(R.color.transparent))

        checkConfirmBtn()
    }

    fun onKT() {
        nTelType = TEL_TYPE_KT
        viewDataBinding.vSKT.setBackgroundColor(resources.getColor(R.color.transparent))
        viewDataBinding.vKT.background = resources.getDrawable(R.drawable.shape_select_telecom_bg)
        viewDataBinding.vLGU.setBackgroundColor(resources.getColor(R.color.transparent))

        checkConfirmBtn()
    }

    fun onLGU() {
        nTelType = TEL_TYPE_LGU
        viewDataBinding.vSKT.setBackgroundColor(resources.getColor(R.color.transparent))
        viewDataBinding.vKT.setBackgroundColor(resources.getColor(R.color.transparent))
        viewDataBinding.vLGU.background = resources.getDrawable(R.drawable.shape_select_telecom_bg)

        checkConfirmBtn()
    }

    /**
     * Repeats the carrier and phone check on its own, so the button's enabled state is not relied
     * on.
     */
    fun onConfirm() {
        if(nTelType == -1 || viewDataBinding.etPhone.text.isNullOrEmpty()) return
        // Stores the raw field text, which does not include the 010 prefix added to the URL below,
        // so the next prefill matches what the user typed.
        savePhone(viewDataBinding.etPhone.text.toString())

        // KT and LGU share the "telpay" page. SKT, and any value not listed, uses
        // "outboundtelpay".
        val strTelPayMethod = when(nTelType) {
            TEL_TYPE_KT,
            TEL_TYPE_LGU -> "telpay"
            TEL_TYPE_SKT -> "outboundtelpay"
            else -> "outboundtelpay"
        }

        // Builds the same URL shape as initCardUI, plus buyerHp. The field holds only the digits
        // after 010, so entering 12345678 sends buyerHp=01012345678.
        val strUrl = String.format(System.getProperty("pg.url", "https://web.chat-service.example") + "/static/hintb/autopay_$strTelPayMethod.php?class=%d&userId=" + MyInfo.userId + "&itemId=item_" + nItemIndex + "&buyerHp=010${viewDataBinding.etPhone.text}"
            , 0)
        showWebView(strUrl)
    }

    /**
     * Handles the legacy showDialog ids: the loading spinner, the ISP install prompt and the
     * card-app install prompt. DIALOG_PROGRESS_MESSAGE and unknown ids return null.
     */
    override fun onCreateDialog(id: Int): Dialog? {
        if (id == DIALOG_PROGRESS_WEBVIEW) {
            return ProgressDialog(this).apply {
                setMessage("로딩중입니다. \n잠시만 기다려주세요.")
                isIndeterminate = true
                setCancelable(true)
            }
        } else if (id == DIALOG_ISP) {
            // The install button sends the web view to the ISP download page and then finishes the
            // activity. The cancel button shows a cancellation toast and also finishes.
            alertIsp = AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("알림")
                .setMessage("모바일 ISP 어플리케이션이 설치되어 있지 않습니다. \n설치를 눌러 진행 해 주십시오.\n취소를 누르면 결제가 취소 됩니다.")
                .setPositiveButton("설치",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, i: Int) {
                            viewDataBinding.webView.loadUrl("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp")
                            finish()
                        }
                    })
                .setNegativeButton("취소",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            Toast.makeText(this@PGChargeActivity, "(-1)결제를 취소 하셨습니다.", Toast.LENGTH_SHORT)
                                .show()
                            finish()
                        }
                    })
                .create()
            return alertIsp
        } else if (id == DIALOG_CARDAPP) {
            // Reads DIALOG_CARDNM, which MyWebViewClient sets just before calling
            // showDialog(DIALOG_CARDAPP).
            return getCardInstallAlertDialog(DIALOG_CARDNM)
        } else if (id == DIALOG_PROGRESS_MESSAGE) {
            return null
        }
        return null
    }

    private fun getCardInstallAlertDialog(coCardNm: String): AlertDialog {

        val hasTblCardNm = Hashtable<String, String>()
        hasTblCardNm.put("HYUNDAE", "현대 앱카드")
        hasTblCardNm.put("SAMSUNG", "삼성 앱카드")
        hasTblCardNm.put("LOTTE", "롯데 앱카드")
        hasTblCardNm.put("SHINHAN", "신한 앱카드")
        hasTblCardNm.put("KB", "국민 앱카드")
        hasTblCardNm.put("HANASK", "하나SK 통합안심클릭")
        val hasTblCardInstallUrl = Hashtable<String, String>()
        hasTblCardInstallUrl.put("HYUNDAE", "market://details?id=com.hyundaicard.appcard")
        hasTblCardInstallUrl.put("SAMSUNG", "market://details?id=kr.co.samsungcard.mpocket")
        hasTblCardInstallUrl.put("LOTTE", "market://details?id=com.lotte.lottesmartpay")
        hasTblCardInstallUrl.put("LOTTEAPPCARD", "market://details?id=com.lcacApp")
        hasTblCardInstallUrl.put("SHINHAN", "market://details?id=com.shcard.smartpay")
        hasTblCardInstallUrl.put("KB", "market://details?id=com.kbcard.cxh.appcard")
        hasTblCardInstallUrl.put("HANASK", "market://details?id=com.ilk.visa3d")

        val myAlertBuilder = AlertDialog.Builder(this)

        myAlertBuilder.setIcon(android.R.drawable.ic_dialog_alert)
        myAlertBuilder.setTitle("알림")
        myAlertBuilder.setMessage(hasTblCardNm[coCardNm] + " 어플리케이션이 설치되어 있지 않습니다. \n"
                + "설치를 눌러 진행 해 주십시오.\n"
                + "취소를 누르면 결제가 취소 됩니다.")
        myAlertBuilder.setPositiveButton("설치",
            object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    /* 카드 안심클릭 설치 */
                    val uri = Uri.parse(hasTblCardInstallUrl[coCardNm])
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    Log.d("<INIPAYMOBILE>", "Call : $uri")
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            this@PGChargeActivity,
                            hasTblCardNm[coCardNm] + "설치 url이 올바르지 않습니다",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
        // Cancelling ends the whole payment screen, not just the dialog.
        myAlertBuilder.setNegativeButton("취소",
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    Toast.makeText(this@PGChargeActivity, "(-1)결제를 취소 하셨습니다.", Toast.LENGTH_SHORT)
                        .show()
                    finish()
                }
            })
        return myAlertBuilder.create()
    }

    private val DIALOG_CARDAPP = 3
    /**
     * State shared between MyWebViewClient and onCreateDialog, holding the issuer key of the app
     * that failed to launch.
     */
    private var DIALOG_CARDNM = ""

    private inner class MyWebViewClient : WebViewClient() {
        /**
         * Loads http, https and javascript: URLs in the same view and reports them as not
         * overridden. Any other URL is parsed as an intent URI and opened externally. Returns true
         * once it has been handled that way, or false if parsing fails.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            var bIsShouldStart = false
            if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("javascript:")) {
                val context = view.context

                var intent: Intent? = null
                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    val uri = Uri.parse(intent!!.dataString)
                    intent = Intent(Intent.ACTION_VIEW, uri)

                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {

                        // Reached when no installed app accepts the URI. Each known prefix blanks
                        // the page, records which install prompt to show, and then opens that
                        // dialog.
                        if (url.startsWith("ispmobile://")) {
                            // ISP
                            view.loadData("<html><body></body></html>", "text/html", "UTF-8")
                            showDialog(DIALOG_ISP)
                            return false
                        } else {
                            val scheme = intent!!.dataString

                            /* 현대카드 */
                            if (scheme!!.startsWith("hdcardappcardansimclick://")) {
                                DIALOG_CARDNM = "HYUNDAE"
                                Log.e("INIPAYMOBILE", "INIPAYMOBILE, 현대앱카드설치 ")
                                view.loadData("<html><body></body></html>", "text/html", "UTF-8")
                                showDialog(DIALOG_CARDAPP)
                                return false
                                /* 신한 카드 */
                            } else if (scheme.startsWith("shinhan-sr-ansimclick://")) {
                                DIALOG_CARDNM = "SHINHAN"
                                Log.e("INIPAYMOBILE", "INIPAYMOBILE, 신한카드앱설치 ")
                                view.loadData("<html><body></body></html>", "text/html", "UTF-8")
                                showDialog(DIALOG_CARDAPP)
                                return false
                                /* 삼성 카드 */
                            } else if (scheme.startsWith("mpocket.online.ansimclick://")) {
                                DIALOG_CARDNM = "SAMSUNG"
                                Log.e("INIPAYMOBILE", "INIPAYMOBILE, 삼성카드앱설치 ")
                                view.loadData("<html><body></body></html>", "text/html", "UTF-8")
                                showDialog(DIALOG_CARDAPP)
                                return false
                                /* 롯데 카드 */
                            } else if (scheme.startsWith("lottesmartpay://")) {
                                DIALOG_CARDNM = "LOTTE"
                                Log.e("INIPAYMOBILE", "INIPAYMOBILE, 롯데모바일결제 설치 ")
                                view.loadData("<html><body></body></html>", "text/html", "UTF-8")
                                showDialog(DIALOG_CARDAPP)
                                return false
                                /* 롯데 APP 카드 */
                            } else if (scheme.startsWith("lotteappcard://")) {
                                DIALOG_CARDNM = "LOTTEAPPCARD"
                                Log.e("INIPAYMOBILE", "INIPAYMOBILE, 롯데앱카드 설치 ")
                                view.loadData("<html><body></body></html>", "text/html", "UTF-8")
                                showDialog(DIALOG_CARDAPP)
                                return false
                                /* KB 카드 */
                            } else if (scheme.startsWith("kb-acp://")) {
                                DIALOG_CARDNM = "KB"
                                Log.e("INIPAYMOBILE", "INIPAYMOBILE, KB카드앱설치 ")
                                view.loadData("<html><body></body></html>", "text/html", "UTF-8")
                                showDialog(DIALOG_CARDAPP)
                                return false
                                /* 하나 카드  */
                            } else if (scheme.startsWith("hanaansim://")) {
                                DIALOG_CARDNM = "HANASK"
                                Log.e("INIPAYMOBILE", "INIPAYMOBILE, 하나카드앱설치 ")
                                view.loadData("<html><body></body></html>", "text/html", "UTF-8")
                                showDialog(DIALOG_CARDAPP)
                                return false
                            } else if (scheme.startsWith("droidxantivirusweb")) {
                                Log.d(
                                    "<INIPAYMOBILE>",
                                    "ActivityNotFoundException, droidxantivirusweb 문자열로 인입될시 마켓으로 이동되는 예외 처리: "
                                )
                                val it = Intent(Intent.ACTION_VIEW)
                                it.data = Uri.parse("market://search?q=net.nshc.droidxantivirus")
                                startActivity(it)
                            } else if (url.startsWith("intent://")) {
                                Log.d(
                                    "<INIPAYMOBILE>",
                                    "Custom URL (intent://) 로 인입될시 마켓으로 이동되는 예외 처리: "
                                )
                                try {
                                    val excepIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                    Log.d("<INIPAYMOBILE>", "excepIntent getPackage : " + excepIntent.`package`!!)
                                    val nt = Intent(Intent.ACTION_VIEW)
                                    nt.data = Uri.parse("market://search?q=" + excepIntent.`package`!!)
                                    startActivity(nt)
                                } catch (ee: URISyntaxException) {
                                    Log.e("<INIPAYMOBILE>", "INTENT:// 인입될시 예외 처리  오류 : $ee")
                                }

                            }
                        }
                    }

                    // Marks every URL that parsed as an intent URI as handled, whether an app was
                    // launched, a market search opened, or nothing matched.
                    bIsShouldStart = true
                } catch (e: URISyntaxException) {
                    bIsShouldStart = false
                }

            } else {
                // Loads web URLs in the same WebView instead of handing them to an external
                // browser.
                view.loadUrl(url)
                bIsShouldStart = false
            }

            return bIsShouldStart
        }
    }

    class WebAppInterface(internal var mActivity: Activity?, internal var mView: WebView) {

        @JavascriptInterface
        fun closeActivity() {
            try {
                if (mActivity != null) {
                    mActivity!!.finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

}
