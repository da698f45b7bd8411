// Stand-in for Minecraft's ScreenHandler (class_1703): the server side of an open menu.
package net.minecraft;

public abstract class class_1703 {
    public final int syncId;

    protected class_1703(class_3917<?> type, int syncId) {
        this.syncId = syncId;
    }

    /**
     * This body is empty. Minecraft's moves items for the click.
     */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
    }

    public void method_7595(class_1657 player) {
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public boolean method_7613(class_1799 stack, class_1735 slot) {
        return true;
    }

    /** The stand-in client reads the handler's inventory directly, so there is nothing to send. */
    public void method_7623() {
    }
}
