package app.theme

import app.navigation.Dimensions

/** The main screen's banner spacing, under the names the scaffold's body reads. */
object Dimens {
    val horizontalSpacing get() = Dimensions.horizontalMargin
    val verticalSpacing get() = Dimensions.verticalMargin
}
