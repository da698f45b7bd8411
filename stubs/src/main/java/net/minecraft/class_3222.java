// Stand-in for Minecraft's ServerPlayerEntity (class_3222): the player on the server, wired to the
// client that plays it. Chat and errors it gets are recorded in log.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final class_3244 networkHandler = new class_3244(this);
    public final class_1661 inventory = new class_1661(this);
    public final List<String> log = new ArrayList<>();
    private final MinecraftServer server;
    private final class_310 client;
    private final class_2338 pos;
    private final class_1703 ownHandler = new class_1707(null, 0, inventory, inventory, 4);
    private int syncId;

    public class_3222(MinecraftServer server, class_310 client, String name, class_2338 pos) {
        super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.server = server;
        this.client = client;
        this.pos = pos;
        this.field_7512 = ownHandler;
    }

    public class_2338 method_24515() {
        return pos;
    }

    public class_3218 method_51469() {
        return server.world;
    }

    public void method_64398(class_2561 message) {
        log.add("chat: " + message.getString());
    }

    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        if (field_7512 != ownHandler) closeHandledScreen();
        syncId = syncId % 100 + 1;
        class_1703 handler = factory.createMenu(syncId, inventory, this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        client.setScreen(new class_465<>(handler, factory.method_5476()) { });
        return OptionalInt.of(syncId);
    }

    public void method_7311(class_2625 sign, boolean front) {
        client.setScreen(new class_310.SignEditScreen(sign, front));
    }

    /**
     * retainOwnership is ignored in this stub; the real player then marks itself as the dropped
     * item's thrower.
     */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        method_51469().dropped.add(stack);
        return new class_1542(stack);
    }

    /** Stand-in only: the server closes the open menu and tells the client. */
    public void closeHandledScreen() {
        client.networkHandler.method_11102(new class_2645(field_7512.syncId));
        onHandledScreenClosed();
    }

    /** Stand-in only: the open menu is closed and the player is back in their own inventory. */
    public void onHandledScreenClosed() {
        field_7512.method_7595(this);
        field_7512 = ownHandler;
    }
}
