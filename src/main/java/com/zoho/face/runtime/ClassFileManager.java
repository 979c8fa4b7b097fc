/*
 * Keeps javac output in memory. Each class file the compiler asks to write becomes a
 * JavaClassObject, stored in a map by class name. Its bytes are read back later by that same name.
 * All other file operations pass through to the wrapped standard manager.
 */
package com.zoho.face.runtime;

import java.io.IOException;
import java.util.HashMap;

import javax.tools.FileObject;
import javax.tools.ForwardingJavaFileManager;
import javax.tools.JavaFileManager;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;

public class ClassFileManager extends ForwardingJavaFileManager {

    private HashMap<String, JavaClassObject> jclassObject = new HashMap<String, JavaClassObject>();

    /**
     * Creates a file manager that keeps compiled class output in memory.
     *
     * @param standardManager
     */
    public ClassFileManager(StandardJavaFileManager standardManager) {
        super(standardManager);
    }

    @Override
    public JavaFileObject getJavaFileForOutput(JavaFileManager.Location location, String className, JavaFileObject.Kind kind, FileObject sibling)
            throws IOException {
        JavaClassObject jclsObj = new JavaClassObject(className, kind);
        // A second write under the same class name replaces the earlier entry.
        jclassObject.put(className, jclsObj);
        return jclsObj;
    }

    public byte[] getBytesForClass(String clsName) {
        // A name the compiler never wrote gives null from the map, and the call then throws
        // NullPointerException.
        return jclassObject.get(clsName).getBytes();
    }
}
