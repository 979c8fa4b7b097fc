/*
 * Runtime exception that also carries the name of the file the error relates to.
 */
package com.zoho.face.compiler.exceptions;

public class FaceRuntimeException extends RuntimeException {

    private final String fileName;

    public FaceRuntimeException(String message, String fileName) {
        super(message);
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
