package com.zoho.face.Util;

import com.zoho.face.compiler.FaceError;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class FaceModelBuilder {

    private String extendsFile;
    private boolean hasErrors;
    private String className;
    private Map<String, List<String>> blockMap;
    private Map<String, Map<Integer, String>> includesMap;
    private Set<String> objList;
    private List<FaceError> faceErrors;
    private Set<String> undefinedMacroCalls;

    private Map<String, List<String>> macroBlockMap;
    private Map<String, Map<Integer, String>> macroIncludesMap;
    private Map<String, Set<String>> macroObjList;
    private Set<String> faceObjectList;
    private Map<String, String> stringCache;

    public FaceModelBuilder setExtendsFile(String extendsFile) {
        this.extendsFile = extendsFile;
        return this;
    }

    public FaceModelBuilder setClassName(String className) {
        this.className = className;
        return this;
    }

    public FaceModelBuilder setBlockMap(Map<String, List<String>> blockMap) {
        this.blockMap = blockMap;
        return this;
    }

    public FaceModelBuilder setIncludesMap(Map<String, Map<Integer, String>> includesMap) {
        this.includesMap = includesMap;
        return this;
    }

    public FaceModelBuilder setObjList(Set<String> objList) {
        this.objList = objList;
        return this;
    }

    public FaceModelBuilder setFaceErrors(List<FaceError> faceErrors) {
        this.hasErrors = true;
        this.faceErrors = faceErrors;
        return this;
    }

    public FaceModelBuilder setUndefinedMacroCalls(Set<String> undefinedMacroCalls) {
        this.undefinedMacroCalls = undefinedMacroCalls;
        return this;
    }

    public FaceModelBuilder setMacroBlockMap(Map<String, List<String>> macroBlockMap) {
        this.macroBlockMap = macroBlockMap;
        return this;
    }

    public FaceModelBuilder setMacroIncludesMap(Map<String, Map<Integer, String>> macroIncludesMap) {
        this.macroIncludesMap = macroIncludesMap;
        return this;
    }

    public FaceModelBuilder setMacroObjList(Map<String, Set<String>> macroObjList) {
        this.macroObjList = macroObjList;
        return this;
    }

    public FaceModelBuilder setFaceObjectList(Set<String> faceObjectList) {
        this.faceObjectList = faceObjectList;
        return this;
    }

    public FaceModelBuilder setStringCache(Map<String, String> stringCache) {
        this.stringCache = stringCache;
        return this;
    }

    public FaceModel createFaceModel() {
        return new FaceModel(extendsFile, className, blockMap, includesMap, objList, faceObjectList, macroBlockMap, macroIncludesMap, macroObjList, hasErrors, faceErrors, undefinedMacroCalls, stringCache);
    }
}
