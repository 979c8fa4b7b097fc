/*
 * A checked exception that carries only a caller-supplied message.
 */
package com.zoho.face.compiler;

public class MethodNotSupported extends Exception {

    public MethodNotSupported(String msg) {
        // The message goes unchanged to Exception and returns from getMessage.
        super(msg);
    }
}
