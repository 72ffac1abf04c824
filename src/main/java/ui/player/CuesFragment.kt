/*
 * Shows the cues not yet played in a list and starts playback from a tapped cue. onViewCreated
 * needs both a context and the realm from the application. It attaches a CueAdapter over the
 * unplayed results, sets a Compose empty state, and wires clicks to the playback service. onResume
 * asks the adapter to redraw.
 */
package ui.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.fragment.app.Fragment
import adapters.CueAdapter
import app.model2.Cue
import app.setup.getRealmConfig
import app.ui.binding.CueListBinding
import com.britenia.djlobo.activities.MainActivity

class CuesFragment : Fragment()
{
    private lateinit var binding: CueListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = CueListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = context ?: return
        val realm = activity?.application?.getRealmConfig() ?: return
        val cues = Cue.getUnplayedCues(realm)
        binding.cuesList.adapter = CueAdapter(context = ctx, cues = cues)
        with(binding) {
            emptyView.setContent(NoCueComposables.content)
            cuesList.emptyView = emptyView
            // The tapped position indexes the same cues results that the adapter shows, so the
            // queue starts at the tapped row, under the label "Cue".
            cuesList.setOnItemClickListener { _, _, pos, _ ->
                (context as MainActivity).playbackService.startQueue(pos, cues, "Cue") }
        }
    }

    override fun onResume() {
        super.onResume()
        // A detached list misses its adapter's change notices, so it redraws when its page shows.
        (binding.cuesList.adapter as? BaseAdapter)?.notifyDataSetChanged()
    }
}
