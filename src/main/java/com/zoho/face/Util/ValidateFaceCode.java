/*
 * Command-line syntax checker for face templates. Each argument path is walked recursively, and
 * every .face file is read as UTF-8 and parsed with FaceModelGenerator.getParseTree. A
 * FaceException's errors are logged with line and column. Results appear only in the log; the run
 * continues past bad files, and nothing signals failure to the caller.
 */
package com.zoho.face.Util;

import com.zoho.face.compiler.FaceError;
import com.zoho.face.compiler.exceptions.FaceException;
import com.zoho.face.generator.FaceModelGenerator;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ValidateFaceCode {

    private static final Logger LOGGER = Logger.getLogger(ValidateFaceCode.class.getName());

    public static void main(String... args) {
        if (args.length == 0) {
            // Running with no paths is rejected before any work starts.
            throw new IllegalArgumentException("Provide valid path(s)");
        }
        for (String path : args) {
            validate(new File(path));
        }
        LOGGER.log(Level.INFO, "Done...");
    }

    private static void validate(File path) {
        if (path.isDirectory()) {
            // listFiles returns null when the directory cannot be read; that directory is then
            // skipped without a log entry.
            File[] fileList = path.listFiles();
            if(fileList != null){
                for (File file : fileList) {
                    if (file.isDirectory()) {
                        validate(file);
                    } else {
                        String filePath = file.getAbsolutePath();
                        checkForErrors(filePath);
                    }
                }
            }
        } else if (path.isFile()) {
            String filePath = path.getAbsolutePath();
            checkForErrors(filePath);
        } else {
            LOGGER.log(Level.SEVERE, path + " is not a valid path");
        }
    }

    private static void checkForErrors(String filePath) {
        LOGGER.log(Level.INFO, "Validating " + filePath + ".....");
        // The check is case-sensitive; other files are logged as SEVERE and skipped without
        // stopping the walk.
        if (!filePath.endsWith(".face")) {
            LOGGER.log(Level.SEVERE, filePath + " is not a valid Face File");
            return;
        }
        // A file that cannot be read comes back as an empty array and is parsed as empty content.
        byte[] face_bytes = getFile(filePath);
        String fileContent = new String(face_bytes, StandardCharsets.UTF_8);
        try {
            // Only a FaceException is caught here; the parse tree is discarded, and any other
            // exception ends the whole run.
            FaceModelGenerator.getParseTree(filePath, fileContent);
        } catch (FaceException ex) {
            LOGGER.log(Level.SEVERE, "====================================================================================================");
            LOGGER.log(Level.SEVERE, "Syntax error in  " + filePath);
            LOGGER.log(Level.SEVERE, "====================================================================================================");
            for (FaceError faceError : ex.getErrorList()) {
                LOGGER.log(Level.SEVERE, faceError.getMessage() + ", position: " + faceError.getLine() + ':' + faceError.getCharPositionInLine());
            }
            LOGGER.log(Level.SEVERE, "====================================================================================================");
        }
    }

    public static byte[] getFile(String fileName) {
        byte[] array;
        try (RandomAccessFile file = new RandomAccessFile(fileName, "r")) {
            // The buffer is sized from the file length reported when the file is opened.
            array = new byte[(int) file.length()];
            file.read(array);
        } catch (Exception e) {
            // Any failure to open or read yields an empty array; only the exception message is
            // logged.
            array = new byte[0];
            LOGGER.log(Level.SEVERE, e.getMessage());
        }
        return array;
    }
}
