package app.dialog

/** A delete confirmation; its button hands the item's id to the listener (see ActionClickListener). */
class DeleteDialog(val listener: Listener) {
    /**
     * A fun interface, so a Kotlin lambda can serve as the listener.
     */
    fun interface Listener {
        fun onItemClicked(id: String)
    }
}
