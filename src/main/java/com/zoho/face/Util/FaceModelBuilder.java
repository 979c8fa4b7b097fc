/*
 * Fluent builder for FaceModel. Each collection starts as a new empty, mutable container, so unset
 * parts reach the model empty rather than null and can be extended later by getExtendedModel.
 * Setters store the given references without copying. createFaceModel passes everything to the
 * FaceModel constructor.
 */
package com.zoho.face.Util;

import com.zoho.face.compiler.FaceError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FaceModelBuilder {

    private String extendsFile;
    /**
     * Becomes true only through setFaceErrors, even when that list is empty.
     */
    private boolean hasErrors;
    private String className;
    /**
     * Mutable defaults matter because FaceModel puts entries into these maps and sets when
     * merging.
     */
    private Map<String, List<String>> blockMap = new HashMap<>();
    private Map<String, Map<Integer, String>> includesMap = new HashMap<>();
    private Set<String> objList = new HashSet<>();
    private List<FaceError> faceErrors = new ArrayList<>();
    private Set<String> undefinedMacroCalls = new HashSet<>();

    private Map<String, List<String>> macroBlockMap = new HashMap<>();
    private Map<String, Map<Integer, String>> macroIncludesMap = new HashMap<>();
    private Map<String, Set<String>> macroObjList = new HashMap<>();
    private Set<String> faceObjectList = new HashSet<>();
    private Map<String, String> stringCache = new HashMap<>();

    public FaceModelBuilder setExtendsFile(String extendsFile) {
        // Leaving this null makes the built model report isExtended() as false.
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
        // Calling this marks errors even for an empty list; FaceModel.hasErrors() itself checks
        // the list size.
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
        // Each call makes a new model around the same collection instances, so models built from
        // one builder share state.
        return new FaceModel(extendsFile, className, blockMap, includesMap, objList, faceObjectList, macroBlockMap, macroIncludesMap, macroObjList, hasErrors, faceErrors, undefinedMacroCalls, stringCache);
    }
}
