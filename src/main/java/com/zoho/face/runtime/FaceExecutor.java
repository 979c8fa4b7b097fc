/*
 * Compiles a template file into Java class bytes in memory. First it parses the file, and each
 * file it includes or extends, only to collect syntax errors. Then it merges any layout named by
 * extends into the text and inlines includes. It generates Java source with FaceCodeGenerator over
 * a second grammar's parse tree, and compiles that source with the system Java compiler.
 * Dependency discovery keeps its results in static sets and a static stack, so the methods that
 * fill or read them are synchronized, and the sets must be read right after getDependencies
 * refills them.
 */
package com.zoho.face.runtime;

import com.zoho.face.compiler.FaceCodeGenerator;
import com.zoho.face.compiler.FaceErrorListner;
import com.zoho.face.compiler.FaceTemplateLexer;
import com.zoho.face.compiler.FaceTemplateParser;
import com.zoho.face.compiler.InheritTraverse;
import com.zoho.face.compiler.TemplateLexer;
import com.zoho.face.compiler.TemplateParser;
import com.zoho.face.compiler.exceptions.FaceException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.ToolProvider;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeWalker;

@Deprecated
public class FaceExecutor {
    private static final Logger LOGGER = Logger.getLogger(FaceExecutor.class.getName());
    /**
     * Static, so shared by all callers; each getDependencies call replaces these with new
     * instances, and checkForSyntaxErrors reads them straight afterwards.
     */
    private static HashSet<String> includeDependencies;
    private static HashSet<String> extendDependencies;
    /**
     * Holds the chain of dependency files currently being expanded, used to detect cycles.
     */
    private static Stack<String> dependencyStack;

    /**
     * Returns a map with the keys includes and extends. Each maps to a list of .face names found
     * at any depth below face_file, with no duplicates and in no set order, since the lists are
     * built from hash sets. Synchronized because it resets and fills the shared static fields.
     */
    public static synchronized Map getDependencies(FaceContentProvider file_provider, String face_file) {

        long startTime = System.nanoTime();
        includeDependencies = new HashSet<>();
        extendDependencies = new HashSet<>();
        dependencyStack = new Stack<>();

        resolveDependencies(file_provider, face_file);

        HashMap<String, List> dependencies = new HashMap();
        dependencies.put("includes", new ArrayList<>(includeDependencies));
        dependencies.put("extends", new ArrayList<>(extendDependencies));

        // Nanoseconds divided by 1e9 give seconds; for example, 250000000 ns is logged as
        // 0.25seconds.
        LOGGER.log(Level.INFO, "Time Taken for getDependencies for " + face_file + ": " + (System.nanoTime() - startTime) / 1000000000.0 + "seconds");

        return dependencies;
    }

    /**
     * Depth-first search: each include or extends tag found outside raw and comment sections is
     * recorded, and its file is searched in turn before the next tag.
     */
    private static void resolveDependencies(FaceContentProvider file_provider, String face_file) {

        byte[] face_bytes = file_provider.getFile(face_file);
        String face_fileStr = new String(face_bytes, StandardCharsets.UTF_8);

        // Tags inside raw and comment sections are removed first, so they are not counted as
        // dependencies.
        face_fileStr = stripRawAndCommentTags(face_fileStr);

        // Group 1 is include or extends and group 2 is the opening quote, which \2 forces to be
        // the closing one too. Group 3 is a name of letters, digits, _ or -. For example, {%
        // extends "base" %} records base.face.
        Pattern pattern = Pattern.compile("\\{%\\s*(include|extends)\\s*([\"'])([a-zA-Z0-9_-]*)\\2\\s*%}");
        Matcher matcher = pattern.matcher(face_fileStr);

        while (matcher.find()) {
            String file = matcher.group(3) + ".face";
            String dependency = matcher.group(1);

            // The starting file is never pushed. So if a.face includes b.face and b.face includes
            // a.face, the stack is [b.face, a.face] when b.face is seen again, and that is when
            // the error is thrown.
            if (dependencyStack.contains(file)) {
                throw new RuntimeException("Circular " + dependency + " dependency detected : " + dependencyStack.toString() + " -> " + file);
            }

            if (dependency.equals("extends")) {
                extendDependencies.add(file);
            } else {
                includeDependencies.add(file);
            }

            dependencyStack.push(file);
            resolveDependencies(file_provider, file);
        }

        // Each call pops the entry its caller pushed before recursing, so two siblings that share
        // a dependency are not mistaken for a cycle. The starting call has nothing to pop, hence
        // the emptiness check.
        if (!dependencyStack.empty()) {
            dependencyStack.pop();
        }
    }

