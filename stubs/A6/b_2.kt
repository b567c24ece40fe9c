// Stands for the Amplitude SDK core's Logger: a is debug, d is warn.
package A6

interface b_2 {
    fun a(message: String)

    fun d(message: String)
}
