/*
 * Serializable result of compiling a face template: named code blocks split into fragment lists,
 * include positions per block, object names, macro blocks with their includes and objects, errors,
 * undefined macro calls and a string cache. The constructor keeps the caller's collections by
 * reference, so later changes through either side are shared. getExtendedModel merges another
 * model into this one in place: the argument's blocks starting with "U_" replace same-named blocks
 * here, and its macros, strings and objects are added. toByteArray serialises the whole graph with
 * Java serialization.
 */
package com.zoho.face.Util;

import com.zoho.face.compiler.FaceError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FaceModel implements Serializable{

    private static final long serialVersionUID = 20182803L;
    /**
     * Only blocks whose names start with this prefix can be overridden in getExtendedModel.
     */
    private static final String USER_BLOCK_PREFIX = "U_";
    private String extendsFile;
    private String className; //key to access the class.
    /**
     * Block name to ordered code fragments; setIncludeFragment overwrites one fragment by index.
     */
    private Map<String, List<String>> blockMap;
    private Map<String, Map<Integer, String>> includesMap;
    private Set<String> objList;
    private Set<String> undefinedMacroCalls;
    private List<FaceError> faceErrors;

    /**
     * Final only fixes the reference; getExtendedModel still adds entries to these maps.
     */
    private final Map<String, List<String>> macroBlockMap;
    private final Map<String, Map<Integer, String>> macroIncludesMap;
    private final Map<String, Set<String>> macroObjList;
    private final Map<String, String> stringCache;

    private final Set<String> faceObjectList;

    public FaceModel(String extendsFile, String className, Map<String, List<String>> blockMap, Map<String, Map<Integer, String>> includesMap, Set<String> objList, Set<String> faceObjectList, Map<String, List<String>> macroBlockMap, Map<String, Map<Integer, String>> macroIncludesMap, Map<String, Set<String>> macroObjList, boolean hasErrors, List<FaceError> faceErrors, Set<String> undefinedMacroCalls, Map<String, String> stringCache) {
        this.extendsFile = extendsFile;
        this.className = className;
        this.blockMap = blockMap;
        this.includesMap = includesMap;
        this.objList = objList;
        this.faceObjectList = faceObjectList;
        this.macroBlockMap = macroBlockMap;
        this.macroIncludesMap = macroIncludesMap;
        this.macroObjList = macroObjList;
        this.faceErrors = faceErrors;
        this.undefinedMacroCalls = undefinedMacroCalls;
        this.stringCache = stringCache;
    }

    public Map<String, String> getStringCache() {
        return stringCache;
    }

    public boolean hasErrors() {
        // Derived from the error list, so faceErrors must be non-null; the builder defaults it to
        // an empty list.
        return faceErrors.size() > 0;
    }

    public int getBlockSize(){
        return blockMap.size();
    }

    public boolean hasIncludes() {
        return includesMap.size() > 0;
    }

    public boolean hasMacro(){
        return macroBlockMap.size() > 0;
    }

    public boolean isExtended() {
        // A non-null extendsFile marks this model as extending another template.
        return extendsFile != null;
    }

    public String getExtendsFile() {
        return extendsFile;
    }

    public Set<String> getFaceObjectList() {
        return faceObjectList;
    }

    public void setExtendsFile(String extendsFile) {
        this.extendsFile = extendsFile;
    }

    public String getClassName() {
        return className;
    }

    public Map<String, List<String>> getBlockMap() {
        return blockMap;
    }

    public void setIncludeFragment(String blockName, int position, String includeCode){
        // The block must already exist and position must be within its fragment list, otherwise a
        // NullPointerException or IndexOutOfBoundsException follows.
        this.getBlockMap().get(blockName).set(position, includeCode);
    }

    public void setMacroFragment(String macroName, int position, String includeCode){
        // Same contract as setIncludeFragment, applied to macro fragment lists.
        this.getMacroBlockMap().get(macroName).set(position, includeCode);
    }

    public Map<String, Map<Integer, String>> getIncludesMap() {
        return includesMap;
    }

    public Set<String> getObjList() {
        return objList;
    }

    public List<FaceError> getFaceErrors() {
        return faceErrors;
    }

    public Set<String> getUndefinedMacroCalls() {
        return undefinedMacroCalls;
    }

    public Map<String, List<String>> getMacroBlockMap() {
        return macroBlockMap;
    }

    public Map<String, Map<Integer, String>> getMacroIncludesMap() {
        return macroIncludesMap;
    }

    public Map<String, Set<String>> getMacroObjList() {
        return macroObjList;
    }

    public FaceModel getExtendedModel(FaceModel faceModel) {

        Map<String, List<String>> blockMap = faceModel.getBlockMap();
        Map<String, Map<Integer, String>> includesMap = faceModel.getIncludesMap();

        for (String blockName : this.blockMap.keySet()) {
            // Only "U_" blocks present in both models are replaced; blocks found only in the
            // argument are not added.
            if (isUserDefinedBlock(blockName) && blockMap.containsKey(blockName)) {
                this.blockMap.put(blockName, blockMap.get(blockName));
                // Copies the argument's include entry for that block as is, which may be null if
                // it has none.
                this.includesMap.put(blockName, includesMap.get(blockName));
            }
        }

        // Macro definition to be carried forward
        this.macroBlockMap.putAll(faceModel.macroBlockMap);
        // putAll lets the argument's macros, includes and macro objects win over same-named
        // entries already here.
        this.macroIncludesMap.putAll(faceModel.macroIncludesMap);
        this.macroObjList.putAll(faceModel.macroObjList);

        this.stringCache.putAll(faceModel.stringCache);

        this.objList.addAll(faceModel.objList);

        // The merged model takes the argument's class name.
        this.className = faceModel.className;

        // Returns this same instance, already mutated, not a new model.
        return this;
    }

    private boolean  isUserDefinedBlock(String blockName) {
        return blockName.startsWith(USER_BLOCK_PREFIX);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        String newLine = System.getProperty("line.separator");

        result.append( this.getClass().getName() );
        result.append( " Model {" );
        result.append( newLine );

        //determine fields declared in this class only (no fields of superclass)
        Field[] fields = this.getClass().getDeclaredFields();

        //print field names paired with their values
        for ( Field field : fields  ) {
            result.append("  ");
            try {
                result.append( field.getName() );
                result.append(": ");
                //requires access to private field:
                result.append( field.get(this) );
            } catch ( IllegalAccessException ex ) {
                Logger.getAnonymousLogger().log(Level.SEVERE, "Exception in printing FaceModel", ex);
            }
            result.append( newLine );
        }
        result.append("}");

        return result.toString();
    }

    /**
     * Every object reachable from the model, such as each FaceError, must be Serializable;
     * otherwise the IOException is logged and null is returned.
     */
    public byte[] toByteArray(){
        byte[] bytes = null;
        try (ByteArrayOutputStream out = new ByteArrayOutputStream();
             ObjectOutputStream os = new ObjectOutputStream(out)) {
            os.writeObject(this);
            bytes = out.toByteArray();
        } catch (IOException ex) {
            Logger.getAnonymousLogger().log(Level.SEVERE, "Exception in converting FaceModel to byte Array", ex);
        }
        return bytes;
    }

}
