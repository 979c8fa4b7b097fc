/*
 * Exception raised when a variable name is reused, naming the variable and the template file.
 */
package com.zoho.face.compiler.exceptions;

public class CannotReuseVariableException extends FaceRuntimeException {

    public CannotReuseVariableException(String variableName, String fileName) {
        super("Cannot reuse the variable " + variableName,fileName);
    }
}
