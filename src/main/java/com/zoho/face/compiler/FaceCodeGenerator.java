package com.zoho.face.compiler;

import com.zoho.face.runtime.FaceFunction;
import com.zoho.face.runtime.FaceValue;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.antlr.v4.runtime.ParserRuleContext;

public class FaceCodeGenerator extends TemplateBaseListener {

    private static final Logger LOGGER = Logger.getLogger(FaceCodeGenerator.class.getName());
    private static final String IDENTIFIER = "identifier";
    private static final String OTHER = "other";
    private static final String INCLUDE = "include";
    private static final String FILTER = "filter";
    private static final String EXPRESSION = "expression";
    private static final String LOGIC = "logic";
    private static final String RAW = "raw";
    private static final String COMMENT = "comment";
    private static final String CAPTURE = "capture";
    private static final String CYCLE = "cyclOgetDe";
    private static final String SWITCH = "switch";
    private static final String CASE = "case";
    private static final String JSON = "json";
    private static final String COND_SEPARATOR = "\u0000cond\u0000";
    public StringBuilder javaFile = new StringBuilder();
    //Pattern for Enable and Disable Condition for Standard Elements
    Pattern enablePattern = Pattern.compile("(page\\.social_icon_enabled|page\\.navigation_enabled|page\\.logo_enabled|page\\.title_enabled|page\\.caption_enabled|page.search_enabled|page.banner_enabled|page\\.sitename_enabled)");
    StringBuilder mainFile = new StringBuilder();
    StringBuilder macroFile = new StringBuilder();
    public static String fileName = "";

    //for expressions
    String expression = "";
    ArrayList<String> ifCond = new ArrayList<String>();
    boolean condOpr = false;

    String map = "";
    String cond1 = "";
    String assign = "";
    String cycle = "";
    String prevTag = "";
    String html = "";
    String mapId = "";
    String rangeSt = "";
    String rangeEnd = "";

    String filters = "";
    String namedparam = "";

    int inc = 1;
    boolean inExpr = true;
    boolean assignTag = false;
    boolean assignLHS = false;

    boolean ifTag = false;
    boolean forTag = false;
    boolean expressTag = false;
    boolean captureTag = false;
    boolean filterParams = false;
    boolean cycleTag = false;
    boolean caseTag = false;
    boolean switchTag = false;
    boolean mathCtx = false;
    boolean inFilter = false;
    boolean inMacro = false;
    boolean inCall = false;
    boolean inFunCall = false;
    boolean inFunParam = false;
    boolean inMacroArgs = false;
    boolean outExp = false;
    boolean innerBrk = false;
    boolean inFunCallStmt = false;
    boolean isMathAssign = false;
    boolean notStmt = false;
    boolean macroRepeat = false;

    String callParam = "";
    String callFunc = "";
    String argmnts = "";
    String macroName = "";

    ArrayList<String> objNameList = new ArrayList<>();
    ArrayList<String> funParamList = new ArrayList<>();
    ArrayList<String> macroList = new ArrayList<>();

    int loopItrLimit = 1000;

    private static Map dataModel = new HashMap<>();
    private static Map apisModel = new HashMap<>();
    private static boolean annotation = false;

    private static Stack<String> elementStack = new Stack<String>();

    public FaceCodeGenerator(Map model, Map face_apis, boolean annotation) {
        dataModel = model;
        this.annotation = annotation;
        apisModel = face_apis;
    }

    @Override
    public void enterParse(TemplateParser.ParseContext ctx) {

        elementStack = new Stack<>();
        StringBuilder assnStr = new StringBuilder();
        StringBuilder declStr = new StringBuilder();
        mainFile.append("import java.util.Map;\n");
        mainFile.append("import java.util.HashMap;\n");
        mainFile.append("import java.util.ArrayList;\n");
        mainFile.append("import java.util.List;\n");
        mainFile.append("import java.util.Collections;\n");
        mainFile.append("import java.util.Arrays;\n");
        mainFile.append("import org.json.simple.JSONObject;\n");
        mainFile.append("import org.json.simple.JSONArray;\n");
        mainFile.append("import org.json.simple.parser.JSONParser;\n");
        mainFile.append("import org.json.simple.parser.ParseException;\n");
        mainFile.append("import java.lang.reflect.Method;\n");
        mainFile.append("import com.zoho.face.runtime.Filters;\n");
        mainFile.append("import com.zoho.face.runtime.FaceValue;\n");
        mainFile.append("import com.zoho.face.runtime.FaceTemplate;\n");
        mainFile.append("import com.zoho.face.jsonadapter.JSONListAdapter;\n");
        mainFile.append("import com.zoho.face.jsonadapter.JSONMapAdapter;\n");
        mainFile.append("import java.util.logging.Level;\n");
        mainFile.append("import java.util.logging.Logger;\n");

        for (Iterator it = dataModel.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();

            String className = ((Class) entry.getValue()).getName();

            switch (className) {
                case "org.json.JSONObject":
                case "JSONObject":
                    declStr.append("\tFaceValue <Map> " + entry.getKey() + ";\n");
                    assnStr.append("\t" + entry.getKey() + " =new FaceValue <Map>(new JSONMapAdapter((" + className + ")model.get(\"" + entry.getKey() + "\")));\n");
                    break;
                case "org.json.JSONArray":
                case "JSONArray":
                    declStr.append("\tFaceValue <List>" + entry.getKey() + ";\n");
                    assnStr.append("\t" + entry.getKey() + " =new FaceValue <List>(new JSONListAdapter((" + className + ")model.get(\"" + entry.getKey() + "\")));\n");
                    break;
                default:
                    declStr.append("\tFaceValue<" + className + "> " + entry.getKey() + ";\n");
                    assnStr.append("\t" + entry.getKey() + " =new FaceValue<>((" + className + ")model.get(\"" + entry.getKey() + "\"));\n");
            }

        }
        for (Iterator itr = apisModel.entrySet().iterator(); itr.hasNext();) {
            Map.Entry entry = (Map.Entry) itr.next();
            String val = ((Class) entry.getValue()).getName();
            declStr.append("\t" + val + " " + entry.getKey() + ";\n");
            assnStr.append("\t" + entry.getKey() + " = (" + val + ")apis.get(\"" + entry.getKey() + "\");\n");
        }

        mainFile.append("public class " + fileName + " implements FaceTemplate{\n");
        mainFile.append("private static final Logger LOGGER = Logger.getLogger(" + fileName + ".class.getName());");
        mainFile.append("\tStringBuilder templateStr = new StringBuilder();\n");
        mainFile.append("\tMap model;\n");
        mainFile.append(declStr);
        mainFile.append("\npublic " + fileName + "(Map model){\n");
        mainFile.append("\tthis(model, new HashMap());\n");
        mainFile.append("}\n");
        mainFile.append("\npublic " + fileName + "(Map model, Map apis){\n");
        mainFile.append("\tthis.model = model;\n");
        mainFile.append(assnStr);

        mainFile.append("}\n");
        mainFile.append("public String execute(Map model){\n");
        mainFile.append("\ttry{\n");
        mainFile.append("\tFaceValue loop = new FaceValue(new HashMap());\n");
        mainFile.append("\tint counter = 0;\n");
        mainFile.append("\tint offset = 0;\n");
        mainFile.append("\tint step = 1;\n");
    }

