// Stands for kotlin's LazyThreadSafetyMode as Java code names it.
package hd

object j_2 {
    @JvmField val SYNCHRONIZED = LazyThreadSafetyMode.SYNCHRONIZED
    @JvmField val PUBLICATION = LazyThreadSafetyMode.PUBLICATION
    @JvmField val NONE = LazyThreadSafetyMode.NONE
}
