// Bitmovin Player SDK internal (stand-in): the task posted to discard the ads manager's current ad (kind 0);
// the stand-in plays no ads, so it has nothing to discard.
package k9

class a_2(val target: Any?, val kind: Int) : Runnable {
    override fun run() = Unit
}
