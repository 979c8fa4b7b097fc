/*
 * String helpers for generated code: escaping text so it can sit inside a quoted literal, and
 * turning a face file path into a class name. The class name drops the directory and extension,
 * removes hyphens, and records where each hyphen was.
 */
package com.zoho.face.Util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceCodeGeneratorUtil {

    public static String getEscapedText(String text){
        // Backslashes are doubled first; if this ran after the other replacements, the backslashes
        // they add would be doubled again.
        text = text
                .replace("\\","\\\\")
                .replace("\n","\\n").replace("\"", "\\\"");
        return text;
    }

    /**
     * Unlike getEscapedText, this leaves backslashes and quotes untouched and escapes only
     * newlines.
     */
    public static String escapeNewLine(String text){
        return text
                .replace("\n", "\\n");
    }

    public static String getFaceClassName(String face_name) {
        // strip the directory part and the extension
        face_name = face_name
                            .substring((face_name.lastIndexOf("/") != -1) ? face_name.lastIndexOf("/") + 1 : 0 , (face_name.indexOf(".", face_name.lastIndexOf("/") + 1) != -1) ? face_name.indexOf(".", face_name.lastIndexOf("/") + 1) : face_name.length());
        String encode_name = "";
        Pattern pattern = Pattern.compile("-");
        Matcher matcher = pattern.matcher(face_name);
        // record the positions of the removed hyphens
        while(matcher.find()){
            // Positions are indexes in the stripped name before hyphens are removed, e.g.
            // "dir/my-face-x.face" gives "my-face-x", hyphens at 2 and 7, encode_name "_2_7",
            // result "myfacex_zs__2_7".
            encode_name = encode_name + "_" + matcher.start();
        }
        // A name with no hyphens is returned unchanged, with no "_zs_" suffix.
        if(encode_name.equals("")){
            return face_name;
        }else{
            return face_name.replaceAll("-", "")+"_zs_"+encode_name;
        }
    }
}
