/*
 * Four attribution states with per-state checks, and a case-insensitive name lookup that defaults
 * to UNATTRIBUTED.
 */
package app.model

enum class Attribution {
    DIRECT,
    INDIRECT,
    UNATTRIBUTED,
    DISABLED
    ;

    val isUnattributed: Boolean get() = this == UNATTRIBUTED

    /**
     * DISABLED and UNATTRIBUTED both count as not attributed.
     */
    val isAttributed: Boolean get() = isDirect || isIndirect

    val isDisabled: Boolean get() = this == DISABLED

    val isDirect: Boolean get() = this == DIRECT

    val isIndirect: Boolean get() = this == INDIRECT

    companion object {
        fun fromTitle(title: String?): Attribution {
            return (if (title != null) {
                // Example: "Direct" gives DIRECT; null or "foo" gives UNATTRIBUTED.
                values().findLast {
                    it.name.equals(title, ignoreCase = true)
                } } else null) ?: UNATTRIBUTED // return fallback to the default value
        }
    }
}
