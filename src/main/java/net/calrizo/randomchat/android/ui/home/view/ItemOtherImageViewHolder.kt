/*
 * Binds a received image message to its chat row. It picks the stranger label from the partner's
 * gender, applies theme and font settings, and fills in time and distance. It then shows either
 * the thumbnail or a red tappable link that reveals it. onViewCreated first checks that both the
 * thumbnail and the full file exist, and sends the row to setImageView right away when quick view
 * is on, the image was already shown or it has a point price. setImageView marks the message as
 * viewed and chooses between the lock icon, the purchase button or neither; tapping the thumbnail
 * opens the photo viewer over the viewed images from chatList.
 */
package net.calrizo.randomchat.android.ui.home.view

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import java.io.File

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.ChatItemOtherImageBinding
import net.calrizo.randomchat.android.lib.BackgroundInfo
import net.calrizo.randomchat.android.lib.BitmapHelper
import net.calrizo.randomchat.android.lib.adapter.BaseViewHolder
import net.calrizo.randomchat.android.lib.utils.SettingUtil
import net.calrizo.randomchat.android.model.GlobalInfo
import net.calrizo.randomchat.android.model.ImageInfo
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.service.tcp.message.Image
import net.calrizo.randomchat.android.service.tcp.message.Message
import net.calrizo.randomchat.android.ui.home.HomeActivity
import net.calrizo.randomchat.android.ui.home.HomeViewModel
import net.calrizo.randomchat.android.ui.photo.PhotoViewActivity

/**
 * chatList is read again on every thumbnail tap, so its contents at tap time decide which photos
 * the viewer receives.
 */
