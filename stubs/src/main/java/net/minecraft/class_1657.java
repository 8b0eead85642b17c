// Stand-in for Minecraft 1.21.11's PlayerEntity (class_1657): a 36-slot inventory with a selected hotbar
// slot and the offhand, the creative flag, chat and the fishing bobber.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    public class_1536 field_7513;
    private final class_1799[] inventory = new class_1799[36];
    private int selectedSlot;
    private boolean creative;

    protected class_1657(class_1937 world, String name) {
        super(world, name, 1.8F, 20.0);
        java.util.Arrays.fill(inventory, class_1799.field_8037);
    }

    public class_1799[] inventory() { return inventory; }
    public int selectedSlot() { return selectedSlot; }
    public void selectSlot(int slot) { selectedSlot = slot; }
    public void setCreative(boolean creative) { this.creative = creative; }

    public boolean method_68878() { return creative; }

    @Override
    public class_243 method_33571() {
        return new class_243(method_23317(), method_23318() + 1.62, method_23321());
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return slot == class_1304.field_6173 ? inventory[selectedSlot] : super.method_6118(slot);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) inventory[selectedSlot] = stack;
        else super.method_5673(slot, stack);
    }

    /** Puts the stack in the selected slot if it is empty, else the first empty slot; false when full. */
    public boolean method_7270(class_1799 stack) {
        int slot = inventory[selectedSlot].method_7960() ? selectedSlot : -1;
        for (int i = 0; slot < 0 && i < inventory.length; i++) {
            if (inventory[i].method_7960()) slot = i;
        }
        if (slot < 0) return false;
        inventory[slot] = stack;
        return true;
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        class_243 eye = method_33571();
        class_1542 item = new class_1542(world, eye.field_1352, eye.field_1351 - 0.3, eye.field_1350);
        world.method_8649(item);
        System.out.println(kind() + " dropped " + stack);
        return item;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[chat to " + kind() + "] " + message.getString());
    }
}