    //end of template execute
    @Override
    public void exitParse(TemplateParser.ParseContext ctx) {
        mainFile.append("\t}catch(Exception e){");
        mainFile.append("\tLOGGER.log(Level.SEVERE, \"Exception in Face Template\", e);");
        mainFile.append("\t}");
        mainFile.append("\n\treturn templateStr.toString();\n");
        mainFile.append("\t}");
        mainFile.append(macroFile);
        mainFile.append("\n}");
        javaFile = javaFile.append(mainFile);
    }

//Grammar listener methods.
    @Override
    public void enterOther(TemplateParser.OtherContext ctx) {
        if (!captureTag) {
            if (!"json".equalsIgnoreCase(prevTag)) {
                String text = ctx.getText();

                text = text.replace("\\", "\\\\").replace("\n", "\\n").replace("\"", "\\\"");
                if (text.startsWith("\\n\\n")) {
                    text = text.replaceFirst(Pattern.quote("\\n\\n"), "");
                }
                if (text.startsWith("\\n") && text.endsWith("\\n")) {
                    int index = text.lastIndexOf("\\n");
                    if (index != -1) {
                        text = text.substring(0, index) + "" + text.substring(index + "\\n".length());
                    }
                }
                if (!text.equals("")) {
                    append(ctx.getText());
                }
            }
        } else {
            String text = ctx.getText();

            text = text.replace("\\", "\\\\").replace("\n", "\\n").replace("\"", "\\\"");

            mainFile.append("\ttemplateStr.append(\"" + text + "\");\n");
        }
        prevTag = OTHER;
    }

    @Override
    public void exitOther(TemplateParser.OtherContext ctx) {
    }

    @Override
    public void enterExpressionst(TemplateParser.ExpressionstContext ctx) {
        if (!html.equals("")) {
            mainFile.append("\ttemplateStr.append(\"" + html + "\");\n");
            html = "";
        }
    }

    @Override
    public void enterControlst(TemplateParser.ControlstContext ctx) {
        if (!html.equals("")) {
            mainFile.append("\ttemplateStr.append(\"" + html + "\");\n");
            html = "";
        }
    }

    @Override
    public void enterExpression(TemplateParser.ExpressionContext ctx) {
        expressTag = true;
        prevTag = EXPRESSION;
    }

    @Override
    public void exitExpression(TemplateParser.ExpressionContext ctx) {
        mainFile.append("\ttemplateStr.append(" + expression + ");\n");
        if (!isMathAssign) {
            expression = "";
        }
        map = "";
        expressTag = false;

    }

    //if Expression
    @Override
    public void enterExprValue(TemplateParser.ExprValueContext ctx) {
        map = "";
        if (ifTag) {
            if (!cond1.equals("")) {
                cond1 += COND_SEPARATOR;
            }
            cond1 += "new Filters(";
        } else if (expressTag) {
            expression += "";
        }
    }

    @Override
    public void exitExprValue(TemplateParser.ExprValueContext ctx) {
        if (ifTag) {
            cond1 += map + ")";
            if (!filters.equals("")) {
                cond1 += filters;
            }
            if (!condOpr) {
                cond1 += ".toBoolean()";
                if (!ifCond.isEmpty()) {
                    cond1 += ifCond.remove(ifCond.size() - 1);
                }
                if (notStmt) {
                    cond1 = "!" + cond1;
                    notStmt = false;
                }
                mainFile.append(cond1);
                cond1 = "";
            }
        } else if (assignTag) {
            assign += map;
        } else if (expressTag) {
            if (map.equals("")) {
                expression += map;
            } else {
                expression += map + "";
            }
        }
        if (expressTag) {
            expression += ".toString()";
        }
        map = "";
    }

    @Override
    public void enterOut_expression(TemplateParser.Out_expressionContext ctx) {
        outExp = true;
        String id = ctx.ID().getText();
        mapId = id;

        if (map.equals("")) {
            map += id;
        } else if (inFunCall) {
            map += "," + id;
        }

    }

    @Override
    public void exitOut_expression(TemplateParser.Out_expressionContext ctx) {

        if (outExp) {
            if (assignTag && !inFunCall) {
                map += ")";
            }
            if (inCall) {
                if ("".equals(callParam)) {
                    callParam = map;
                } else {
                    callParam = callParam + ", " + map;
                }
                map = "";
            }
        }
        outExp = false;
    }

    @Override
    public void enterDotExr(TemplateParser.DotExrContext ctx) {
        List oe = ctx.ID();
        for (int i = 0; i < oe.size(); i++) {
            map += ".get(\"" + ctx.ID(i).getText() + "\")";
        }
    }

    //for statements
    public void enterLogictag(TemplateParser.FortagContext ctx) {
        prevTag = LOGIC;
    }

    @Override
    public void enterFortag(TemplateParser.FortagContext ctx) {
        objNameList.add("-1");
        mainFile.append("\n");

    }

    @Override
    public void exitForObj(TemplateParser.ForObjContext ctx) {
        inc++;
        mainFile.append("\t List<String> list" + inc + " = new ArrayList<String>(" + map + ".asMap().keySet());\n");
        mainFile.append("\toffset = 0;\n");
        mainFile.append("\tint limit" + inc + " = list" + inc + ".size();\n");
        mainFile.append("\tstep = 1;\n");
        mainFile.append("\tloop.put(\"length\",limit" + inc + ");\n");
        mainFile.append("\tint counter" + inc + " = 0;\n");
        mainFile.append("\tfor(int i" + inc + "=offset; i" + inc + "<limit" + inc + "; i" + inc + " += step){\n");
        mainFile.append("\tif(i" + inc + ">" + loopItrLimit + "){ break; }\n");
        mainFile.append("\tFaceValue " + ctx.ID(0).getText() + "= new FaceValue(list" + inc + ".get(i" + inc + "));\n");
        mainFile.append("\tFaceValue " + ctx.ID(1).getText() + " = new FaceValue(" + map + ".get(" + ctx.ID(0).getText() + ".toString()));\n");

        mainFile.append("\tloop.put(\"index0\",counter" + inc + ");\n");
        mainFile.append("\tloop.put(\"rindex0\",limit" + inc + "-counter" + inc + ");\n");
        mainFile.append("\tcounter" + inc + "++;\n");
        mainFile.append("\tloop.put(\"index\",counter" + inc + ");\n");
        mainFile.append("\tloop.put(\"odd\", (counter" + inc + "%2 != 0));\n");
        mainFile.append("\tloop.put(\"even\", (counter" + inc + "%2 == 0));\n");
        mainFile.append("\tloop.put(\"rindex\",limit" + inc + "-counter" + inc + ");\n");
        mainFile.append("\tloop.put(\"first\",counter" + inc + " == 1);\n");
        mainFile.append("\tloop.put(\"last\",counter" + inc + " == limit" + inc + ");\n");

        map = "";
    }

