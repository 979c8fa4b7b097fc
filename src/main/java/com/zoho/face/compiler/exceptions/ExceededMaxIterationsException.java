/*
 * Exception raised when a for loop over one variable runs past its iteration cap; the message
 * states both the variable and the cap.
 */
package com.zoho.face.compiler.exceptions;

public class ExceededMaxIterationsException extends FaceRuntimeException {
    public ExceededMaxIterationsException(String variableName, int maxIterations, String fileName) {
        super("exceeded maximum iterations in for loop for " + variableName + " with maximum iterations of " + maxIterations,fileName);
    }
}
