/*
 * Collects parser syntax errors as FaceError records in a list held in a static field. Each
 * getInstance call replaces that list with an empty one, which earlier listeners then also return.
 * setFileName must be called before errors are reported so that each record carries the right file
 * name.
 */
package com.zoho.face.compiler;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;

public class FaceErrorListner extends BaseErrorListener {

	private static String fileName;
	private static List<FaceError> faceErrorsList = new ArrayList<FaceError>();
		
	public static FaceErrorListner getInstance() {
		return new FaceErrorListner();
	}
	
	private FaceErrorListner() {
		faceErrorsList = new ArrayList<FaceError>();
	}
			
	@Override
    public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line, int charPositionInLine,
            String msg, RecognitionException e) {
        // The file name is read when the error is reported, so a later setFileName call affects
        // only later errors.
        faceErrorsList.add(new FaceError(fileName,recognizer,offendingSymbol.toString(), line,charPositionInLine, msg, e));
    }

	public List<FaceError> getFaceErrors() {
		return faceErrorsList;
	}
	
	public boolean hasErrors() {
		return faceErrorsList.size() > 0 ? true : false; 
	}

	public static void setFileName(String fileName) {
		FaceErrorListner.fileName = fileName;
	}
		
}
