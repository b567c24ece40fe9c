package safemode

/** The family (safe) mode switch's tap. */
typealias FamilyModeAction = () -> Unit
