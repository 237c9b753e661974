package net.calrizo.randomchat.android.lib.extension

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Shows a toast of the string resource each time toastEvent gets a value, for as long as
 * lifecycleOwner is active. A null value shows nothing.
 */
fun Context.setupToast(lifecycleOwner: LifecycleOwner, toastEvent: LiveData<Int>, timeLength: Int) {
    toastEvent.observe(lifecycleOwner, Observer<Int?> { resId ->
        resId?.let { Toast.makeText(this, it, timeLength).show() }
    })
}

/**
 * The same for ready-made texts.
 */
fun Context.setupStrToast(lifecycleOwner: LifecycleOwner, toastEvent: LiveData<String>, timeLength: Int) {
    toastEvent.observe(lifecycleOwner, Observer<String?> { text ->
        text?.let { Toast.makeText(this, it, timeLength).show() }
    })
}
