// Bitmovin Player SDK internal (stand-in): the HLS interstitial scheduler of source a. c gives the player's
// timeline, d holds the advertising module (a) whose component maps an ad break (g) and schedules it (e.g),
// f keeps the ids of the interstitials already scheduled.
package h9

class c_2(val a: String?, val c: u8.TimelineSource, val d: ModuleHolder) {
    val f = HashSet<String>()

    class ModuleHolder(var a: Module?)

    fun interface Module {
        fun a(): Component
    }

    class Component(val g: Mapper, val e: Scheduling)

    fun interface Mapper {
        fun a(adBreak: a9.g_2): Any?
    }

    class Scheduling(val g: Scheduler)

    fun interface Scheduler {
        fun a(scheduled: Any)
    }
}
