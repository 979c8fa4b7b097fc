package com.zoho.face.runtime;

import java.net.URI;

import javax.tools.SimpleJavaFileObject;

/**
 * Java source held in memory, handed to the compiler.
 */
public class CharSequenceJavaFileObject extends SimpleJavaFileObject {

    private final CharSequence code;

    public CharSequenceJavaFileObject(String className, CharSequence code) {
        super(URI.create("string:///" + className.replace('.', '/') + Kind.SOURCE.extension), Kind.SOURCE);
        this.code = code;
    }

    @Override
    public CharSequence getCharContent(boolean ignoreEncodingErrors) {
        return code;
    }
}
