package com.solbeto.router.module;

import com.solbeto.router.ParamsWrapper;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Calls the provider method a mirror maps to the path: the path in lower case keys
 * path_METHOD (the Method), path_AGRS (argument names, comma separated, in parameter order)
 * and path_TYPES; each argument is taken from the wrapper by its name.
 */
public class ModuleDelegater {

    public static void invoke(String path, ParamsWrapper wrapper, Object original, Map mapping) throws Exception {
        String key = path.toLowerCase();
        Method method = (Method) mapping.get(key + "_METHOD");
        if (method == null) {
            throw new NoSuchMethodException("no route " + path + " in " + original.getClass().getName());
        }
        String names = (String) mapping.get(key + "_AGRS");
        Object[] args = new Object[method.getParameterTypes().length];
        if (names != null && names.length() > 0) {
            String[] argNames = names.split(",");
            for (int i = 0; i < argNames.length && i < args.length; i++) {
                args[i] = wrapper.get(argNames[i].trim());
            }
        }
        wrapper.setResult(method.invoke(original, args));
    }
}
