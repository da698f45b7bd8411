// Stand-in for Minecraft's HandledScreen (class_465): the client screen of a server menu.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    /** Stand-in only: the menu shown; the single-player client reads its slots directly. */
    public final T handler;

    protected class_465(T handler, class_2561 title) {
        super(title);
        this.handler = handler;
    }
}
