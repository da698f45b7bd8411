/*
 * Cancels method_1612 of class_312 outright while CursorAnchor.shouldSuppressLock reports true, so
 * its body is skipped in that state and runs unchanged otherwise.
 */
package com.example.donutorders.mixin.client;

import com.example.donutorders.client.CursorAnchor;

import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public abstract class MouseMixin {
    @Inject(method = "method_1612", at = @At("HEAD"), cancellable = true)
    private void donutOrders$skipLockBetweenOrders(CallbackInfo ci) {
        if (CursorAnchor.shouldSuppressLock()) {
            ci.cancel();
        }
    }
}
