/*
 * Two notification kinds, each carrying a lowercase title that toString returns and that fromTitle
 * matches back to a kind, defaulting to NOTIFICATION.
 */
package app.model

enum class NotificationKind(
    private val title: String
) {
    IAM("iam"),
    NOTIFICATION("notification");

    override fun toString(): String {
        return title
    }

    fun matchesName(otherName: String): Boolean {
        // The match is case-sensitive, so "IAM" matches nothing.
        return title == otherName
    }

    companion object {
        fun fromTitle(title: String?): NotificationKind {
            return (if (title != null) {
                values().findLast {
                    it.matchesName(title)
                }
            } else null) ?: NOTIFICATION // Fallback to the default value
        }
    }
}