    @Override
    public void exitForStat(TemplateParser.ForStatContext ctx) {
        inc++;

        mainFile.append("\tList list" + inc + " = " + map + ".toList();\n");
        mainFile.append("\toffset = 0;\n");
        mainFile.append("\tint limit" + inc + " = list" + inc + ".size();\n");
        mainFile.append("\tstep = 1;\n");
        if (ctx.SLICE() != null) {
            String sliceTxt = ctx.SLICE().getText();
            sliceTxt = sliceTxt.substring(1, sliceTxt.length() - 1);
            String[] splice = sliceTxt.split(":");
            int splSize = splice.length;
            if (splSize > 0) {
                for (int i = 0; i < splSize; i++) {
                    if (i == 0) {
                        if (!splice[i].trim().equals("")) {
                            mainFile.append("offset = " + splice[i].trim() + ";\n");
                        }
                    } else if (i == 1) {
                        if (!splice[i].trim().equals("")) {
                            mainFile.append("limit" + inc + " = " + splice[i].trim() + ";\n");
                        }
                    } else if (i == 2) {
                        if (!splice[i].trim().equals("")) {
                            mainFile.append("step = " + splice[i].trim() + ";\n");
                        }
                    }
                }
            }
        }

        if (ctx.reversed() != null) {
            mainFile.append("\tCollections.reverse(list" + inc + ");\n");
        }
        mainFile.append("\tloop.put(\"length\",limit" + inc + ");\n");
        mainFile.append("\tint counter" + inc + " = 0;\n");
        mainFile.append("\tfor(int i" + inc + "=offset; i" + inc + "<limit" + inc + "; i" + inc + " += step){\n");
        mainFile.append("\tif(i" + inc + ">" + loopItrLimit + "){ break; }\n");
        mainFile.append("FaceValue " + ctx.ID().getText() + " = new FaceValue(list" + inc + ".get(i" + inc + "));");
        objNameList.add(ctx.ID().getText());

        mainFile.append("\tloop.put(\"index0\",counter" + inc + ");\n");
        mainFile.append("\tloop.put(\"rindex0\",limit" + inc + "-counter" + inc + ");\n");
        mainFile.append("\tcounter" + inc + "++;\n");
        mainFile.append("\tloop.put(\"index\",counter" + inc + ");\n");
        mainFile.append("\tloop.put(\"odd\", (counter" + inc + "%2 != 0));\n");
        mainFile.append("\tloop.put(\"even\", (counter" + inc + "%2 == 0));\n");
        mainFile.append("\tloop.put(\"rindex\",limit" + inc + "-counter" + inc + ");\n");
        mainFile.append("\tloop.put(\"first\",counter" + inc + " == 1);\n");
        mainFile.append("\tloop.put(\"last\",counter" + inc + " == limit" + inc + ");\n");
        map = "";
    }

    @Override
    public void enterForElse(TemplateParser.ForElseContext ctx) {
        mainFile.append("\n\t}\n");
        mainFile.append("\tif(loop.get(\"length\").toInteger() == 0){\n");
    }

    @Override
    public void exitFortag(TemplateParser.FortagContext ctx) {
        mainFile.append("\t}\n");
        map = "";
        mainFile.append("\tcounter=0;\n");
        int len = objNameList.size() - 1;
        for (int i = len; i >= 0; i--) {
            if (objNameList.get(i).equals("-1")) {
                objNameList.remove(i);
                break;
            } else {
                objNameList.remove(i);
            }
        }
    }

    @Override
    public void enterForRange(TemplateParser.ForRangeContext ctx) {
        objNameList.add("-1");
        forTag = true;
    }

    @Override
    public void exitRangeSt(TemplateParser.RangeStContext ctx) {
        if (forTag) {
            if (ctx.INT_NUMBER() != null) {
                rangeSt = ctx.INT_NUMBER().getText();
            } else if (ctx.getText() != null) {
                rangeSt = ctx.getText() + ".toInteger()";
            } else {
                rangeSt = map;
            }
        }
        map = "";
    }

    @Override
    public void exitRangeEnd(TemplateParser.RangeEndContext ctx) {
        if (forTag) {
            if (ctx.INT_NUMBER() != null) {
                rangeEnd = ctx.INT_NUMBER().getText();
            } else if (ctx.getText() != null) {
                rangeEnd = ctx.getText() + ".toInteger()";
            } else {
                rangeEnd = map;
            }

        }
        map = "";
    }

    @Override
    public void exitForRange(TemplateParser.ForRangeContext ctx) {
        inc++;
        forTag = false;
        mainFile.append("\tint step" + inc + " = 1;\n");
        if (ctx.INT_NUMBER() != null) {
            mainFile.append("\tstep" + inc + " = " + ctx.INT_NUMBER().getText() + ";\n");
        }

        String assign = ctx.ID().getText();
        mainFile.append("\n");

        mainFile.append("\tint start" + inc + " = (int)" + rangeSt + ";\n");
        mainFile.append("\tint end" + inc + " = (int)" + rangeEnd + ";\n");
        mainFile.append("\tint limit" + inc + " = (end" + inc + "-start" + inc + "+step" + inc + "-1)/step" + inc + ";\n");
        mainFile.append("\tloop.put(\"length\",limit" + inc + ");\n");
        mainFile.append("\tfor(Integer " + assign + " = start" + inc + ";" + assign + " < end" + inc + ";" + assign + " += step" + inc + "){\n");
        mainFile.append("\tif(counter>" + loopItrLimit + "){ break; }\n");
        mainFile.append("\tloop.put(\"index0\",counter);\n");
        mainFile.append("\tloop.put(\"rindex0\",limit" + inc + "-counter);\n");
        mainFile.append("\tcounter++;\n");
        mainFile.append("\tloop.put(\"index\",counter);\n");
        mainFile.append("\tloop.put(\"rindex\",limit" + inc + "-counter);\n");
        mainFile.append("\tloop.put(\"first\",counter == 1);\n");
        mainFile.append("\tloop.put(\"last\",counter == limit" + inc + ");\n");
        int len = objNameList.size() - 1;
        for (int i = len; i >= 0; i--) {
            if (objNameList.get(i).equals("-1")) {
                objNameList.remove(i);
                break;
            } else {
                objNameList.remove(i);
            }
        }
    }

    @Override
    public void exitForloop(TemplateParser.ForloopContext ctx) {
        mainFile.append("\n\t}\n");

        mainFile.append("\tcounter=0;\n");
    }

    @Override
    public void enterInclude(TemplateParser.IncludeContext ctx
    ) {
        prevTag = INCLUDE;
    }

    @Override
    public void enterStrkeyword(TemplateParser.StrkeywordContext ctx) {
        String text = ctx.getText();
        if (cycleTag) {
            if (cycle.equals("")) {
                cycle += "\"" + text + "\"";
            } else {
                cycle += ",\"" + text + "\"";
            }
        }
        if (inFunParam) {
            map = "";
            map = "\"" + text + "\"";
        }
    }

    //include tag
    @Override
    public void enterIdkeyword
    (TemplateParser.IdkeywordContext ctx
    ) {
        inc++;
        String fileName = ctx.getText();
        mainFile.append("\ttry{\n");
        mainFile.append("\ttemplateStr.append(new " + fileName + "(model).execute(model));\n");
        mainFile.append("\t}catch(Exception e){\n");
        mainFile.append("\tLOGGER.log(Level.SEVERE, \"Exception in Face Template\", e);\n");
        mainFile.append("\t}\n");
    }

    //indexing like data[idx]
    @Override
    public void enterIndexes
    (TemplateParser.IndexesContext ctx
    ) {
        String val = ctx.getText();
        String[] sqr_vals = val.replaceFirst("\\[", "").split("\\[");
        if (sqr_vals.length == 1) {
            val = val.replace("[", "").replace("]", "");
            if (val.contains(".")) {
                map += ".get(" + val.split("\\.")[0];
            } else {
                if (innerBrk) {
                    map += ".get(\"" + val + "\"";
                } else {
                    map += ".get(" + val;
                }
            }
        } else {
            innerBrk = true;
            map += ".get(" + sqr_vals[0].replace("[", "").replace("]", "");
        }

    }

    @Override
    public void exitIndexes
    (TemplateParser.IndexesContext ctx
    ) {
        map += ")";
    }

