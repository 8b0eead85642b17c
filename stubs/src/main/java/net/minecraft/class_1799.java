// Stand-in for Minecraft 1.21.11's ItemStack (class_1799): an item, a count, damage and data components.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() { return item; }
    public int method_7947() { return count; }
    public boolean method_7960() { return item == null || count <= 0; }
    public boolean method_31574(class_1792 other) { return !method_7960() && item == other; }
    public int method_7936() { return item == null ? 0 : item.maxDamage; }
    public int method_7919() { return damage; }
    /**
     * This stub stores the damage as given, while the game clamps it to the range from zero to the
     * max damage.
     */
    public void method_7974(int damage) { this.damage = damage; }

    public void method_7934(int amount) {
        count -= amount;
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        return (T) components.get(type);
    }

    @Override
    public String toString() {
        if (method_7960()) return "empty";
        StringBuilder text = new StringBuilder(count + " " + item);
        if (item.maxDamage > 0) text.append(" damage ").append(damage).append('/').append(item.maxDamage);
        components.forEach((type, value) -> text.append(' ').append(type).append('=')
                .append(value instanceof class_2561 name ? '"' + name.getString() + '"' : value));
        return text.toString();
    }
}
