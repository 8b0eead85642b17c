// Stand-in for Minecraft 1.21.11's ChunkPos (class_1923): the 16x16 column holding a block.
package net.minecraft;

public class class_1923 {
    private final int x;
    private final int z;

    public class_1923(class_2338 pos) {
        this.x = pos.method_10263() >> 4;
        this.z = pos.method_10260() >> 4;
    }

    public int method_8326() { return x << 4; }
    public int method_8327() { return (x << 4) + 15; }
    public int method_8328() { return z << 4; }
    public int method_8329() { return (z << 4) + 15; }
}
