package ui.indicator

/** How a character box of the indicator field is outlined: not at all, by a bottom line, or by a border along its shape. */
enum class IndicatorType { None, Line, Border }
