// Stand-in for Minecraft's Inventory (class_1263): numbered slots of item stacks.
package net.minecraft;

public interface class_1263 {
    int method_5439();

    void method_5447(int slot, class_1799 stack);

    /** Stand-in only: read a slot, for the game's screen and the player's hand. */
    class_1799 getStack(int slot);
}
