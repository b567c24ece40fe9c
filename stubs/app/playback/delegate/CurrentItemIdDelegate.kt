// Bitmovin Player SDK internal (stand-in): the property delegate (kind 5 of the SDK's merged delegates) that
// keeps the id of the item the cast device plays.
package app.playback.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class CurrentItemIdDelegate(@Suppress("UNUSED_PARAMETER") owner: Any, @Suppress("UNUSED_PARAMETER") kind: Int) : ReadWriteProperty<Any, Int?> {
    private var value: Int? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): Int? = value

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int?) {
        this.value = value
    }
}
