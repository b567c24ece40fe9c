/*
 * Passes isStart to SelectionManager.getHandlePosition on every get call, so the position is never
 * cached here.
 */
package app.selection;

public final class HandleOffsetSupplier implements OffsetSupplier {
    public final SelectionManager manager;
    public final boolean isStart;

    public HandleOffsetSupplier(SelectionManager selectionManager, boolean isStart) {
        this.manager = selectionManager;
        this.isStart = isStart;
    }

    @Override // app.selection.OffsetSupplier
    public final long get() {
        return this.manager.getHandlePosition(this.isStart);
    }
}
