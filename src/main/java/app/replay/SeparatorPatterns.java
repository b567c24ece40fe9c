/*
 * Regexes that match a literal dot, colon or slash, escaped where regex syntax needs it, plus a
 * dash separator string.
 */
package app.replay;

import kotlin.text.Regex;

public abstract class SeparatorPatterns {
    public static final Regex dotPattern = new Regex("\\.");
    public static final Regex colonPattern = new Regex(":");
    public static final Regex slashPattern = new Regex("\\/");
    public static final String separator = "-";
}