    /**
     * These overloads fill in defaults: class_name null, which is later derived from the file
     * name, an empty interfaces map, and debugMode false unless it is given.
     */
    public static byte[] code(FaceContentProvider file_provider, String face_file, Map face_objects, String clsPath) {
        Map face_interfaces = new HashMap();
        return code(file_provider, face_file, null, face_objects, clsPath, face_interfaces);
    }

    public static byte[] code(FaceContentProvider file_provider, String face_file, Map face_objects, String clsPath, Boolean debugMode) {
        Map face_interfaces = new HashMap();
        return code(file_provider, face_file, null, face_objects, clsPath, face_interfaces, debugMode);
    }

    public static byte[] code(FaceContentProvider file_provider, String face_file, Map face_objects, String clsPath, Map face_interfaces) {
        return code(file_provider, face_file, null, face_objects, clsPath, face_interfaces, false);
    }

    public static byte[] code(FaceContentProvider file_provider, String face_file, Map face_objects, String clsPath, Map face_interfaces, Boolean debugMode) {
        return code(file_provider, face_file, null, face_objects, clsPath, face_interfaces, debugMode);
    }

    public static byte[] code(FaceContentProvider file_provider, String face_file, String class_name, Map face_objects, String clsPath, Map face_interfaces) {
        return code(file_provider, face_file, class_name, face_objects, clsPath, face_interfaces, false);
    }

    /**
     * Checks the file and its dependencies for syntax errors, then reads the file again and merges
     * and compiles its text. When class_name is null, every .face is removed from the file name,
     * so page.face gives page.
     */
    public static byte[] code(FaceContentProvider file_provider, String face_file, String class_name, Map face_objects, String clsPath, Map face_interfaces, Boolean debugMode) {
        if (class_name == null) {
            class_name = face_file.replace(".face", "");
        }
        long startTime = System.nanoTime();
        checkForSyntaxErrors(file_provider, face_file);
        LOGGER.log(Level.INFO, "Time Taken for checkSyntaxErrors for " + face_file + ": " + (System.nanoTime() - startTime) / 1000000000.0 + "seconds");
        String faceFileString = getFaceFileString(file_provider, face_file);
        return codeFaceFileStr(file_provider, class_name, face_objects, clsPath, face_interfaces, faceFileString, debugMode);
    }

    /**
     * Parses the file and then each include and extends dependency with one shared listener, so
     * errors from all files are collected before a single throw. getDependencies must run before
     * the loops, because it refills the static sets they read. Synchronization keeps another
     * caller from replacing those sets in between.
     */
    private static synchronized void checkForSyntaxErrors(FaceContentProvider fileProvider, String faceFileName) {
        FaceErrorListner faceErrorListner = FaceErrorListner.getInstance();
        checkErrors(faceFileName, fileProvider, faceErrorListner);
        getDependencies(fileProvider, faceFileName);
        for (String faceFile : includeDependencies) {
            checkErrors(faceFile, fileProvider, faceErrorListner);
        }
        for (String faceFile : extendDependencies) {
            checkErrors(faceFile, fileProvider, faceErrorListner);
        }
        if (faceErrorListner.hasErrors()) {
            throw new FaceException(faceErrorListner.getFaceErrors());
        }
    }

