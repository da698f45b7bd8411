/*
 * At the start of the class_2645 packet handler, before its body runs, records the cursor through
 * CursorAnchor whenever the client's current screen is an orders screen. Other screens and a
 * missing client instance leave everything untouched.
 */
package com.example.donutorders.mixin.client;

import com.example.donutorders.client.CursorAnchor;

import net.minecraft.class_2645;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class ClientPlayNetworkHandlerMixin {
    @Inject(method = "method_11102", at = @At("HEAD"))
    private void donutOrders$captureCursorBeforeClose(class_2645 packet, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (client == null) {
            return;
        }
        class_437 current = client.field_1755;
        if (CursorAnchor.isOrdersScreen(current)) {
            CursorAnchor.captureFromCurrent();
        }
    }
}
