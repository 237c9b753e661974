/*
 * Observable, serializable base for user data whose setters push changes to data binding by
 * numeric property id. Its derived values genderStr, getGenderChangeEnableStr and isValid read the
 * MyInfo singleton, not this instance's own fields.
 */
package net.calrizo.randomchat.android.model

import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.io.Serializable
import net.calrizo.randomchat.android.R

open class UserInfo : BaseObservable(), Serializable {
    var userId = -1
    var gender = 0
        set(value) {
            field = value
            // data binding property id
            notifyPropertyChanged(6)
        }

    @get:StringRes
    @get:Bindable
    val genderStr
        get() = if (MyInfo.gender == 0) R.string.common_male else R.string.common_female

    var genderChangeCount = 0

    @Bindable
    @StringRes
    fun getGenderChangeEnableStr() =
        if (MyInfo.genderChangeCount == 0) R.string.gender_change_enabled else R.string.gender_change_disabled

    var latitude = 0.0
    var longitude = 0.0

    @get:Bindable
    var point: Int = 0
        set(value) {
            field = value
            // data binding property id
            notifyPropertyChanged(14)
        }

    fun isValid(): Boolean = MyInfo.userId > 0

    companion object
}
