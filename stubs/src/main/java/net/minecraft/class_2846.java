// Stand-in for Minecraft's PlayerActionC2SPacket (class_2846): Q (drop one) and Ctrl+Q (drop the stack)
// with no slot under the cursor.
package net.minecraft;

public class class_2846 {
    private final class_2847 action;

    public class_2846(class_2847 action) {
        this.action = action;
    }

    public class_2847 method_12363() {
        return action;
    }

    public enum class_2847 {
        field_12970, field_12975
    }
}
