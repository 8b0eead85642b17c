// Stand-in for Minecraft 1.21.11's Identifier (class_2960).
package net.minecraft;

public record class_2960(String namespace, String path) {
    /** Throws for a namespace or path with a character that identifiers don't allow. */
    public static class_2960 method_60655(String namespace, String path) {
        class_2960 id = method_43902(namespace, path);
        if (id == null) throw new class_151("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
        return id;
    }

    /** Null for a namespace or path with a character that identifiers don't allow. */
    public static class_2960 method_43902(String namespace, String path) {
        return namespace.matches("[a-z0-9_.-]*") && path.matches("[a-z0-9_./-]*") ? new class_2960(namespace, path) : null;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
