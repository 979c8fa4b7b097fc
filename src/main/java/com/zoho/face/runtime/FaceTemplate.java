package com.zoho.face.runtime;

import java.util.Map;

/**
 * Implemented by every class compiled from a template.
 */
public interface FaceTemplate {

    public String execute(Map model);

}
