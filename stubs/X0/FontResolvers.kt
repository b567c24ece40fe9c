// Compose UI text: FontFamily.Resolver (n_2) and its implementation (p, internal to Compose UI), which resolves a
// typeface as a state.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package X0

typealias n_2 = androidx.compose.ui.text.font.FontFamily.Resolver

typealias p = androidx.compose.ui.text.font.FontFamilyResolverImpl
