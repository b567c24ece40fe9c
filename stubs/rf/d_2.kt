// Stand-in for the holder that StateCollector.processItems reads (a.b) before it throws.
package rf

class d_2(val a: Holder) {
    class Holder(val b: Any?)
}
