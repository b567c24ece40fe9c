// kotlin-reflect's LazyJavaResolverContext as DispatchLambda's reflection kinds read it: its components.
package app.context

import app.lazy.JavaComponents

class ResolverContext(val components: JavaComponents)
