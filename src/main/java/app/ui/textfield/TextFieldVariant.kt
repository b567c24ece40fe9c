package app.ui.textfield

/** How the code field's boxes are drawn: Outlined is a border along each box's shape. */
enum class TextFieldVariant(val indicator: ui.indicator.IndicatorType) { Filled(ui.indicator.IndicatorType.Line), Outlined(ui.indicator.IndicatorType.Border) }
