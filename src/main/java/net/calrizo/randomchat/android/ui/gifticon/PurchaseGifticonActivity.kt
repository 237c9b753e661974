/*
 * Shows a purchase screen for the GifticonInfo passed in the intent, with a recipient phone field
 * and a colored refund and expiry notice. onCreate must run initData before initDataBinding and
 * initViewModel, because both read the lateinit gifticonInfo. The purchase button passes the phone
 * number to PurchaseGifticonViewModel. Its success event returns RESULT_OK to the caller and
 * closes the screen.
 */
package net.calrizo.randomchat.android.ui.gifticon

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.ActivityPurchaseGiftBinding
import net.calrizo.randomchat.android.lib.extension.obtainViewModel
import net.calrizo.randomchat.android.lib.utils.PhoneUtil
import net.calrizo.randomchat.android.model.GifticonInfo

class PurchaseGifticonActivity : AppCompatActivity() {

    private lateinit var vModel: PurchaseGifticonViewModel

    /**
     * Because this is lazy, setContentView runs on first access, which happens in initDataBinding
     * during onCreate.
     */
    private val dataBinding by lazy {
        DataBindingUtil.setContentView<ActivityPurchaseGiftBinding>(
            this,
            R.layout.activity_purchase_gift
        )
    }

    lateinit var gifticonInfo: GifticonInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        vModel = obtainViewModel(PurchaseGifticonViewModel::class.java)
        initData()
        initDataBinding()
        initViewModel()
    }

    fun onBack() {
        finish()
    }

    fun onPurchase() {
        // Only an empty field is rejected with a toast. Any other text, including spaces, is sent
        // to purchase unchanged.
        if (dataBinding.etRecvPhoneNumber.text.toString().isEmpty()) {
            Toast.makeText(this, "전화번호를 입력해 주세요.", Toast.LENGTH_SHORT).show()
            return
        }

        vModel.purchase(dataBinding.etRecvPhoneNumber.text.toString())
    }

    private fun initData() {
        // The intent must carry a GifticonInfo under "gifticon_info". If the extra is missing, the
        // cast throws, because null cannot be cast to the non-null type.
        gifticonInfo = intent.getSerializableExtra("gifticon_info") as GifticonInfo
    }

    fun initDataBinding() {
        dataBinding.apply {
            activity = this@PurchaseGifticonActivity
            viewModel = vModel
            gifticon = gifticonInfo
            lifecycleOwner = this@PurchaseGifticonActivity
            // The recipient field is prefilled with whatever PhoneUtil.getPhoneNumber returns for
            // this activity, and the user can still edit it.
            etRecvPhoneNumber.setText(PhoneUtil.getPhoneNumber(this@PurchaseGifticonActivity))

            // The notice is built from five pieces in black, red, black, red, black, so only the
            // refund clause and the validity period stand out. With an exdate of 30, the fourth
            // piece reads "30일 이내".
            val stringBuilder = SpannableStringBuilder()
            val str1 = SpannableString("결제 후 ")
            str1.setSpan(
                ForegroundColorSpan(Color.BLACK),
                0,
                str1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            stringBuilder.append(str1)

            val str2 = SpannableString("환불은 불가")
            str2.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.red)),
                0,
                str2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            stringBuilder.append(str2)

            val str3 = SpannableString("합니다. 유효기간은 ")
            str3.setSpan(
                ForegroundColorSpan(Color.BLACK),
                0,
                str3.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            stringBuilder.append(str3)

            val str4 = SpannableString("${gifticonInfo.exdate}일 이내")
            str4.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.red)),
                0,
                str4.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            stringBuilder.append(str4)

            val str5 = SpannableString("입니다.")
            str5.setSpan(
                ForegroundColorSpan(Color.BLACK),
                0,
                str5.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            stringBuilder.append(str5)
            // The SPANNABLE buffer type keeps the color spans attached to the displayed text.
            tvHint.setText(stringBuilder, TextView.BufferType.SPANNABLE)
        }
    }

    fun initViewModel() {
        // This must be assigned before any purchase call, since purchase reads the lateinit
        // gifticon.
        vModel.gifticon = gifticonInfo
        vModel.toastMessage.observe(this, Observer {
            Toast.makeText(this@PurchaseGifticonActivity, it, Toast.LENGTH_SHORT).show()
        })

        vModel.purchasedEvent.observe(this, Observer {
            Toast.makeText(
                this@PurchaseGifticonActivity,
                "기프티콘 신청이 접수되었습니다.",
                Toast.LENGTH_SHORT
            ).show()
            // RESULT_OK tells the launching screen that the request was accepted, before this
            // screen closes.
            setResult(Activity.RESULT_OK)
            finish()
        })
    }
}
