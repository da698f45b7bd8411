// Stand-in for Minecraft's BlockEntity (class_2586): data kept at a block position.
package net.minecraft;

public abstract class class_2586 {
    /** The stand-in world is never written to disk, so there is nothing to mark. */
    public void method_5431() {
    }
}
