/*
 * Exception raised when a template refers to a variable that does not exist, naming the file.
 */
package com.zoho.face.compiler.exceptions;

public class UndeclaredVariableException extends FaceRuntimeException{
    public UndeclaredVariableException(String variableName, String fileName) {
        super(variableName + " does not exist",fileName);
    }
}
