package inject

import app.di.AppComponent
import app.di.SwitchingProvider

object ContextsKt {
    /**
     * A scoped binding of the component: the first get() builds case [id] of the component table
     * and every later get() returns that same instance.
     */
    @JvmStatic
    fun provider(component: AppComponent, id: Int): dagger.internal.Provider<Any> = Cb.a_2.a(SwitchingProvider(component, id, 1))
}
