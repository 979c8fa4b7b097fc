/*
 * Records one syntax error reported while a face file is recognized: its file name, the
 * recognizer, the text of the offending symbol, the line and column, the message and the
 * recognition exception. Every field is final and set once by the constructor, and the getters
 * return the values unchanged.
 */
package com.zoho.face.compiler;

import org.antlr.v4.runtime.NoViableAltException;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;

public class FaceError {
    private final Recognizer<?, ?> recognizer;
    private final String offendingSymbol;
    private final int line, charPositionInLine;
    private final String fileName;
    private final String message;
    private final RecognitionException e;


    public FaceError(String fileName, Recognizer<?, ?> recognizer,String offendingSymbol, int line,int charPositionInLine, String msg, RecognitionException e) {
    	this.fileName = fileName;
        this.recognizer = recognizer;
        this.offendingSymbol = offendingSymbol;
        this.line = line;
        this.charPositionInLine = charPositionInLine;
        this.message = msg;
        this.e = e;
    }
    
    private String generateMessage(RecognitionException e) {
        
        if(e instanceof NoViableAltException ) {
        }

        return e.getMessage();

    }

	public Recognizer<?, ?> getRecognizer() {
		return recognizer;
	}

	/**
	 * The symbol is stored as text, so callers always get a String back despite the Object return
	 * type.
	 */
	public Object getOffendingSymbol() {
		return offendingSymbol;
	}

	public int getLine() {
		return line;
	}

	public int getCharPositionInLine() {
		return charPositionInLine;
	}

	public String getMessage() {
		return message;
	}

	public RecognitionException getException() {
		return e;
	}
	
	public String getFileName() {
		return fileName;
	}
}