    /**
     * Parses only so that the listener records syntax errors. The file name is set first, so each
     * error is tagged with the file it came from.
     */
    private static void checkErrors(String faceFileName, FaceContentProvider fileProvider, FaceErrorListner faceErrorListner) {
        FaceErrorListner.setFileName(faceFileName);
        String faceFileString = getFaceFileString(fileProvider, faceFileName);
        ANTLRInputStream antlrInputStream = new ANTLRInputStream(faceFileString);
        // create a lexer that feeds off of input CharStream
        FaceTemplateLexer lexer = new FaceTemplateLexer(antlrInputStream);
        // create a buffer of tokens pulled from the lexer
        CommonTokenStream tokens = new CommonTokenStream(lexer);
        // create a parser that feeds off the tokens buffer
        FaceTemplateParser parser = new FaceTemplateParser(tokens);
        parser.removeErrorListeners();
        parser.addErrorListener(faceErrorListner);
        parser.setBuildParseTree(false);  // don't waste time bulding a tree
        parser.parse();  // parse
    }

    private static String getFaceFileString(FaceContentProvider file_provider, String face_file) {
        byte[] face_bytes = file_provider.getFile(face_file);
        return new String(face_bytes, StandardCharsets.UTF_8);
    }

    /**
     * Extends is merged before includes are inlined, so include tags from both the layout and the
     * child's blocks get expanded in the merged text. Any failure while merging is logged and
     * rethrown unchecked, wrapping the cause.
     */
    public static byte[] codeFaceFileStr(FaceContentProvider file_provider, String class_name, Map face_objects, String clsPath, Map face_interfaces, String face_fileStr, Boolean debugMode) {
        long startTime = System.nanoTime();
        try {
            face_fileStr = getExtends(face_fileStr, file_provider);
        } catch (Exception ex) {
            LOGGER.log(Level.SEVERE, "Exception in Extends");
            throw new RuntimeException(ex);
        }
        face_fileStr = getIncludes(face_fileStr, file_provider);
        LOGGER.log(Level.INFO, "Time Taken for getting includes and extends for " + class_name + ": " + (System.nanoTime() - startTime) / 1000000000.0 + "seconds");
        return GenByteCode(face_fileStr, class_name, face_objects, clsPath, face_interfaces, debugMode);
    }

    //Extends

    public static String getExtends(String face_fileStr, FaceContentProvider file_provider) throws Exception {

        // Merges each layout named on an extends line. The layout text is copied, but wherever the
        // layout and the child define a block token of the same name, the child's text span
        // replaces the layout's. Spans come from InheritTraverse.tokens as startIndex and
        // endIndex, both inclusive.
        List extend = new ArrayList();

        BufferedReader face_extendbr = new BufferedReader(new StringReader(face_fileStr));
        String extend_line;

        while ((extend_line = face_extendbr.readLine()) != null) {
            // All spaces are removed before matching, so {% extends "base" %} becomes
            // {%extends"base"%} and matches. The tag must be alone on its line, and tabs are not
            // removed.
            extend_line = extend_line.replace(" ", "");

            if (extend_line.matches("\\{\\%extends(.*)\\%\\}")) {
                // Stripping the tag markers and both kinds of quote leaves the name, so
                // {%extends"base"%} gives base.face.
                String extend_fname = extend_line.replace("{%extends", "").replace("%}", "").replace("\"", "").replace("'", "") + ".face";
                extend.add(extend_fname);

                byte[] face_extendbytes = file_provider.getFile(extend_fname);
                String extend_fileStr = new String(face_extendbytes, StandardCharsets.UTF_8);

                StringBuilder final_sb = new StringBuilder();

                InputStream face_extend_tokenins = new ByteArrayInputStream(face_extendbytes);

                Map extend_tokens = InheritTraverse.tokens(face_extend_tokenins);
                ArrayList extend_tokenNames = (ArrayList) extend_tokens.get("tokenNames");
                Map extend_tokenList = (Map) extend_tokens.get("tokens");

                // Lines are read from the original text, but the child is tokenized from
                // face_fileStr. After an earlier extends line, that is already the merged result.
                InputStream face_tokenins = new ByteArrayInputStream(face_fileStr.getBytes());
                Map face_tokens = InheritTraverse.tokens(face_tokenins);
                ArrayList face_tokenNames = (ArrayList) face_tokens.get("tokenNames");
                Map face_tokenList = (Map) face_tokens.get("tokens");

                int lastIndex = 0;
                // Goes through the layout's block names in list order, and lastIndex marks how
                // much of the layout has been copied. For example, a layout block at 10..25 with
                // lastIndex 0 copies layout characters 0..9, then the child's span, then sets
                // lastIndex to 26. Layout blocks the child lacks are copied as the layout wrote
                // them.
                for (Object extend_tokenName : extend_tokenNames) {
                    String tokenName = (String) extend_tokenName;
                    if (face_tokenNames.contains(tokenName)) {
                        Map face_txtProps = (Map) face_tokenList.get(tokenName);
                        Map extend_txtProps = (Map) extend_tokenList.get(tokenName);

                        final_sb.append(extend_fileStr.substring(lastIndex, (Integer) extend_txtProps.get("startIndex")));
                        final_sb.append(face_fileStr.substring((Integer) face_txtProps.get("startIndex"), ((Integer) face_txtProps.get("endIndex") + 1)));

                        lastIndex = (Integer) extend_txtProps.get("endIndex") + 1;
                    }
                }

                // Copies the layout text after the last replaced block. Child text outside the
                // shared blocks does not reach the result.
                final_sb.append(extend_fileStr.substring(lastIndex, extend_fileStr.length()));
                face_fileStr = final_sb.toString();
            }
        }
        return face_fileStr;
    }

