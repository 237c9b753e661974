/*
 * `+=` appends items to the held list (new if null) and reassigns it, notifying observers.
 */
package net.calrizo.randomchat.android.lib.utils

import androidx.lifecycle.MutableLiveData

operator fun <T> MutableLiveData<ArrayList<T>>.plusAssign(values: List<T>) {
    val value = this.value ?: arrayListOf()
    value.addAll(values)
    this.value = value
}
