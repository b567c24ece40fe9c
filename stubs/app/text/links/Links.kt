// Compose UI text: an annotated string's range (AnnotatedString.Range, its item the annotation), a link annotation
// (LinkAnnotation) and a URL link (LinkAnnotation.Url).
package app.text.links

typealias AnnotatedRange = androidx.compose.ui.text.AnnotatedString.Range<*>

typealias Link = androidx.compose.ui.text.LinkAnnotation

typealias UrlLink = androidx.compose.ui.text.LinkAnnotation.Url