    @Override
    public void enterNamedparamExpression(TemplateParser.NamedparamExpressionContext ctx) {
        if (namedparam.equals("")) {
            namedparam = ctx.getText();
        } else {
            namedparam += "," + ctx.getText();
        }
    }

    @Override
    public void enterStringExpression(TemplateParser.StringExpressionContext ctx
    ) {
        String exprStr = ctx.getText();
        elementStack.push("new FaceValue(\"" + exprStr + "\")");
        if (ifTag) {
            if (filterParams) {
                filters += "\"" + ctx.getText() + "\",";
                if (map.equals("")) {
                    cond1 += "\"" + ctx.getText() + "\",";
                }
            } else {
                if (!cond1.equals("")) {
                    cond1 += COND_SEPARATOR;
                }
                cond1 += "new Filters(new FaceValue(\"" + ctx.String().getText() + "\"))";
            }
        } else if (assignTag) {
            if (filterParams) {
                assign += "new FaceValue(" + "\"" + ctx.getText() + "\"),";
            } else {
                assign += "\"" + ctx.String().getText() + "\")";
            }
        } else if (expressTag) {
            if (filterParams) {
                if (!expression.endsWith("(") && !expression.endsWith(",")) {
                    expression += ",\"" + ctx.getText() + "\",";
                } else {
                    expression += "\"" + ctx.getText() + "\",";
                }
            } else {
                expression += "new Filters(new FaceValue(\"" + ctx.String().getText() + "\"))";
            }
        } else if (caseTag) {
            mainFile.append("\"" + ctx.String().getText() + "\":\n");
        }
    }

    @Override
    public void exitStringExpression(TemplateParser.StringExpressionContext ctx
    ) {
        if (assignTag) {
            if (!filterParams) {
                cond1 += ".toObject()";
            }
        } else if (expressTag) {
            if (!filterParams) {
                expression += ".toString()";
            }
        }
    }

    @Override
    public void enterParams(TemplateParser.ParamsContext ctx) {
        filterParams = true;
    }

    @Override
    public void exitParams(TemplateParser.ParamsContext ctx) {
        filterParams = false;
    }

    @Override
    public void enterBoolExpression(TemplateParser.BoolExpressionContext ctx
    ) {
        String boolStr = ctx.Bool().getText();
        if (ifTag) {
            if (!cond1.equals("")) {
                cond1 += COND_SEPARATOR;
            }
            cond1 += "new Filters(new FaceValue(" + boolStr + "))";
        } else if (expressTag) {
            expression += "\tnew Filters(new FaceValue(" + boolStr + "))";
        } else if (assignTag) {
            assign += (boolStr + ")");
        }

    }

    @Override
    public void enterIdentifierExpression(TemplateParser.IdentifierExpressionContext ctx
    ) {
        String exprStr = ctx.ID().getText();
        elementStack.push(exprStr);
        if (ifTag) {
            if (!cond1.equals("")) {
                cond1 += COND_SEPARATOR;
            }
            cond1 += "new Filters(new FaceValue(" + exprStr + "))";
        } else if (expressTag) {
            expression += "\t" + exprStr;
        } else if (assignTag) {
            if (!prevTag.equals(FILTER)) {
                prevTag = IDENTIFIER;
            }
            if (exprStr.equals("null")) {
                expression = "(Object)null";
            } else {
                expression = exprStr;
            }
            assign += (expression);
        }
    }

    @Override
    public void exitIdentifierExpression(TemplateParser.IdentifierExpressionContext ctx) {
        if (assignTag) {
            cond1 += ".toObject()";
        } else if (expressTag) {
            if (!filterParams) {
                expression += ".toString()";
            }
        } else if (ifTag) {
            if (!condOpr) {
                cond1 += ".toBoolean()";
                mainFile.append(cond1);
                cond1 = (ifCond.isEmpty()) ? "" : mainFile.append(ifCond.remove(ifCond.size() - 1)).toString();
                cond1 = "";
            }
        }
    }
//filter methods

    @Override
    public void enterFilter(TemplateParser.FilterContext ctx) {
        inFilter = true;
        String filter = ctx.ID().getText();
        if (assignTag) {
            assign = assign.replace("new FaceValue", "new Filters(new FaceValue");
            if (prevTag.equals(IDENTIFIER)) {
                assign += "))." + filter + "(";
                prevTag = FILTER;
            } else if (!map.equals("")) {
                assign += map + ")." + filter + "(";
                map = "";
            } else {
                assign += ")." + filter + "(";
            }
        } else if (ifTag) {
            filters = "." + filter + "(";
            if (map.equals("")) {
                cond1 += "." + filter + "(";
            }
        } else if (expressTag) {
            if (!map.equals("")) {
                expression = "new Filters(" + expression + map + ")." + filter + "(";
                map = "";
            } else {
                expression = "new Filters(" + expression + ")." + filter + "(";
            }
        }
    }

    @Override
    public void exitFilter(TemplateParser.FilterContext ctx) {
        inFilter = false;
        if (assignTag) {
            if (assign.substring(assign.length() - 1, assign.length()).equals(",")) {
                assign = assign.substring(0, assign.length() - 1);
            }
            if (namedparam.equals("")) {
                assign += ").toFaceValue()";
            } else {
                assign += "\"" + namedparam + "\").toFaceValue()";
            }
        } else if (ifTag) {
            if (filters.substring(filters.length() - 1, filters.length()).equals(",")) {
                filters = filters.substring(0, filters.length() - 1);
            }
            if (map.equals("")) {
                cond1 += ")";
            }
            if (namedparam.equals("")) {
                filters += ")";
            } else {
                filters += "\"" + namedparam + "\")";
            }
        } else if (expressTag) {
            if (expression.substring(expression.length() - 1, expression.length()).equals(",")) {
                expression = expression.substring(0, expression.length() - 1);
            }

            if (namedparam.equals("")) {
                expression += ")";
            } else {
                expression += "\"" + namedparam + "\")";
            }
        }
        namedparam = "";
    }

//expressions
    @Override
    public void enterEqExpression(TemplateParser.EqExpressionContext ctx) {
        if (ifTag) {
            condOpr = true;
        }
    }

    @Override
    public void exitEqExpression(TemplateParser.EqExpressionContext ctx
    ) {
        if (ifTag) {
            String[] exprs = cond1.split(COND_SEPARATOR);
            cond1 = exprs[0] + ".equalExp(" + exprs[1] + ")";
            mainFile.append(cond1);
            cond1 = (ifCond.isEmpty()) ? "" : mainFile.append(ifCond.remove(ifCond.size() - 1)).toString();
            cond1 = "";
        }
        condOpr = false;
    }

    @Override
    public void enterNotExpression(TemplateParser.NotExpressionContext ctx) {
        notStmt = true;
    }

    @Override
    public void exitNotExpression(TemplateParser.NotExpressionContext ctx) {
        notStmt = false;
    }

    @Override
    public void enterNotEqExpression(TemplateParser.NotEqExpressionContext ctx) {
        if (ifTag) {
            condOpr = true;
        }
    }

    @Override
    public void exitNotEqExpression(TemplateParser.NotEqExpressionContext ctx
    ) {
        String[] exprs = cond1.split(COND_SEPARATOR);
        cond1 = exprs[0] + ".notEqualExp(" + exprs[1] + ")";
        mainFile.append(cond1);
        cond1 = (ifCond.isEmpty()) ? "" : mainFile.append(ifCond.remove(ifCond.size() - 1)).toString();
        cond1 = "";
        condOpr = false;
    }

