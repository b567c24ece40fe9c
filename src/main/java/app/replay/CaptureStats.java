/*
 * Gson-serialized capture statistics: millisecond values under "captureMs" and an
 * insertion-ordered set of distinct error messages. The count and start time are transient, so
 * Gson skips them.
 */
package app.replay;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CaptureStats {

    @SerializedName("captureMs")
    public List<Long> captureMs = new ArrayList();

    @SerializedName("errorMessages")
    public Set<String> errorMessages = new LinkedHashSet();
    public transient int captureCount;
    public transient long startTimeMs;
}
