package ui

/** How the home page's rails settled: the phase, whether the hero stands in, and whether all failed or all are empty. */
data class LoadStatus(val phase: Int, val showHero: Boolean, val allFailed: Boolean, val allEmpty: Boolean)
