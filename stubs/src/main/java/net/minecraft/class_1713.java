// Stand-in for Minecraft's SlotActionType (class_1713): a left click (PICKUP) and Q over a slot (THROW).
package net.minecraft;

public enum class_1713 {
    field_7790, field_7795
}
