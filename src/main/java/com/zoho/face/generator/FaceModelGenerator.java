/*
 * Turns template source into a FaceModel. The text comes from a content provider as UTF-8 and is
 * lexed and parsed with ANTLR. A FaceModelListener then walks the parse tree and builds the model.
 * Parse errors go to the shared FaceErrorListner and are thrown together as one FaceException,
 * before any walk takes place. A separate method builds a fixed model without parsing, for a path
 * whose content was not found.
 */
package com.zoho.face.generator;

import com.zoho.face.Util.FaceModel;
import com.zoho.face.Util.FaceModelBuilder;
import com.zoho.face.compiler.FaceErrorListner;
import com.zoho.face.compiler.FaceTemplateLexer;
import com.zoho.face.compiler.FaceTemplateParser;
import com.zoho.face.compiler.exceptions.FaceException;
import com.zoho.face.runtime.FaceContentProvider;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeWalker;

public class FaceModelGenerator {

    /**
     * Reads the named file through the provider, then hands its text to getFaceModel, which does
     * the parse and the walk.
     */
    public static FaceModel generateFaceModel(FaceContentProvider faceContentProvider, String fileName, Map<String, Class<?>> faceObjects, Map<String, Class<?>> faceInterfaces) {
        String faceFileString = getFaceFileString(faceContentProvider, fileName);
        return getFaceModel(fileName, faceFileString, faceObjects, faceInterfaces);
    }

    public static FaceModel getFaceModel(String fileName, String faceFileString, Map<String, Class<?>> faceObjects, Map<String, Class<?>> faceInterfaces) {

        // The listener gathers model state while the walker visits the tree, and the model is read
        // from it only after the walk ends, using a new set copied from the keys of faceObjects.
        FaceModelListener loader = new FaceModelListener(fileName);
        ParseTree tree = getParseTree(fileName, faceFileString);

        ParseTreeWalker walker = new ParseTreeWalker();
        walker.walk(loader, tree);

        // access functions of the listener
        return loader.getFaceModelObject(new HashSet<>(faceObjects.keySet()));
    }

    public static ParseTree getParseTree(String fileName, String faceFileString) {
        FaceErrorListner faceErrorListner = FaceErrorListner.getInstance();
        // The file name is set on the listener before parsing, so the errors it records refer to
        // this file.
        FaceErrorListner.setFileName(fileName);
        // Windows line endings become plain newlines, so the lexer sees only \n as a line break.
        faceFileString = faceFileString.replace("\r\n", "\n");
        CharStream charStream = CharStreams.fromString(faceFileString);
        // create a lexer that feeds off of input CharStream
        FaceTemplateLexer lexer = new FaceTemplateLexer(charStream);
        // create a buffer of tokens pulled from the lexer
        CommonTokenStream tokens = new CommonTokenStream(lexer);
        // create a parser that feeds off the tokens buffer
        FaceTemplateParser parser = new FaceTemplateParser(tokens);
        // Removing ANTLR's default console listener leaves the shared listener as the only one, so
        // syntax errors are collected instead of printed.
        parser.removeErrorListeners();
        parser.addErrorListener(faceErrorListner);

        FaceTemplateParser.ParseContext parseTree = parser.parse();  // parse
        // If any error was recorded, parsing stops with all collected errors at once; the tree is
        // returned only when none was recorded.
        if (faceErrorListner.hasErrors()) {
            throw new FaceException(faceErrorListner.getFaceErrors());
        }
        return parseTree;
    }

    private static String getFaceFileString(FaceContentProvider file_provider, String face_file) {
        // The provider's bytes are always decoded as UTF-8, whatever the platform's default
        // charset is.
        byte[] face_bytes = file_provider.getFile(face_file);
        return new String(face_bytes, StandardCharsets.UTF_8);
    }



    /**
     * Builds a model without parsing. It has one block D_0, whose single statement appends the
     * cached $errorStr, an empty include map for that block, and the path as class name. For path
     * a/b the text shown is <br>Content not found for a/b<br>.
     */
    public static FaceModel generateContentNotFoundFaceModel(String path) {
        FaceModelBuilder contentNotFoundBuilder = new FaceModelBuilder();
        Map<String,Map<Integer,String>> includesMap = new HashMap<>();
        Map<String,List<String>> blockMap = new HashMap<>();
        blockMap.put("D_0", Arrays.asList("$t.append($errorStr);"));

        includesMap.put("D_0", new HashMap<Integer,String>());
        Map<String, String> stringCache = new HashMap<>();
        stringCache.put("$errorStr",  "<br>Content not found for " + path + "<br>");
        return contentNotFoundBuilder.setClassName(path).setIncludesMap(includesMap).setBlockMap(blockMap).setStringCache(stringCache).createFaceModel();
    }
}
