// Stand-in for Minecraft's PlayerEntity (class_1657): a player's UUID and open screen handler.
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 {
    public class_1703 field_7512;
    private final UUID uuid;

    protected class_1657(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID method_5667() {
        return uuid;
    }
}
