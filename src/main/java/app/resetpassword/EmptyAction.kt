package app.resetpassword

/**
 * An action that does nothing.
 */
internal object EmptyAction : () -> Unit {
    /**
     * Has no effect; invoking it any number of times changes nothing.
     */
    override fun invoke() {}
}
