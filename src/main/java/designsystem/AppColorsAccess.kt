package designsystem

import androidx.compose.runtime.Composable
import theme.AppColors

/** The theme's colours as the dialogs read them. */
@Composable
fun appColors(): AppColors = theme.LocalAppColors.current
