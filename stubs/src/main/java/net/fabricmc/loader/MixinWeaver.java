// Stand-in for Mixin's weaving of @Inject handlers: the target classes in stubs/ call run() at HEAD
// or TAIL of a target method, and each handler of a configured mixin that names that method runs on
// an instance of the mixin (a tiny concrete subclass made with ASM) whose fields are copied from the
// target. Intermediary method names are unique, so the name finds the handler.
package net.fabricmc.loader;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class MixinWeaver {
    private static final Map<String, List<Method>> HANDLERS = new HashMap<>();
    private static final Map<Class<?>, Class<?>> CONCRETE = new HashMap<>();

    private MixinWeaver() {
    }

    /** Registers the handlers of every mixin a config names, common ("mixins") and "client" alike. */
    static void register(String config) throws Exception {
        JsonObject json;
        try (Reader in = new InputStreamReader(MixinWeaver.class.getClassLoader().getResourceAsStream(config), StandardCharsets.UTF_8)) {
            json = new Gson().fromJson(in, JsonObject.class);
        }
        List<String> names = Loader.strings(json, "mixins");
        // The client list is used in every process here. Mixin applies it only in a client
        // environment.
        names.addAll(Loader.strings(json, "client"));
        for (String name : names) {
            for (Method m : Class.forName(json.get("package").getAsString() + "." + name).getDeclaredMethods()) {
                Inject inject = m.getAnnotation(Inject.class);
                if (inject == null) continue;
                m.setAccessible(true);
                for (String target : inject.method()) HANDLERS.computeIfAbsent(target, k -> new ArrayList<>()).add(m);
            }
        }
    }

    /** Runs the handlers injected at this point of the method; true when one cancelled it. */
    public static boolean run(Object target, String method, String at, Object... args) {
        for (Method m : HANDLERS.getOrDefault(method, List.of())) {
            Inject inject = m.getAnnotation(Inject.class);
            // Only the first @At is read. Mixin injects at every point listed.
            if (!inject.at()[0].value().equals(at)) continue;
            CallbackInfo ci = new CallbackInfo(method, inject.cancellable());
            Object[] full = Arrays.copyOf(args, args.length + 1);
            full[args.length] = ci;
            try {
                // The handler runs on a fresh copy, so field writes never reach the target. With
                // Mixin, this is the target.
                m.invoke(instance(m.getDeclaringClass(), target), full);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Mixin handler " + m + " failed", e);
            }
            if (ci.isCancelled()) return true;
        }
        return false;
    }

    private static Object instance(Class<?> mixin, Object target) throws ReflectiveOperationException {
        Class<?> concrete = CONCRETE.get(mixin);
        if (concrete == null) {
            String parent = Type.getInternalName(mixin);
            ClassWriter cw = new ClassWriter(0);
            cw.visit(Opcodes.V21, Opcodes.ACC_PUBLIC | Opcodes.ACC_SYNTHETIC, parent + "$Woven", null, parent, null);
            MethodVisitor mv = cw.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
            mv.visitVarInsn(Opcodes.ALOAD, 0);
            mv.visitMethodInsn(Opcodes.INVOKESPECIAL, parent, "<init>", "()V", false);
            mv.visitInsn(Opcodes.RETURN);
            mv.visitMaxs(1, 1);
            mv.visitEnd();
            cw.visitEnd();
            concrete = MethodHandles.privateLookupIn(mixin, MethodHandles.lookup()).defineClass(cw.toByteArray());
            CONCRETE.put(mixin, concrete);
        }
        Object instance = concrete.getDeclaredConstructor().newInstance();
        for (Field field : mixin.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field source = c.getDeclaredField(field.getName());
                    source.setAccessible(true);
                    field.setAccessible(true);
                    field.set(instance, source.get(target));
                    break;
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass
                }
            }
        }
        return instance;
    }
}
