// Stand-ins for the log row's hosts: an activity-result launcher and a snackbar host state that record what they get.
package unnamed

class ActivityResultLauncher {
    @JvmField val launched = ArrayList<Any?>()
    fun launch(input: Any?) { launched.add(input) }
}

class SnackbarHostState {
    @JvmField val messages = ArrayList<String>()
    fun showSnackbar(message: String) { messages.add(message) }
}
