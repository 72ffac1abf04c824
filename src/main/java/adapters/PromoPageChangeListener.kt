/*
 * Turns a page change in the promo pager into a blurred copy of that promo's image, drawn as the
 * background of the activity's top content view. onPageSelected finds the first child of the
 * content root, loads the selected promo's image through Glide with a blur radius of 40, and hands
 * the result to PromoImageTarget, which writes every outcome into that view's background.
 */
package adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.model2.UnmanagedPromo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.britenia.djlobo.activities.MainActivity
import jp.wasabeef.glide.transformations.BlurTransformation

class PromoPageChangeListener(
    private val context: Context,
    private val promos: List<UnmanagedPromo>
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Any context that is not MainActivity, a missing content root, a root with no children,
        // or a position past the end of the list ends the call with nothing changed.
        val mainActivity = context as? MainActivity ?: return
        val theViewGroup = mainActivity.findViewById<ViewGroup>(android.R.id.content) ?: return

        val containerThatNeedsBackgroundChange = theViewGroup.getChildAt(0) ?: return

        val promo = promos.getOrNull(position) ?: return
        try {
            Glide.with(context as FragmentActivity).load(promo.image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(BlurTransformation(40))
                .into(PromoImageTarget(containerThatNeedsBackgroundChange))
        } catch (e: Exception) {
            Log.e(PromoPageChangeListener::class.java.simpleName, "Error caught while attempting to load image!!!")
        }
    }

    /**
     * Each callback sets the background, so a failed or cleared load leaves the error or
     * placeholder drawable, or no background when that drawable is null.
     */
    private class PromoImageTarget(private val target: View): CustomViewTarget<View, Drawable>(target) {

        override fun onLoadFailed(errorDrawable: Drawable?) {
            target.background = errorDrawable
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            target.background = placeholder
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            target.background = resource
        }

    }
}
