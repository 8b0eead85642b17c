// Stand-in for Minecraft 1.21.11's Direction (class_2350).
package net.minecraft;

/**
 * Six directions with unit offsets; a yaw picks the horizontal direction nearest its quarter turn.
 */
public enum class_2350 {
    field_11033("down", 0, -1, 0),
    field_11036("up", 0, 1, 0),
    field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1),
    field_11039("west", -1, 0, 0),
    field_11034("east", 1, 0, 0);

    private final String name;
    final int offsetX;
    final int offsetY;
    final int offsetZ;

    class_2350(String name, int offsetX, int offsetY, int offsetZ) {
        this.name = name;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public String method_10151() { return name; }
    public int method_10148() { return offsetX; }
    public int method_10165() { return offsetZ; }

    /** The horizontal direction a yaw in degrees faces (0 = south, 90 = west). */
    public static class_2350 method_10150(double yaw) {
        int quarter = Math.floorMod((int) Math.floor(yaw / 90.0 + 0.5), 4);
        return new class_2350[]{field_11035, field_11039, field_11043, field_11034}[quarter];
    }
}
