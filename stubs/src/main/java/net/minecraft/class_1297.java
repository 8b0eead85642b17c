// Stand-in for Minecraft 1.21.11's Entity (class_1297): position, velocity, gravity and a per-tick move
// that stops on solid blocks.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    protected final class_1937 world;
    private final String kind;
    private final float height;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private class_243 velocity = class_243.field_1353;
    private boolean noGravity;
    private boolean glowing;
    private boolean removed;

    protected class_1297(class_1937 world, String kind, float height) {
        this.world = world;
        this.kind = kind;
        this.height = height;
    }

    public String kind() { return kind; }
    public UUID method_5667() { return uuid; }
    public class_2561 method_5477() { return class_2561.method_43470(kind); }
    public class_1937 method_73183() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public double method_23323(double heightScale) { return y + height * heightScale; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_243 method_33571() { return new class_243(x, y + height * 0.85, z); }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public boolean method_5740() { return noGravity; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public boolean method_5851() { return glowing; }
    public void method_5684(boolean glowing) { this.glowing = glowing; }
    public boolean method_31481() { return removed; }
    public void method_31472() { removed = true; }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_5859(double x, double y, double z) {
        method_5808(x, y, z, yaw, pitch);
    }

    /** Look direction from yaw and pitch (yaw 0 faces south, +z). */
    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored; Minecraft blends the last and current rotation by it.
        double yawRad = Math.toRadians(yaw);
        double pitchRad = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad),
                Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public class_2350 method_5735() {
        return class_2350.method_10150(yaw);
    }

    /** One tick: gravity, drag and a move in half-block steps that ends on (or beside) the first solid block. */
    public void method_5773() {
        if (!noGravity) velocity = velocity.method_1031(0, -0.04, 0);
        int steps = Math.max(1, (int) Math.ceil(velocity.method_1033() / 0.5));
        class_243 step = velocity.method_1021(1.0 / steps);
        for (int i = 0; i < steps; i++) {
            double nx = x + step.field_1352;
            double ny = y + step.field_1351;
            double nz = z + step.field_1350;
            // Collision tests one point at the entity's feet, with no width or bounding box as in
            // Minecraft; a blocked step either lifts the entity onto that block's top and halves
            // horizontal speed, or stops it dead.
            if (solid(nx, ny, nz)) {
                if (!solid(nx, y, nz)) {
                    x = nx;
                    z = nz;
                    y = Math.floor(ny) + 1;
                    velocity = new class_243(velocity.field_1352 * 0.5, 0, velocity.field_1350 * 0.5);
                } else {
                    velocity = class_243.field_1353;
                }
                break;
            }
            x = nx;
            y = ny;
            z = nz;
        }
        velocity = velocity.method_1021(0.98);
        if (y < world.method_31607() - 64) method_31472();
    }

    protected boolean solid(double x, double y, double z) {
        return !world.method_22347(class_2338.method_49637(x, y, z));
    }
}
