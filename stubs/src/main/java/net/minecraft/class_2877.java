// Stand-in for Minecraft's UpdateSignC2SPacket (class_2877): the text a player typed on a sign.
package net.minecraft;

public class class_2877 {
    private final class_2338 pos;
    private final boolean front;
    private final String[] lines;

    public class_2877(class_2338 pos, boolean front, String line1, String line2, String line3, String line4) {
        this.pos = pos;
        this.front = front;
        this.lines = new String[] {line1, line2, line3, line4};
    }

    public class_2338 method_12510() {
        return pos;
    }

    public String[] method_12508() {
        return lines;
    }

    public boolean method_49751() {
        return front;
    }
}
