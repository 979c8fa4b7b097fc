/*
 * Renders the assembled pieces into Java class source using StringTemplate templates from a group
 * file delimited by $. generateCode fills the javaCodeBlock template with several parts. These are
 * the flattened code, declarations and assignments for injected model values and interfaces, and
 * local FaceValue declarations. Rendered macro methods, include methods and string constants
 * complete it. Each helper turns one collection into source text, and every macro and include gets
 * its own template instance.
 */
package com.zoho.face.assembler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.stringtemplate.v4.ST;
import org.stringtemplate.v4.STGroup;
import org.stringtemplate.v4.STGroupFile;

public class JavaCodeGenerator {

    /**
     * Loaded once; each getInstanceOf call returns a new instance, so attributes added for one
     * render do not carry into another.
     */
    private static final STGroup TEMPLATES =  new STGroupFile("templates/javaWrapTemplate.stg", '$', '$');

    public static String generateCode(String className, Map<String, Class<?>> faceObjects, Map<String, Class<?>> faceInterfaces, String finalJavaCode, Set<String> objList, Map<String,List<String>> macroBlockMap, Map<String,Set<String>> macroObjMap, Set<String> undefinedMacroCalls, Map<String, String> stringCache, Map<String,String> globalIncludesMap, Map<String,Set<String>> includeObjectsMap) {

        ST parseTemplate = TEMPLATES.getInstanceOf("javaCodeBlock");
        parseTemplate.add("fileName",className);
        parseTemplate.add("block",finalJavaCode);
        StringBuilder assignmentString = new StringBuilder();
        StringBuilder declarationString = new StringBuilder();

        if(!faceObjects.isEmpty()){
            Set<String> faceObjectsList = faceObjects.keySet();
            // Face object names are dropped from the local list so they are not declared twice;
            // this edits the caller's set.
            objList.removeAll(faceObjectsList);
            // For keys {user, org} this emits FaceValue user,org; and then one assignment per name
            // reading from $model.
            declarationString.append("FaceValue ").append(String.join(",", faceObjectsList)).append(";\n");
            faceObjectsList.forEach( faceObject -> assignmentString.append(faceObject).append(" = new FaceValue($model.get(\"").append(faceObject).append("\"));\n"));
        }

        if(!faceInterfaces.isEmpty()){
            faceInterfaces.forEach( (paramName, paramType) -> {
                // Interfaces keep their Java type: each is declared with its canonical class name
                // and cast from the $apis lookup.
                declarationString.append(paramType.getCanonicalName()).append(" ").append(paramName).append(";\n");
                assignmentString.append(paramName).append(" =(").append(paramType.getCanonicalName()).append(")$apis.get(\"").append(paramName).append("\");\n");
            });
        }
        parseTemplate.add("declStr",declarationString);
        parseTemplate.add("assnStr",assignmentString);

        if(!objList.isEmpty())
        {
            // For {count, total} the join gives FaceValue count=new FaceValue(), total=new
            // FaceValue();
            String objListString = "FaceValue " + String.join("=new FaceValue(), ", objList) + "=new FaceValue();";
            parseTemplate.add("objList", objListString);
        }

        Map<String,String> macroCodeMap = generateMacroCodeMap(macroBlockMap, macroObjMap);
        // Defined macros are removed so only names with no definition get stubs.
        undefinedMacroCalls.removeIf( undefinedMacroCall ->  macroCodeMap.keySet().contains(undefinedMacroCall));

        parseTemplate.add("macroList", getMacros(macroCodeMap, undefinedMacroCalls));

        parseTemplate.add("includeList", getIncludes(globalIncludesMap, includeObjectsMap));

        parseTemplate.add("stringList", getStrings(stringCache));

        return parseTemplate.render();
    }

    private static String getStrings(Map<String, String> stringCache) {
        StringBuilder stringConstants = new StringBuilder();
        for(Map.Entry<String, String> constantString: stringCache.entrySet()){
            // Values are placed between quotes unchanged, so they must already be valid Java
            // string-literal content.
            stringConstants.append("private final static String ").append(constantString.getKey()).append(" = ").append("\"").append(constantString.getValue()).append("\";\n");
        }
        return stringConstants.toString();
    }

