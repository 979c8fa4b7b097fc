/*
 * Exception raised when a template uses a reserved variable name, given here as id.
 */
package com.zoho.face.compiler.exceptions;

public class ReservedVariableException extends FaceRuntimeException {
    public ReservedVariableException(String id, String fileName) {
        super("Cannot use reserved variable " + id,fileName);
    }
}
