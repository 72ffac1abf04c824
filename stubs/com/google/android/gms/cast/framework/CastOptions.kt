// Stand-in for Google Cast (not served here): the options the app's OptionsProvider gives.
package com.google.android.gms.cast.framework

class CastOptions private constructor(private val receiverApplicationId: String?) {
    class Builder {
        private var receiverApplicationId: String? = null

        fun setReceiverApplicationId(id: String) = apply { receiverApplicationId = id }
        fun build() = CastOptions(receiverApplicationId)
    }
}