    /**
     * Defined macros come first. Each remaining undefined call then gets an empty stub from
     * emptyMacroTemplate, so generated calls to unknown macros still have a target.
     */
    private static String getMacros(Map<String, String> macroCodeMap, Set<String> undefinedMacroCalls) {
        StringBuilder macroListStr = new StringBuilder();
        undefinedMacroCalls.removeAll(macroCodeMap.keySet());
        for(String macroCode: macroCodeMap.values()) {
            macroListStr.append(macroCode).append("\n");
        }
        for(String undefinedMacroCall: undefinedMacroCalls) {
            macroListStr.append(TEMPLATES.getInstanceOf("emptyMacroTemplate").add("macroName", undefinedMacroCall).render());
        }
        return macroListStr.toString();
    }

    /**
     * Each cached body becomes a method from includeTemplate. Shared variables are read from
     * $scopeVariables at entry, defaulting to a new FaceValue, and written back at exit. This
     * mirrors the code placed around each call site. A null or empty object list leaves both
     * attributes unset.
     */
    private static String getIncludes(Map<String,String> includesMap, Map<String,Set<String>> includeObjectsMap){
        StringBuilder finalIncludeString = new StringBuilder();
        for( Map.Entry<String,String> includesEntry: includesMap.entrySet())
        {
            String includeName = includesEntry.getKey();
            String includeBody = includesEntry.getValue();
            Set<String> objList = includeObjectsMap.get(includeName);
            ST includeTemplate = TEMPLATES.getInstanceOf("includeTemplate");
            includeTemplate.add("includeName", includeName).add("includeBlock",includeBody);
            if(objList != null && !objList.isEmpty()) {
                String includeDefinitionPreAssignString = objList.parallelStream().map(objName -> "FaceValue " + objName + " = $scopeVariables.containsKey(\"" + objName + "\") ? $scopeVariables.get(\"" + objName + "\") : new FaceValue();").collect(Collectors.joining("\n")) + "\n";
                String includeDefinitionPostAssignString = objList.parallelStream().map(objName -> "$scopeVariables.put(\""+objName+"\"," + objName + ");").collect(Collectors.joining("\n")) + "\n";
                includeTemplate.add("includeObjAssign",includeDefinitionPreAssignString).add("includeObjReassign",includeDefinitionPostAssignString);
            }
            finalIncludeString.append(includeTemplate.render());
        }
        return finalIncludeString.toString();
    }

    private static String getIncludesPreAssignString(Set<String> objList)
    {
        return objList.parallelStream().map(objName -> "FaceValue " + objName + " = $scopeVariables.containsKey(\""+objName+"\") ? $scopeVariables.get(\""+objName+"\") : new FaceValue();").collect(Collectors.joining("\n "));
    }

    private static String getIncludesPostAssignString(Set<String> objList)
    {
        return objList.parallelStream().map(objName -> "$scopeVariables.put(\""+objName+"\"," + objName + ");").collect(Collectors.joining("\n "));
    }


    /**
     * Wraps code in tryCatchTemplate, passing the class name as that template's current file.
     */
    public static String generateTryCatchBlock(String className, String javaCode) {
        ST tryCatchTemplate = TEMPLATES.getInstanceOf("tryCatchTemplate");
        tryCatchTemplate.add("block",javaCode);
        tryCatchTemplate.add("currentFile",className);
        return tryCatchTemplate.render();
    }

    /**
     * Renders each macro to source text keyed by its name, declaring the macro's object list as
     * FaceValue locals in the same form as the main list. The list is looked up by macro name, so
     * every macro in the block map needs an entry in macroObjMap.
     */
    private static Map<String,String> generateMacroCodeMap(Map<String, List<String>> macroBlockMap, Map<String,Set<String>> macroObjMap) {
        Map<String,String> macroCodeMap = new HashMap<>();
        for(Map.Entry<String,List<String>> macroEntry: macroBlockMap.entrySet())
        {
            String macroName = macroEntry.getKey();
            List<String> macroStringList = macroEntry.getValue();
            Set<String> objList = macroObjMap.get(macroName);
            ST macroTemplate = TEMPLATES.getInstanceOf("macroTemplate");
            macroTemplate.add("macroName",macroName);
            macroTemplate.add("block", String.join("\n", macroStringList));
            if(objList.size() > 0) {
                String macroObjects = "FaceValue " + String.join("=new FaceValue(), ", objList) + "=new FaceValue();";
                macroTemplate.add("macroObjects", macroObjects);
            }
            macroCodeMap.put(macroName,macroTemplate.render());
        }
        return macroCodeMap;
    }
}
