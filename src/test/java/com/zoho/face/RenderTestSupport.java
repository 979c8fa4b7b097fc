package com.zoho.face;

import com.zoho.face.Util.FaceModel;
import com.zoho.face.compiler.FaceCodeCompiler;
import com.zoho.face.generator.FaceModelGenerator;
import com.zoho.face.runtime.FaceContentProvider;
import com.zoho.face.runtime.FaceTemplate;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Compiles a template the way a caller does (provider, FaceCodeCompiler, class bytes) and runs execute. */
final class RenderTestSupport {

    private RenderTestSupport() {
    }

    static String render(Map<String, String> templates, String name, Map<String, ?> model) {
        return render(templates, name, model, new HashMap<>(), new HashMap<>(), false);
    }

    /** With viaBytes, the provider hands out each model after a FaceModel.toByteArray round trip. */
    static String render(Map<String, String> templates, String name, Map<String, ?> model,
            Map<String, Class<?>> interfaces, Map<String, ?> apis, boolean viaBytes) {
        Map<String, Class<?>> faceObjects = new HashMap<>();
        // Every model key is declared to the compiler with type Object.
        model.keySet().forEach(key -> faceObjects.put(key, Object.class));
        FaceContentProvider provider = new FaceContentProvider() {
            public byte[] getFile(String fileName) {
                return templates.get(fileName).getBytes(StandardCharsets.UTF_8);
            }

            public FaceModel getFaceModel(String fileName) {
                if (!templates.containsKey(fileName)) {
                    // A name not in the map gets a content-not-found model, which renders as
                    // "<br>Content not found for NAME<br>".
                    return FaceModelGenerator.generateContentNotFoundFaceModel(fileName);
                }
                FaceModel faceModel = FaceModelGenerator.generateFaceModel(this, fileName, faceObjects, interfaces);
                return viaBytes ? readBack(faceModel.toByteArray()) : faceModel;
            }
        };
        byte[] classBytes = new FaceCodeCompiler.Builder().setFaceContentProvider(provider).setClassName(name)
                .setClassPath(System.getProperty("java.class.path")).setFaceObjects(faceObjects)
                .setFaceInterfaces(interfaces).compile();
        try {
            // A new Loader on each call lets classes with the same template name be defined again,
            // since one loader cannot define the same class name twice.
            Class<?> templateClass = new Loader().define(classBytes);
            // Generated classes are built with the model and the API map, and the model is then
            // passed again to execute.
            FaceTemplate template = (FaceTemplate) templateClass.getConstructor(Map.class, Map.class)
                    .newInstance(model, apis);
            return template.execute(model);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads a FaceModel back with Java serialization, wrapping any failure as an
     * IllegalStateException.
     */
    private static FaceModel readBack(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return (FaceModel) in.readObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Loader extends ClassLoader {
        Loader() {
            // The parent is the test's own loader, so the generated class can resolve FaceTemplate
            // and the other runtime classes.
            super(RenderTestSupport.class.getClassLoader());
        }

        Class<?> define(byte[] bytes) {
            return defineClass(null, bytes, 0, bytes.length);
        }
    }
}
