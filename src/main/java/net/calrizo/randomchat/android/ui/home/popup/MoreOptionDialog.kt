/*
 * Shows a full-screen options panel over HomeActivity whose layout calls the public on…Clicked
 * handlers through the bound mainView, sharing the activity's view model for server actions and
 * refreshes. Theme and font picks are only remembered in nSelectedColorCategory and
 * nSelectedSizeCategory while the panel is open, and are written to settings in onDismiss.
 * Changing the background runs as a chain of request codes: a chooser, then a permission request
 * (10 or 11), then the gallery (20) or camera (21), then PhotoEditActivity (23), whose result is
 * saved into BackgroundInfo; the color picker (22) saves directly. Most row handlers block
 * repeated taps by setting the row's tag to "open" and resetting it 600 ms later.
 */
package net.calrizo.randomchat.android.ui.home.popup

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment

import java.io.File

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.PopupMoreBinding
import net.calrizo.randomchat.android.lib.BackgroundInfo
import net.calrizo.randomchat.android.lib.BitmapHelper
import net.calrizo.randomchat.android.lib.extension.PermissionExt
import net.calrizo.randomchat.android.lib.utils.AppUtil
import net.calrizo.randomchat.android.lib.utils.CommonUtil
import net.calrizo.randomchat.android.lib.utils.PhoneUtil
import net.calrizo.randomchat.android.lib.utils.SettingUtil
import net.calrizo.randomchat.android.model.MyInfo
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.model.Xconf
import net.calrizo.randomchat.android.ui.base.ColorPickerActivity
import net.calrizo.randomchat.android.ui.base.ListBoxDialogFragment
import net.calrizo.randomchat.android.ui.home.HomeActivity
import net.calrizo.randomchat.android.ui.photo.PhotoEditActivity
import net.calrizo.randomchat.android.ui.splash.AllTermsDialogFragment

/**
 * Build it through newInstance so mAction is set; an instance recreated by the framework through
 * the empty constructor has no listener, and onDismiss then skips the onFinish callback.
 */
class MoreOptionDialog : DialogFragment() {
    /**
     * Set only by newInstance; onFinish is sent on every dismiss, after the theme and font changes
     * have been saved.
     */
    private var mAction: ActionListener? = null

    interface ActionListener {
        fun onShowQna()
        fun onFinish()
    }

    private lateinit var viewDataBinding: PopupMoreBinding

    /**
     * Both are filled lazily by getThemeInfo and getBackgroundInfo, so they are read once per
     * panel instance and then reused.
     */
    private var themeInfo: ThemeInfo? = null
    private var backgroundInfo: BackgroundInfo? = null
    /**
     * Built on the first tap of the background row and then shown again on later taps instead of
     * being rebuilt.
     */
    private var backgroundDialog: AlertDialog? = null

    /**
     * Created in initUI and shown from onThemeClicked and onFontSizeClicked; they stay null if
     * initUI returned early without a context.
     */
    private var cboColorCategory : ListBoxDialogFragment? = null
    private var cboSizeCategory : ListBoxDialogFragment? = null

    /**
     * Same order as getThemeNames, so a list index maps straight to the stored key: index 2 shows
     * the blue label and stores "blue".
     */
    private val themeEntriesValues = arrayListOf("red", "green", "blue", "brown")
    /**
     * Shown labels and stored values share each index: picking index 3 shows "+2" and onDismiss
     * saves "2".
     */
    private val fontEntries = arrayListOf("-1", "0", "+1", "+2", "+3", "+4", "+5")
    private val fontEntriesValue = arrayListOf("-1", "0", "1", "2", "3", "4", "5")

    /**
     * -1 means nothing was picked during this session; onDismiss saves and refreshes only for a
     * value other than -1.
     */
    private var nSelectedColorCategory = -1
    private var nSelectedSizeCategory = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // No frame plus a translucent theme lets the inflated layout cover the whole screen with
        // no dialog chrome.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features have to be requested before content is added, which happens after
        // onCreateView returns this view.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        val rootView: View = View.inflate(activity, R.layout.popup_more, null)
        // The layout's bindings read MyInfo, this dialog's click handlers and the host's view
        // model, so the host must be a HomeActivity or the cast throws.
        viewDataBinding = PopupMoreBinding.bind(rootView).apply {
            myInfo = MyInfo
            mainView = this@MoreOptionDialog
            viewModel = (requireActivity() as HomeActivity).obtainViewModel()
            lifecycleOwner = viewLifecycleOwner
        }

