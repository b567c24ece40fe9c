/*
 * ChannelAction that picks a channel by index. Two instances are equal exactly when their indexes
 * match, and hashCode and toString both derive from that index alone, so equal actions always hash
 * alike.
 */
package app.flow;

import support.ByteFormat;

public final class SelectChannel implements ChannelAction {
    public final int channelIndex;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectChannel)) {
            return false;
        }
        return this.channelIndex == ((SelectChannel) obj).channelIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.channelIndex);
    }

    @Override
    public final String toString() {
        return ByteFormat.buildWithInt(this.channelIndex, ")", new StringBuilder("SelectChannel(channelIndex="));
    }

    public SelectChannel(int i10) {
        this.channelIndex = i10;
    }
}
