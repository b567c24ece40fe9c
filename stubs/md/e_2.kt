// Stands for kotlin.coroutines.Continuation as Java code names it.
package md

interface e_2 : kotlin.coroutines.Continuation<Any?>