        // Runs after binding because initUI writes straight into the bound views.
        initUI()

        return rootView
    }

    override fun onStart() {
        super.onStart()

        // There is no dialog when the fragment is used as an embedded view, so the window sizing
        // below is skipped.
        if (dialog == null) {
            return
        }

        // Stretches the window to match its parent and clears the default background so that only
        // the layout is visible.
        val dm: WindowManager.LayoutParams = dialog!!.window!!.attributes
        dm.width = ViewGroup.LayoutParams.MATCH_PARENT
        dm.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Order matters: font and theme are written to settings before the view model reloads them,
     * and the listener is told last. For example, picking green and closing saves the green theme
     * and then calls updateThemeAndFont once.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (context != null && nSelectedSizeCategory != -1) {
            SettingUtil.setFontSize(context!!, fontEntriesValue[nSelectedSizeCategory])
        }

        if (nSelectedColorCategory != -1) {
            getThemeInfo()?.saveToPreference()
        }

        if (nSelectedColorCategory != -1 || nSelectedSizeCategory != -1) {
            viewDataBinding.viewModel?.updateThemeAndFont()
        }

        mAction?.onFinish()

        super.onDismiss(dialog)
    }

    /**
     * Continues the background chooser after a permission prompt: 10 resumes the camera path, 11
     * resumes the gallery path.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 10: camera permission, 11: storage permission
        if (requestCode == 10) {
            // An empty result array, as from an interrupted request, counts as denied; every entry
            // must be granted.
            var isSuccess = grantResults.isNotEmpty()
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isSuccess = false
                }
            }

            if (isSuccess) {
                cameraForBackground()
            } else {
                activity?.let {
                    Toast.makeText(it, R.string.permissions_not_granted, Toast.LENGTH_SHORT).show()
                }
            }
        } else if (requestCode == 11) {
            var isSuccess = grantResults.isNotEmpty()
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isSuccess = false
                }
            }

            if (isSuccess) {
                galleryForBackground()
            } else {
                activity?.let {
                    Toast.makeText(it, R.string.permissions_not_granted, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Receives each step of the background chain and forwards gallery and camera images to the
     * photo editor, whose result is saved as the new background.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 20: gallery, 21: camera, 22: color picker, 23: photo edit
        if ((requestCode == 23) && (data != null)) {
            // The editor returns the edited image's file path in the "path" extra; a missing extra
            // or a missing file leaves the background unchanged.
            val strPath = data.getStringExtra("path")
            if (strPath != null) {
                val file = File(strPath)
                if (!file.exists()) {
                    return
                }

                if (context != null) {
                    getBackgroundInfo().type = BackgroundInfo.IMAGE
                    getBackgroundInfo().value = strPath
                    // Integer.toHexString keeps the alpha byte and drops leading zeros, so an
                    // opaque color int such as 0xFFFFFFFF becomes "#ffffffff".
                    getBackgroundInfo().fontColor = "#" + Integer.toHexString(
                        context!!.getResources().getColor(R.color.white)
                    )
                    // Saved before updateBackground so the view model reads the new values.
                    getBackgroundInfo().save(context)
                }
                viewDataBinding.viewModel?.updateBackground()
            }
        } else if ((requestCode == 22) && (data != null)) {
            // The color picker returns background and font colors as strings; an empty background
            // string keeps the current background.
            val backgound = data.getStringExtra("bgColor")
            val fontColor = data.getStringExtra("fontColor")
            if (backgound!!.length == 0)
                return
            getBackgroundInfo().type = BackgroundInfo.COLOR
            getBackgroundInfo().value = backgound
            getBackgroundInfo().fontColor = fontColor
            getBackgroundInfo().save(context)
            viewDataBinding.viewModel?.updateBackground()
        } else {
            // Covers gallery (20) and camera (21) results; both end by opening PhotoEditActivity
            // with request code 23.
            val imageUri = data?.data
            if (requestCode == 20 && imageUri != null) {
                // Asks the media provider for the image's file path column so the editor can be
                // given a plain path.
                val cursor = context!!.contentResolver.query(
                    imageUri,
                    arrayOf(MediaStore.Images.Media.DATA),
                    null,
                    null,
                    null
                )
                // moveToLast returns false for an empty cursor, which is closed with nothing else
                // done.
                if (cursor != null && !cursor.moveToLast()) {
                    cursor.close()
                } else if (cursor != null) {
                    val nDataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    if (-1 == nDataIndex) {
                        cursor.close()
                        return
                    }

                    val strImagePath = cursor.getString(nDataIndex)
                    // Parsing and then calling toString gives back the same path string, which is
                    // then checked as a local file.
                    val uri = Uri.parse(strImagePath)
                    cursor.close()

                    val strPath = uri.toString()
                    val file = File(strPath)
                    if (!file.exists())
                        return

                    val intent = Intent(context, PhotoEditActivity::class.java)
                    // Same extras as the camera branch, so the editor treats both sources the same
                    // way.
                    intent.putExtra("type", 124)
                    intent.putExtra("photoPath", strPath)
                    startActivityForResult(intent, 23)
                }
            } else if (requestCode == 21) {
                // Uses the path that createImageFile stored before launching the camera, which
                // wrote its output into that file through EXTRA_OUTPUT.
                val file = File(strImageFileName)
                if (!file.exists()) {
                    return
                }

                val intent = Intent(context, PhotoEditActivity::class.java)

                intent.putExtra("type", 124)
                intent.putExtra("photoPath", strImageFileName)
                startActivityForResult(intent, 23)
            }
        }
    }

    /**
     * Tap guard: the tag is "open" for 600 ms after a tap, so a second tap in that time is ignored
     * instead of showing a second history dialog.
     */
    fun onPointClicked() {
        if (fragmentManager == null) {
            return;
        }

        if ("open" == viewDataBinding.rlMyPoint.tag) {
            return
        }

        viewDataBinding.rlMyPoint.tag = "open"
        val fragment = HistoryDialogFragment.newInstance()
        fragment.show(fragmentManager!!, "hisotry")

        viewDataBinding.rlMyPoint.let { v ->
            v.postDelayed({ v.tag = "normal" }, 600)
        }
    }

    /**
     * Same 600 ms tap guard as onPointClicked, here around the shop dialog.
     */
    fun onShopClicked() {
        if (fragmentManager == null) {
            return;
        }

        if ("open" == viewDataBinding.rlShop.tag) {
            return
        }

        viewDataBinding.rlShop.tag = "open"
        val dlg = ShopDialog.newInstance(-1)

        dlg.show(fragmentManager!!, "shop")

        viewDataBinding.rlShop.let { v ->
            v.postDelayed({ v.tag = "normal" }, 600)
        }
    }

    /**
     * The view model runs the check-in and passes back a message that is shown as a toast.
     */
    fun onCheckinClicked() {
        viewDataBinding.viewModel!!.checkin {
            Toast.makeText(context!!, it, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The chosen gender is sent through the view model, and its reply message is shown as a toast.
     */
    fun onGenderChangeClicked() {
        val dlg = RegisterDialog.newInstance(object : RegisterDialog.OnStartListener {
            override fun onStart(p_nGender: Int) {
                viewDataBinding.viewModel!!.setGender(p_nGender) {
                    Toast.makeText(context!!, it, Toast.LENGTH_SHORT).show()
                }
            }
        })
        dlg.show(fragmentManager!!, "")
    }

    /**
     * Sharing is handed to the host activity; with any other host type nothing happens.
     */
    fun onShareClicked() {
        if (activity == null) return

        (activity as? HomeActivity)?.shareKakao()
    }

    /**
     * Opens the store page through an ACTION_VIEW intent with a custom scheme and marks the rating
     * flag.
     */
    fun onReviewClicked() {
        if ("open" == viewDataBinding.rlReview.tag) {
            return
        }

        viewDataBinding.rlReview.tag = "open"

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("onestore://common/product/OA00724063?view_type=1")
        startActivity(intent)

        // The flag is set as soon as the page is launched, whether or not a review is actually
        // written.
        context?.let {
            SettingUtil.setRateFlag(it, true);
        }

        viewDataBinding.rlReview.let { v ->
            v.postDelayed({ v.tag = "normal" }, 600)
        }
    }

    /**
     * Opens the theme list; the pick is only kept in memory until onDismiss saves it.
     */
    fun onThemeClicked() {
        if ("open" == viewDataBinding.rlTheme.tag) {
            return
        }
        viewDataBinding.rlTheme.tag = "open"

        cboColorCategory?.show(fragmentManager!!, "")

        viewDataBinding.rlTheme.let { v ->
            v.postDelayed({ v.tag = "normal" }, 600)
        }
    }

    /**
     * Shows a three-option chooser (gallery, camera, color) guarded by the same 600 ms tap rule.
     */
    fun onBackgroundClicked() {
        if (activity == null)
            return

        if ("open" == viewDataBinding.rlBackground.tag) {
            return
        }

        viewDataBinding.rlBackground.tag = "open"

        if (backgroundDialog == null) {
            val arItem = arrayOf<String>(
                getString(R.string.more_background_photo),
                getString(R.string.more_background_camera),
                getString(R.string.more_background_color)
            )

            // The adapter and arItem share an order, so the index i in the click callback maps
            // back to the label.
            val adapter = ArrayAdapter<String?>(context!!, android.R.layout.select_dialog_item)
            for (item in arItem) {
                adapter.add(item)
            }
            backgroundDialog = AlertDialog.Builder(context!!)
                .setAdapter(adapter) { di: DialogInterface, i: Int ->
                    val strItem = arItem[i]
                    // The branch is chosen by comparing label text, so these getString calls must
                    // match the ones used to build arItem.
                    if (strItem == getString(R.string.more_background_photo)) {
                        // storage permission check
                        if (!PermissionExt.checkStoragePermission(activity!!)) {
                            PermissionExt.requestStoragePermission(
                                activity!!,
                                11
                            );
                            return@setAdapter
                        }
                        galleryForBackground()
                    } else if (strItem == getString(R.string.more_background_camera)) {
                        // camera permission check
                        if (!PermissionExt.checkCameraPermission(activity!!)) {
                            PermissionExt.requestCameraPermission(
                                activity!!,
                                10
                            );
                            return@setAdapter
                        }
                        cameraForBackground()
                    } else if (strItem == getString(R.string.more_background_color)) {
                        colorForBackground()
                    }
                }.create()
            backgroundDialog?.setTitle(R.string.more_option_background)

            // Cancel only hides the dialog; it is kept in backgroundDialog and reused on the next
            // tap.
            backgroundDialog?.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.common_cancel)
            ) { di: DialogInterface, i: Int ->
                backgroundDialog?.dismiss()
            }
        }
        backgroundDialog?.show()

        viewDataBinding.rlBackground.let { v ->
            v.postDelayed({ v.tag = "normal" }, 600)
        }
    }

    /**
     * Opens the font size list; as with the theme, the pick is saved only in onDismiss.
     */
    fun onFontSizeClicked() {
        if ("open" == viewDataBinding.rlFontSize.tag) {
            return
        }
        viewDataBinding.rlFontSize.tag = "open"

        cboSizeCategory?.show(fragmentManager!!, "")

        viewDataBinding.rlFontSize.let { v ->
            v.postDelayed({ v.tag = "normal" }, 600)
        }
    }

    /**
     * The row toggles its checkbox and then saves the new state; the three toggles below work the
     * same way.
     */
    fun onUseEnterClicked() {
        viewDataBinding.cbUseEnterKey.isChecked = !viewDataBinding.cbUseEnterKey.isChecked
        SettingUtil.setUsingSendByEnterkey(context, viewDataBinding.cbUseEnterKey.isChecked)
    }

    fun onQuickViewClicked() {
        viewDataBinding.cbQuickView.isChecked = !viewDataBinding.cbQuickView.isChecked
        SettingUtil.setPhotoQuickView(context, viewDataBinding.cbQuickView.isChecked);
    }

    fun onSkipPhotoEditClicked() {
        viewDataBinding.cbSkipPhotoEdit.isChecked = !viewDataBinding.cbSkipPhotoEdit.isChecked
        SettingUtil.setKeyMenuSkipPhotoEditProcess(context, viewDataBinding.cbSkipPhotoEdit.isChecked);
    }

    fun onHideOutGoingNumberClicked() {
        viewDataBinding.cbHideOutGoingNumber.isChecked = !viewDataBinding.cbHideOutGoingNumber.isChecked
        SettingUtil.setHideOutgoingNumber(context, viewDataBinding.cbHideOutGoingNumber.isChecked)
    }

    /**
     * Clears the cache, then confirms with a toast when an activity is attached.
     */
    fun onRemoveTempClicked() {
        if (context != null) {
            CommonUtil.clearCache(context!!)
        }
        if (activity != null) {
            Toast.makeText(activity!!, R.string.more_finish_msg, Toast.LENGTH_SHORT).show()
        }
    }

    fun onTermsClicked() {
        if ("open" == viewDataBinding.rlTerms.tag) {
            return
        }
        viewDataBinding.rlTerms.tag = "open"

        val dlgAllTerms = AllTermsDialogFragment.newInstance()
        dlgAllTerms.show(fragmentManager!!, "")

        viewDataBinding.rlTerms.let { v ->
            v.postDelayed({ v.tag = "normal" }, 600)
        }
    }

    /**
     * Marks every admin note read through the view model before opening the notes dialog.
     */
    fun onAdminNoteClicked() {
        viewDataBinding.viewModel!!.readAllAdminNotes()

        val dlgAdminNotes = AdminNoteDialog.newInstance()
        dlgAdminNotes.show(fragmentManager!!, "")
    }

    /**
     * requireContext throws IllegalStateException when detached; it is caught here and the cached
     * value, which may be null, is returned.
     */
    private fun getThemeInfo(): ThemeInfo? {
        try {
            if (themeInfo == null) {
                themeInfo = ThemeInfo.getInstance(requireContext())
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        return themeInfo
    }

    private fun initUI() {
        if (context == null) return
        val strTheme = SettingUtil.getThemeInfo(context)
        if (strTheme.isNotEmpty()) {
            // The stored key is turned into a resource name, e.g. "green" becomes
            // "theme.view.category.green"; getIdentifier returns 0 when there is no match, and the
            // label is then left as it is.
            val nRes = resources.getIdentifier("theme.view.category.$strTheme", "string", context!!.packageName)
            if (nRes != 0) {
                viewDataBinding.txtTheme.text = context!!.getString(nRes)
            }

            getThemeInfo()?.let {
                viewDataBinding.btnShop.setBackgroundColor(it.themeColor)
            }
        } else {
            // An empty stored theme is shown with the red label.
            viewDataBinding.txtTheme.text = resources.getString(R.string.theme_view_category_red)
        }

        val strFontSize = SettingUtil.getFontSize(context)
        // Shows the stored value as it is, e.g. "2", while the list shows "+2" for the same
        // setting.
        viewDataBinding.txtFontSize.text = strFontSize

        cboColorCategory = ListBoxDialogFragment.newInstance(
            getString(R.string.theme_view_select_color_hint),
            getThemeNames(),
            0,
            object : ListBoxDialogFragment.OnActionListener {
                override fun onItemClick(p_nIndex: Int) {
                    viewDataBinding.txtTheme.text = getThemeNames()[p_nIndex]
                    nSelectedColorCategory = p_nIndex

                    // Sets the theme key on the shared ThemeInfo right away so the shop button
                    // shows the new color before anything is saved.
                    getThemeInfo()?.theme = themeEntriesValues[p_nIndex]
                    getThemeInfo()?.let {
                        viewDataBinding.btnShop.setBackgroundColor(it.themeColor)
                    }
                }
            })
        cboSizeCategory = ListBoxDialogFragment.newInstance(
            getString(R.string.theme_view_select_font_hint),
            fontEntries,
            0,
            object : ListBoxDialogFragment.OnActionListener {
                override fun onItemClick(p_nIndex: Int) {
                    viewDataBinding.txtFontSize.text = fontEntries[p_nIndex]
                    nSelectedSizeCategory = p_nIndex
                }
            })

        viewDataBinding.txtVersion.text = AppUtil.getVersionName(context)

        try {
            // The hide-number row shows only when the service setting and the phone check both
            // allow it; any exception hides it.
            if (Xconf.service.usingSafenumber && PhoneUtil.isCanUseSafeNumber(context)) {
                viewDataBinding.rlHideOutGoingNumber.visibility = View.VISIBLE
            } else {
                viewDataBinding.rlHideOutGoingNumber.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            viewDataBinding.rlHideOutGoingNumber.visibility = View.GONE
        }

        viewDataBinding.cbUseEnterKey.isChecked = SettingUtil.isUsingSendByEnterkey(context)
        viewDataBinding.cbQuickView.isChecked = SettingUtil.isPhotoQuickView(context)
        viewDataBinding.cbHideOutGoingNumber.isChecked =
            SettingUtil.isHideOutgoingNumber(context)
        viewDataBinding.cbSkipPhotoEdit.isChecked =
            SettingUtil.isSkipPhotoEditProcess(context)

        viewDataBinding.btnPush.apply {
            // The saved state is set before the listener is attached, so the initial value is not
            // written back.
            isChecked =  SettingUtil.isAutoPushEnabled(this@MoreOptionDialog.context);
            setOnCheckedChangeListener { _, isChecked -> SettingUtil.setAutoPush(this@MoreOptionDialog.context, isChecked) }
        }

        // INVISIBLE rather than GONE keeps the tag's space in the layout.
        if (MyInfo.directChargeSetting?.isEventAvailableNow() == true) {
            viewDataBinding.llEventTag.visibility = View.VISIBLE
        } else {
            viewDataBinding.llEventTag.visibility = View.INVISIBLE
        }
    }

    /**
     * Loaded once from the context, then the same object is edited and saved by each background
     * result.
     */
    private fun getBackgroundInfo(): BackgroundInfo {
        if (backgroundInfo == null) {
            backgroundInfo = BackgroundInfo.getInstance(context)
        }
        return backgroundInfo!!
    }

    /**
     * Built fresh from resources on each call; its order must match themeEntriesValues.
     */
    private fun getThemeNames() : ArrayList<String> {
        return arrayListOf(
            getString(R.string.theme_view_category_red),
            getString(R.string.theme_view_category_green),
            getString(R.string.theme_view_category_blue),
            getString(R.string.theme_view_category_brown)
        )
    }

    /**
     * Picks an image from external media; the result returns to onActivityResult with code 20.
     */
    private fun galleryForBackground() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(intent, 20)
    }

    private fun cameraForBackground() {
        if (activity == null) return

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity?.packageManager) != null) {
            // The authority string must match a FileProvider declared in the app manifest, or
            // getUriForFile throws.
            val photoURI: Uri = FileProvider.getUriForFile(
                activity!!,
                "com.rchat.web.fileprovider",
                createImageFile() ?: run {
                    // When no file can be made, a toast is shown and cameraForBackground returns
                    // before any intent is started.
                    activity?.let {
                        Toast.makeText(
                            it,
                            R.string.support_view_photo_file_error1,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    return
                }
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(takePictureIntent, 21)
        }
    }

    /**
     * Written by createImageFile and read again when the camera result arrives with code 21.
     */
    private var strImageFileName = ""

    /**
     * Builds a unique path such as "<temp dir>/captured_<millis>.jpg" and stores it in
     * strImageFileName; only the File object is made here, and the camera writes the file itself.
     * It returns null if building the path throws.
     */
    private fun createImageFile(): File? {
        // Create an image file name
        var file: File? = null
        try {
            strImageFileName =
                BitmapHelper.getTempFilePath(activity!!) + "/" + "captured_" + System.currentTimeMillis() + ".jpg"
            file = File(strImageFileName)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * The picked colors come back in onActivityResult with code 22.
     */
    private fun colorForBackground() {
        val intent = Intent(context, ColorPickerActivity::class.java)
        startActivityForResult(intent, 22)
    }

    companion object {
        /**
         * The only place mAction is assigned, so a listener passed here receives onFinish on
         * dismiss.
         */
        fun newInstance(listener: ActionListener): MoreOptionDialog {
            val fragment = MoreOptionDialog()
            fragment.mAction = listener

            return fragment
        }
    }
}
