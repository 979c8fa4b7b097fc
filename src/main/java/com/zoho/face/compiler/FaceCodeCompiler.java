/*
 * Turns a face source file into compiled class bytes held in memory. The file path is reduced to a
 * Java class name, FaceCodeAssembler builds Java source for that class, and the system Java
 * compiler compiles the source through a ClassFileManager, from which the class bytes are read
 * back. A compiler instance is created only by the nested Builder, and each Builder compile call
 * runs a new instance once. In debug mode the generated source is also written under the user's
 * home directory, and timings are logged.
 */
package com.zoho.face.compiler;

import com.zoho.face.assembler.FaceCodeAssembler;
import com.zoho.face.runtime.CharSequenceJavaFileObject;
import com.zoho.face.runtime.ClassFileManager;
import com.zoho.face.runtime.FaceContentProvider;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.ToolProvider;

public class FaceCodeCompiler {

	private static final String FACE_DEBUG_DIR = System.getProperty("user.home")+"/face/";
	private static final Logger LOGGER = Logger.getLogger(FaceCodeCompiler.class.getName());
	
	private FaceContentProvider faceContentProvider;
    /**
     * Holds the path given to the builder until getClassName runs, after which it holds only the
     * base name, with no directory or extension.
     */
    private String fileName;
    private String classPath;
    private Map<String,Class<?>> faceObjects;
    private Map<String,Class<?>> faceInterfaces;
    private boolean debugMode;
    
    private FaceCodeCompiler(FaceContentProvider faceContentProvider,String className,String classPath,Map<String,Class<?>> faceObjects,Map<String,Class<?>> faceInterfaces,boolean debugMode) {
    	this.faceContentProvider = faceContentProvider;
		this.fileName = className;
		this.classPath = classPath;
		this.faceObjects = faceObjects;
		this.faceInterfaces = faceInterfaces;
		this.debugMode = debugMode;
	}
    
    /**
     * Works on the fileName field, not its parameter, and overwrites that field with the text
     * after the last slash, up to the first dot that follows. Hyphens are removed and their
     * positions are appended. For "pages/my-face.html" the field becomes "my-face", the hyphen is
     * at index 2, and the result is "myface_zs_2". A name without hyphens is returned unchanged.
     */
    private String getClassName(String fileName) {
		this.fileName = this.fileName.substring(this.fileName.lastIndexOf("/") != -1 ? this.fileName.lastIndexOf("/")+1 : 0, this.fileName.indexOf(".", this.fileName.lastIndexOf("/")+1) != -1 ? this.fileName.indexOf(".", this.fileName.lastIndexOf("/")+1) : this.fileName.length());
		StringBuilder encode_name = new StringBuilder();
		Pattern pattern = Pattern.compile("-");
        Matcher matcher = pattern.matcher(this.fileName);
        while(matcher.find()){
            encode_name.append("_").append(matcher.start());
        }
        if(encode_name.toString().equals("")){
    		return this.fileName;
        }
    	return this.fileName.replaceAll("-", "")+"_zs_"+encode_name;
    }
    
