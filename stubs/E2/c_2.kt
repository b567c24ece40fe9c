// Media3 DashManifest inside the Bitmovin Player SDK (stand-in): a(index) is its period at that index,
// whose a is its id.
package E2

class c_2(private val periods: List<Period>) {
    class Period(val a: String)

    fun a(index: Int): Period = periods[index]
}
