package sheets

/** What a bottom sheet reports when it goes. */
enum class SheetEvent { Dismissed }
