/*
 * Exception raised when loop depth passes its maximum, naming the template file.
 */
package com.zoho.face.compiler.exceptions;

public class ExceedMaximumLoopDepthException extends FaceRuntimeException {
    public ExceedMaximumLoopDepthException(String fileName) {
        super("Exceeded maximum loop depth",fileName);
    }
}
