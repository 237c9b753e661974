package net.calrizo.randomchat.android.lib.extension

import android.app.Activity
import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import net.calrizo.randomchat.android.lib.ViewModelFactory

/**
 * Result codes start above RESULT_FIRST_USER, so they never collide with the platform's RESULT_OK
 * or RESULT_CANCELED.
 */
internal const val ADD_EDIT_RESULT_OK = Activity.RESULT_FIRST_USER + 1

internal const val DELETE_RESULT_OK = Activity.RESULT_FIRST_USER + 2

internal const val EDIT_RESULT_OK = Activity.RESULT_FIRST_USER + 3

/**
 * Swaps out whatever sits in frameId and pushes the change on the back stack, so Back restores the
 * previous fragment. The commit is allowed after state is saved, so the change can be lost on
 * restore.
 */
fun AppCompatActivity.replaceFragmentInActivity(fragment: Fragment, frameId: Int) {
    supportFragmentManager.beginTransaction().apply {
        replace(frameId, fragment)
        addToBackStack(null)
    }.commitAllowingStateLoss()
}

/**
 * Adds the fragment with no container; it can only be found again by tag.
 */
fun AppCompatActivity.addFragmentToActivity(fragment: Fragment, tag: String) {
    supportFragmentManager.beginTransaction().apply {
        add(fragment, tag)
    }.commitAllowingStateLoss()
}

fun AppCompatActivity.setupActionBar(@IdRes toolbarId: Int, action: ActionBar.() -> Unit) {
    // This must run first. Before it, supportActionBar is null, and action would be skipped
    // silently.
    setSupportActionBar(findViewById(toolbarId))
    supportActionBar?.run {
        action()
    }
}
/**
 * Obtains the ViewModel of the given type through the app's [ViewModelFactory].
 *
 * @param viewModelClass   viewModelClass
 * @return A ViewModel that is an instance of the given type [T].
 */
fun <T : ViewModel> AppCompatActivity.obtainViewModel(viewModelClass: Class<T>) =
    ViewModelProviders.of(
        this, ViewModelFactory.getInstance(application)
    ).get(viewModelClass)
/**
 * Obtains the ViewModel of the given type for this fragment through the app's [ViewModelFactory].
 * The fragment must be attached to an activity.
 *
 * @param viewModelClass   viewModelClass
 * @return A ViewModel that is an instance of the given type [T].
 */
fun <T : ViewModel> Fragment.obtainViewModel(viewModelClass: Class<T>) =
    ViewModelProviders.of(this, ViewModelFactory.getInstance(activity!!.application))
        .get(viewModelClass)
