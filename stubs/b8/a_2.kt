// Bitmovin Player SDK: a component that lets go of what it holds (its Disposable).
package b8

interface a_2 {
    fun dispose()
}
