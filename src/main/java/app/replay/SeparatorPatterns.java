package app.replay;

import Ne.n_2;

public abstract class SeparatorPatterns {
    public static final n_2 dotPattern = new n_2("\\.");
    public static final n_2 colonPattern = new n_2(":");
    public static final n_2 slashPattern = new n_2("\\/");
    /**
     * Plain string, not built like the three fields above.
     */
    public static final String separator = "-";
}
