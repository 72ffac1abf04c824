/*
 * Keeps server promos in Realm and reads them back as UnmanagedPromo values. savePromos converts
 * protos with fromProto, which drops promos without an image, then deletes every stored promo and
 * copies the new ones in one transaction. toPromoItems reads all stored promos, copies them into
 * unmanaged items and sorts them by order.
 */
package app.model2

import com.britenia.djlobo.client.PromoOuterClass
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults

open class Promo : RealmObject() {
	open var image: String? = null
	open var adUrl: String? = null
	open var isAd: Boolean = false
	open var order: Int = 0
	
	fun toPromoItem(): UnmanagedPromo? {
		return UnmanagedPromo(
			image = image,
			adUrl = adUrl,
			isAd = isAd,
			order = order
		)
	}
	
	companion object {
		// Promos without an image are skipped
		fun fromProto(promo: PromoOuterClass.Promo): Promo? {
			if (promo.image != null && promo.image.isNotEmpty()) {
				return Promo().apply {
					image = promo.image
					adUrl = promo.adUrl
					isAd = promo.isAd
					order = promo.order
				}
			}
			return null
		}
		
		fun toPromoItems(realm: Realm): List<UnmanagedPromo> {
			return realm.where(Promo::class.java)
				.findAll()
				.mapNotNull { it.toPromoItem() }
				.sortedWith(PromoComparator())
		}
		
		fun queryAllPromos(realm: Realm): RealmResults<Promo> {
			return realm.where(Promo::class.java).findAll()
		}
		
		// Replaces all stored promos with the given ones
		fun savePromos(promosList: List<PromoOuterClass.Promo>, realm: Realm) {
			// An empty list returns at once, leaving the stored promos as they are instead of
			// clearing them.
			if (promosList.isEmpty()) return
			
			val promos = promosList.mapNotNull { fromProto(it) }
			realm.executeTransaction {
				it.where(Promo::class.java).findAll().deleteAllFromRealm()
				realm.copyToRealm(promos)
			}
		}
		
		/**
		 * Sorts ascending by order, so orders 3, 1, 2 come out 1, 2, 3; sortedWith is stable, so
		 * equal orders keep their query order.
		 */
		class PromoComparator : Comparator<UnmanagedPromo> {
			override fun compare(o1: UnmanagedPromo, o2: UnmanagedPromo): Int =
				compareValues(o1.order, o2.order)
		}
	}
}
