/*
 * Stateless static checks: a pattern test on text, reflection tests on methods and generic types,
 * and kind tests on values and classes.
 */
package com.zalnotra.lmsandroid.networkv2.utils;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Type and text checks used by the retrofit-like mtop client.
 */
public class Utils {

    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    public static boolean isContainChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }

    public static boolean isDefaultMethod(Method method) {
        return method.isDefault();
    }

    /**
     * Recurses through type arguments and array components: List<String> gives false, List<T> and
     * List<? extends Foo> give true, and Map<String, T[]> gives true through its T[] component.
     */
    public static boolean hasUnresolvableType(Type type) {
        if (type instanceof Class<?>) {
            return false;
        }
        if (type instanceof ParameterizedType) {
            for (Type typeArgument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (hasUnresolvableType(typeArgument)) {
                    return true;
                }
            }
            return false;
        }
        if (type instanceof GenericArrayType) {
            return hasUnresolvableType(((GenericArrayType) type).getGenericComponentType());
        }
        // Reached for anything that is not a class, parameterized type or array type; a null type
        // counts as unresolvable.
        return type instanceof TypeVariable || type instanceof WildcardType || type == null;
    }

    /** A String, number, boolean or char value. */
    public static boolean isBaseType(Object obj) {
        return obj != null && isBaseType(obj.getClass());
    }

    public static boolean isBaseType(Class<?> cls) {
        // Number.class.isAssignableFrom covers every Number subclass, for example BigDecimal;
        // isPrimitive is also true for void.class.
        return cls != null && (cls.isPrimitive() || cls == String.class || Number.class.isAssignableFrom(cls)
                || cls == Boolean.class || cls == Character.class);
    }

    /**
     * A null value or a Map gives false, since neither is a Collection.
     */
    public static boolean isCollection(Object obj) {
        return obj instanceof Collection;
    }
}
