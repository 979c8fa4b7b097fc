/*
 * Exception raised when a filter operation is applied to two operands it does not support; unlike
 * the other exceptions here, it takes no file name.
 */
package com.zoho.face.compiler.exceptions;

public class UnsupportedFilterOperationException  extends RuntimeException {

    public UnsupportedFilterOperationException(String operationName, String param1, String param2) {
        super(String.format("Illegal Filter Operation: Cannot use %sfor %s and %s", operationName, param1, param2));
    }
}
