// An item a screen sends to its channel (ScreenContentLambda kind 15), as compiled code types it.
package bf

typealias h_2 = Any
