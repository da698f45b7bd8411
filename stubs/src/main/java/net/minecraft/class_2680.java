// Stand-in for Minecraft's BlockState (class_2680): the state of a block in the world.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    public class_2680(class_2248 block) {
        this.block = block;
    }

    /** Stand-in only: the block this is a state of. */
    public class_2248 getBlock() {
        return block;
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }
}
