package unnamed

/** Changes waiting to be applied; ActionLambda kind 8 adds one entry per change event. */
class PendingChanges {
    @JvmField val items = ArrayList<ChangeEntry>()
}

class ChangeEvent(@JvmField val value: Any?)

class ChangeEntry(val value: Any?)
