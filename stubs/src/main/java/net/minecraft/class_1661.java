// Stand-in for Minecraft's PlayerInventory (class_1661): the player's own slots; slot 0 is the hand.
package net.minecraft;

public class class_1661 implements class_1263 {
    public final class_1657 field_7546;
    /**
     * Minecraft's has 41 slots, not 36.
     */
    private final class_1277 slots = new class_1277(36);

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public int method_5439() {
        return slots.method_5439();
    }

    public void method_5447(int slot, class_1799 stack) {
        slots.method_5447(slot, stack);
    }

    public class_1799 getStack(int slot) {
        return slots.getStack(slot);
    }
}
