/*
 * Keeps an in-memory list of playables with a current index and decides what plays on next or
 * previous, using a play mode that is cached from configuration. Realm change listeners registered
 * in init rebuild the queue when settings change and refill pendingQueue from unplayed cues. next
 * and previous first take pending cues, inserting them at the advanced index. Otherwise they ask
 * computeNextIndex for an index, set currentPlayable, fire onChanged and start the player. history
 * stores earlier indices so that modes other than 0 can step back to them.
 */
package app.model2

import android.content.Context
import androidx.preference.PreferenceManager
import app.api.ApiClient
import app.core.isInvalidIndex
import app.core.isValidIndex
import app.core.runOnUiThread
import app.core.shuffleWithSeed
import app.playback.PlaybackControls
import com.britenia.djlobo.models.PlayableWithDuration
import com.britenia.djlobo.models.UnmanagedPlayable
import com.britenia.djlobo.models.UnmanagedTrack
import com.britenia.djlobo.services.SongTransitionEvent
import io.realm.Realm
import io.realm.RealmResults
import java.security.SecureRandom

class PlaybackQueue(
    private val realm: Realm,
    private val context: Context,
) {
    /**
     * These are live Realm results; the listeners attached in init react to their changes.
     */
    private val settingsResults = Config2.getAllConfigs(realm)
    private val cueResults = Cue.getAllCues(realm)

    /**
     * Preferences are read only on first access.
     */
    val defaultPlayable by lazy {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        UnmanagedPlayable.radioFromPreferences(pref)
    }

    private val queue: MutableList<PlayableWithDuration> = mutableListOf()

    /**
     * May point outside queue, so readers check it with isValidIndex or isInvalidIndex before
     * indexing.
     */
    var currentIndex = 0
    /**
     * Null until getPlayMode reads the configuration or a settings change sets it; after that the
     * cached value is used.
     */
    private var playMode: Int? = null
    /**
     * Indices are pushed by next and pushHistory, and popped by computeNextIndex when stepping
     * back in modes other than 0.
     */
    private val history = mutableListOf<Int>()
    val allTracks = buildAllTracks()

    var currentPlayable: UnmanagedPlayable? = null

    val queueSize get() = queue.size

    private var onChanged: (() -> Unit)? = null

    /**
     * Clears the queue, then rebuilds it from the first source that applies: pending cues, the
     * current song's playlist in mode 0, or else allTracks in mode 2 or that playlist in other
     * modes.
     */
    private fun reloadQueue(realm: Realm) {
        clearQueue()

        if (pendingQueue.isNotEmpty()) {
            replaceQueue(pendingQueue)

            val newIndex = queue.indexOfFirst { it.song?.id == currentPlayable?.id }
            currentIndex = if (newIndex >= 0) newIndex else 0

            // The queue is non-empty here because pendingQueue was non-empty, so the modulo cannot
            // divide by zero.
            currentIndex %= queue.size

            return
        }

        notifyCurrent(realm) { song ->
            val playlistSongs = song?.category?.songs ?: emptyList()

            // Without a current playable this falls through to the general branch, where a missing
            // match gives a random index.
            if (getPlayMode() == 0 && playlistSongs.isNotEmpty() && currentPlayable != null) {
                replaceQueue(
                    playlistSongs.map {
                        PlayableWithDuration(
                            UnmanagedPlayable.fromRealm(it),
                            0L,
                        )
                    },
                )
                val newIndex = queue.indexOfFirst { it.song?.id == currentPlayable?.id }
                currentIndex = if (newIndex >= 0) newIndex else 0
                // playlistSongs is non-empty, so queue.size is at least 1 here.
                currentIndex %= queue.size

                return@notifyCurrent
            }

            val newQueue =
                if (getPlayMode() == 2) {
                    // replaceQueue copies the elements, so a later shuffle of allTracks does not
                    // reorder queue.
                    allTracks
                } else {
                    playlistSongs.map {
                        PlayableWithDuration(
                            UnmanagedPlayable.fromRealm(it),
                            0L,
                        )
                    }
                }

            // The queue stays cleared and currentIndex is left unchanged.
            if (newQueue.isEmpty()) {
                return@notifyCurrent
            }

            replaceQueue(newQueue)

            val newIndex = queue.indexOfFirst { it.song?.id == currentPlayable?.id }

            // When the current song is not in the new queue, a random start is chosen; with 5
            // items this is an index from 0 to 4.
            currentIndex = if (newIndex < 0) SecureRandom().nextInt(queue.size) else newIndex
        }
    }

    private fun notifyCurrent(
        realm: Realm,
        l: (Song?) -> Unit,
    ) {
        val current = Song.findById(currentPlayable?.id, realm)
        l(current)
    }

    private fun replaceQueue(list: List<PlayableWithDuration>) {
        queue.clear()
        queue.addAll(list)
    }

    fun clearQueue() {
        queue.clear()
    }

    /**
     * Only the first config row is read, and its text is parsed with toInt, which throws on
     * non-numeric text; with no rows the mode is 0. If allTracks is empty, it returns before
     * rebuilding the queue or notifying.
     */
    private fun onSettingChanged(it: RealmResults<Config2>) {
        playMode = if (it.size > 0) it[0]?.getValueText()?.toInt() ?: 0 else 0

        history.clear()

        if (allTracks.isEmpty()) return

        allTracks.shuffle()

        reloadQueue(realm)

        // The listener is posted to the UI thread.
        context.runOnUiThread {
            onChanged?.invoke()
        }
    }

    /**
     * The argument is ignored; unplayed cues are queried again and replace pendingQueue.
     */
    private fun onCueChanged(results: RealmResults<Cue>) {
        pendingQueue.clear()
        val cues = Cue.getUnplayedCues(realm)
        val queued = cues.map { PlayableWithDuration(UnmanagedPlayable.fromRealm(it), 0L) }
        pendingQueue.addAll(queued)
    }

    /**
     * Returns false only for an empty queue, or for exactly one item while playing;
     * computeNextIndex rebuilds the queue only in that case.
     */
    private fun needsQueueRefill(player: PlaybackControls): Boolean {
        if (player.isPlaying() && queue.size > 1) return true

        if (!player.isPlaying() && queue.isNotEmpty()) return true

        if (queue.size > 1) return true

        return false
    }

    val isQueueEmpty get() = queue.isEmpty()

    /**
     * True when the last queued item is radio, which makes hasNext and hasPrevious report false.
     */
    val isAtEnd get() = queue.lastOrNull()?.song?.isRadio ?: false

    /**
     * Only mode 0 is bounded by the queue; other modes always report true because computeNextIndex
     * can pick a random index.
     */
    fun hasNext(): Boolean {
        if (isAtEnd) return false

        return if (getPlayMode() == 0) {
            (currentIndex + 1 < queueSize)
        } else {
            true
        }
    }

    fun hasPrevious(): Boolean {
        if (isAtEnd) return false

        return if (getPlayMode() == 0) {
            (currentIndex > 0)
        } else {
            true
        }
    }

    /**
     * Prefers currentPlayable with its own start position, and falls back to queue[currentIndex]
     * only when nothing is current.
     */
    val currentItem: PlayableWithDuration?
        get() =
            currentPlayable?.let {
                PlayableWithDuration(it, it.startPosition)
            } ?: run {
                if (isInvalidIndex(queue, currentIndex)) null else queue[currentIndex].let {
                    PlayableWithDuration(
                        it.song,
                        it.startPosition,
                    )
                }
            }

    // Play mode 0 steps through the queue in order, 2 refills it from all tracks,
    // other modes pick a random next index.
    fun getPlayMode(): Int =
        playMode
            ?: Config2
                .getShuffleState(realm)
                .also { playMode = it }

    /**
     * currentIndex is set even when index is out of range, but the player starts and
     * currentPlayable changes only for a valid index.
     */
    fun startPlayback(
        tracks: List<PlayableWithDuration>,
        index: Int,
        player: PlaybackControls,
    ) {
        replaceQueue(tracks)

        currentIndex = index
        with(queue.getOrNull(index)) {
            if (this != null) {
                currentPlayable = this.song
                player.startQueue(this)
            }
        }
    }

    fun pushHistory() {
        history.add(currentIndex)
        currentIndex++
    }

    /**
     * Only onCueChanged and reloadQueue's reads touch this; callers can read it but not reassign
     * it.
     */
    var pendingQueue = mutableListOf<PlayableWithDuration>()
        private set

    /**
     * Runs after the field initializers above, including pendingQueue, so the callbacks find them
     * initialized.
     */
    init {
        settingsResults.addChangeListener { it -> onSettingChanged(it) }
        cueResults.addChangeListener { it -> onCueChanged(it) }
    }

    /**
     * A position past the end is clamped; for example, inserting at 7 into 3 items appends at
     * index 3.
     */
    fun insertTracks(
        position: Int,
        playables: List<PlayableWithDuration>,
    ) {
        var p = position

        if (p > queue.size) p = queue.size

        if (queue.size == 0) {
            queue.addAll(playables)
        } else {
            queue.addAll(p, playables)
        }
    }

    /**
     * Refills the same allTracks list in place, so the lazy init result stays shared, then
     * rebuilds the queue.
     */
    fun loadAllTracks(realm: Realm) {
        history.clear()
        allTracks.clear()
        allTracks.addAll(Category.getShuffledSongs(realm).map { PlayableWithDuration(UnmanagedPlayable.fromRealm(it), 0L) }.shuffleWithSeed())

        reloadQueue(realm)
    }

    fun buildAllTracks(): MutableList<PlayableWithDuration> =
        mutableListOf(
            *Category
                .getShuffledSongs(realm)
                .map { PlayableWithDuration(UnmanagedPlayable.fromRealm(it), 0L) }
                .shuffleWithSeed()
                .toTypedArray(),
        )

    /**
     * The mode is cached; tracks are loaded and the queue rebuilt only when allTracks is still
     * empty.
     */
    fun setPlayMode(mode: Int) {
        playMode = mode
        if (allTracks.isNotEmpty()) return
        loadAllTracks(realm)
    }

    /**
     * Returns the cached track of the current playable that started most recently before the
     * player position. For example, with starts 0, 120 and 300 and currentDuration 150000, it
     * keeps 0 and 120 and returns the track at 120.
     */
    fun getCurrentTrack(player: PlaybackControls): UnmanagedTrack? {
        val readerIndex = currentItem

        return readerIndex?.song?.let { playable ->
            ApiClient.getTrackCache()[playable.id]
                ?.asSequence()
                ?.filter(StartedBeforePositionFilter(player))
                ?.sortedWith(TrackIdComparator())
                ?.lastOrNull()
        }
    }

    private class StartedBeforePositionFilter(
        private val player: PlaybackControls,
    ) : (UnmanagedTrack) -> Boolean {
        /**
         * A null startPosition counts as 0 and therefore always passes.
         */
        override fun invoke(it: UnmanagedTrack): Boolean = (it.startPosition ?: 0L) * 1000 <= player.currentDuration()
    }

    /**
     * Orders by startPosition, with nulls sorted first by compareValues.
     */
    private class TrackIdComparator : Comparator<UnmanagedTrack> {
        override fun compare(
            a: UnmanagedTrack,
            b: UnmanagedTrack,
        ): Int = compareValues(a.startPosition, b.startPosition)
    }

    fun getItem(index: Int): UnmanagedPlayable? {
        if (isInvalidIndex(queue, index)) return null
        return queue[index].song
    }

    private fun playCurrent(player: PlaybackControls) {
        currentItem?.let {
            player.startQueue(it)
        }
    }

    /**
     * Returns an index without moving currentIndex, except when a rebuild of the queue sets it. In
     * modes other than 0, a backward step pops history. When needsQueueRefill is false, mode 2
     * first reloads allTracks, and if that still leaves one item or none, the current song's
     * playlist is loaded.
     */
    fun computeNextIndex(
        delta: Int,
        player: PlaybackControls,
    ): Int {
        if (getPlayMode() != 0) {
            if (delta < 1 && history.isNotEmpty() && isValidIndex(queue, history.last())) {
                return history.removeAt(history.size - 1)
            }
        }

        if (!needsQueueRefill(player)) {
            if (getPlayMode() == 2) {
                replaceQueue(allTracks)
            }
        }

        // Checked again because the mode 2 reload above may already have filled the queue.
        if (!needsQueueRefill(player)) {
            currentPlayable?.let {
                val playable =
                    it
                        .findById(realm)
                        ?.category
                        ?.songs
                        ?.map {
                            PlayableWithDuration(
                                UnmanagedPlayable.fromRealm(it),
                                it.durationValue,
                            )
                        } ?: emptyList<PlayableWithDuration>()

                replaceQueue(playable)

                val newIndex = queue.indexOfFirst { it.song?.id == currentPlayable?.id }
                currentIndex =
                    if (newIndex < 0 && queue.isNotEmpty()) {
                        SecureRandom().nextInt(queue.size)
                    } else {
                        // This becomes -1 when the playlist is empty.
                        newIndex
                    }
            }
        }

        val valid = isValidIndex(queue, currentIndex + delta)

        // Mode 0 steps linearly whenever the target is valid, and other modes only step backward
        // linearly. Everything else is random: in mode 1, delta 1 with 10 items gives 0 to 9, as
        // does mode 0 at index 9 of 10.
        return if (getPlayMode() == 0 && valid || getPlayMode() != 0 && valid && delta < 1) {
            currentIndex + delta
        } else if (queue.isNotEmpty()) {
            SecureRandom().nextInt(queue.size)
        } else {
            0
        }
    }

    fun next(player: PlaybackControls): SongTransitionEvent {
        val old = currentPlayable
        val duration = player.currentDuration()

        // The cue path advances the index, marks the outgoing song played, and inserts only the
        // first pending cue at the new index.
        if (pendingQueue.isNotEmpty()) {
            pushHistory()

            Cue.markSongPlayed(currentPlayable?.id, realm)

            if (pendingQueue.isNotEmpty()) {
                insertTracks(currentIndex, listOf(pendingQueue[0]))
            }

            if (isValidIndex(queue, currentIndex)) {
                currentPlayable = queue[currentIndex].song
                onChanged?.invoke()
                playCurrent(player)
                return SongTransitionEvent(old, currentPlayable, duration)
            }
        }

        // The index is recorded before moving, so a later backward step in modes other than 0 can
        // return to it.
        history.add(currentIndex)
        currentIndex = computeNextIndex(1, player)

        if (queue.isNotEmpty() && !isInvalidIndex(queue, currentIndex)) {
            currentPlayable = queue[currentIndex].song
            onChanged?.invoke()
            playCurrent(player)
            return SongTransitionEvent(old, currentPlayable, duration)
        }

        return SongTransitionEvent(old, null, duration)
    }

    /**
     * Same cue handling as next except that every pending cue is inserted; otherwise it steps back
     * by -1 without recording history.
     */
    fun previous(player: PlaybackControls): SongTransitionEvent {
        val old = currentPlayable
        val duration = player.currentDuration()
        if (pendingQueue.isNotEmpty()) {
            pushHistory()

            Cue.markSongPlayed(currentPlayable?.id, realm)

            this.insertTracks(currentIndex, pendingQueue)
            currentPlayable = queue[currentIndex].song
            onChanged?.invoke()
            playCurrent(player)
            return SongTransitionEvent(old, currentPlayable, duration)
        }

        currentIndex = computeNextIndex(-1, player)

        if (queue.isNotEmpty() && !isInvalidIndex(queue, currentIndex)) {
            currentPlayable = queue[currentIndex].song
            onChanged?.invoke()
            playCurrent(player)
            return SongTransitionEvent(old, currentPlayable, duration)
        }

        return SongTransitionEvent(old, null, duration)
    }
}
