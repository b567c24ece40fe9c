package app.subscription

import tv.app1001.android.R

/** The string resource of package [packageCode]'s name. */
fun packageNameId(packageCode: Int): Int = if (packageCode == 1) R.string.package_name_1 else R.string.package_name_2
