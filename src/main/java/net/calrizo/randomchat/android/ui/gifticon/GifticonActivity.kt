/*
 * Hosts the gifticon screens in one activity, swapping fragments into flContainer. On a fresh
 * start it shows the category fragment, and each later screen arrives through pushFragment, which
 * replaces the current fragment and records the change on the back stack. FLAG_SECURE keeps the
 * window's content out of screenshots and non-secure displays. The back-press override finishes
 * the activity once only the first fragment is left.
 */
package net.calrizo.randomchat.android.ui.gifticon

import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.ActivityGifticonBinding
import net.calrizo.randomchat.android.lib.extension.obtainViewModel

class GifticonActivity : AppCompatActivity() {
    /**
     * Lazy, so setContentView runs on first access, which happens inside onCreate before the view
     * model is set up.
     */
    private val dataBinding: ActivityGifticonBinding by lazy {
        DataBindingUtil.setContentView<ActivityGifticonBinding>(this, R.layout.activity_gifticon)
    }
    private lateinit var vModel: GifticonViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        dataBinding.setActivity(this)
        dataBinding.lifecycleOwner = this

        initViewModel()

        // After recreation the FragmentManager restores its fragments itself, so pushing again
        // would stack a second category fragment.
        if (savedInstanceState == null) {
            pushFragment(GifticonCategoryFragment())
        }
    }

    override fun onBackPressed() {
        // Example: category is entry 1 and a brand tap pushes entry 2; back pops to 1, and a
        // further back finishes instead of popping to an empty container.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
            return
        }
        super.onBackPressed()
    }

    fun initViewModel() {
        vModel = obtainViewModel(GifticonViewModel::class.java)

        // Tied to this activity's lifecycle, so toasts show only while it is at least started.
        vModel.toastMessage.observe(this, Observer { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        })
    }

    fun pushFragment(fragment: Fragment) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.flContainer, fragment)
        // A null name is enough here, because entries are only ever popped one at a time by back
        // presses.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }
}