    @Override
    public void enterGtExpression(TemplateParser.GtExpressionContext ctx
    ) {
        if (ifTag) {
            condOpr = true;
        }
    }

    @Override
    public void exitGtExpression(TemplateParser.GtExpressionContext ctx
    ) {
        String[] exprs = cond1.split(COND_SEPARATOR);
        cond1 = exprs[0] + ".gtExp(" + exprs[1] + ")";
        mainFile.append(cond1);
        cond1 = (ifCond.isEmpty()) ? "" : mainFile.append(ifCond.remove(ifCond.size() - 1)).toString();
        cond1 = "";
        condOpr = false;
    }

    @Override
    public void enterLtExpression(TemplateParser.LtExpressionContext ctx) {
        if (ifTag) {
            condOpr = true;
        }
    }

    @Override
    public void exitLtExpression(TemplateParser.LtExpressionContext ctx
    ) {
        String[] exprs = cond1.split(COND_SEPARATOR);
        cond1 = exprs[0] + ".ltExp(" + exprs[1] + ")";
        mainFile.append(cond1);
        cond1 = (ifCond.isEmpty()) ? "" : mainFile.append(ifCond.remove(ifCond.size() - 1)).toString();
        cond1 = "";
        condOpr = false;
    }

    public void enterGtEqExpression(TemplateParser.GtEqExpressionContext ctx
    ) {
        if (ifTag) {
            condOpr = true;
        }
    }

    @Override
    public void exitGtEqExpression(TemplateParser.GtEqExpressionContext ctx
    ) {
        String[] exprs = cond1.split(COND_SEPARATOR);
        cond1 = exprs[0] + ".gtEqExp(" + exprs[1] + ")";
        mainFile.append(cond1);
        cond1 = (ifCond.isEmpty()) ? "" : mainFile.append(ifCond.remove(ifCond.size() - 1)).toString();
        cond1 = "";
        condOpr = false;
    }

    public void enterLtEqExpression(TemplateParser.LtEqExpressionContext ctx
    ) {
        if (ifTag) {
            condOpr = true;
        }
    }

    @Override
    public void exitLtEqExpression(TemplateParser.LtEqExpressionContext ctx
    ) {
        String[] exprs = cond1.split(COND_SEPARATOR);
        cond1 = exprs[0] + ".ltEqExp(" + exprs[1] + ")";
        mainFile.append(cond1);
        cond1 = (ifCond.isEmpty()) ? "" : mainFile.append(ifCond.remove(ifCond.size() - 1)).toString();
        cond1 = "";
        condOpr = false;
    }

    @Override
    public void enterInExpression(TemplateParser.InExpressionContext ctx) {
        if (ifTag) {
            condOpr = true;
        }
    }

    @Override
    public void exitInExpression(TemplateParser.InExpressionContext ctx
    ) {
        String[] exprs = cond1.split(COND_SEPARATOR);
        cond1 = exprs[0] + ".contains(" + exprs[1] + ")";
        mainFile.append(cond1);
        cond1 = (ifCond.isEmpty()) ? "" : mainFile.append(ifCond.remove(ifCond.size() - 1)).toString();
        cond1 = "";
        condOpr = false;
    }

    @Override
    public void enterAndExpression(TemplateParser.AndExpressionContext ctx
    ) {
        ifCond.add(" && ");
    }

    @Override
    public void exitAndExpression(TemplateParser.AndExpressionContext ctx
    ) {
        if (!cond1.equals("") && !ifCond.isEmpty()) {
            String[] exprs = cond1.split(COND_SEPARATOR);
            String last = ifCond.remove(ifCond.size() - 1);
            if (last.equals(" && ")) {
                cond1 = exprs[0] + ".toBoolean() && " + exprs[1] + ".toBoolean()";
            }
        }
    }

    @Override
    public void enterOrExpression(TemplateParser.OrExpressionContext ctx
    ) {
        ifCond.add(" || ");
    }

    @Override
    public void exitOrExpression(TemplateParser.OrExpressionContext ctx
    ) {
        if (!cond1.equals("") && !ifCond.isEmpty()) {
            String[] exprs = cond1.split(COND_SEPARATOR);
            String last = ifCond.remove(ifCond.size() - 1);
            if (last.equals(" || ")) {
                cond1 = exprs[0] + ".toBoolean() || " + exprs[1] + ".toBoolean()";
            }
        }
    }

//if tag
    @Override
    public void enterIfStat(TemplateParser.IfStatContext ctx
    ) {
        ifTag = true;
        cond1 = "";
        Pattern pattern2 = enablePattern;
        Matcher m2 = pattern2.matcher(ctx.ifCond().eval().getText());
        filters = "";
        mainFile.append("\tif(");
        objNameList.add("-1");
    }

    @Override

    public void exitIfCond(TemplateParser.IfCondContext ctx
    ) {
        if (!cond1.equals("")) {
            mainFile.append(cond1);
        }
        mainFile.append("){\n");
        ifTag = false;
        cond1 = "";

        Matcher nestedDivs = enablePattern.matcher(ctx.eval().getText());
        if (nestedDivs.find()) {
            mainFile.append("\ttemplateStr.append(\"<script type='text/wrapper' data-attr='" + nestedDivs.group() + "_start'></script>\");\n");
        }
    }

    @Override
    public void exitElifCond(TemplateParser.ElifCondContext ctx
    ) {
        if (!cond1.equals("")) {
            mainFile.append(cond1);
        }
        mainFile.append("){\n");
        ifTag = false;
        cond1 = "";

        Matcher nestedDivs = enablePattern.matcher(ctx.eval().getText());
        if (nestedDivs.find()) {
            mainFile.append("\ttemplateStr.append(\"<script type='text/wrapper' data-attr='" + nestedDivs.group() + "_start'></script>\");\n");
        }
    }

    @Override
    public void exitIfStat(TemplateParser.IfStatContext ctx
    ) {
        Matcher nestedDivs = enablePattern.matcher(ctx.ifCond().eval().getText());
        if (nestedDivs.find()) {
            mainFile.append("\ttemplateStr.append(\"<script type='text/wrapper' data-attr='" + nestedDivs.group() + "_end'></script>\");\n");
        }
        mainFile.append("\t}\n");
        int len = objNameList.size() - 1;
        for (int i = len; i >= 0; i--) {
            if (objNameList.get(i).equals("-1")) {
                objNameList.remove(i);
                break;
            } else {
                objNameList.remove(i);
            }
        }

    }

    @Override
    public void enterElifStat
    (TemplateParser.ElifStatContext ctx
    ) {
        ifTag = true;
        cond1 = "";
        filters = "";
        mainFile.append("\telse if(");
        objNameList.add("-1");
    }

    @Override
    public void exitElifStat
    (TemplateParser.ElifStatContext ctx
    ) {
        Matcher nestedDivs = enablePattern.matcher(ctx.elifCond().eval().getText());
        if (nestedDivs.find()) {
            mainFile.append("\ttemplateStr.append(\"<script type='text/wrapper' data-attr='" + nestedDivs.group() + "_end'></script>\");\n");
        }
        mainFile.append("\t}\n");
        int len = objNameList.size() - 1;
        for (int i = len; i >= 0; i--) {
            if (objNameList.get(i).equals("-1")) {
                objNameList.remove(i);
                break;
            } else {
                objNameList.remove(i);
            }
        }
    }

    @Override
    public void enterElseStat
    (TemplateParser.ElseStatContext ctx
    ) {
        mainFile.append("\telse{\n");
    }

