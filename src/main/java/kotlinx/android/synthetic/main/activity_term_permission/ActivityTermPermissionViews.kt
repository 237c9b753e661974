/*
 * The views of res/layout/activity_term_permission.xml as properties of the activity showing it,
 * written by hand under the package name TermAndPermissionActivity imports (the Kotlin Android
 * Extensions plugin that used to generate it is gone from Kotlin 2). Each getter looks the view up
 * by its id; the check boxes are typed CompoundButton (isChecked), every other view View.
 */
package kotlinx.android.synthetic.main.activity_term_permission

import android.app.Activity
import android.view.View
import android.widget.CompoundButton

import net.calrizo.randomchat.android.R

val Activity.llAgree: View get() = findViewById(R.id.llAgree)
val Activity.llPermission: View get() = findViewById(R.id.llPermission)
val Activity.llQuit1: View get() = findViewById(R.id.llQuit1)
val Activity.llQuit2: View get() = findViewById(R.id.llQuit2)
val Activity.btnAgree: View get() = findViewById(R.id.btnAgree)
val Activity.btnStart: View get() = findViewById(R.id.btnStart)

val Activity.cbAgreeAll: CompoundButton get() = findViewById(R.id.cbAgreeAll)
val Activity.cbAgreePrivacy: CompoundButton get() = findViewById(R.id.cbAgreePrivacy)
val Activity.cbAgreeLocation: CompoundButton get() = findViewById(R.id.cbAgreeLocation)
val Activity.cbAgreeUsage: CompoundButton get() = findViewById(R.id.cbAgreeUsage)
val Activity.cbAgreePhone: CompoundButton get() = findViewById(R.id.cbAgreePhone)
val Activity.cbAllowPush: CompoundButton get() = findViewById(R.id.cbAllowPush)

val Activity.llAllowPush: View get() = findViewById(R.id.llAllowPush)
val Activity.btnShowUsageTerms: View get() = findViewById(R.id.btnShowUsageTerms)
val Activity.btnShowLocationTerms: View get() = findViewById(R.id.btnShowLocationTerms)
val Activity.btnShowPhoneTerms: View get() = findViewById(R.id.btnShowPhoneTerms)
val Activity.btnShowPrivacyTerms: View get() = findViewById(R.id.btnShowPrivacyTerms)

val Activity.llPhoneToggle: View get() = findViewById(R.id.llPhoneToggle)
val Activity.llLocationToggle: View get() = findViewById(R.id.llLocationToggle)
val Activity.btnPhoneDropdown: View get() = findViewById(R.id.btnPhoneDropdown)
val Activity.btnLocationDropdown: View get() = findViewById(R.id.btnLocationDropdown)
val Activity.rlPhonePermissionDesc: View get() = findViewById(R.id.rlPhonePermissionDesc)
val Activity.rlLocationPermissionDesc: View get() = findViewById(R.id.rlLocationPermissionDesc)
