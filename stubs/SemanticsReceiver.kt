// Stand-ins for Compose's semantics: keys, properties and a receiver that records each value under its key's name.
package unnamed

class SemanticsKey(val name: String)

class SemanticsReceiver {
    val values = HashMap<String, Any?>()

    fun set(key: SemanticsKey, value: Any?) {
        values[key.name] = value
    }
}

object SemanticsKeys {
    val stateKey = SemanticsKey("StateDescription")
}

object ActionKeys {
    val primary = SemanticsKey("OnClick")
}

object SemanticsProps {
    val properties = arrayOfNulls<Any>(1)
    private val title = SemanticsKey("PaneTitle")

    fun setTitle(receiver: SemanticsReceiver, value: String) = receiver.set(title, value)
}

class LabeledAction(val label: String, val action: () -> Any?)

class FieldState(val text: CharSequence)

object FieldChecks {
    fun hasContent(state: FieldState) = state.text.isNotEmpty()
}
