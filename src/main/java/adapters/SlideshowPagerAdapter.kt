/*
 * Feeds promos to a ViewPager2 slideshow and advances it automatically. Each list change goes
 * through notifyDataSetChanged and then resetPager, which cancels the timer, returns to page 0,
 * swaps in a fresh PromoPageChangeListener, applies page 0's background at once and restarts the
 * timer. The timer runs AutoSlideTask, which moves one page forward from a Main-dispatcher
 * coroutine and wraps to the start. The promos list is passed by reference to the listener and
 * read by the task, so both see changes made here.
 */
package adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.model2.UnmanagedPromo
import com.britenia.djlobo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class SlideshowPagerAdapter(
    val context: Context,
    private val promos: MutableList<UnmanagedPromo>,
    private val pager: ViewPager2
) : RecyclerView.Adapter<PromoViewHolder>() {

    /**
     * Matches promos whose fromTrack is true, and addPromoFirst removes those before it inserts
     * the new one.
     */
    private object PromoEnabledPredicate: Function1<UnmanagedPromo, Boolean> {
        override fun invoke(p1: UnmanagedPromo): Boolean = p1.fromTrack
    }

    /**
     * Tests the same fromTrack flag as PromoEnabledPredicate, so removeDisabledPromos removes the
     * promos that come from a track.
     */
    private object PromoDisabledPredicate: Function1<UnmanagedPromo, Boolean> {
        override fun invoke(p1: UnmanagedPromo): Boolean = p1.fromTrack
    }

    private var timer: Timer? = null

    // Advances the pager to the next promo on the given scope
    private class AutoSlideTask(
        private val scope: CoroutineScope,
        private val adapter: SlideshowPagerAdapter
    ): TimerTask() {

        override fun run() {
            // run is called on the timer's own thread, so the pager is touched only inside a
            // coroutine on the Main dispatcher.
            scope.launch {
                if (adapter.getPromos().isEmpty()) {
                    return@launch
                }
                // Wraps around: with 3 promos on page 2, (2 + 1) % 3 moves to page 0, and the
                // empty check above keeps the modulo from dividing by zero.
                adapter.pager.setCurrentItem((adapter.pager.currentItem + 1) % adapter.getPromos().size, true)
            }
        }

    }

    private lateinit var pageChangeListener: ViewPager2.OnPageChangeCallback

    init {
        // The first listener is only created here and is registered with the pager when resetPager
        // first runs.
        pageChangeListener = PromoPageChangeListener(context, promos)
    }

    fun getPromos(): List<UnmanagedPromo> = promos

    override fun getItemCount(): Int = promos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.slide_item, parent, false)
        return PromoViewHolder(view)
    }

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        promos.getOrNull(position)?.let { promo ->
            try {
                holder.bind(promo, context)
            } catch (e: Exception) {
                Log.e(SlideshowPagerAdapter::class.java.simpleName, "Excepting while trying to bind promo view holder", e)
            }
        }
    }

    fun addPromoFirst(promo: UnmanagedPromo) {

        promos.removeAll(PromoEnabledPredicate)
        promos.add(0, promo)
        notifyDataSetChanged()
        resetPager()
    }

    fun removeDisabledPromos(): Boolean {
        // Returns true only when at least one promo was removed.
        val removed = promos.removeAll(PromoDisabledPredicate)
        notifyDataSetChanged()
        resetPager()
        return removed
    }

    fun setPromos(generalPromos: List<UnmanagedPromo>) {
        promos.clear()
        promos.addAll(generalPromos)
        notifyDataSetChanged()
        resetPager()
    }

    fun resetPager() {
        stopTimer()
        pager.unregisterOnPageChangeCallback(pageChangeListener)
        pageChangeListener = PromoPageChangeListener(context, promos)
        pager.registerOnPageChangeCallback(pageChangeListener)
        pageChangeListener.onPageSelected(0)
        startTimer()
    }

    fun replacePromos(promo: UnmanagedPromo) {
        promos.clear()
        promos.add(promo)
        notifyDataSetChanged()
        resetPager()
    }

    fun startTimer() {
        val scope = CoroutineScope(Dispatchers.Main)
        val tx = Timer("my_slide_timer", false)
        // The first slide comes after 8 seconds and the next ones every 6 seconds, and the timer
        // thread is not a daemon.
        tx.scheduleAtFixedRate(AutoSlideTask(scope, this), 8000L, 6000L)
        timer = tx
    }

    fun stopTimer() {
        timer?.cancel()
        pager.setCurrentItem(0)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        stopTimer()
    }

}
