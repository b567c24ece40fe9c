// A no-argument callback (a back or close action), as compiled code types it.
package Db

typealias i_2 = () -> Unit
