// Kotlin stdlib: the Result helpers compiled code calls (R is throwOnFailure on a resumed value), and
// kotlin.io's File.appendText (l); B compares two key event types (Compose's KeyEventType equality). Java, since
// throwOnFailure is published to compiled code only.
package Dd;

public final class I_2 {
    private I_2() {
    }

    public static void R(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void l(java.io.File file, String text) {
        kotlin.io.FilesKt.appendText(file, text, kotlin.text.Charsets.UTF_8);
    }

    public static boolean B(int type, int other) {
        return type == other;
    }
}
