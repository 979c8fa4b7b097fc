/*
 * Exception raised when a construct, given as ctx, is used where it is not allowed, naming the
 * template file.
 */
package com.zoho.face.compiler.exceptions;

public class UnsupportedOperationException extends FaceRuntimeException{

    public UnsupportedOperationException(String ctx,String fileName) {
        super("Cannot use" + ctx + "in this context",fileName);
    }
}