    public byte[] compile() {
		long startTime = System.nanoTime();
		byte[] classBytes = null;
		// Must run before the assembler call, because it shortens fileName to the base name that
		// the assembler, the log lines and writeToDisk then see.
		String className = getClassName(fileName); 
		String javaCode = new FaceCodeAssembler(faceContentProvider, fileName, className, faceObjects, faceInterfaces).constructCode(); 
		if(debugMode) {
			LOGGER.log(Level.INFO,"Time Taken for FaceCodeGenerator for "+fileName+": "+(System.nanoTime() - startTime)/(1000000000.0)+"seconds");
			writeToDisk(javaCode);
		}
		List<String> optionList = new ArrayList<String>(Arrays.asList("-classpath",classPath));
		List<JavaFileObject> jfiles = new ArrayList<JavaFileObject>();
		jfiles.add(new CharSequenceJavaFileObject(className, javaCode));
		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		// getBytesForClass later reads the compiled output from this wrapper around the standard
		// file manager.
		ClassFileManager fileManager = new ClassFileManager(compiler.getStandardFileManager(null, null, null));
		startTime = System.nanoTime();
		// The try-with-resources form closes the file manager on every exit, including the early
		// size-limit return and the exception path.
		try (fileManager) {
			DiagnosticCollector<JavaFileObject> diagnosticsCollector = new DiagnosticCollector<JavaFileObject>();
			JavaCompiler.CompilationTask task = compiler.getTask(null, fileManager, diagnosticsCollector, optionList, null,jfiles);
			boolean success = task.call();
			if (!success) {
				List<Diagnostic<? extends JavaFileObject>> diagnostics = diagnosticsCollector.getDiagnostics();
				for (Diagnostic<? extends JavaFileObject> diagnostic : diagnostics) {
					// A code-too-large error ends processing at once. The caller receives the
					// bytes of the text "File Size Limit Exceeded" in place of class bytes, and
					// the remaining diagnostics are not logged.
					if(diagnostic.getCode().startsWith("compiler.err.limit.code")){
						return "File Size Limit Exceeded".getBytes();
					}
					LOGGER.log(Level.SEVERE, diagnostic.getMessage(null));
				}
			}
			if(debugMode) {
				long duration = System.nanoTime() - startTime;
				LOGGER.log(Level.INFO,"Time Taken for executing "+fileName+" : "+ duration/(1000000000.0)+"seconds");
			}
			// This line is also reached after a failed compile with ordinary errors, which are
			// only logged above.
			return fileManager.getBytesForClass(className);
		} catch (Exception ex) {
			LOGGER.log(Level.SEVERE,"Ex",ex);
			return new byte[0];
		}	
    }
    
    
    /**
	 * This method writes the generated java code into java files for debugging purpose
	 * @param javaCode to be written into java class file
	 */
    private void writeToDisk(String javaCode) {
    	File dir = new File(FACE_DEBUG_DIR);
    	if(!dir.exists()) {
    		boolean dirCreate = new File(FACE_DEBUG_DIR).mkdir();
    		if(!dirCreate) {
    			LOGGER.log(Level.SEVERE,"Exception in creating directory");
    		}
    	}
    	// Calling getClassName again gives the same name, because fileName is already cut to a
    	// base name with no slash or dot. FileWriter overwrites any earlier copy.
    	File file = new File(FACE_DEBUG_DIR+getClassName(fileName)+".java");
    	try (FileWriter fw= new FileWriter(file)){
    		fw.write(javaCode);
		} catch (IOException e) {
			LOGGER.log(Level.SEVERE,"Exception in writing File",e);
		}
    }
    
    public static class Builder {
    	private FaceContentProvider faceContentProvider;
    	private String className = "Test";
    	private String classPath = "";
    	private Map<String,Class<?>> faceObjects = new HashMap<>();
    	private Map<String,Class<?>> faceInterfaces = new HashMap<>();
    	private boolean debugMode = false;
    	
		public Builder setFaceContentProvider(FaceContentProvider faceContentProvider) {
			this.faceContentProvider = faceContentProvider;
			return this;
		}

		public Builder setClassName(String className) {
			this.className = className;
			return this;
		}

		public Builder setClassPath(String classPath) {
			this.classPath = classPath;
			return this;
		}

		public Builder setFaceObjects(Map<String, Class<?>> faceObjects) {
			this.faceObjects = faceObjects;
			return this;
		}

		public Builder setFaceInterfaces(Map<String, Class<?>> faceInterfaces) {
			this.faceInterfaces = faceInterfaces;
			return this;
		}

		public Builder setDebugMode(boolean debugMode) {
			this.debugMode = debugMode;
			return this;
		}
		
	    /**
	     * Each call builds a fresh compiler from the current settings, so one builder can be
	     * reused. The maps are passed on as they are, and the defaults are class name "Test", an
	     * empty classpath and debug off.
	     */
	    public byte[] compile() {
	    	return new FaceCodeCompiler(faceContentProvider, className, classPath,
	    			faceObjects, faceInterfaces, debugMode).compile();
	    }
    }
    
}
