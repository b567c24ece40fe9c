package player.ui.bridge

/** The player UI's ad state holder and web UI controller, by the names its bridge gives them. */
typealias AdStateHolder = X9.d_2

typealias WebUiController = X9.WebUiController
