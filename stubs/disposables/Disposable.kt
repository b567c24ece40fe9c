// kotlinx.coroutines' DisposableHandle, under the name compiled code gives it.
package disposables

typealias Disposable = kotlinx.coroutines.DisposableHandle
