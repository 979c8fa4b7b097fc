/*
 * Unchecked exception that carries the list of template errors collected during a parse; it sets
 * no message text, only this list.
 */
package com.zoho.face.compiler.exceptions;

import com.zoho.face.compiler.FaceError;

import java.util.List;

public class FaceException extends RuntimeException {

    private static final long serialVersionUID = 1L;
    private List<FaceError> faceErrorList;

    public FaceException(List<FaceError> faceErrorList) {
        // The caller's list is stored as is, not copied, so getErrorList returns that same list.
        this.faceErrorList = faceErrorList;
    }

    public List<FaceError> getErrorList() {
        return faceErrorList;
    }

}