    @Override
    public void enterDefaultCaseStat
    (TemplateParser.DefaultCaseStatContext ctx
    ) {
        mainFile.append("\tdefault:\n");
    }

    @Override
    public void exitElseStat
    (TemplateParser.ElseStatContext ctx
    ) {
        mainFile.append("\t}\n");
    }

    //variable assignment
    @Override
    public void enterAssignVar
    (TemplateParser.AssignVarContext ctx
    ) {
        assign = "";
        assignTag = true;
        List oe = ctx.ID();
        String strMap = ctx.ID(0).getText();
        boolean newFaceFlag = true;
        for (int i = 1; i < oe.size(); i++) {
            assignLHS = true;
            if (i == oe.size() - 1) {
                newFaceFlag = false;
                strMap += ".put(\"" + ctx.ID(i).getText() + "\",";
            } else {
                strMap += ".get(\"" + ctx.ID(i).getText() + "\")";
            }

        }
        if (newFaceFlag) {
            strMap += "=new FaceValue (";
        }
        if (!objNameList.contains(ctx.ID(0).getText()) && newFaceFlag) {
            if (newFaceFlag) {
                assign = ("FaceValue ") + strMap;
                objNameList.add(ctx.ID(0).getText());
            }
        } else {
            assign = strMap;
        }
    }

    @Override
    public void enterLookup(TemplateParser.LookupContext ctx) {
        assign += ".get(";
    }

    @Override
    public void exitLookup(TemplateParser.LookupContext ctx) {
        assign += ")";
    }

    @Override
    public void enterNumberExpression
    (TemplateParser.NumberExpressionContext ctx
    ) {
        String text = ctx.INT_NUMBER() != null ? ctx.INT_NUMBER().getText() : ctx.FLOAT_NUMBER().getText();
        if (assignTag) {
            if (filterParams) {
                assign += "new FaceValue(" + text + "),";
            } else {
                if (!"identifier".equalsIgnoreCase(prevTag)) {
                    assign += (text + ")");
                }
            }
        } else if (ifTag) {
            if (filterParams) {
                filters += ",";
                if (map.equals("")) {
                    cond1 += text + ",";
                }

            } else {
                if (!cond1.equals("")) {
                    cond1 += COND_SEPARATOR;
                }
                cond1 += "new Filters(new FaceValue(" + text + "))";
            }
        } else if (expressTag) {
            if (filterParams) {
                expression += text + ",";
            } else if (!mathCtx) {
                expression += ("new Filters(new FaceValue(" + text + "))");
            }
        } else if (caseTag) {
            mainFile.append("\"" + text + "\":\n");
        }
    }

    @Override
    public void exitNumberExpression
    (TemplateParser.NumberExpressionContext ctx
    ) {
        if (assignTag) {
            if (!filterParams) {
                cond1 += ".toObject()";
            }
        } else if (expressTag) {
            if (!filterParams) {
                if (!mathCtx) {
                    expression += ".toObject()";
                }
            }
        }
    }

    // previous Tags: identifier filter others
    @Override
    public void exitAssignStmt
    (TemplateParser.AssignStmtContext ctx
    ) {

        assignLHS = false;
        if (assign.startsWith("java.lang.String ")) {
            assign += (".toString();");
        } else if (assign.split(" ")[0].startsWith("Map")) {
            assign += (".asMap();");
        } else if (assign.split(" ")[0].startsWith("List")) {
            assign += (".asList();");
        } else if (prevTag.equals(IDENTIFIER) || prevTag.equals(FILTER)) {
            if (isMathAssign) {
                assign = assign.split("=")[0] + "=new FaceValue(" + expression + "";
                isMathAssign = false;
            }

            if (prevTag.equals(FILTER)) {
                assign += (";");
            } else {
                assign += (");");
            }

            prevTag = "";
            expression = "";
        } else if (prevTag.equals(JSON)) {
            assign = assign + "); \n" + "\t}catch (Exception e){\n" + "\t\tLOGGER.log(Level.INFO, \"Exception in Face Template\", e);\n"
                    + "\t}";
            prevTag = "";

        } else {
            assign += (";");
        }
        mainFile.append("\t" + assign + "\n");
        assign = "";
        assignTag = false;
        inExpr = true;
    }

    @Override
    public void enterRaw
    (TemplateParser.RawContext ctx
    ) {
        prevTag = RAW;
    }

    @Override
    public void enterRaw_tag_body(TemplateParser.Raw_tag_bodyContext ctx) {
        mainFile.append("\ttemplateStr.append(\"" + ctx.getText()
                .replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\");\n");
    }

    @Override
    public void enterComment
    (TemplateParser.CommentContext ctx
    ) {
        prevTag = COMMENT;
    }

    @Override
    public void enterComment_body
    (TemplateParser.Comment_bodyContext ctx
    ) {
        if (prevTag.equalsIgnoreCase("comment")) {
            prevTag = "";
        }
    }

    @Override
    public void enterCapture
    (TemplateParser.CaptureContext ctx
    ) {
        captureTag = true;
        mainFile.append("\tStringBuilder main_templateStr_" + ctx.ID().getText() + " = templateStr;\n");
        mainFile.append("\ttemplateStr = new StringBuilder();\n");
        prevTag = CAPTURE;
    }

    @Override
    public void exitCapture
    (TemplateParser.CaptureContext ctx
    ) {
        mainFile.append("\tFaceValue " + ctx.ID().getText() + "= new FaceValue(templateStr.toString());\n");

        objNameList.add(ctx.ID().getText());
        mainFile.append("\ttemplateStr = main_templateStr_" + ctx.ID().getText() + ";\n");
        captureTag = false;
    }

    @Override
    public void enterCycle
    (TemplateParser.CycleContext ctx
    ) {
        inc++;
        inc++;
        cycle = "";
        cycleTag = true;
        mainFile.append("\tArrayList cycle" + inc + " = new ArrayList(Arrays.asList(");
        prevTag = CYCLE;
    }

    @Override
    public void exitCycle
    (TemplateParser.CycleContext ctx
    ) {
        mainFile.append(cycle + "));\n");
        mainFile.append("\ttemplateStr.append(cycle" + inc + ".get(counter++%cycle" + inc + ".size()));\n");
        cycle = "";
        cycleTag = false;

    }

    @Override
    public void enterCasestart(TemplateParser.CasestartContext ctx) {
        switchTag = true;
        prevTag = SWITCH;
    }

    @Override
    public void exitCasestart(TemplateParser.CasestartContext ctx
    ) {
        String strMap = ctx.ID(0).getText();
        List oe = ctx.ID();
        for (int i = 1; i < oe.size(); i++) {
            strMap += ".get(\"" + ctx.ID(i).getText() + "\")";
        }
        mainFile.append("\tswitch((" + strMap + ").toString()){\n");
    }

    @Override
    public void exitCasetag(TemplateParser.CasetagContext ctx
    ) {
        switchTag = false;
        mainFile.append("\t}\n");
    }

    @Override
    public void enterWhenStat(TemplateParser.WhenStatContext ctx) {
        caseTag = true;
        mainFile.append("\tcase ");
        prevTag = CASE;
        objNameList.add("-1");
    }

    @Override
    public void exitWhenStat(TemplateParser.WhenStatContext ctx
    ) {
        caseTag = false;
        mainFile.append("\tbreak;\n");
        int len = objNameList.size() - 1;
        for (int i = len; i >= 0; i--) {
            if (objNameList.get(i).equals("-1")) {
                objNameList.remove(i);
                break;
            } else {
                objNameList.remove(i);
            }
        }
    }

