/*
 * Finds the filter names available to templates by reflection: public methods declared on
 * FaceFilters that take exactly one FaceValue[] parameter. Returns their names as an unmodifiable
 * set, so overloads with the same name collapse into one entry.
 */
package com.zoho.face.Util;

import com.zoho.face.runtime.FaceFilters;
import com.zoho.face.runtime.FaceValue;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class FaceModelUtil {

    public static Set<String> getFilterMethods() {
        // getDeclaredMethods skips inherited methods, so only filters declared on FaceFilters
        // itself count.
        Method[] methods = FaceFilters.class.getDeclaredMethods();
        Set<String> filterList =  Stream.of(methods)
                .filter(method ->  Modifier.isPublic(method.getModifiers()))
                .filter((method) -> {
                    Parameter[] parameters = method.getParameters();
                    // A varargs FaceValue... parameter matches too, since its type is FaceValue[].
                    return (parameters.length == 1 && parameters[0].getType().equals(FaceValue[].class));
                })
                .map(Method::getName)
                .collect(Collectors.toCollection(HashSet<String>::new));
        return Collections.unmodifiableSet(filterList);
    }
}
