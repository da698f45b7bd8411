// Stand-in for Minecraft's CloseScreenS2CPacket (class_2645): the server closes the client's screen.
package net.minecraft;

public class class_2645 {
    public final int syncId;

    public class_2645(int syncId) {
        this.syncId = syncId;
    }
}
