/*
 * Lists Realm cue records as numbered rows labelled with their song's album. Tapping a row starts
 * the MainActivity playback service on a queue of every cue's song, beginning at the tapped index,
 * and then closes any open drawers, so the context passed in must be a MainActivity.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.model2.Cue
import app.ui.list.CueItemHolder
import com.britenia.djlobo.activities.MainActivity
import io.realm.OrderedRealmCollection
import io.realm.RealmBaseAdapter

class CueAdapter(
    val context: Context,
    private val cues: OrderedRealmCollection<Cue>
) : RealmBaseAdapter<Cue>(cues) {

    private var inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val cue = getItem(position)!!
        val currentView =  CueItemHolder.createView(convertView, inflater, parent)

        currentView.setOnClickListener {
            onCueClick(this, position, it)
        }

        (currentView.tag as CueItemHolder).let {
            it.title?.text = cue.getSongValue()?.album
            // Row numbers are one-based, so position 0 shows "1".
            it.position?.text = "${position + 1}"
        }

        return currentView
    }

    private fun onCueClick(adapter: CueAdapter, position: Int, v: View) {
        adapter.playQueueFrom(position)
        (adapter.context as MainActivity).closeOpenDrawers()
    }

    /**
     * The queue keeps the collection's order, so the adapter position is also the queue index.
     */
    private fun playQueueFrom(position: Int) {
        (context as MainActivity).playbackService.startQueue(
            position,
            cues.map { it.getSongValue() },
            "Cue",
            false
        )
    }
}
