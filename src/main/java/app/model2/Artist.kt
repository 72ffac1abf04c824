/*
 * Stores an artist in Realm, serves it as a playlist source, and merges server artists from
 * protobuf into the store. syncArtists reads the stored artists keyed by id through mapById. It
 * turns protos with unknown ids into new objects via copyFrom, copies the other protos onto their
 * stored objects in one transaction, then reads the map again. copyFrom is shared by the
 * new-artist path and the update path.
 */
package app.model2

import com.britenia.djlobo.client.ArtistOuterClass
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.Sort

open class Artist() : RealmObject(), PlaylistModel {
	open var id: Int? = null
	open var name: String? = null
	open var image: String? = null
	open var thumbnail: String? = null
	open var order: Int? = null
	open var twitter: String? = null
	open var songs: RealmList<Song> = RealmList()
	open var playerImage: String? = null
	open var enabled: Boolean = true
	
	override fun id(): Int? = id
	/**
	 * Keeps only enabled songs, ordered by artistOrdinal ascending; ties go by id descending, so
	 * songs with equal artistOrdinal and ids 5 and 9 list 9 first.
	 */
	override fun getEnabledSongs(): RealmResults<Song> {
		return songs.where()
			.equalTo("enabled", true)
			.findAll()
			.sort("artistOrdinal", Sort.ASCENDING, "id", Sort.DESCENDING)
	}
	override val description: String? get() = image
	override val subtitle: String? get() = twitter
	override val displayName: String get() = name ?: ""
	
	/**
	 * A null id becomes 0 and a null name or thumbnail becomes an empty string, while twitter
	 * stays nullable.
	 */
	fun toArtistData(): FeaturedPlaylistItem {
		return FeaturedPlaylistItem(
			id = id ?: 0,
			name = name ?: "",
			thumbnailUrl = thumbnail ?: "",
			twitter = twitter
		)
	}
	
	companion object {
		fun queryEnabledSortedByOrder(realm: Realm): RealmResults<Artist> {
			return realm.where(Artist::class.java)
				.equalTo("enabled", true)
				.sort("order")
				.findAll()
		}
		
		fun fromRealm(realm: Realm) = mapById(realm)

		/**
		 * Artists with a null id are left out; if two share an id, the one later in the query
		 * results replaces the earlier one.
		 */
		fun mapById(realm: Realm): Map<Int, Artist> {
			val artists: RealmResults<Artist> = realm.where(Artist::class.java).findAll()
			val result = HashMap<Int, Artist>()
			for (artist in artists) {
				val currentId = artist.id
				if (currentId != null) {
					val distinctId = currentId
					result[distinctId] = artist
				}
			}
			return result
		}
		
		// Persists artists not stored yet and updates the stored ones in place
		fun syncArtists(artistsList: List<ArtistOuterClass.Artist>, realm: Realm): Map<Int, Artist> {
			// An empty list skips the transaction and just returns the current stored map.
			if (artistsList.isEmpty()) return mapById(realm)
			
			val artistsMap = mapById(realm)
			val newArtistsToPersist = artistsList
				.asSequence()
				.filter(NotInMapFilter(artistsMap))
				.map(ArtistModelMapper)
				.toList()
			
			// These are the protos whose id is already stored. With stored ids {1, 2} and protos
			// [2, 3], 3 is persisted as new and 2 is updated.
			val artistsToUpdate = artistsList.filter { proto ->
				newArtistsToPersist.none { it.id == proto.id }
			}
			
			realm.executeTransaction {
				it.copyToRealm(newArtistsToPersist)
				artistsToUpdate.map { proto ->
					val realmArtist = artistsMap[proto.id] ?: Artist()
					copyFrom(proto, realmArtist)
				}
			}
			
			// The map is read again after the write, so the returned values are the Realm-managed
			// objects, including the new ones.
			return mapById(realm)
		}
		
		private class NotInMapFilter(private val map: Map<Int, Artist>) : (ArtistOuterClass.Artist) -> Boolean {
			override fun invoke(it: ArtistOuterClass.Artist) = !map.containsKey(it.id)
		}
		
		private object ArtistModelMapper : (ArtistOuterClass.Artist) -> Artist {
			override fun invoke(it: ArtistOuterClass.Artist) = copyFrom(it)
		}
		
		/**
		 * The id is set only when the target has none, so a stored artist keeps its id, while
		 * every other field is overwritten from the proto.
		 */
		fun copyFrom(artist: ArtistOuterClass.Artist, artistModel: Artist = Artist()): Artist {
			return artistModel.apply {
				when (id) {
					null -> id = artist.id
				}
				image = artist.image
				name = artist.name
				thumbnail = artist.thumbnail
				order = artist.order
				twitter = artist.twitter
				playerImage = artist.playerImage
				enabled = artist.enabled
			}
		}
		
		fun findById(id: Int?, realm: Realm): Artist? {
			return realm.where(Artist::class.java).equalTo("id", id).findFirst()
		}
	}
}
