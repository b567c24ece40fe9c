package app.ui.messages

/** The messages a screen shows briefly (a snackbar's): each message told is kept until shown. */
class MessageController {
    val messages = ArrayList<String>()

    fun show(message: String) {
        messages += message
    }
}
