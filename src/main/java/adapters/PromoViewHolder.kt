/*
 * Binds one promo slide by loading the promo image into the slide's ImageView and making a tap log
 * the tap and, for ad promos, open the ad link in a web view fragment added to MainActivity.
 * Binding happens only while the context is a live MainActivity, and openPromoLink relies on that
 * when it casts the context back.
 */
package adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.model2.UnmanagedPromo
import app.core.Analytics
import com.bumptech.glide.Glide
import ui.player.WebViewFragments
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.britenia.djlobo.R
import com.britenia.djlobo.activities.MainActivity

class PromoViewHolder(private val slidItemView: View): androidx.recyclerview.widget.RecyclerView.ViewHolder(slidItemView) {

    fun bind(promo: UnmanagedPromo, context: Context) {
        // A destroyed activity or any other context skips the whole bind, so neither the image nor
        // the click listener is set.
        if (context is MainActivity && !context.isDestroyed) {
            val slideImage = slidItemView.findViewById<ImageView>(R.id.slideImageItem) ?: return
            val url = promo.image
            Glide.with(context).load(url).dontAnimate().fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(SlideImageTarget(slideImage))
            slidItemView.setOnClickListener {
                openPromoLink(promo, context, it)
            }
        }
    }

    private fun openPromoLink(promo: UnmanagedPromo, context: Context, view: View) {
        Analytics.instance.logPromoTap(promo)
        // Every tap is logged, but only ad promos go on to open a page, and adUrl is cast to
        // String, so an ad promo needs a non-null adUrl here.
        if (!promo.isAd) {
            return
        }
        val mainActivity = context as MainActivity
        val transaction = mainActivity.supportFragmentManager
            .beginTransaction()
        val webViewFragment = WebViewFragments.newInstance(promo.adUrl as String)
        // The fragment is added with the tag WebView and no container view, and
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state.
        transaction.add(webViewFragment, "WebView")
            .commitAllowingStateLoss()
    }

    private class SlideImageTarget(private val target: ImageView): CustomViewTarget<ImageView, Drawable>(target) {

        override fun onLoadFailed(errorDrawable: Drawable?) {
            target.setImageDrawable(errorDrawable)
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            // Glide may reuse a cleared resource, so the view switches to the placeholder instead
            // of keeping the old drawable.
            target.setImageDrawable(placeholder)
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            target.setImageDrawable(resource)
        }

    }

}
