// Ktor server: a plugin's installer under its name and description, running its block ([runner]) on install.
package lambdas

class ActionCallback(val runner: Any?, val name: String, val description: String, val config: Any?)
