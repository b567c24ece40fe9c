// An element's annotations when it has none.
package emptylists

object EmptyAnnotations {
    val instance: List<Annotation> = emptyList()
}
