/*
 * Flattens a template file and every file it includes into Java source text, then hands the
 * collected pieces to JavaCodeGenerator. constructCode starts a recursive walk. Each file's model
 * is loaded, merged with its parent when it extends another, and its strings, macros and free
 * variables are recorded once per file. Each include position is then replaced with a call to a
 * generated include method, whose body is built the first time that include is seen. Instance
 * fields accumulate across the walk and are never reset, so a second constructCode call starts
 * from what the first left behind.
 */
package com.zoho.face.assembler;

import com.zoho.face.Util.FaceCodeGeneratorUtil;
import com.zoho.face.Util.FaceModel;
import com.zoho.face.runtime.FaceContentProvider;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.stream.Collectors;

public class FaceCodeAssembler {

    /**
     * Checked before incrementing, so getJavaCode accepts depths 0 through 5, which is the root
     * plus five nested includes; a sixth nested level gets a placeholder append instead of its
     * code.
     */
    private static final int MAX_DEPTH = 5;
    /**
     * Together with the suffix this forms the call site, e.g. face class name Header gives
     * $t.append($inc_$_Header($scopeVariables)); which appends the include's output to the
     * caller's builder.
     */
    private static final String INCLUDE_PREFIX = "$t.append($inc_$_";
    private static final String INCLUDE_SUFFIX = "($scopeVariables));";
    /**
     * Runs at the start of every generated include method. It bumps $includeDepth, and once that
     * passes $MAX_DEPTH it restores the counter and returns an error naming the file instead of
     * running the body. Otherwise it creates the method's own $t builder and loop value.
     */
    private static final String INCLUDE_PRE_STRING = "$includeDepth++;\n" +
            "if($includeDepth > $MAX_DEPTH){\n" +
            "   String $currentFileLoc = $currentFile;\n" +
            "   $currentFile = \"\";\n" +
            "   $includeDepth--;\n" +
            "   return \"Error... Include Depth Exceeded in \" + $currentFileLoc;\n" +
            "}\n" +
            "StringBuilder $t = new StringBuilder();\n" +
            "FaceValue loop = new FaceValue(new HashMap());";
    private final String fileName;
    private final String className;
    private final Map<String,Class<?>> faceObjects;
    private final Map<String,Class<?>> faceInterfaces;

    private FaceContentProvider faceContentProvider;

    // Include Depth
    private int includeDepth = 0;

    // Macro Stack

    private Stack<Set<String>> objListStack = new Stack<>();
    /**
     * Hold the outer objList and fileList while a macro's includes are rendered; pushStack and
     * popStack keep both stacks the same height.
     */
    private Stack<Set<String>> fileListStack = new Stack<>();

    // States variables

    private Set<String> objList = new HashSet<>();
    /**
     * addObjectsAndMacros skips any file name already in this set.
     */
    private Set<String> fileList = new HashSet<>();

    // Prop Variables
    private Map<String,String> macroCodeMap = new HashMap<>();
    private Map<String,String> globalIncludesMap = new HashMap<>(); // IncFileName, Java Code
    private Map<String,Set<String>> includeObjectsMap = new HashMap<>(); // IncFileName, ObjectList
    private Map<String,List<String>> macroBlockMap = new HashMap<>();
    private Map<String,Set<String>> macroObjList = new HashMap<>();
    /**
     * String constants from every file, later emitted as static fields; putAll lets a later file
     * overwrite an equal key.
     */
    private Map<String,String> stringCache = new HashMap<>();
    private Set<String> undefinedMacroCalls = new HashSet<>();

    public FaceCodeAssembler(FaceContentProvider faceContentProvider, String fileName, String className, Map<String, Class<?>> faceObjects, Map<String, Class<?>> faceInterfaces) {
        this.faceContentProvider = faceContentProvider;
        this.className = className;
        this.fileName = fileName;
        this.faceObjects = faceObjects;
        this.faceInterfaces = faceInterfaces;
    }

    /**
     * The walk must finish before generateCode runs, because it fills objList, the macro maps,
     * stringCache and both include maps.
     */
    public String constructCode() {
        String finalJavaCode = getJavaCode(fileName);
        return JavaCodeGenerator.generateCode(className, faceObjects, faceInterfaces, finalJavaCode, objList, macroBlockMap, macroObjList, undefinedMacroCalls, stringCache, globalIncludesMap, includeObjectsMap);
    }

    private String getJavaCode(String className) {
        // This guard is what stops a self-including file, since renderInclude caches a body only
        // after building it.
        if(includeDepth > MAX_DEPTH) {
            return "$t.append(\"Depth Exceeded...\");";
        }
        // The counter tracks only the current include chain: it is raised for this file and
        // lowered once its includes are flattened.
        includeDepth = includeDepth +1;
        StringBuilder flattenedJavaCode = new StringBuilder();
        String javaCode = getFlattenedJavaCode(className, flattenedJavaCode);
        includeDepth = includeDepth -1;
        return javaCode;
    }

