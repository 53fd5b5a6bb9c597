package unnamed

/** The profile-edit task (10): the trigger becomes the edited item and the navigator opens it. */
class SuspendDispatch(
    private val trigger: Trigger,
    private val profileEdit: StateHolder,
    private val navigator: Navigator,
    continuation: Any?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        profileEdit.value = trigger
        navigator.navigate(trigger)
        return Unit
    }
}
