// Compose material: a tab's position (V2_2). Typography, its local and IconButton are in MaterialJoins.kt.
package Q

typealias V2_2 = androidx.compose.material.TabPosition
