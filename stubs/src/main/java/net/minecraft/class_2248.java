// Stand-in for Minecraft 1.21.11's Block (class_2248): one block type with a single state.
package net.minecraft;

public class class_2248 {
    /** The usual block update flags (neighbours and listeners). */
    public static final int field_31036 = 3;

    private final String id;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(String id) {
        this.id = id;
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public String toString() {
        return id;
    }
}
