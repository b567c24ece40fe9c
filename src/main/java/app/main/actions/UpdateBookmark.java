package app.main.actions;

/**
 * UI event carrying playback progress and duration for a bookmark update.
 *
 * @param progress The current playback position.
 * @param duration The total length of the media.
 */
public final class UpdateBookmark implements UiEvent {

    /**
     * The playback position reached.
     */
    public final long progress;

    /**
     * The duration of the content item.
     */
    public final long duration;

    /**
     * Constructs a bookmark event with the provided playback metrics.
     *
     * @param progress Current position.
     * @param duration Total length.
     */
    public UpdateBookmark(long progress, long duration) {
        // Values are stored as given. Nothing checks sign or that progress lies within
        // 0..duration.
        this.progress = progress;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateBookmark)) return false;

        UpdateBookmark that = (UpdateBookmark) other;
        // Both values must match exactly.
        return this.progress == that.progress && this.duration == that.duration;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Long.hashCode folds the high and low 32 bits. For example, progress 5 and duration 10
        // give 31*5+10 = 165.
        int result = Long.hashCode(progress);
        result = prime * result + Long.hashCode(duration);
        return result;
    }

    @Override
    public String toString() {
        return "UpdateBookmark(progress=" + progress +
                ", duration=" + duration +
                ")";
    }
}