class ItemOtherImageViewHolder(
    val context: Context,
    private val viewModel: HomeViewModel,
    private val chatList: List<Message>,
    binding: ChatItemOtherImageBinding
) : BaseViewHolder<Message, ChatItemOtherImageBinding>(binding) {

    override fun onViewCreated(viewDataBinding: ChatItemOtherImageBinding, item: Message) {
        // The cast throws ClassCastException if a message that is not an Image is bound to this
        // holder.
        val image = item as Image

        // A targetSocketGender of 0 or 1 selects a gendered label; null or any other value falls
        // through to the generic stranger label.
        if (GlobalInfo.targetSocketGender != null && GlobalInfo.targetSocketGender == 0) {
            viewDataBinding.txtNick.text = context.getString(R.string.chat_list_txt_stranger_male)
        } else if (GlobalInfo.targetSocketGender != null && GlobalInfo.targetSocketGender == 1) {
            viewDataBinding.txtNick.text = context.getString(R.string.chat_list_txt_stranger_female)
        } else {
            viewDataBinding.txtNick.text = context.getString(R.string.chat_list_txt_stranger)
        }

        viewDataBinding.txtImg.setBackgroundResource(themeInfo.leftBgResId)
        // The background font colour is applied only when one is set; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (!backgroundInfo.fontColor.isNullOrEmpty()) {
            viewDataBinding.txtNick.setTextColor(Color.parseColor(backgroundInfo.fontColor))
            viewDataBinding.txtImg.setTextColor(Color.parseColor(backgroundInfo.fontColor))
            viewDataBinding.txtTime.setTextColor(Color.parseColor(backgroundInfo.fontColor))
            viewDataBinding.txtDistance.setTextColor(Color.parseColor(backgroundInfo.fontColor))
        }

        // COMPLEX_UNIT_PX is used because fontSize comes from getDimension, which already returns
        // pixels.
        viewDataBinding.txtNick.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        viewDataBinding.txtImg.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        // Time and distance are drawn at 85 percent of the body size using float math, so 40px
        // becomes 40 / 100 * 85 = 34px.
        viewDataBinding.txtTime.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            fontSize / 100 * 85
        )
        viewDataBinding.txtDistance.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            fontSize / 100 * 85
        )

        val txtTime = viewDataBinding.txtTime
        txtTime.text = image.getFormatedTs(context)
        val txtDistance = viewDataBinding.txtDistance
        txtDistance.text = GlobalInfo.targetSocketDistance

        // 이미지 콘트롤
        val txtImg = viewDataBinding.txtImg
        txtImg.text = context.getString(R.string.chat_list_btn_open_photo)
        // The link stays hidden until both files are confirmed, so if either file is missing, the
        // early return leaves no link in the row.
        viewDataBinding.txtImg.visibility = View.GONE
        val imageThumbFile = File(getImagePath(image, true))
        if (!imageThumbFile.isFile) {
            return
        }
        val imageFile = File(getImagePath(image, false))
        if (!imageFile.isFile) {
            return
        }

        val imgChat = viewDataBinding.imgChat
        val txtImg2 = viewDataBinding.txtImg
        // Any one of these three conditions shows the thumbnail at once; otherwise the user must
        // tap the link first.
        if (SettingUtil.isPhotoQuickView(context) || image.isDirectView || image.point > 0) {
            setImageView(
                viewDataBinding,
                image,
                imgChat,
                imageThumbFile.absolutePath,
                imageFile.absolutePath,
                txtImg2
            )
            viewDataBinding.txtImg.visibility = View.GONE
            return
        }

        // Only the link should show in this branch, so the image and purchase button are hidden.
        viewDataBinding.imgChat.visibility = View.GONE
        viewDataBinding.btPurchase.visibility = View.GONE

        // 일반 링크노출
        val clickLinkString = context.getString(R.string.chat_list_btn_open_photo)
        val spanTxt = SpannableString(clickLinkString)
        // The span covers the whole label, and a tap reveals the image in place. It goes through
        // setImageView, which sets isDirectView, so later binds skip the link.
        spanTxt.setSpan(object : ClickableSpan() {
            override fun onClick(v: View) {
                setImageView(
                    viewDataBinding,
                    image,
                    imgChat,
                    imageThumbFile.absolutePath,
                    imageFile.absolutePath,
                    txtImg2
                )
            }

            // Paints the link red instead of the default link colour.
            override fun updateDrawState(ds: TextPaint) { // 링크 스타일 설정
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.red)
            }
        }, 0, clickLinkString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        viewDataBinding.txtImg.text = spanTxt
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        viewDataBinding.txtImg.movementMethod = LinkMovementMethod.getInstance()
        viewDataBinding.txtImg.visibility = View.VISIBLE
    }

    private fun openPhotoViewActivity(path: String) {
        // Only a HomeActivity host can start the viewer for a result; any other context makes the
        // tap do nothing.
        if (context !is HomeActivity) return

        // 123 is written to GlobalInfo.modeType and is also used as the request code below.
        GlobalInfo.modeType = 123
        val intent = Intent(context, PhotoViewActivity::class.java)
        val photoList = getImageList()
        // The start index is the number of entries before the first one whose filePath equals
        // path. For example, tapping b in [a, b, c] gives 1, and a path that is not found gives
        // the list size.
        val beforeImageList = ArrayList<ImageInfo>()
        for (imageInfo in photoList) {
            if (imageInfo.filePath == path) {
                break
            }
            beforeImageList.add(imageInfo)
        }
        val index = beforeImageList.size

        intent.putExtra("photoList", photoList)
        intent.putExtra("photoIndex", index)
        context.startActivityForResult(
            intent,
            123
        )
    }

        /**
         * Gathers, in chat order, every image message whose full-size file exists and that has
         * been directly viewed, each paired with its uip.
         */
        private fun getImageList(): ArrayList<ImageInfo> {
        val imageList = ArrayList<ImageInfo>()
        for (i in chatList.indices) {
            val item = chatList[i]
            if (item.type == "image") {
                val image = item as Image
                val imageFile = File(getImagePath(image, false))
                if (imageFile.exists() && (image.isDirectView)) {
                    imageList.add(ImageInfo(imageFile, image.uip))
                }
            }
        }

        return imageList
    }

    private fun setImageView(
        viewDataBinding: ChatItemOtherImageBinding,
        image: Image,
        imageView: ImageView,
        thumnailPath: String,
        imagePath: String,
        txtImg: TextView
    ) {
        imageView.setOnClickListener {
            openPhotoViewActivity(imagePath)
        }
        // The flag is set on the message object held in chatList, so rebinding this row shows the
        // thumbnail directly, and getImageList now includes it.
        image.isDirectView = true
        imageView.visibility = View.VISIBLE
        // decodeFile returns null for a file it cannot decode, which leaves the ImageView empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(thumnailPath))
        txtImg.visibility = View.GONE

        // A uip of 1 shows only the lock. A free or already purchased image shows neither lock nor
        // button. Otherwise the button shows the price, so a point value of 50 reads "50P", and a
        // tap posts the image to onShowImagePurchaseEvent.
        if (1 == image.uip) {
            BitmapHelper.getImagePairByPath(thumnailPath)
            viewDataBinding.imgLock.visibility = View.VISIBLE
        } else if (image.point == 0 || image.isPurchased) {
            viewDataBinding.imgLock.visibility = View.GONE
            viewDataBinding.btPurchase.visibility = View.GONE
        } else {
            viewDataBinding.imgLock.visibility = View.GONE
            viewDataBinding.btPurchase.visibility = View.VISIBLE
            viewDataBinding.btPurchase.text = (image.point.toString() + "P")
            viewDataBinding.btPurchase.setOnClickListener { viewModel.onShowImagePurchaseEvent.value = image }
            BitmapHelper.getImagePairByPath(thumnailPath)
            viewDataBinding.imgLock.visibility = View.VISIBLE
        }
    }


    /**
     * For filename "a.jpg", the thumbnail resolves to filesDir/images/thumb/a.jpg and the full
     * image to filesDir/images/a.jpg.
     */
    private fun getImagePath(image: Image, isThumb: Boolean): String {
        var tempImageDir = "${context.filesDir}/images"
        if (isThumb) tempImageDir += "/thumb"
        return "$tempImageDir/${image.filename}"
    }

    /**
     * The setting is read again on every access. Values -1 to 5 map to their own dimension,
     * anything else falls back to normal, and a non-numeric setting makes Integer.parseInt throw
     * NumberFormatException.
     */
    private val fontSize: Float
        get() {
            return when (Integer.parseInt(SettingUtil.getFontSize(context))) {
                -1 -> {
                    context.resources.getDimension(R.dimen.font_size_minus_1)
                }
                0 -> {
                    context.resources.getDimension(R.dimen.font_size_normal)
                }
                1 -> {
                    context.resources.getDimension(R.dimen.font_size_plus_1)
                }
                2 -> {
                    context.resources.getDimension(R.dimen.font_size_plus_2)
                }
                3 -> {
                    context.resources.getDimension(R.dimen.font_size_plus_3)
                }
                4 -> {
                    context.resources.getDimension(R.dimen.font_size_plus_4)
                }
                5 -> {
                    context.resources.getDimension(R.dimen.font_size_plus_5)
                }
                else -> {
                    context.resources.getDimension(R.dimen.font_size_normal)
                }
            }
        }

    /**
     * Both getters call getInstance on every access instead of caching the result in the holder.
     */
    private val themeInfo: ThemeInfo
        get() = ThemeInfo.getInstance(context)
    private val backgroundInfo: BackgroundInfo
        get() = BackgroundInfo.getInstance(context)
}
