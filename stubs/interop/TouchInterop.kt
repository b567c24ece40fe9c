// Compose UI (Android interop, internal): the pointer filter of a view in a composition (TouchFilter: its touch handler),
// its state and whether it dispatches a gesture's events to the view (TouchState, DispatchState).
package interop

enum class DispatchState { Unknown, Dispatching, NotDispatching }

class TouchState {
    var state: DispatchState = DispatchState.Unknown
}

class TouchFilter(val onTouchEvent: (android.view.MotionEvent) -> Any?)
