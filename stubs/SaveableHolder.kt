// Stand-in for Compose's saveable state holder: its live entries and the saved states by key.
package unnamed

class SaveableEntry

class SaveableHolder {
    val registry = HashMap<Any?, SaveableEntry>()
    val savedStates = HashMap<Any?, Any?>()
}
