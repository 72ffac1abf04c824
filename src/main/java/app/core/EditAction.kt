/*
 * Tells whether an edit added or removed an item. Analytics chooses its event names from this.
 */
package app.core

enum class EditAction {
    Add,
    Remove
}
