/*
 * Runs a two-step onboarding screen. First, the user ticks four agreement checkboxes, or the
 * master box, to enable the agree button, which swaps the agreement panel for the permission
 * panel. Then the start button checks the start-up permissions and, if any are missing, requests
 * them with request code 1. Both the already-granted path and a granted permission result end in
 * goToHome, which saves the push choice and replaces this screen with the home screen. One onClick
 * dispatcher, registered in setInit, handles every click, and the views' visible, checked and
 * selected states are the only state the handlers share.
 */
package net.calrizo.randomchat.android.ui.splash

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import kotlinx.android.synthetic.main.activity_term_permission.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.lib.extension.PermissionExt
import net.calrizo.randomchat.android.lib.utils.SettingUtil
import net.calrizo.randomchat.android.ui.home.HomeActivity

class TermAndPermissionActivity : AppCompatActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_term_permission)

        // This has to follow setContentView, because the synthetic view references it touches
        // resolve against the inflated layout.
        setInit()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Code 1 matches the code passed to requestStartUpPermission in onClick. Results for any
        // other code are ignored here.
        if (requestCode == 1) {
            // all() is true for an empty array, so an empty result is checked separately and
            // counts as not granted.
            val isGranted =
                grantResults.isNotEmpty() &&
                        grantResults.all { it == PackageManager.PERMISSION_GRANTED }

            if (isGranted) {
                goToHome()
            } else {
                Toast.makeText(this, R.string.splash_permissions_not_granted, Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        v ?: return

        when (v.id) {
            R.id.llQuit1, R.id.llQuit2 -> {
                finish()
            }
            R.id.btnAgree -> {
                llAgree.visibility = GONE
                llPermission.visibility = VISIBLE
            }
            R.id.btnStart -> {
                // When the permissions are already held, the request is skipped and the user goes
                // straight home. Otherwise the outcome arrives in onRequestPermissionsResult.
                if (!PermissionExt.checkStartUpPermissions(this)) {
                    PermissionExt.requestStartUpPermission(this, 1)
                } else {
                    goToHome()
                }
            }
            R.id.cbAgreeAll -> {
                // The master box pushes its new state to the agree button and all four boxes. For
                // example, unchecking it clears all four and disables agree.
                btnAgree.isEnabled = cbAgreeAll.isChecked
                cbAgreePhone.isChecked = cbAgreeAll.isChecked
                cbAgreeUsage.isChecked = cbAgreeAll.isChecked
                cbAgreeLocation.isChecked = cbAgreeAll.isChecked
                cbAgreePrivacy.isChecked = cbAgreeAll.isChecked

            }
            R.id.cbAgreePrivacy, R.id.cbAgreeLocation, R.id.cbAgreeUsage, R.id.cbAgreePhone -> {
                // Any single box recomputes the master as the AND of all four. Unchecking one
                // clears the master and disables agree, and ticking the last unticked one sets
                // both.
                cbAgreeAll.isChecked = cbAgreePhone.isChecked
                        && cbAgreeLocation.isChecked
                        && cbAgreeUsage.isChecked
                        && cbAgreePrivacy.isChecked

                btnAgree.isEnabled = cbAgreePhone.isChecked
                        && cbAgreeLocation.isChecked
                        && cbAgreeUsage.isChecked
                        && cbAgreePrivacy.isChecked
            }
            R.id.llAllowPush -> {
                // A click on the row flips the checkbox by hand. The tooltip appears only when the
                // box ends up checked, not when it is cleared.
                cbAllowPush.isChecked = !cbAllowPush.isChecked

                if (cbAllowPush.isChecked) {
                    val tooltip =
                        SimpleTooltip.Builder(this)
                            .anchorView(cbAllowPush)
                            .backgroundColor(0xB0000000.toInt())
                            .arrowColor(0xB0000000.toInt())
                            .padding(20f)
                            .text(
                                SpanUtils()
                                    .appendLine("[${getString(R.string.lbl_app_title)}]")
                                    .setFontSize(SizeUtils.sp2px(12f))
                                    .setBold()
                                    .appendLine(TimeUtils.getNowString())
                                    .setFontSize(SizeUtils.sp2px(12f))
                                    .setBold()
                                    .append(getString(R.string.check_agreement_allow_push_desc2))
                                    .setFontSize(SizeUtils.sp2px(12f))
                                    .setBold()
                                    .setForegroundColor(0xFFFFEE00.toInt())
                                    .create()
                            ).textColor(Color.WHITE)
                            .gravity(Gravity.TOP)
                            .build()

                    tooltip.show()
                    // Hide the tooltip again after three seconds
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(3000)

                        tooltip.dismiss()
                    }
                }
            }

            R.id.btnShowUsageTerms -> {
                // The number passed to newInstance differs for each terms button: usage 0, privacy
                // 1, location 2, phone 3.
                TermsDialogFragment.newInstance(0)
                    .show(supportFragmentManager, "")
            }
            R.id.btnShowLocationTerms -> {
                TermsDialogFragment.newInstance(2)
                    .show(supportFragmentManager, "")
            }
            R.id.btnShowPhoneTerms -> {
                TermsDialogFragment.newInstance(3)
                    .show(supportFragmentManager, "")
            }
            R.id.btnShowPrivacyTerms -> {
                TermsDialogFragment.newInstance(1)
                    .show(supportFragmentManager, "")
            }

            R.id.llPhoneToggle, R.id.btnPhoneDropdown -> {
                // The dropdown button's selected state decides whether the description panel
                // shows. The row and the button both flip it, so each click toggles the panel
                // once.
                btnPhoneDropdown.isSelected = !btnPhoneDropdown.isSelected
                rlPhonePermissionDesc.visibility =
                    if (btnPhoneDropdown.isSelected) VISIBLE else GONE
            }
            R.id.llLocationToggle, R.id.btnLocationDropdown -> {
                btnLocationDropdown.isSelected = !btnLocationDropdown.isSelected
                rlLocationPermissionDesc.visibility =
                    if (btnLocationDropdown.isSelected) VISIBLE else GONE
            }
        }
    }

    private fun setInit() {
        // Starting state: the agreement panel is shown, the permission panel is hidden, and agree
        // stays disabled until all four boxes are ticked.
        llAgree.visibility = VISIBLE
        llPermission.visibility = GONE
        btnAgree.isEnabled = false

        llQuit1.setOnClickListener(this)
        llQuit2.setOnClickListener(this)
        btnAgree.setOnClickListener(this)
        btnStart.setOnClickListener(this)

        cbAgreeAll.setOnClickListener(this)
        cbAgreePrivacy.setOnClickListener(this)
        cbAgreeLocation.setOnClickListener(this)
        cbAgreeUsage.setOnClickListener(this)
        cbAgreePhone.setOnClickListener(this)

        llAllowPush.setOnClickListener(this)

        btnShowUsageTerms.setOnClickListener(this)
        btnShowLocationTerms.setOnClickListener(this)
        btnShowPhoneTerms.setOnClickListener(this)
        btnShowPrivacyTerms.setOnClickListener(this)

        llPhoneToggle.setOnClickListener(this)
        llLocationToggle.setOnClickListener(this)
        btnPhoneDropdown.setOnClickListener(this)
        btnLocationDropdown.setOnClickListener(this)
    }

    private fun goToHome() {
        Intent(this, HomeActivity::class.java)
            .let {
                // The push setting is read from the checkbox at the moment of leaving, so its last
                // toggled state is what gets saved, on both routes here.
                SettingUtil.setAutoPush(this, cbAllowPush.isChecked)

                startActivity(it)
                // Finishing removes this screen, so going back from home does not return to it.
                finish()
            }
    }
}
