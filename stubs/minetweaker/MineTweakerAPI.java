// Stand-in for MineTweaker's API and script runner: registers @ZenClass classes, runs a script's
// calls on them, and applies actions, keeping them so that a script reload can undo them.
package minetweaker;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.Loader;

import minetweaker.annotations.ModOnly;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

public class MineTweakerAPI {
    /** The registered classes by their script names, and the applied actions; the host clears both. */
    public static final Map<String, Class<?>> classes = new HashMap<>();
    public static final List<IUndoableAction> actions = new ArrayList<>();

    public static void apply(IUndoableAction action) {
        action.apply();
        actions.add(action);
    }

    /** Skips a class whose @ModOnly mod is not loaded. */
    public static void registerClass(Class<?> cls) {
        ModOnly modOnly = cls.getAnnotation(ModOnly.class);
        if (modOnly == null || Loader.isModLoaded(modOnly.value())) {
            classes.put(cls.getAnnotation(ZenClass.class).value(), cls);
        }
    }

    /** Runs the script call name.method(args) with the @ZenMethod whose parameters take args. */
    public static void call(String name, String method, Object... args) throws ReflectiveOperationException {
        Class<?> cls = classes.get(name);
        if (cls == null) {
            throw new ClassNotFoundException(name + " is not registered");
        }
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(ZenMethod.class) && takes(m.getParameterTypes(), args)) {
                m.invoke(null, args);
                return;
            }
        }
        throw new NoSuchMethodException(name + "." + method);
    }

    private static boolean takes(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (!types[i].isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    /** A script reload: undoes the kept actions that can be undone, last first. */
    public static void reload() {
        for (int i = actions.size() - 1; i >= 0; i--) {
            if (actions.get(i).canUndo()) {
                actions.get(i).undo();
            }
        }
        actions.clear();
    }
}
