// Stand-in for Minecraft's SignBlockEntity (class_2625): a sign's two sides of text, its editor
// and whether it is waxed.
package net.minecraft;

import java.util.UUID;

public class class_2625 extends class_2586 {
    public final class_2338 pos;
    private class_8242 front = new class_8242();
    private class_8242 back = new class_8242();
    private UUID editor;
    private boolean waxed;

    public class_2625(class_2338 pos) {
        this.pos = pos;
    }

    public void method_11306(UUID editor) {
        this.editor = editor;
    }

    /**
     * This always returns true. Minecraft's returns false when the text is unchanged.
     */
    public boolean method_49840(class_8242 text, boolean front) {
        if (front) this.front = text;
        else this.back = text;
        return true;
    }

    public boolean method_49849(boolean waxed) {
        boolean changed = this.waxed != waxed;
        this.waxed = waxed;
        return changed;
    }

    /** Stand-in only: one side's text, for the sign editor. */
    public class_8242 getText(boolean front) {
        return front ? this.front : back;
    }
}