    /**
     * Replaces each include tag with the named file's text, itself expanded recursively, and wraps
     * it in setCurrentFile and unsetCurrentFile tags that carry the file name. In the code() path,
     * getDependencies has already rejected circular includes before this runs.
     */
    public static String getIncludes(String face_fileStr, FaceContentProvider file_provider) {
        byte[] face_includebytes = null;
        // The first branch matches a whole raw or comment section up to its matching end tag, with
        // (?s) letting . cross newlines, so include tags inside it are consumed unchanged. The
        // second branch matches include tags as getDependencies' pattern does, with the name in
        // group 3.
        Pattern pattern = Pattern.compile("(?s)\\{%\\s*(raw|comment)\\s*%}.*?\\{%\\s*end\\1\\s*%}|\\{%\\s*include\\s*([\"'])([a-zA-Z0-9_-]*)\\2\\s*%}");
        Matcher matcher = pattern.matcher(face_fileStr);
        StringBuffer sb = new StringBuffer(face_fileStr.length());
        boolean flagMatch = false;

        while (matcher.find()) {
            // A skipped match needs no append of its own: the next appendReplacement or appendTail
            // copies it along with the other unmatched text.
            if (matcher.group(1) != null) {
                continue; // a raw or comment section stays as it is
            }
            String file_name = matcher.group(3);
            String include_fname = file_name + ".face";
            face_includebytes = file_provider.getFile(include_fname);

            String include_fileStr = new String(face_includebytes, StandardCharsets.UTF_8);

            include_fileStr = getIncludes(include_fileStr, file_provider);

            // For example, {% include "nav" %} becomes {% setCurrentFile "nav" %}, then nav's
            // expanded text, then {% unsetCurrentFile %}.
            include_fileStr = "{% setCurrentFile \"" + file_name + "\" %}" + include_fileStr + "{% unsetCurrentFile %}";
            // quoteReplacement keeps $ and \ in the included text literal; otherwise they would be
            // read as group references or escapes.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(include_fileStr));
            flagMatch = true;
        }
        // With no include found, the original string is returned unchanged and appendTail is not
        // needed.
        if (flagMatch) {
            matcher.appendTail(sb);
            face_fileStr = sb.toString();
        }

        return face_fileStr;
    }

    private static String stripRawAndCommentTags(String face_fileStr) {
        // Lines are joined first because these patterns lack DOTALL and . does not match a
        // newline; this way, sections that span several lines are removed too. Only \n is removed,
        // and the lazy .*? ends each section at its nearest end tag.
        face_fileStr = face_fileStr.replaceAll("\n","")
                .replaceAll("\\{%\\s*raw\\s*%}.*?\\{%\\s*endraw\\s*%}","")
                .replaceAll("\\{%\\s*comment\\s*%}.*?\\{%\\s*endcomment\\s*%}","");
        return face_fileStr;
    }

