package icons

/** The app's icon and small-state composables (app.icons.IconVectors). */
typealias IconVectors = app.icons.IconVectors
