/*
 * Exception that names an invalid macro and the template file where it appeared.
 */
package com.zoho.face.compiler.exceptions;

public class InvalidMacroException extends FaceRuntimeException {
    public InvalidMacroException(String macroName, String fileName) {
        super("Invalid macro " + macroName,fileName);
    }
}
