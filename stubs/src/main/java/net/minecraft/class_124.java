// Stand-in for Minecraft's Formatting (class_124): the text colours the mod uses, with their RGB values.
package net.minecraft;

public enum class_124 {
    field_1060(0x55FF55), field_1061(0xFF5555), field_1068(0xFFFFFF), field_1080(0xAAAAAA);

    final int rgb;

    class_124(int rgb) {
        this.rgb = rgb;
    }
}
