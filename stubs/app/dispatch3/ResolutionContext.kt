// kotlin-reflect internal: the context of a class's deserialization, with its components (storage among them).
package app.dispatch3

import app.resolve.components.StorageComponents

class ResolutionContext(val components: Components) {
    class Components(val storage: StorageComponents)
}
