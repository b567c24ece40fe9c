package app.resources;

/**
 * Holds two constant arrays of attribute resource ids, one with a single entry and one with three.
 */
public abstract class ResourceAttributes {

    public static final int[] ATTR_IDS_ONE = {0x7f040465};

    public static final int[] ATTR_IDS_MULTI = {0x01010001, 0x010100d0, 0x7f04040f};
}
