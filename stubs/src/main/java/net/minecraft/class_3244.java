// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): packets from the client to the server.
package net.minecraft;

import net.fabricmc.loader.MixinWeaver;

public class class_3244 {
    public class_3222 field_14140;

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    public void method_12071(class_2877 packet) {
        // Unlike the game, the sign's text is replaced here with no distance, wax or editor check
        // and no text filtering.
        if (field_14140.method_51469().method_8321(packet.method_12510()) instanceof class_2625 sign) {
            class_8242 text = sign.getText(packet.method_49751());
            for (int i = 0; i < 4; i++) {
                text = text.method_49857(i, class_2561.method_43470(packet.method_12508()[i]));
            }
            sign.method_49840(text, packet.method_49751());
        }
        MixinWeaver.run(this, "method_12071", "TAIL", packet);
    }

    public void method_12066(class_2846 packet) {
        if (MixinWeaver.run(this, "method_12066", "HEAD", packet)) return;
        class_1799 held = field_14140.inventory.getStack(0);
        if (held.method_7960()) {
            field_14140.log.add("drop handled: nothing in hand");
            return;
        }
        int count = packet.method_12363() == class_2846.class_2847.field_12970 ? held.method_7947() : 1;
        field_14140.method_7328(new class_1799(held.method_7909(), count), false);
        held.method_7934(count);
    }
}
