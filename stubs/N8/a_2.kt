// Media3 MediaPeriodId inside the Bitmovin Player SDK (stand-in): the period's uid (a).
package N8

data class a_2(val a: Any)
