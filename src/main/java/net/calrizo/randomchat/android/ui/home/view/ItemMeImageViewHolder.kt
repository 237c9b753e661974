/*
 * Binds a chat row for an image message sent by the current user, whose files live under the app's
 * files directory. onViewCreated styles the nickname and time from the stored font settings. It
 * then checks that both the full image and its thumbnail exist, and either clears the row or hands
 * off to setImageView. setImageView shows the thumbnail and sizes the waiting and lock overlays
 * from the thumbnail's dimensions. It also sets isDirectView on the message, which getImageList
 * uses to pick the images from the shared chat list that go to the photo viewer opened on click.
 */
package net.calrizo.randomchat.android.ui.home.view

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import java.io.File
import java.io.Serializable
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.ChatItemMeImageBinding
import net.calrizo.randomchat.android.lib.BackgroundInfo
import net.calrizo.randomchat.android.lib.BitmapHelper
import net.calrizo.randomchat.android.lib.adapter.BaseViewHolder
import net.calrizo.randomchat.android.lib.utils.SettingUtil
import net.calrizo.randomchat.android.model.GlobalInfo
import net.calrizo.randomchat.android.model.ImageInfo
import net.calrizo.randomchat.android.service.tcp.message.Image
import net.calrizo.randomchat.android.service.tcp.message.Message
import net.calrizo.randomchat.android.ui.home.HomeActivity
import net.calrizo.randomchat.android.ui.home.HomeViewModel
import net.calrizo.randomchat.android.ui.photo.PhotoViewActivity

