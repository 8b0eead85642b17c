// Stand-in for Minecraft 1.21.11's NbtCompound (class_2487): named elements with typed getters that
// fall back to a default.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2520 method_10566(String key, class_2520 element) {
        return entries.put(key, element);
    }

    public class_2520 method_10580(String key) {
        return entries.get(key);
    }

    public Set<String> method_10541() {
        return entries.keySet();
    }

    public void method_10556(String key, boolean value) {
        entries.put(key, new class_2481((byte) (value ? 1 : 0)));
    }

    public void method_10549(String key, double value) {
        entries.put(key, new class_2489(value));
    }

    public void method_10582(String key, String value) {
        entries.put(key, new class_2519(value));
    }

    public boolean method_68566(String key, boolean fallback) {
        // Only a byte entry counts here, while the game reads a boolean from any numeric element.
        return entries.get(key) instanceof class_2481 b ? b.value() != 0 : fallback;
    }

    public double method_68563(String key, double fallback) {
        return entries.get(key) instanceof class_2489 d ? d.value() : fallback;
    }

    public String method_68564(String key, String fallback) {
        return entries.get(key) instanceof class_2519 s ? s.value() : fallback;
    }

    public class_2487 method_10707() {
        class_2487 copy = new class_2487();
        // This stub copies the entries shallowly, so a nested compound stays shared, while the
        // game's copy deep-copies nested elements.
        copy.entries.putAll(entries);
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        entries.forEach((key, value) -> text.append(text.length() > 1 ? "," : "").append(key).append(':').append(value));
        return text.append('}').toString();
    }
}