    private String getFlattenedJavaCode(String className, StringBuilder javaCode) {
        FaceModel faceModel = getFaceModel(className);  // Gives the file info, remaining includes, block map, includes map
        addObjectsAndMacros(faceModel);
        Map<String, Map<Integer, String>> includesMap = faceModel.getIncludesMap();
        for (Map.Entry<String, Map<Integer, String>> blockMap: includesMap.entrySet()) {
            String blockName = blockMap.getKey();
            for(Map.Entry<Integer,String> positionMap: blockMap.getValue().entrySet() ){
                int position = positionMap.getKey();
                String includeName = positionMap.getValue();
                String includeFileName = renderInclude(faceModel.getObjList(), faceModel.getFaceObjectList(), includeName);
                faceModel.setIncludeFragment(blockName, position, includeFileName);
            }
        }
        // Blocks are concatenated in the block map's iteration order, with newlines only between
        // lines inside a block.
        for(List<String> blockContent: faceModel.getBlockMap().values()){
            javaCode.append(String.join("\n", blockContent));
        }
        return javaCode.toString();
    }

    /**
     * Uses each macro's own object list for variable hand-off. pushStack gives the macro a fresh
     * objList and fileList, and popStack restores the outer ones.
     */
    private FaceModel expandMacros(FaceModel faceModel) {
        Map<String, Map<Integer, String>> macroIncludesMap = faceModel.getMacroIncludesMap();

        //Expand MAcroIncludes
        for(Map.Entry<String, Map<Integer, String>> macroMap: macroIncludesMap.entrySet()){
            pushStack();
            String macroName = macroMap.getKey();
            Map<String, Set<String>> macroObjList = faceModel.getMacroObjList();
            for(Map.Entry<Integer,String> positionMap: macroMap.getValue().entrySet()){
                int position = positionMap.getKey();
                String includeName = positionMap.getValue();
                String includeFileName = renderInclude(macroObjList.get(macroName), faceModel.getFaceObjectList(), includeName);
                faceModel.setMacroFragment(macroName, position, includeFileName);
            }
            popStack();
        }
        return faceModel;
    }

    /**
     * Builds the include body once, caching it in globalIncludesMap by face class name, and
     * returns new call-site text on every use. Non-declared variables are copied into
     * $scopeVariables before the call and read back after it, falling back to a new FaceValue when
     * the key is absent.
     */
    private String renderInclude(Set<String> objList, Set<String> declaredNameList, String includeName) {
        String includePostText = "$currentFile = \"\";\n";
        String includePreText = ("$currentFile = \"" + includeName +"\";\n") +
                INCLUDE_PRE_STRING;
        String includeFileName = FaceCodeGeneratorUtil.getFaceClassName(includeName);
        if(!globalIncludesMap.containsKey(includeFileName)) {
            globalIncludesMap.put(includeFileName, includePreText + getJavaCode(includeName) + includePostText);
        }
        String includeCallPreAssignString = "";
        String includeCallPostAssignString = "";
        // removeAll edits the caller's set in place.
        objList.removeAll(declaredNameList);
        if(!objList.isEmpty()){
            includeCallPreAssignString = objList.parallelStream().map(objName -> "$scopeVariables.put(\""+objName+"\","+objName+");").collect(Collectors.joining("\n")) + "\n";
            includeCallPostAssignString = objList.parallelStream().map(objName -> objName +" = $scopeVariables.containsKey(\""+objName+"\") ? $scopeVariables.get(\""+objName+"\") : new FaceValue();").collect(Collectors.joining("\n")) + "\n";
        }
        includeFileName = includeCallPreAssignString + INCLUDE_PREFIX + includeFileName + INCLUDE_SUFFIX + includeCallPostAssignString;
        return includeFileName;
    }

    private void addObjectsAndMacros(FaceModel faceModel){
        String className = faceModel.getClassName();
        if(!fileList.contains(className)){
            fileList.add(className);
            stringCache.putAll(faceModel.getStringCache());
            undefinedMacroCalls.addAll(faceModel.getUndefinedMacroCalls());
            addMacros(faceModel);
            String faceClassName = FaceCodeGeneratorUtil.getFaceClassName(className);
            Set<String> objList = faceModel.getObjList();
            objList.removeAll(faceModel.getFaceObjectList());
            includeObjectsMap.put(faceClassName, objList);
        }
    }

    /**
     * Macros with includes are expanded first, so the stored blocks already hold include calls; a
     * macro name seen in a later file replaces the earlier definition.
     */
    private void addMacros(FaceModel faceModel) {
        if(!faceModel.getMacroIncludesMap().isEmpty()){
            faceModel = expandMacros(faceModel);
        }
        macroBlockMap.putAll(faceModel.getMacroBlockMap());
        macroObjList.putAll(faceModel.getMacroObjList());
    }

    private void pushStack(){
        objListStack.push(objList);
        objList = new HashSet<>();
        fileListStack.push(fileList);
        fileList = new HashSet<>();
    }

    /**
     * Must follow a matching pushStack; popping an empty stack throws EmptyStackException.
     */
    private void popStack(){
        objList = objListStack.pop();
        fileList = fileListStack.pop();
    }

    /**
     * Resolves extends chains recursively: the parent is loaded first, then merged with the child
     * by getExtendedModel. Only the root file's object list becomes objList, which generateCode
     * declares as the main code's locals.
     */
    private FaceModel getFaceModel(String fileName) {
        FaceModel faceModel = faceContentProvider.getFaceModel(fileName);
        if(faceModel.isExtended()) {
            String extendsFileName = faceModel.getExtendsFile();
            FaceModel extendModel = getFaceModel(extendsFileName);
            faceModel = extendModel.getExtendedModel(faceModel);
        }
        if(fileName.equals(this.fileName)) {
            objList = faceModel.getObjList();
        }
        return faceModel;
    }
}
