// Stand-in for Google Play services' Task (com.google.android.gms.tasks.Task), which no registry here serves as a jar: an already finished task with its result or error.
package com.google.android.gms.tasks

class Task<T> private constructor(val result: T?, val exception: Exception?) {
    val isSuccessful: Boolean get() = exception == null

    companion object {
        fun <T> forResult(result: T): Task<T> = Task(result, null)

        fun <T> forException(exception: Exception): Task<T> = Task(null, exception)
    }
}
