package unnamed

enum class SearchStatus { DEFAULT, LOAD, EMPTY, SHOW }

/** COLLAPSING, ordinal 3, is the state that ActionLambda kind 6 settles to COLLAPSED. */
enum class ExpandState { COLLAPSED, EXPANDING, EXPANDED, COLLAPSING }

/** The search bar's status, query text, expand state and position. */
data class SearchBarState(
    val status: SearchStatus = SearchStatus.DEFAULT,
    val query: String = "",
    @JvmField val expandState: ExpandState = ExpandState.COLLAPSED,
    val size: Float = 0f,
    val extra: Any? = null,
) {
    companion object {
        /** Bit i of the mask keeps property i: status (always kept), query, expandState, size, extra. */
        @JvmStatic
        fun copy(state: SearchBarState, query: String?, expandState: ExpandState?, size: Float, extra: Any?, mask: Int) = state.copy(
            query = if (mask and 2 != 0) state.query else query!!,
            expandState = if (mask and 4 != 0) state.expandState else expandState!!,
            size = if (mask and 8 != 0) state.size else size,
            extra = if (mask and 16 != 0) state.extra else extra,
        )
    }
}

class SearchBarHost(@JvmField val onStateChange: (Any?) -> Any?)
