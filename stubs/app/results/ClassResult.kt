// kotlin-reflect's KotlinClassFinder.Result.KotlinClass: the class found (value) and the flags it was made with.
package app.results

class ClassResult(val value: Any?, val flags: Int)
