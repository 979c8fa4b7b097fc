/*
 * Supplies raw template bytes and prebuilt models, each looked up by file name.
 */
package com.zoho.face.runtime;

import com.zoho.face.Util.FaceModel;

public interface FaceContentProvider {

    public byte[] getFile(String faceFileName);

    public FaceModel getFaceModel(String fileName);

}
