/*
 * Sets up the state for a listener over FaceTemplate parse events that works with StringTemplate
 * templates. Templates come from one shared group file that uses '$' delimiters. The constructor
 * stores the class name, data model, API model and annotation flag in static fields, so each new
 * instance replaces the values an earlier one set. The instance lists, maps and stacks hold names
 * of face and other objects, macros, macro calls and globals, with the stacks allowing saved lists
 * to be kept while nested lists are in use.
 */
package com.zoho.face.compiler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.logging.Logger;

import org.stringtemplate.v4.STGroup;
import org.stringtemplate.v4.STGroupFile;
import org.stringtemplate.v4.StringRenderer;

public class FaceCodeGenerator2 extends FaceTemplateBaseListener {
	private static final Logger LOGGER = Logger.getLogger(FaceCodeGenerator2.class.getName());
	private static final STGroup ST_GROUP = new STGroupFile("templates/faceModelTemplates.stg",'$','$');
	static {
		ST_GROUP.registerRenderer(String.class, new StringRenderer());
	}
	private static final List<String> RESERVED_WORDS = Arrays.asList("apis", "model", "LOGGER", "currentFile",
			"templateStr");
	private static final List<String> UNMODIFIABLE_OBJECTS = Arrays.asList("loop", "apis", "model", "LOGGER",
			"currentFile", "templateStr");
	public String javaFile;
	private static Map dataModel = new HashMap<>();
	private static Map apisModel = new HashMap<>();
	private static boolean annotation = false;
	public static String fileName = "";
	
	public FaceCodeGenerator2(String className,Map model, Map face_apis,boolean annotationFlag){
		fileName = className;
		dataModel = model;
		apisModel = face_apis;
		annotation = annotationFlag;
	}
	
	private List<String> faceObjNameList = new ArrayList<>();
	private List<String> nonFaceObjNameList = new ArrayList<>();
	private Map<String,String> macroList = new HashMap<>();
	private Map<String,String> macroCalls = new HashMap<>();
	private int binaryStart = 0;
	private boolean assign = false;
	private int loopDepth = 0;
	private Stack<List<String>> faceObjNameListStack = new Stack<>();
	private Stack<List<String>> nonFaceObjNameListStack = new Stack<>();
	private Stack<List<String>> globalVariablesStack = new Stack<>();
	private Stack<String> fileNameStack;
	
}