class ItemMeImageViewHolder(
    val context: Context,
    private val viewModel: HomeViewModel,
    private val chatList : List<Message>,
    binding: ChatItemMeImageBinding
) : BaseViewHolder<Message, ChatItemMeImageBinding>(binding) {
    override fun onViewCreated(viewDataBinding: ChatItemMeImageBinding, item: Message) {
        val dataItem = item as Image

        // Colors are set only when a font color is stored; otherwise the text keeps whatever color
        // the view already had.
        if (!backgroundInfo.fontColor.isNullOrEmpty()) {
            viewDataBinding.txtNick.setTextColor(Color.parseColor(backgroundInfo.fontColor))
            viewDataBinding.txtTime.setTextColor(Color.parseColor(backgroundInfo.fontColor))
        }
        // getDimension returns pixels, which is why the size is applied with COMPLEX_UNIT_PX
        // rather than sp.
        viewDataBinding.txtNick.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            fontSize
        )
        // The time uses 85% of the nickname size: with fontSize 40px this is 40 / 100 * 85 = 34px,
        // and float division keeps any fraction.
        viewDataBinding.txtTime.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            fontSize / 100 * 85
        )

        viewDataBinding.txtTime.text = dataItem.getFormatedTs(context)

        // Both the full image and its thumbnail must exist. If either is missing, the image, the
        // click handler and the lock overlay are cleared and binding stops.
        var filePath = getImagePath(dataItem, false)
        var imageFile = File(filePath)
        if (!imageFile.isFile) return clearImageView(viewDataBinding, dataItem)

        val thumFile = File(getImagePath(dataItem, true))
        if (!thumFile.isFile) return clearImageView(viewDataBinding, dataItem)

        setImageView(
            viewDataBinding,
            dataItem,
            viewDataBinding.imgChat,
            thumFile.absolutePath,
            imageFile.absolutePath
        )

        // The message is set on the binding in both the shown and the cleared case, and
        // executePendingBindings applies it at once instead of on the next frame.
        viewDataBinding.image = dataItem
        viewDataBinding.executePendingBindings()
    }

    /**
     * Removes the click handler and the bitmap so the view neither shows nor opens an image from
     * an earlier bind when the files are missing.
     */
    private fun clearImageView(viewDataBinding: ChatItemMeImageBinding, dataItem: Image) {
        viewDataBinding.imgChat.setOnClickListener(null)
        viewDataBinding.imgChat.setImageDrawable(null)
        viewDataBinding.imgLock.visibility = View.GONE
        viewDataBinding.imgLockLayer.visibility = View.GONE
        viewDataBinding.image = dataItem
        viewDataBinding.executePendingBindings()
    }

    private fun openPhotoViewActivity(imagePath: String) {
        // The viewer is started for a result on HomeActivity, so any other context opens nothing.
        if (context !is HomeActivity) return

        GlobalInfo.modeType = 123
        var intent = Intent(context, PhotoViewActivity::class.java)
        var imgList = getImageList()
        // index is the position of the clicked file in the list; if no entry's filePath matches,
        // it ends equal to the list size.
        var index = 0
        for (img in imgList) {
            if (img.filePath == imagePath)
                break
            index++
        }
        intent.putExtra("photoList", imgList as Serializable)
        intent.putExtra("photoIndex", index)
        (context as HomeActivity).startActivityForResult(
            intent,
            123
        )
    }

    /**
     * Walks the whole chat list in order and keeps image messages whose full file exists and whose
     * isDirectView is set, so the viewer pages only through images that rows have shown.
     */
    private fun getImageList(): ArrayList<ImageInfo> {
        var imgList = ArrayList<ImageInfo>()
        for (i in chatList.indices) {
            if (chatList[i].type == "image") {
                var image = chatList[i]
                var imageFile = File(getImagePath(image as Image, false))

                if (!imageFile.exists()) continue

                if (!image.isDirectView) continue

                imgList.add(
                    ImageInfo(
                        imageFile,
                        image.uip
                    )
                )
            }
        }
        return imgList
    }

    private fun setImageView(
        viewDataBinding: ChatItemMeImageBinding,
        dataItem: Image,
        imgChat: ImageView,
        thumFileName: String,
        imgFileName: String
    ) {

        // The listener captures the full-size path, while the row itself displays the thumbnail.
        imgChat.setOnClickListener { openPhotoViewActivity(imgFileName) }

        // Setting isDirectView here is what admits this message into getImageList.
        dataItem.isDirectView = true
        imgChat.visibility = View.VISIBLE
        imgChat.setImageBitmap(BitmapFactory.decodeFile(thumFileName))
        // Until loading finishes, the waiting layer is centered and sized to the thumbnail, e.g. a
        // 300x200 thumbnail gives a 300x200 layer.
        if (!dataItem.isLoadFinish) {
            var imgSize = BitmapHelper.getImagePairByPath(thumFileName)
            var layoutParam = RelativeLayout.LayoutParams(
                imgSize.first,
                imgSize.second
            )
            layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT)
            viewDataBinding.imgWaitLayer.layoutParams = layoutParam
        }

        // Only images with uip == 1 are shown with the lock overlay
        if (1 != dataItem.uip) {
            viewDataBinding.imgLock.visibility = View.GONE
            viewDataBinding.imgLockLayer.visibility = View.GONE
            return
        }

        // The lock icon is a centered square whose side is the smaller thumbnail dimension
        // (300x200 gives 200x200), while the lock layer covers the full 300x200.
        var imgSize = BitmapHelper.getImagePairByPath(thumFileName)

        var imgLockSize = imgSize.first.coerceAtMost(imgSize.second)
        var layoutParam = RelativeLayout.LayoutParams(imgLockSize, imgLockSize)
        layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT)
        viewDataBinding.imgLock.layoutParams = layoutParam

        layoutParam = RelativeLayout.LayoutParams(imgSize.first, imgSize.second)
        layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT)
        viewDataBinding.imgLockLayer.layoutParams = layoutParam

        viewDataBinding.imgLock.visibility = View.VISIBLE
        viewDataBinding.imgLockLayer.visibility = View.VISIBLE
    }

    /**
     * Builds <filesDir>/images/<filename>, or <filesDir>/images/thumb/<filename> for the
     * thumbnail; both files share the same name.
     */
    private fun getImagePath(image: Image, isThumb: Boolean): String {
        var filePath = "${context.filesDir}/images"
        if (isThumb) {
            filePath += "/thumb"
        }
        filePath += "/${image.filename}"
        return filePath
    }

    /**
     * Maps the stored font-size setting from -1 to 5 to a dimension resource, and any other value
     * falls back to the normal size; it is read again on each access.
     */
    private val fontSize: Float
        get() {
            return when (SettingUtil.getFontSize(context).toInt()) {
                -1 -> context.resources.getDimension(R.dimen.font_size_minus_1)
                0 -> context.resources.getDimension(R.dimen.font_size_normal)
                1 -> context.resources.getDimension(R.dimen.font_size_plus_1)
                2 -> context.resources.getDimension(R.dimen.font_size_plus_2)
                3 -> context.resources.getDimension(R.dimen.font_size_plus_3)
                4 -> context.resources.getDimension(R.dimen.font_size_plus_4)
                5 -> context.resources.getDimension(R.dimen.font_size_plus_5)
                else -> context.resources.getDimension(R.dimen.font_size_normal)
            }
        }


    /**
     * Fetched through getInstance on every access rather than cached in the holder.
     */
    private val backgroundInfo: BackgroundInfo
        get() {
            return BackgroundInfo.getInstance(context)
        }
}
