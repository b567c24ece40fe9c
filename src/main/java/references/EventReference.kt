package references

/**
 * A view model's event function as compiled code references it (its arity, receiver, class, name, signature and
 * flags), by kind: 21 is the settings view model's processEvent.
 */
@Suppress("UNUSED_PARAMETER")
class EventReference(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (kind) {
            21 -> (receiver as app.settings.SettingsViewModel).processEvent(event as settings.SettingsEvent)
            else -> Unit
        }
    }
}
