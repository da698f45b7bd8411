// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): packets from the server to the client.
package net.minecraft;

import net.fabricmc.loader.MixinWeaver;

public class class_634 {
    private final class_310 client;

    public class_634(class_310 client) {
        this.client = client;
    }

    public void method_11102(class_2645 packet) {
        if (MixinWeaver.run(this, "method_11102", "HEAD", packet)) return;
        client.setScreen(null);
    }
}
