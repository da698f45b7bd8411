// Stand-in for Minecraft's Slot (class_1735): only named in a signature the mod overrides.
package net.minecraft;

public class class_1735 {
}
