/*
 * Stores a song search hit in Realm and exposes it as a RealmTrack. fromSearchResult copies the
 * protobuf result's fields and links the stored Song with the same id, found through
 * Song.findById. The track getters read either that linked song or fields filled here, and fall
 * back to empty strings or zero when these are null.
 */
package app.model2

import com.britenia.djlobo.client.Search
import io.realm.Realm
import io.realm.RealmObject

open class SearchResultSong : RealmObject(), RealmTrack {
	open var trackId: Int? = null
	open var title: String? = null
	open var songKey: String? = null
	open var song: Song? = null
	open var artistName: String? = null
	open var rank: Int? = null
	open var trackLength: Int? = null
	open var startMillis: Long? = null
	open var smallCoverUrl: String? = null
	open var mediumCoverUrl: String? = null
	open var largeCoverUrl: String? = null
	
	/**
	 * name and urlValue come from the linked song, so both are empty when no stored song matched.
	 */
	override val name: String get() = song?.name.orEmpty()
	override val urlValue: String get() = song?.urlValue.orEmpty()
	/**
	 * artist reports songKey, which fromSearchResult fills with the linked song's album, and album
	 * reports the combined title.
	 */
	override val artist: String get() = songKey.orEmpty()
	override val album: String get() = title.orEmpty()
	/**
	 * durationValue returns the start position in milliseconds and trackNumber returns the linked
	 * song's duration, each 0 when missing.
	 */
	override val durationValue: Long get() = startMillis ?: 0L
	override val trackNumber: Int get() = song?.duration ?: 0
	override fun isFavorite(): Boolean = true
	
	override fun id(): Int? = song?.id
	
	companion object {
		fun fromSearchResult(searchResult: Search.SongSearchResult, realm: Realm): SearchResultSong {
			val result = SearchResultSong()
			// This is null when no stored song has that id; then song and songKey stay null and
			// id() returns null.
			val song = Song.findById(searchResult.songId, realm)
			result.trackId = searchResult.trackId
			// A song title of Intro and an artist name of Band give the title Intro - Band.
			result.title = "${searchResult.songTitle} - ${searchResult.artistName}"
			result.songKey = song?.album
			result.song = song
			result.artistName = searchResult.artistName
			// The start position is multiplied by 1000, so 42 becomes 42000.
			result.startMillis = searchResult.startPosition.toLong() * 1000
			
			// Map cover art from the proto model
			searchResult.coverArt?.let { coverArt ->
				result.smallCoverUrl = coverArt.small
				result.mediumCoverUrl = coverArt.medium
				result.largeCoverUrl = coverArt.large
			}
			return result
		}
	}
}
