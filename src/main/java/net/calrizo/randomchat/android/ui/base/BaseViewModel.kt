/*
 * Holds the state shared by the app's view models: an application-wide context and one-shot events
 * for toasts, snackbars and a network-loading flag, which screens observe and subclasses post to.
 */
package net.calrizo.randomchat.android.ui.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import net.calrizo.randomchat.android.lib.SingleLiveEvent
import net.calrizo.randomchat.android.repository.MainRepository

abstract class BaseViewModel(
    context: Application,
    private val mainRepository: MainRepository) : AndroidViewModel(context) {

    /**
     * Takes the application context, not an activity, so holding it in a view model that outlives
     * activities keeps no screen alive.
     */
    @SuppressLint("StaticFieldLeak")
    val context: Context = context.applicationContext!!

    val toastMessage = SingleLiveEvent<Int>()
    val toastStrMessage = SingleLiveEvent<String>()
    val snackBarMessage = SingleLiveEvent<Int>()
    val snackBarStrMessage = SingleLiveEvent<String>()
    val networkLoading = SingleLiveEvent<Boolean>()

}
