package com.example.donutorders.mixin;

import com.example.donutorders.data.SessionState;
import com.example.donutorders.menu.AbstractDonutMenu;
import com.example.donutorders.search.SearchSignManager;

import net.minecraft.class_2846;
import net.minecraft.class_2877;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class ServerPlayNetworkHandlerMixin {
    @Shadow public class_3222 field_14140;

    /**
     * Runs after vanilla handling of the sign update, and only for players with a pending prompt.
     */
    @Inject(method = "method_12071", at = @At("TAIL"))
    private void donutOrders$handleSearchSign(class_2877 packet, CallbackInfo ci) {
        // Only run if the player has a pending sign prompt
        if (SessionState.getPendingPrompt(field_14140.method_5667()).isEmpty()) return;
        // The sign's position, all four of its lines and the side edited are passed on.
        SearchSignManager.handleSignText(this.field_14140, packet.method_12510(), packet.method_12508(), packet.method_49751());
    }

    /**
     * Cancelling at HEAD skips vanilla handling entirely while an orders menu is the open screen
     * handler.
     */
    @Inject(method = "method_12066", at = @At("HEAD"), cancellable = true)
    private void donutOrders$blockDropWhileOrdersOpen(class_2846 packet, CallbackInfo ci) {
        if (this.field_14140 == null || packet == null) {
            return;
        }
        class_2846.class_2847 action = packet.method_12363();
        // Only these two drop actions are affected; other player actions pass through.
        if (action != class_2846.class_2847.field_12975 && action != class_2846.class_2847.field_12970) {
            return;
        }
        if (this.field_14140.field_7512 instanceof AbstractDonutMenu) {
            // Suppress the drop actions while an orders menu is open.
            ci.cancel();
        }
    }
}
