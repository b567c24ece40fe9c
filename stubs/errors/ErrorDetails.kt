// Stand-in for the player SDK's ad analytics: an ad error's details (code, message, where it was raised, the data
// it carried) and how severe it is (codes below 1000 are warnings).
package errors

enum class Severity { WARNING, ERROR }

class StackInfo(val frames: List<String> = Throwable().stackTrace.take(8).map { it.toString() })

class ErrorDetails(
    val code: Int,
    val message: String,
    val stackInfo: StackInfo,
    val data: Map<String, Any?> = emptyMap(),
    val severity: Severity = if (code < 1000) Severity.WARNING else Severity.ERROR,
)