    /**
     * Parses with TemplateParser, a different grammar from the FaceTemplateParser used for the
     * error checks, and keeps ANTLR's default error listeners.
     */
    private static ParseTree getParseTree(String faceFileString)  {
        faceFileString = faceFileString.replace("\r\n", "\n");
        ANTLRInputStream antlrInputStream = new ANTLRInputStream(faceFileString);
        // create a lexer that feeds off of input CharStream
        TemplateLexer lexer = new TemplateLexer(antlrInputStream);
        // create a buffer of tokens pulled from the lexer
        CommonTokenStream tokens = new CommonTokenStream(lexer);
        // create a parser that feeds off the tokens buffer
        TemplateParser parser = new TemplateParser(tokens);
        return parser.parse();
    }

    //Byte code generator
    public static synchronized byte[] GenByteCode(String faceFileString, String class_name, Map face_objects, String clsPath, Map face_interfaces, Boolean debugMode) {

        // Generates Java source by walking the tree with FaceCodeGenerator, compiles it with javac
        // against clsPath, and returns the class bytes captured by ClassFileManager. Synchronized
        // because the generator's fileName is a static field, set just before the walk.
        byte[] classBytes = null;
        long startTime = System.nanoTime();
        FaceCodeGenerator.fileName = class_name;
        FaceCodeGenerator loader = new FaceCodeGenerator(face_objects, face_interfaces, false);
        ParseTree tree = getParseTree(faceFileString);
        ParseTreeWalker walker = new ParseTreeWalker();
        walker.walk(loader, tree);
        // In debug mode the generated source is also written to face/<class_name>.java in the
        // user's home directory, but only if that directory already exists. A write failure is
        // logged and compilation goes on.
        if (debugMode) {
            LOGGER.log(Level.INFO, "Time Taken for FaceCodeGenerator for " + class_name + ": " + (System.nanoTime() - startTime) / 1000000000.0 + "seconds");
            File dir = new File(System.getProperty("user.home") + "/face/");
            if (dir.isDirectory()) {
                File file = new File(System.getProperty("user.home") + "/face/" + class_name + ".java");
                try (FileWriter fw = new FileWriter(file)) {
                    fw.write(loader.javaFile.toString());
                } catch (IOException e) {
                    LOGGER.log(Level.SEVERE, "Exception in writing File", e);
                }
            }
        }
        List<String> optionList;
        // Only the classpath is passed as an option. With no writer or diagnostic listener given
        // to getTask, javac reports problems to System.err.
        optionList = new ArrayList<String>(Arrays.asList("-classpath", clsPath));
        List<JavaFileObject> jfiles = new ArrayList<JavaFileObject>();
        // The bytes are fetched at the end by class_name, so it must equal the binary name under
        // which javac writes the class.
        jfiles.add(new CharSequenceJavaFileObject(class_name, loader.javaFile));
        // getSystemJavaCompiler returns null on a runtime that has no compiler, and the next line
        // then fails.
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        ClassFileManager fileManager = new ClassFileManager(compiler.getStandardFileManager(null, null, null));

        startTime = System.nanoTime();
        Boolean compiled;
        // try-with-resources closes the file manager after the task, but the compiled bytes stay
        // in its map and are read below.
        try (fileManager) {
            compiled = compiler.getTask(null, fileManager, null, optionList, null, jfiles).call();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if (debugMode) {
            long duration = (System.nanoTime() - startTime);
            LOGGER.log(Level.INFO, "Time Taken for executing " + class_name + " : " + (double) duration / 1000000000.0 + "seconds");
        }
        // call() returns false if compilation fails. Only the class named class_name is returned;
        // any other class files from the source are not.
        if (!compiled) {
            throw new RuntimeException("Generated code of " + class_name + " does not compile");
        }

        return fileManager.getBytesForClass(class_name);
    }
}
