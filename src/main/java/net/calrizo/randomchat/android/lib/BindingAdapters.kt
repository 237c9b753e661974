/*
 * Data binding adapters: imageFromUrl loads a URL into an ImageView with Glide, and value shows an
 * Int with locale number grouping.
 */
package net.calrizo.randomchat.android.lib

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

import java.text.NumberFormat

@BindingAdapter("imageFromUrl")
fun bindImageFromUrl(imageView: ImageView, imageUrl: String) {
    // An empty URL hides the view with GONE, so it takes no layout space.
    if (imageUrl.isNotEmpty()) {
        imageView.visibility = View.VISIBLE
        Glide.with(imageView.context).load(imageUrl).into(imageView)
    } else {
        imageView.visibility = View.GONE
    }
}

@BindingAdapter("value")
fun bindValueText(textView: TextView, value: Int) {
    textView.text = NumberFormat.getNumberInstance().format(value)
}