    @Override
    public void enterBreakTag(TemplateParser.BreakTagContext ctx) {
    }

//for maths
    
    @Override
    public void enterAddExpression
    (TemplateParser.AddExpressionContext ctx
    ) {
        startArithmeticExpression();
    }

@Override
public void enterSubtractExpression(TemplateParser.SubtractExpressionContext ctx) {
    startArithmeticExpression();
}

@Override
public void enterMultiplyExpression(TemplateParser.MultiplyExpressionContext ctx) {
    startArithmeticExpression();

}

@Override
public void enterDivideExpression(TemplateParser.DivideExpressionContext ctx) {
    startArithmeticExpression();

}

@Override
public void enterPowerExpression(TemplateParser.PowerExpressionContext ctx) {
    startArithmeticExpression();

}

@Override
public void enterModulusExpression(TemplateParser.ModulusExpressionContext ctx) {
    startArithmeticExpression();

}

void startArithmeticExpression() {
    LOGGER.log(Level.INFO, ">>>>>" + expression);

}

@Override
public void exitAddExpression
(TemplateParser.AddExpressionContext ctx
){
        if(!expression.equals("") && expression.contains(".plus")){
        expression="new Filters("+expression+").plus("+ctx.eval(1).getText()+")";
        }else{
        expression="new Filters(new FaceValue("+ctx.eval(0).getText()+")).plus("+ctx.eval(1).getText()+")";
        }
        endArithmeticExpression();
        }

        @Override
public void exitSubtractExpression
        (TemplateParser.SubtractExpressionContext ctx
        ) {
        expression = "new Filters(new FaceValue(" + ctx.eval(0).getText() + ")).minus(" + ctx.eval(1).getText() + ")";
        endArithmeticExpression();
        }

        @Override
public void exitMultiplyExpression
        (TemplateParser.MultiplyExpressionContext ctx
        ) {
        expression = "new Filters(new FaceValue(" + ctx.eval(0).getText() + ")).multiply(" + ctx.eval(1).getText() + ")";
        endArithmeticExpression();
        }

        @Override
public void exitDivideExpression
        (TemplateParser.DivideExpressionContext ctx
        ) {
        expression = "new Filters(new FaceValue(" + ctx.eval(0).getText() + ")).divide(" + ctx.eval(1).getText() + ")";
        endArithmeticExpression();
        }

        @Override
public void exitPowerExpression
        (TemplateParser.PowerExpressionContext ctx
        ) {
        expression = "new Filters(new FaceValue(" + ctx.eval(0).getText() + ")).power(" + ctx.eval(1).getText() + ")";
        endArithmeticExpression();
        }

        @Override
public void exitModulusExpression
        (TemplateParser.ModulusExpressionContext ctx
        ) {
        expression = "new Filters(new FaceValue(" + ctx.eval(0).getText() + ")).modulo(" + ctx.eval(1).getText() + ")";
        endArithmeticExpression();
        }

        void endArithmeticExpression() {
        }

        public String getOperationString(char op) {
        String opString = "";
        switch (op) {
        case '+':
        opString = "plus";
        break;

        case '-':
        opString = "minus";
        break;

        case '*':
        opString = "multiply";
        break;
        case '/':
        opString = "divide";
        break;
        case '%':
        opString = "modulo";
        break;

        case '^':
        opString = "power";
        break;

        default:
        break;
        }
        return opString;
        }

        @Override
public void enterFunparam(TemplateParser.FunparamContext ctx) {
        inFunParam = true;
        }

/**
 *
 * @param ctx jsonlex context
 */
@Override
public void enterJsonlex(TemplateParser.JsonlexContext ctx) {

        prevTag = "json";
        }

@Override
public void exitJsonlex(TemplateParser.JsonlexContext ctx) {

        String json_text = ctx.getText().replace("\"", "\\\"");
        String[] split_tokens = json_text.split(",");
        for (String key_value
                : split_tokens) {
        String[] value_tokes = key_value.split(":");
        if (value_tokes.length > 1) {
        for (int j = 1; j < value_tokes.length; j += 2) {
        String _value = value_tokes[j].replace("{", "").replace("}", "").replace("[", "").replace("]", "").trim();

        if (!_value.startsWith("\"") && !_value.endsWith("\"")) {
        if (!_value.matches("^[+-]?\\d*\\.\\d+$|^[+-]?\\d+(\\.\\d*)?$")) {
        String[] strings = json_text.split("(?<=[:\\[{,])" + Pattern.quote(_value) + "(?=[,}\\]])", 2);
        String final_text = strings[0] + "\\\"\"+" + _value + ".toString()+" + "\"\\\"" + strings[1];
        json_text = final_text;
        }
        }
        }
        }
        }
        if (assignTag)

        {
        String[] split_val = assign.split("=");
        String type_var = "JSONObject";
        if (json_text.startsWith("["))

        {
        type_var = "JSONArray";
        }
        if (json_text.endsWith("%}"))

        {
        json_text = json_text.replace("%}", "");
        }

        assign = split_val[0] + "=null;\n"
        + "\ttry{ \n"
        + "\t\tJSONParser parser = new JSONParser();\n"
        + "\t\t String str_val=\"" + json_text + "\";\n"
        + "\t\t" + split_val[0].replace("FaceValue", "") + "=" + split_val[1] + "(" + type_var + ")parser.parse(str_val)";
        prevTag = "json";
        }

        }

        @Override
public void exitFunparam(TemplateParser.FunparamContext ctx
        ) {
        if (ctx.INT_NUMBER() != null) {
        String intNum = ctx.INT_NUMBER().getText();
        funParamList.add("new FaceValue(" + intNum + ")");
        } else if (ctx.FLOAT_NUMBER() != null) {
        String floatNum = ctx.FLOAT_NUMBER().getText();
        funParamList.add("new FaceValue(" + floatNum + ")");
        } else if (ctx.FLT_NUMBER() != null) {
        String fltNum = ctx.FLT_NUMBER().getText();
        funParamList.add("new FaceValue(" + fltNum + ")");
        } else {
        funParamList.add(map);
        map = "";
        }
        inFunParam = false;
        }

