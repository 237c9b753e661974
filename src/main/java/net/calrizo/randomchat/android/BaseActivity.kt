/*
 * Shared base activity that opens offerwalls, sends a KakaoLink invite and starts the
 * payment-method picker. Every subclass must implement doPurchaseItem. The offerwall and share
 * code pass MyInfo.userId as text, read at call time, so they reflect whichever user is set at
 * that moment.
 */
package net.calrizo.randomchat.android

import android.content.Intent
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ShareEvent
import com.allavan.offerwall.DPAD
import com.fpang.lib.FpangSession
import com.kakao.kakaolink.v2.KakaoLinkResponse
import com.kakao.kakaolink.v2.KakaoLinkService
import com.kakao.network.ErrorResult
import com.kakao.network.callback.ResponseCallback
import com.tnkfactory.ad.TnkSession

import net.calrizo.randomchat.android.model.MyInfo

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Each concrete activity defines how a purchase completes from its transaction id and receipt
     * text.
     */
    abstract fun doPurchaseItem(p_strTxId: String, p_strReceipt: String)

    protected fun initFreeCharge() {
        // The user id is turned into a string when this runs, so DPAD is registered for the user
        // held in MyInfo at that moment.
        DPAD.init(this, getString(R.string.ARESJOY_PUBLISH_ID), getString(R.string.ARESJOY_APP_ID), MyInfo.userId.toString());
    }

    protected fun initBilling() {
    }

    protected fun terminateIAP() {
    }

    protected fun consumePurchase(productId: String) {
    }

    fun shareKakao() {
        val title = getString(R.string.lbl_app_title)
        val description = getString(R.string.more_invite_message_text)
        val templateParams = HashMap<String, String>()
        templateParams.put("title", title)
        templateParams.put("description", description)
        // The referrer is "kakaolink" and then the user id, each followed by %23, the URL-encoded
        // '#'. For example, user 42 gives referrer=kakaolink%2342%23.
        templateParams.put("market_param", "referrer=" + "kakaolink" + "%23" + MyInfo.userId + "%23");

        // This build targets the web store, so the one-store branch is never taken
        if (Const.APP_WEB == Const.APP_ONE_STORE) {
            templateParams.put("A_M", "onestore://common/product/" + Const.ONE_STORE_APP_ID);
            templateParams.put("A_M", "market://details?id=" + packageName);
        } else {
            templateParams.put("A_M", "market://details?id=" + packageName);
        }

        // The message uses the template named by the KAKAO_TEMPLATE resource. The result arrives
        // later through the callback, so this method returns before the share succeeds or fails.
        KakaoLinkService.getInstance().sendCustom(this, getString(R.string.KAKAO_TEMPLATE), templateParams, object : ResponseCallback<KakaoLinkResponse>() {
            override fun onFailure(errorResult: ErrorResult) {
                // The toast text is the localized failure prefix followed by the error message
                // from the SDK.
                val toastText = getString(R.string.more_option_kakao_share_fail) + errorResult.errorMessage
                val toast = if (toastText == "server_error") {
                    Toast.makeText(this@BaseActivity, R.string.common_server_error, Toast.LENGTH_SHORT)
                } else if (toastText == "network_error") {
                    Toast.makeText(this@BaseActivity, R.string.network_error, Toast.LENGTH_SHORT)
                } else {
                    Toast.makeText(this@BaseActivity, toastText, Toast.LENGTH_SHORT)
                }

                if (!toastText.isEmpty()) {
                    toast.show()
                }
            }

            override fun onSuccess(result: KakaoLinkResponse) {
                // Only successful shares are logged to Answers, with "kakaolink" as the method.
                Answers.getInstance().logShare(ShareEvent().putMethod("kakaolink"))
            }
        })
    }

    fun showFreeShop(index: Int) {
        // The index picks the provider: 0 is DPAD, 1 is Tnk and 2 is Fpang. Any other value does
        // nothing.
        when (index) {
            0 -> DPAD.showOfferwall(this)
            1 -> {
                TnkSession.setUserName(this, MyInfo.userId.toString());
                TnkSession.enableLogging(true);
                TnkSession.showAdList(this);
            }
            2 -> {
                // Fpang is initialised again on every call, before its market, user id and list
                // title are set.
                FpangSession.init(this);
                FpangSession.setDebug(false);
                FpangSession.setMarket("google");
                FpangSession.setUserId(MyInfo.userId.toString());
                FpangSession.showAdsyncList(this, "무료 포인트")
            }
        }
    }

    fun buyItem(p_nIndex: Int) {
        // The chosen pay method and the item index reach PGChargeActivity as the "method" and
        // "index" extras. The dialog itself only starts that activity.
        val frag = SelectPayMethodFragment.newInstance(object : SelectPayMethodFragment.OnActionListener {
            override fun onSelect(method: Int) {
                val intent = Intent(this@BaseActivity, PGChargeActivity::class.java)
                intent.putExtra("method", method)
                intent.putExtra("index", p_nIndex)
                startActivity(intent)
            }
        })
        frag.show(supportFragmentManager, "")
    }
}
