/*
 * Supplies one shared factory that builds the app's screen view models, each given the same
 * Application and MainRepository. create checks the requested class against four view model types
 * in order and throws IllegalArgumentException for any other. getInstance builds the factory and
 * its repository once under a lock, and destroyInstance clears it so the next call builds new
 * ones.
 */
package net.calrizo.randomchat.android.lib

import android.annotation.SuppressLint
import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import net.calrizo.randomchat.android.Injection
import net.calrizo.randomchat.android.repository.MainRepository
import net.calrizo.randomchat.android.ui.gifticon.GifticonViewModel
import net.calrizo.randomchat.android.ui.gifticon.PurchaseGifticonViewModel
import net.calrizo.randomchat.android.ui.home.HomeViewModel
import net.calrizo.randomchat.android.ui.splash.SplashViewModel

class ViewModelFactory private constructor(
    private val application: Application,
    private val mainRepository: MainRepository
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom is true when modelClass is the listed type or a supertype of it, so
        // branch order matters: asking for ViewModel::class.java matches the first branch and
        // yields a SplashViewModel.
        val viewModel: AndroidViewModel = when {
            modelClass.isAssignableFrom(SplashViewModel::class.java) -> SplashViewModel(
                application,
                mainRepository
            )
            modelClass.isAssignableFrom(HomeViewModel::class.java) -> HomeViewModel(
                application,
                mainRepository
            )
            modelClass.isAssignableFrom(GifticonViewModel::class.java) -> GifticonViewModel(
                application,
                mainRepository
            )
            modelClass.isAssignableFrom(PurchaseGifticonViewModel::class.java) -> PurchaseGifticonViewModel(
                application,
                mainRepository
            )
            else -> throw IllegalArgumentException("Unkown Viewmodel class: ${modelClass.name}")
        }
        // The cast is unchecked because of type erasure; the matched branch makes the value an
        // instance of modelClass.
        return viewModel as T
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: ViewModelFactory? = null

        fun getInstance(application: Application): ViewModelFactory =
            INSTANCE ?: synchronized(ViewModelFactory::class.java) {
                INSTANCE ?: ViewModelFactory(
                    application,
                    Injection.provideMainRepository(application.applicationContext)
                ).also {
                    INSTANCE = it
                }
            }

        @VisibleForTesting
        fun destroyInstance() {
            INSTANCE = null
        }
    }
}
