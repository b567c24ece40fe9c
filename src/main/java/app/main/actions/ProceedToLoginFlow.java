package app.main.actions;

/**
 * Represents the intent to proceed to the login flow.
 *
 * @param showProceedToLoginDialog Whether the "Proceed to Login" dialog should be shown.
 */
public final class ProceedToLoginFlow implements UiEvent {

    /**
     * The visibility state of the "Proceed to Login" dialog.
     */
    public final boolean showProceedToLoginDialog;

    public ProceedToLoginFlow(boolean showProceedToLoginDialog) {
        this.showProceedToLoginDialog = showProceedToLoginDialog;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Only ProceedToLoginFlow instances compare equal, and null never does.
        if (!(other instanceof ProceedToLoginFlow)) return false;

        ProceedToLoginFlow that = (ProceedToLoginFlow) other;
        // Equality depends solely on the dialog flag.
        return this.showProceedToLoginDialog == that.showProceedToLoginDialog;
    }

    @Override
    public int hashCode() {
        // Hashes the only compared field, keeping hashCode consistent with equals.
        return Boolean.hashCode(showProceedToLoginDialog);
    }

    @Override
    public String toString() {
        return "ProceedToLoginFLow(showProceedToLoginDialog=" + showProceedToLoginDialog + ")";
    }
}
