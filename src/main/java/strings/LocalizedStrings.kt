package strings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.localization.stringByKey
import app.subscription.packageNameId

/** A resource text, formatted with [args] (a null one shows as "null", as Android formats it). */
@Suppress("UNCHECKED_CAST")
@Composable
fun localizedString(id: Int, vararg args: Any?): String = stringResource(id, *(args as Array<out Any>))

/** The dictionary's text for [name] (the name itself when it has none). */
@Composable
fun localizedStringByName(name: String): String = stringByKey(name)

/** A package's name by its eligibility code. */
@Composable
fun eligibilityLabel(code: Int): String = stringResource(packageNameId(code))
