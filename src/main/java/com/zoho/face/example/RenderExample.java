/*
 * Runs the render pipeline from the command line, with this class also acting as the content
 * provider the compiler is given. main loads the JSON model, declares each top-level key as a face
 * object, compiles the named template to class bytes, defines that class in a private loader, then
 * instantiates and executes it. Both provider methods resolve NAME.face under the same folder.
 */
package com.zoho.face.example;

import com.zoho.face.Util.FaceModel;
import com.zoho.face.compiler.FaceCodeCompiler;
import com.zoho.face.generator.FaceModelGenerator;
import com.zoho.face.runtime.FaceContentProvider;
import com.zoho.face.runtime.FaceTemplate;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Renders a template the way a caller of the library does: a content provider over a folder of
 * NAME.face files, FaceCodeCompiler for the class bytes, then FaceTemplate.execute on the model.
 * Usage: RenderExample TEMPLATE_FOLDER TEMPLATE_NAME MODEL_JSON
 */
public class RenderExample implements FaceContentProvider {

    /**
     * Folder that every template name is resolved against by adding ".face".
     */
    private final Path folder;
    /**
     * The same map is handed to the compiler builder and to FaceModelGenerator, so both see the
     * same declared names.
     */
    private final Map<String, Class<?>> faceObjects;

    public RenderExample(Path folder, Map<String, Class<?>> faceObjects) {
        this.folder = folder;
        this.faceObjects = faceObjects;
    }

    @Override
    public byte[] getFile(String faceFileName) {
        try {
            // A missing or unreadable file is rethrown as UncheckedIOException, so callers see a
            // runtime exception.
            return Files.readAllBytes(folder.resolve(faceFileName + ".face"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public FaceModel getFaceModel(String fileName) {
        // Checking for a regular file first means a missing name, or a directory of that name,
        // gets the content-not-found model instead of an exception from getFile.
        if (!Files.isRegularFile(folder.resolve(fileName + ".face"))) {
            return FaceModelGenerator.generateContentNotFoundFaceModel(fileName);
        }
        // Passes this provider on to the generator, with a new empty map on each call so nothing
        // is shared between files.
        return FaceModelGenerator.generateFaceModel(this, fileName, faceObjects, new HashMap<>());
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            throw new IllegalArgumentException("Usage: RenderExample TEMPLATE_FOLDER TEMPLATE_NAME MODEL_JSON");
        }
        // org.json's toMap turns nested objects and arrays into plain Maps and Lists.
        String json = new String(Files.readAllBytes(Paths.get(args[2])), StandardCharsets.UTF_8);
        Map<String, Object> model = new JSONObject(json).toMap();
        Map<String, Class<?>> faceObjects = new HashMap<>();
        // Only top-level keys are declared, each typed as Object.class.
        model.keySet().forEach(name -> faceObjects.put(name, Object.class));

        // The class path of this JVM is passed so the compiler can resolve the library classes the
        // template class refers to.
        byte[] classBytes = new FaceCodeCompiler.Builder()
                .setFaceContentProvider(new RenderExample(Paths.get(args[0]), faceObjects))
                .setClassName(args[1])
                .setClassPath(System.getProperty("java.class.path"))
                .setFaceObjects(faceObjects)
                .compile();

        // The parent is this class's loader, so the new class can link against FaceTemplate; a
        // null name lets defineClass take the name from the bytes.
        Class<?> templateClass = new TemplateClassLoader().define(classBytes);
        // The model is passed to the constructor and again to execute; the second constructor
        // argument is an empty map.
        FaceTemplate template = (FaceTemplate) templateClass.getConstructor(Map.class, Map.class)
                .newInstance(model, new HashMap<>());
        System.out.print(template.execute(model));
    }

    private static class TemplateClassLoader extends ClassLoader {
        TemplateClassLoader() {
            super(RenderExample.class.getClassLoader());
        }

        Class<?> define(byte[] classBytes) {
            return defineClass(null, classBytes, 0, classBytes.length);
        }
    }
}
