/*
 * Overrides a to attach the second throwable to the first as a suppressed exception when the SDK
 * level allows it, and otherwise hands the call to the superclass.
 */
package app.suppress

open class SuppressionStrategy : ca.a_2() {

    override fun a(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.a(cause, exception)
        }
    }

    /**
     * An unknown SDK level counts as new enough. For example, 18 goes to super.a, while 21 or an
     * unreadable level uses addSuppressed.
     */
    private fun isSdkAtLeast(minSdk: Int): Boolean {
        val currentSdk = SdkVersion.sdkInt
        return currentSdk == null || currentSdk >= minSdk
    }

    private object SdkVersion {

        // Read reflectively so this also works where android.os.Build is absent.
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null)
                .let { it as? Int }
                ?.takeIf { it > 0 }
        } catch (e: Throwable) {
            null
        }
    }
}