        @Override
public void enterFuncallstmt
        (TemplateParser.FuncallstmtContext ctx
        ) {
        inFunCallStmt = true;
        }

//funcall methods to call API objects from templates
@Override
public void enterFuncall
(TemplateParser.FuncallContext ctx
){
        funParamList.add("-1");
        inFunCall = true;
        }

@Override
public void exitFuncall
(TemplateParser.FuncallContext ctx
){
        String objName = ctx.ID(0).getText();
        String methodName = ctx.ID(1).getText();
        String params = "";
        try {

        Class<?> className = (Class) apisModel.get(objName);
        Class<?> returnCls = null;
        Method[] methods = className.getMethods();
        Method curMethod = null;

        for (Method method : methods) {

        if (method.getName().equalsIgnoreCase
        (methodName)) {
        returnCls = method.getReturnType();
        curMethod = method;
                }
        }

        FaceFunction faceFunction = returnCls.getAnnotation(FaceFunction.class);
        boolean annotationFlag = false;
        if (faceFunction != null) {
        annotationFlag = true;
        assign = assign.replace("new FaceValue (", "");
        assign = assign.replace("FaceValue", "");
        String newObjName = assign.replace
        ("=", "");
        newObjName =newObjName.trim();
        assign = returnCls.getName() + " " + assign;
        apisModel.put(newObjName, returnCls);
        } else if (returnCls.getName().equals
        (void.class.getName())) {

        assign = assign.replace("new FaceValue (", "");
        String void_assign = assign + "null;";
        assign = assign.replace("FaceValue", "");
        String newObjName = assign.replace
        ("=", "");
        newObjName =newObjName.trim();
        if (!newObjName.equals("") && newObjName != null) {
        annotationFlag = true;
        assign = void_assign;
}

                } else if (!(returnCls.getName().equals(Map.class.getName())
                || returnCls.getName().equals(java.util.List.class.getName())
                || returnCls.getName().equals(Integer.class.getName())
                || returnCls.getName().equals(String.class.getName())
                || returnCls.getName().equals(FaceValue.class.getName()))) {
                throw new MethodNotSupported("My one time exception with some message!");
                }
                if (inFunCall) {
                params = getParams();

                if (expressTag) {
                expression += objName + "." + methodName + "(" + params + ")";
                } else if (annotationFlag | inFunCallStmt) {
                assign += objName + "." + methodName + "(" + params + ")";
                } else {
                assign += objName + "." + methodName + "(" + params + "))";
                }

                }
                inFunCall = false;
                } catch (Exception ex) {
                LOGGER.log(Level.SEVERE, "Exception in exitFunCall", ex);
                } finally {
                if (expressTag && "".equals(expression)) {
                params = getParams();
                expression += objName + "." + methodName + "(" + params + ")";
                } else if (!expressTag && "".equals(assign)) {
                params = getParams();
                assign += objName + "." + methodName + "(" + params + ")";
                }
                }
                }

                public String getParams()
        {
        int len = funParamList.size() - 1;
                String params = "";
        for(int i = len;i>=0;i--)

        {
        if (funParamList.get(i).equals("-1")) {
        funParamList.remove
        (i);
        break;
                } else {
                if (i == len) {
                if ((funParamList.get(i).startsWith
        ("\"") && funParamList.get(i).endsWith("\""))) {
        params = "new FaceValue(" + funParamList.get(i) + ")";
        } else {
        params = funParamList.get(i);

        }
                } else {
                if ((funParamList.get(i).startsWith("\"") && funParamList.get(i).endsWith("\""))) {
                params = "new FaceValue(" + funParamList.get(i) + ")," + params;
                } else {
                params = funParamList.get(i) + ',' + params;
                }
                }
                funParamList.remove(
                i);
                }
                }
                return params;
        }

        public void append(String str

        
        
        
)
        {
                str = str.replace("\\", "\\\\").replace("\n", "\\n").replace("\"", "\\\"");

        int len = str.length();
                int window_size = 50000;
                int written = 0;

                int get_len;
        while (written < len)
        {
                int len_left = len - written;
                if (len_left > window_size)
        {
                get_len = window_size;
                } else

        {
                get_len = len_left;
                }

        // take one more character when the chunk would end inside an escape, after an odd run of backslashes
        int backslashes = 0;
        while (backslashes < get_len && str.charAt(written + get_len - 1 - backslashes) == '\\')
        {
                backslashes++;
                }
        if (backslashes % 2 == 1)
        {
                get_len++;
                }
        mainFile.append("\ttemplateStr.append(\""
                + str.substring(written, written + get_len) + "\");\n");
                written += get_len;
                }
        }

    @Override
    public void exitFuncallstmt
    (TemplateParser.FuncallstmtContext ctx
    ) {
        mainFile.append("\t" + assign + ";\n");
        assign = "";
        inFunCallStmt = false;
    }

    @Override
    public void enterMacrocall
    (TemplateParser.MacrocallContext ctx
    ) {
        callFunc = ctx.ID().getText();
        callParam = "";
        inCall = true;
    }

    @Override
    public void exitMacrocall
    (TemplateParser.MacrocallContext ctx
    ) {
        callFunc = callFunc + "(" + callParam + ")";
        mainFile.append("\ttemplateStr.append(" + callFunc + ");\n");
        callFunc = "";
        callParam = "";
        inCall = false;
    }

    @Override
    public void enterMacro
    (TemplateParser.MacroContext ctx
    ) {
        inMacro = true;
        macroName = ctx.ID().getText();
        objNameList.add
        ("-1");
        if (macroList.contains
        (macroName)) {
        macroRepeat = true;
        } else {
        macroList.add(macroName);
        }

        }

        @Override
public void exitMacro
        (TemplateParser.MacroContext ctx
        ) {
        if
        (inMacro) {
        mainFile.append("\n return templateStr.toString(); \n}");
        if (!macroRepeat) {
        macroFile = macroFile.append(mainFile);
        }
        mainFile = new StringBuilder
        ();
        macroRepeat = false;
        inMacro = false;
        int len = objNameList.size() - 1;
        for (int i =
        len;
        i >= 0;
        i--)
        {
        if (objNameList.get(i).equals
        ("-1")) {
        objNameList.remove
        (i);
        break;
                } else {
                objNameList.remove
        (i);
                }
                }
        }
        }

        @Override
public void enterMacroarg
        (TemplateParser.MacroargContext ctx
        ) {
        if
        (inMacroArgs) {
        List macroList = ctx.ID
        ();
        String sepertr = ",";
        if ("".equals(argmnts)) {
        sepertr = "";
        }
        if (macroList.size() == 1)

        {
        argmnts += sepertr + "FaceValue " + ctx.ID(0).getText();
        } else if (macroList.size() == 2) {
        String listval = "";
        if (ctx.listarg() != null) {
        listval = ctx.listarg().getText().replace("<", " <") + " ";
        }
        argmnts += sepertr + ctx.ID(0).getText() + " " + listval + ctx.ID(1).getText();
        }

        }
        }

        @Override
public void enterMacroargs
        (TemplateParser.MacroargsContext ctx
        ) {
        if
        (inMacro) {
        inMacroArgs = true;
        }
        }

        @Override
public void exitMacroargs
        (TemplateParser.MacroargsContext ctx
        ) {
        javaFile = javaFile.append(mainFile);
        mainFile = new StringBuilder
        ();
        String[] temp = argmnts.replaceAll("FaceValue ", "").split(",");
        for (String x
                : temp) {
        objNameList.add(x);
        }
        objNameList.add(argmnts.split(",")[0].replace("FaceValue ", ""));

        mainFile.append("\n" + " public String " + macroName + "(" + argmnts + "){");
        mainFile.append("\tFaceValue loop = new FaceValue(new HashMap ());\n");
        mainFile.append("\tint counter = 0;\n");
        mainFile.append("\tint offset = 0;\n");
        mainFile.append("\tint step = 1;\n");
        mainFile.append("\tStringBuilder templateStr = new StringBuilder();\n");

        argmnts = "";
        inMacroArgs = false;
        }

//to get all file names in the templates directory
public ArrayList<String> getFileNames
        () {
        File templates = new File("resources/templates");

        ArrayList<String> al = new ArrayList<String>();
        if (templates
                .isDirectory())
        {
            File[] files = templates.listFiles();
            for (int i =
        0;
        i < files.length;
        i++) {

            String fileName = files[i].getAbsolutePath();
            al.add(fileName);
            }
        }
        return
        al;
    }
    private static boolean isNumeric(String str){
        return str.matches("-?\\d+(\\.\\d+)?");  //match a number with optional '-' and decimal.
    }
    
    @Override
    public void enterEveryRule(ParserRuleContext ctx) {
        LOGGER.log(Level.INFO,ctx.getText());
    }
}
