/*
 * Turns a parsed template tree into Java source text: enterParse walks the whole tree itself, and
 * each construct is rendered through a StringTemplate group and concatenated into per-block code
 * strings. Sub-blocks become default blocks, user blocks or macro blocks. addBlock splits each
 * block's code at include markers and stores the fragments and include positions in maps that
 * renderBlock hands to the FaceModelBuilder. Several pieces of state are shared across the
 * recursive render calls: the identifier set objList (stacked per macro), the literal-to-constant
 * string cache, the include counter, the binary nesting depth and three flags that change how
 * boolean literals render. getFaceModelObject must run after the walk, since it adds the collected
 * names and string cache to the builder and builds the model.
 */
package com.zoho.face.generator;

import com.zoho.face.Util.FaceCodeGeneratorUtil;
import com.zoho.face.Util.FaceConfig;
import com.zoho.face.Util.FaceModel;
import com.zoho.face.Util.FaceModelBuilder;
import com.zoho.face.Util.FaceModelUtil;
import com.zoho.face.compiler.FaceError;
import com.zoho.face.compiler.FaceTemplateBaseListener;
import com.zoho.face.compiler.FaceTemplateParser.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.antlr.v4.runtime.tree.TerminalNode;
import org.stringtemplate.v4.ST;
import org.stringtemplate.v4.STGroup;
import org.stringtemplate.v4.STGroupFile;
import org.stringtemplate.v4.StringRenderer;

public class FaceModelListener extends FaceTemplateBaseListener {

    /**
     * Names accepted as filters in getFilterString; any filter name outside this set is rendered
     * as "noop".
     */
    private static final Set<String> FILTER_NAME_LIST;
    /**
     * Leading part of every generated constant name in getMapString, followed by className and a
     * running counter.
     */
    private static final String STRING_CONSTANT_PREFIX = "$";
    /**
     * Read once at class load from config key loop_limit (default 2000) and passed into every loop
     * template; a non-numeric value makes Long.valueOf throw during class initialization.
     */
    private static final Long LOOP_LIMIT = Long.valueOf(FaceConfig.get("loop_limit", "2000"));
    /**
     * Marker that renderInclude puts on both sides of an include placeholder, so addBlock can
     * split block code into Java fragments and include names.
     */
    private static final String DELIMITER_STRING = "@%%@%%@";
    private static final String NEW_LINE = "\n";
    /**
     * Collects every map, list and cache produced here and builds the FaceModel in
     * getFaceModelObject.
     */
    private FaceModelBuilder faceModelBuilder;
    /**
     * Numbers default blocks in the order they are rendered: D_0, D_1, and so on.
     */
    private int subBlockCount = 0;

    private static final String DEFAULT_BLOCK_PREFIX = "D_";
    private static final String USER_BLOCK_PREFIX = "U_";
    private static final Logger LOGGER = Logger.getLogger(FaceModelListener.class.getName());
    /**
     * Loaded once per class with '$' as both template delimiters, so '$' in generated text such as
     * $args or $list_ is part of the template syntax.
     */
    private static final STGroup TEMPLATES;
    /**
     * Holds the outer objList while a macro body is rendered, so identifiers inside a macro are
     * collected apart from the template's own.
     */
    private Stack<Set<String>> objListStack = new Stack<>();
    /**
     * Generated constant name to original literal text; this is the map handed to the builder.
     */
    private final Map<String, String> stringCache = new HashMap<>();
    /**
     * Reverse of stringCache (literal to constant name), so a repeated literal reuses the name it
     * got first.
     */
    private final Map<String, String> stringLookupMap = new HashMap<>();
    /**
     * Suffix for the next new constant name; it only grows, so names within one listener never
     * repeat.
     */
    private int stringCacheCount = 0;

    /**
     * Set when the template has an extends clause; after that, renderSubBlocks renders only named
     * block tags and skips macros and loose atoms.
     */
    private boolean isExtended;
    private String className;
    /**
     * Identifiers met while rendering: loop variables, assignment targets, capture ids and base
     * ids of every path expression.
     */
    private Set<String> objList = new HashSet<String>();
    /**
     * LinkedHashMap so blocks keep the order in which they were rendered.
     */
    private Map<String, List<String>> blockMap = new LinkedHashMap<String, List<String>>();
    /**
     * Per block, a map from fragment index to included file text, filled by addBlock.
     */
    private Map<String, Map<Integer, String>> includesMap = new HashMap<>();
    private Map<String, Set<String>> macroObjList = new HashMap<>();
    private Map<String, List<String>> macroBlockMap = new HashMap<String, List<String>>();
    private Map<String, Map<Integer, String>> macroIncludesMap = new HashMap<String, Map<Integer, String>>();
    /**
     * Macro names whose call was rendered while macroBlockMap had no entry under that name.
     */
    private Set<String> undefinedMacroCalls = new HashSet<String>();
    /**
     * Count of includes rendered since the last addBlock; a non-zero value is what makes addBlock
     * split the code.
     */
    private int includeCount = 0;
    /**
     * Current nesting depth of binary operators inside renderEval; it returns to zero when the
     * outermost binary expression finishes.
     */
    private int binaryStart = 0;
    /**
     * True only while renderAssign runs; together with ifCond and filterParamEval it makes boolean
     * literals render as FaceValue objects.
     */
    private boolean assign = false;
    private boolean ifCond = false;
    private boolean filterParamEval = false;

    static {
        FILTER_NAME_LIST = FaceModelUtil.getFilterMethods();
        TEMPLATES = new STGroupFile("templates/faceModelTemplates.stg", '$', '$');
        // The same renderer is registered again in enterParse.
        TEMPLATES.registerRenderer(String.class, new StringRenderer());
    }

    /**
     * Strips ".face" from the given name before getFaceClassName, and keeps that result because it
     * becomes part of every constant name from getMapString.
     */
    FaceModelListener(String className) {
        faceModelBuilder = new FaceModelBuilder();
        faceModelBuilder.setClassName(className);
        this.className = FaceCodeGeneratorUtil.getFaceClassName(className.replace(".face", ""));
    }

    /**
     * Passes the caller's error list to the builder.
     */
    FaceModelListener(String className, List<FaceError> faceErrors) {
        this(className);
        faceModelBuilder.setFaceErrors(faceErrors);
    }

    private void addToFaceObjNameList(String name) {
        objList.add(name);
    }
    
    // nothing to do
    public void addFaceObjects(Set<String> faceObjects) {}

    @Override
    public void enterParse(ParseContext parseContext) {
        TEMPLATES.registerRenderer(String.class, new StringRenderer());
        if (parseContext.extend() != null) {
            String extendsFileName = parseContext.extend().String().getText();
            faceModelBuilder.setExtendsFile(extendsFileName);
            isExtended = true;
        }
        renderBlock(parseContext.block());
    }

    /**
     * Renders every sub-block first, because the maps handed to the builder here are only complete
     * once all blocks have passed through addBlock.
     */
    private void renderBlock(BlockContext blockContext) {
        renderSubBlocks(blockContext.subBlock());
        faceModelBuilder.setBlockMap(blockMap).setIncludesMap(includesMap).setMacroBlockMap(macroBlockMap)
                .setMacroIncludesMap(macroIncludesMap).setMacroObjList(macroObjList)
                .setUndefinedMacroCalls(undefinedMacroCalls);
    }

    /**
     * Within one sub-block the macro is rendered before the loose atoms and the block tag last, so
     * one sub-block can add up to three map entries; in an extending template only the block tag
     * is kept.
     */
    private void renderSubBlocks(List<SubBlockContext> subBlockContexts) {
        for (SubBlockContext subBlockContext : subBlockContexts) {
            if (!isExtended) {
                if (subBlockContext.macro() != null){
                    renderMacro(subBlockContext.macro());
                }
                if (subBlockContext.atom() != null && subBlockContext.atom().size() > 0) {
                    renderDefaultBlock(subBlockContext.atom());
                }    
            }
            if (subBlockContext.blockTag() != null) {
                renderBlockTag(subBlockContext.blockTag());
            }
        }
    }

    /**
     * Swaps in a fresh objList so names used inside the macro are recorded under the macro in
     * macroObjList, not in the outer list, and restores the outer list at the end; the push and
     * pop must stay paired.
     */
    private void renderMacro(MacroContext macroContext) {
        pushObjNameStack();
        String macroName = macroContext.ID().getText();
        Set<String> macroArgs = getMacroArgs(macroContext.macroArgs());
        // The block starts with the argument-binding code from renderMacroArgs, so the arguments
        // are assigned before any body statement runs.
        String macroBlockString = renderMacroArgs(macroArgs) + NEW_LINE
                + renderMacroBlockBody(macroContext.blockBody().atom());
        addBlock(macroName, macroBlockString, true);
        objList.addAll(macroArgs);
        // "loop" is dropped from the macro's names, as getFaceModelObject does for the top-level
        // list.
        objList.remove("loop");
        macroObjList.put(macroName, objList);
        popObjNameStack();
    }

    /**
     * LinkedHashSet keeps declaration order, which fixes each argument's index in renderMacroArgs;
     * a repeated name collapses, so (a, b, a) yields {a, b} with indexes 0 and 1.
     */
    private Set<String> getMacroArgs(MacroArgsContext macroArgsContext) {
        Set<String> macroArgs = new LinkedHashSet<>();
        for (MacroArgContext macroArgContext : macroArgsContext.macroArg()) {
            String param = macroArgContext.ID().getText();
            macroArgs.add(param);
        }
        return macroArgs;
    }

    private String renderMacroBlockBody(List<AtomContext> atomContextList) {
        StringBuilder macroString = new StringBuilder();
        for (AtomContext atomContext : atomContextList) {
            String atomString = renderAtom(atomContext);
            if (!atomString.isEmpty()) {
                macroString.append(atomString);
            }
        }
        return macroString.toString();
    }

    /**
     * Emits one guarded assignment per argument, for example {x, y} gives "if($args.length > 0)
     * {\nx= $args[0];\n}\n" and then the same with index 1 for y; an argument the caller leaves
     * out keeps its value.
     */
    private String renderMacroArgs(Set<String> macroArgs) {
        StringBuilder macroParamsString = new StringBuilder();
        int i = 0;
        for (String param : macroArgs) {
            macroParamsString.append("if($args.length > ").append(i).append(") {").append(NEW_LINE).append(param)
                    .append("= $args[").append(i).append("];").append(NEW_LINE).append("}")
                    .append(NEW_LINE);
            ++i;
        }
        return macroParamsString.toString();
    }

    /**
     * Concatenates one reset statement per name with no separator, so {a, b} gives "a = new
     * FaceValue();b = new FaceValue();".
     */
    private String resetMacroArgs(Set<String> macroArgs) {
        StringBuilder resetParamsString = new StringBuilder();
        for (String param : macroArgs) {
            resetParamsString.append(param).append(" = new FaceValue();");
        }
        return resetParamsString.toString();
    }

    private void pushObjNameStack() {
        objListStack.push(objList);
        objList = new HashSet<>();
    }

    /**
     * Must follow a matching pushObjNameStack; popping an empty Stack throws EmptyStackException.
     */
    private void popObjNameStack() {
        objList = objListStack.pop();
    }

    private String renderBlockBody(BlockBodyContext blockBodyContext) {
        return renderAtoms(blockBodyContext.atom());
    }

    private String renderAtoms(List<AtomContext> atomContextList) {
        StringBuilder elementString = new StringBuilder();
        for (AtomContext atomContext : atomContextList) {
            elementString.append(renderAtom(atomContext));
        }
        return elementString.toString();
    }

    /**
     * The counter is read and then incremented, so the first default block is D_0.
     */
    private void renderDefaultBlock(List<AtomContext> atomContextList) {
        String currentBlock = DEFAULT_BLOCK_PREFIX + (subBlockCount++);
        addBlock(currentBlock, renderAtoms(atomContextList), false);
    }

    /**
     * Named blocks are keyed U_ plus the tag id; a second tag with the same id replaces the
     * earlier code, and the entry keeps its original position in the LinkedHashMap.
     */
    private void renderBlockTag(BlockTagContext blockTagContext) {
        String blockName = blockTagContext.ID().getText();
        String currentBlock = USER_BLOCK_PREFIX + blockName;
        addBlock(currentBlock, renderAtoms(blockTagContext.blockBody().atom()), false);
    }

    /**
     * Without includes, the whole code becomes a single fragment with an empty include map. With
     * includes, the code is split on the delimiter and empty pieces are dropped. For example,
     * "A"+D+"include_x"+D+"B" gives ["A","include_x","B"] and the include map {1:"x"}. Scanning
     * stops once as many include fragments as includeCount have been found. includeCount is reset
     * at the end so the next block starts from zero.
     */
    private void addBlock(String currentBlock, String blockCode, boolean macroBlock) {
        List<String> javaFragments = new ArrayList<>();
        Map<Integer, String> includesList = new HashMap<Integer, String>();
        if (includeCount != 0) {
            javaFragments = Arrays.stream(blockCode.split(DELIMITER_STRING)).filter(s -> !s.isEmpty())
                    .collect(Collectors.toList());
            int count = 0;
            int size = javaFragments.size();
            for (int i=0; i < size; i++) {
                String javaFragment = javaFragments.get(i);
                if (javaFragment.startsWith("include_")) {
                    includesList.put(i, javaFragment.replace("include_", ""));
                    ++count;
                }
                if (count == includeCount) {
                    break;
                }
            }
        } else {
            javaFragments.add(blockCode);
        }
        if (macroBlock) {
            macroBlockMap.put(currentBlock, javaFragments);
            macroIncludesMap.put(currentBlock, includesList);
        } else {
            blockMap.put(currentBlock, javaFragments);
            includesMap.put(currentBlock, includesList);
        }
        includeCount = 0;
    }

    /**
     * Empty escaped text yields an empty string; renderAtom still appends a newline after it.
     */
    private String renderOther(OtherContext otherContext) {
        String otherText = FaceCodeGeneratorUtil.getEscapedText(otherContext.getText());
        return otherText.equals("") ? "" : renderOtherText(otherText);
    }

    /**
     * Cuts the text into windows of at most 20000 characters, each rendered by its own template
     * with its own cached constant; for example, 45000 characters give pieces of 20000, 20000 and
     * 5000.
     */
    private String renderOtherText(String otherText) {
        int len = otherText.length();
        int written = 0;
        int window_size = 20000; // a constant string holds 65535 bytes, up to 3 per char
        StringBuilder ret = new StringBuilder();

        while (written < len) {
            // A fresh template instance is needed for every window, because adding to an ST
            // attribute appends rather than replaces.
            ST otherTemplate = TEMPLATES.getInstanceOf("otherTemplate");

            int len_left = len - written;
            int get_len = (len_left > window_size ? window_size : len_left);

            /* a fragment ending in an odd run of '\\' ends inside an escape sequence:
             * its next char is kept in this fragment so the sequence is not split
             */
            int backslashes = 0;
            while (backslashes < get_len && otherText.charAt(written + get_len - 1 - backslashes) == '\\') {
                backslashes++;
            }
            // For example, a window ending in one backslash grows by one character, while one
            // ending in two backslashes is left as it is.
            if (backslashes % 2 == 1) {
                get_len++;
            }

            String otherTextFrag = otherText.substring(written, written + get_len);
            otherTemplate.add("otherText", getMapString(otherTextFrag));
            ret.append(otherTemplate.render());
            written += get_len;
        }

        return ret.toString();
    }

    /**
     * Checks the atom's alternatives in a fixed order and returns the first one present, or an
     * empty string if none is. Raw text, function calls, macro calls and other text get a trailing
     * newline.
     */
    private String renderAtom(AtomContext atomContext) {
        if (atomContext.include() != null) {
            // Counted before rendering so the enclosing addBlock knows this block's code has to be
            // split at include markers.
            ++includeCount;
            return renderInclude(atomContext.include());
        } else if (atomContext.assign() != null) {
            return renderAssign(atomContext.assign());
        } else if (atomContext.raw() != null) {
            return renderRaw(atomContext.raw()) + NEW_LINE;
        } else if (atomContext.funCallStmt() != null) {
            return renderFunCallStmt(atomContext.funCallStmt());
        } else if (atomContext.funCall() != null) {
            return renderFunCall(atomContext.funCall()) + NEW_LINE;
        } else if (atomContext.macroCall() != null) {
            return renderMacroCall(atomContext.macroCall()) + NEW_LINE;
        } else if (atomContext.ifBlock() != null) {
            return renderIfBlock(atomContext.ifBlock());
        } else if (atomContext.forLoopBlock() != null) {
            return renderForLoopBlock(atomContext.forLoopBlock());
        } else if (atomContext.caseTag() != null) {
            return renderCaseTag(atomContext.caseTag());
        } else if (atomContext.capture() != null) {
            return renderCapture(atomContext.capture());
        } else if (atomContext.cycle() != null){
            return renderCycle(atomContext.cycle());
        } else if (atomContext.expression() != null) {
            return renderExpression(atomContext.expression());
        } else if (atomContext.other() != null){
            return renderOther(atomContext.other()) + NEW_LINE;
        }
        return "";
    }
    
    private String renderInclude(IncludeContext includeContext) {
        String includeFile = includeContext.String().getText();
        return DELIMITER_STRING + "include_" + includeFile + DELIMITER_STRING;
    }

    /**
     * size is the number of cycle parameters, and each parameter is rendered by getCycleParams.
     */
    private String renderCycle(CycleContext cycleContext) {
        ST cycleTemplate = TEMPLATES.getInstanceOf("cycleTemplate");
        cycleTemplate.add("size", cycleContext.cycleParam().size());
        cycleTemplate.add("paramsList", getCycleParams(cycleContext.cycleParam()));
        return cycleTemplate.render();
    }

    /**
     * Each parameter becomes a variableTemplate: string parameters pass their token node and set
     * the string flag, id parameters pass their ID node.
     */
    private String getCycleParams(List<CycleParamContext> cycleParamContext) {
        ST cycleParamsTemplate = TEMPLATES.getInstanceOf("cycleParamsTemplate");
        for (CycleParamContext cycleParam : cycleParamContext) {
            ST variableTemplate = TEMPLATES.getInstanceOf("variableTemplate");
            if (cycleParam.strKeyword() != null) {
                variableTemplate.add("variable", cycleParam.strKeyword().String());
                variableTemplate.add("string",true);
            }
            
            if (cycleParam.idKeyword() != null) {
                variableTemplate.add("variable", cycleParam.idKeyword().ID());
            }
            
            cycleParamsTemplate.add("param", variableTemplate.render());
        }
        return cycleParamsTemplate.render();
    }

    /**
     * The capture id is recorded as an identifier before its body renders, so it is in objList
     * alongside any names the body adds.
     */
    private String renderCapture(CaptureContext captureContext) {
        ST captureTemplate = TEMPLATES.getInstanceOf("captureTemplate");
        String id = captureContext.ID().getText();
        objList.add(id);
        captureTemplate.add("id", id);
        captureTemplate.add("captureBody", renderBlockBody(captureContext.captureBody().blockBody()));
        return captureTemplate.render();
    }

    /**
     * The case value is rendered as a full path expression, while the when conditions go through
     * renderEvalVariable; a case with no when tag renders with an empty when block.
     */
    private String renderCaseTag(CaseTagContext caseTagContext) {
        ST caseTagTemplate = TEMPLATES.getInstanceOf("caseTagTemplate");
        caseTagTemplate.add("caseVariable",renderOutExpression(caseTagContext.caseStart().outExpression()));
        if (caseTagContext.whenTag() != null) {
            caseTagTemplate.add("whenBlock", renderWhenBlock(caseTagContext.whenTag()));
        }
        return caseTagTemplate.render();
    }

    /**
     * The when branches are added in source order, and any default branch is added after all of
     * them, into one codeTemplate.
     */
    private String renderWhenBlock(WhenTagContext whenTagContext) {
        ST switchBodyTemplate = TEMPLATES.getInstanceOf("codeTemplate");
        if (whenTagContext.whenStat() != null) {
            for (WhenStatContext whenStatContext : whenTagContext.whenStat()) {
                ST whenBlockTemplate = TEMPLATES.getInstanceOf("whenBlockTemplate");
                whenBlockTemplate.add("condition", renderEvalVariable(whenStatContext.eval()));
                whenBlockTemplate.add("block",renderBlockBody(whenStatContext.blockBody()));
                switchBodyTemplate.add("code",whenBlockTemplate.render());
            }

            if (whenTagContext.defaultCaseStat() != null) {
                ST defaultTemplate = TEMPLATES.getInstanceOf("defaultTemplate");
                defaultTemplate.add("block",renderBlockBody(whenTagContext.defaultCaseStat().blockBody()));
                switchBodyTemplate.add("code",defaultTemplate.render());
            }
        }
        return switchBodyTemplate.render();
    }

    /**
     * The range form takes precedence over the tag form. In the tag form, the else block and both
     * loop forms are added only when present. Null is returned when neither form is present.
     */
    private String renderForLoopBlock(ForLoopBlockContext forLoopBlockContext) {
        if (forLoopBlockContext != null) {
            if (forLoopBlockContext.forLoop() != null) {
                return simpleForLoopTemplate(forLoopBlockContext.forLoop());
            } else if (forLoopBlockContext.forTag() != null) {
                ST forTagTemplate = TEMPLATES.getInstanceOf("forTagTemplate");
                if (forLoopBlockContext.forTag().forElse() != null) {
                    forTagTemplate.add("forElseBlock",renderForElseBlock(forLoopBlockContext.forTag().forElse()));
                }
                if (forLoopBlockContext.forTag().forObj() != null) {
                    forTagTemplate.add("forBlock", renderForObjTemplate(forLoopBlockContext.forTag().forObj(),forLoopBlockContext.forTag().blockBody()));
                }
                if (forLoopBlockContext.forTag().forStat() != null) {    
                    forTagTemplate.add("forBlock", renderForLoopStatTemplate(forLoopBlockContext.forTag().forStat(),forLoopBlockContext.forTag().blockBody()));
                }
                return forTagTemplate.render();
            }
        }
        return null;
    }

    /**
     * Defaults to start 0, end $list_<objName>.size() and step 1, and each slice part present
     * overrides only its own value. For example, a slice giving only a start of 2 yields start
     * "2", the default end and step "1". objName is only the base ID of the iterated path.
     */
    private String renderForLoopStatTemplate(ForStatContext forStatContext, BlockBodyContext blockBodyContext) {
        ST forLoopStatTemplate = TEMPLATES.getInstanceOf("forLoopStatTemplate");
        String forObj = renderOutExpression(forStatContext.outExpression());
        forLoopStatTemplate.add("loop_limit", LOOP_LIMIT);
        forLoopStatTemplate.add("obj", forObj);
        String objName = forStatContext.outExpression().ID().getText();
        String var = forStatContext.ID().getText();
        addToFaceObjNameList(var);
        String sliceStart = "0";
        String sliceEnd = "$list_" + objName + ".size()";
        String sliceStep = "1";
        if (forStatContext.slice() != null) {
            if (forStatContext.slice().sliceStart() != null) {
                sliceStart = getForRange(forStatContext.slice().sliceStart().range());
            }
            if (forStatContext.slice().sliceEnd() != null) {
                sliceEnd = getForRange(forStatContext.slice().sliceEnd().range());
            }
            if (forStatContext.slice().sliceStep() != null) {
                sliceStep = getForRange(forStatContext.slice().sliceStep().range());
            }
        }
        if (forStatContext.reversed() != null) {
            forLoopStatTemplate.add("reversed", true);
        }
        forLoopStatTemplate.add("start",sliceStart);
        forLoopStatTemplate.add("end",sliceEnd);
        forLoopStatTemplate.add("step",sliceStep);
        forLoopStatTemplate.add("var", var);
        forLoopStatTemplate.add("objName", objName);
        forLoopStatTemplate.add("block", renderBlockBody(blockBodyContext));
        return forLoopStatTemplate.render();
    }

    /**
     * The first ID is the key variable and the second the value variable; both are recorded as
     * identifiers.
     */
    private String renderForObjTemplate(ForObjContext forObjContext,BlockBodyContext blockBodyContext) {
        ST forLoopObjTemplate = TEMPLATES.getInstanceOf("forLoopObjTemplate");
        String forObj = renderOutExpression(forObjContext.outExpression());
        forLoopObjTemplate.add("loop_limit", LOOP_LIMIT);
        forLoopObjTemplate.add("obj", forObj);
        String objName = forObjContext.outExpression().ID().getText();
        forLoopObjTemplate.add("objName", objName);
        String jsonKey = forObjContext.ID(0).getText();
        String jsonValue = forObjContext.ID(1).getText();
        forLoopObjTemplate.add("jsonKey", jsonKey);
        addToFaceObjNameList(jsonKey);
        forLoopObjTemplate.add("jsonValue", jsonValue);
        addToFaceObjNameList(jsonValue);
        forLoopObjTemplate.add("block", renderBlockBody(blockBodyContext));
        return forLoopObjTemplate.render();
    }

    /**
     * The first two ranges are required as start and end (a shorter list throws
     * IndexOutOfBoundsException); the step is the third range when exactly three are given,
     * otherwise the Integer 1.
     */
    private String simpleForLoopTemplate(ForLoopContext forLoopContext) {
        ST forLoopBlockTemplate = TEMPLATES.getInstanceOf("forLoopBlockTemplate");
        List<RangeContext> forRanges = forLoopContext.forRange().range();
        String variableName = forLoopContext.forRange().ID().getText();
        addToFaceObjNameList(variableName);
        forLoopBlockTemplate.add("var", variableName);
        forLoopBlockTemplate.add("start", getForRange(forRanges.get(0)));
        forLoopBlockTemplate.add("end", getForRange(forRanges.get(1)));
        forLoopBlockTemplate.add("loop_limit", LOOP_LIMIT);
        if (forRanges.size() == 3) {
            forLoopBlockTemplate.add("step", getForRange(forRanges.get(2)));
        } else {
            forLoopBlockTemplate.add("step", 1);
        }
        forLoopBlockTemplate.add("block", renderBlockBody(forLoopContext.blockBody()));
        return forLoopBlockTemplate.render();
    }

    private String renderForElseBlock(ForElseContext forElseContext) {
        ST forElseBlockTemplate = TEMPLATES.getInstanceOf("forElseBlockTemplate");
        forElseBlockTemplate.add("block", renderBlockBody(forElseContext.blockBody()));
        return forElseBlockTemplate.render();
    }

    /**
     * Integer literals pass through as text; any other range is a path expression wrapped by
     * intValueTemplate.
     */
    private String getForRange(RangeContext rangeContext) {
        if (rangeContext.INT_NUMBER() != null) {
            return rangeContext.INT_NUMBER().getText();
        } else {
            String outExpression = renderOutExpression(rangeContext.outExpression());
            ST intValueTemplate = TEMPLATES.getInstanceOf("intValueTemplate");
            intValueTemplate.add("val", outExpression);
            return intValueTemplate.render();
        }
    }

    /**
     * Records the base id, then adds one dotChainTemplate per segment. Dot members go through
     * getMapString, so they appear as constant references instead of literal names. For a lookup,
     * each later check overwrites the earlier one, so an eval wins over a nested path, which wins
     * over an integer. A number eval contributes only its number text, without its filters.
     */
    private String renderOutExpression(OutExpressionContext outExpressionContext) {
        ST outExpressionTemplate = TEMPLATES.getInstanceOf("outExpressionTemplate");
        String baseId = outExpressionContext.ID().getText();
        outExpressionTemplate.add("baseId",baseId);
        addToFaceObjNameList(baseId);
        for (OutContext out : outExpressionContext.out()) {
            ST dotChainTemplate = TEMPLATES.getInstanceOf("dotChainTemplate");
            if (out.dotExr() != null) {
                dotChainTemplate.add("dotOperation", getMapString(out.dotExr().ID().getText()));
            }
            if (out.lookUp() != null) {
                String dotString = "";
                if (out.lookUp().INT_NUMBER() != null) {
                    dotString = out.lookUp().INT_NUMBER().getText();
                }
                if (out.lookUp().outExpression() != null){
                    dotString = renderOutExpression(out.lookUp().outExpression());
                }
                if (out.lookUp().eval() != null) {
                    if (out.lookUp().eval().outExpressionWithFilters() != null) {
                        dotString = renderOutExpressionWithFilters(out.lookUp().eval().outExpressionWithFilters());
                    } else if (out.lookUp().eval().numberExpression() != null) {
                        dotString =  out.lookUp().eval().numberExpression().number().getText();
                    } else {
                        dotString = renderEval(out.lookUp().eval());
                    }
                }
                dotChainTemplate.add("dotOperation", dotString);
            }
            outExpressionTemplate.add("dotChain", dotChainTemplate.render());
        }
        return outExpressionTemplate.render();
    }

    /**
     * if, then all elif branches, then else are added to one codeTemplate in that order, which is
     * the order of the generated chain.
     */
    private String renderIfBlock(IfBlockContext ifBlockContext) {
        ST codeTemplate = TEMPLATES.getInstanceOf("codeTemplate");
        codeTemplate.add("code",renderIfStat(ifBlockContext.ifStat()));
        if (ifBlockContext.elifStat() != null) {
            codeTemplate.add("code",renderElifStat(ifBlockContext.elifStat()));
        }
        if (ifBlockContext.elseStat() != null) {
            codeTemplate.add("code",renderElseStat(ifBlockContext.elseStat()));
        }
        return codeTemplate.render();
    }

    /**
     * ifCond is on only while the condition renders, so boolean literals in it become FaceValue
     * objects. toBool is set when the condition has no relational operator, no logical operator
     * and no parentheses, that is, when it is a bare value that needs converting to boolean.
     */
    private String renderIfStat(IfStatContext ifStatContext) {
        ST ifStatTemplate = TEMPLATES.getInstanceOf("ifStatTemplate");
        ifCond = true;
        ifStatTemplate.add("eval",renderEval(ifStatContext.eval()));
        ifCond = false;
        if (ifStatContext.eval().relationalOperator() == null && ifStatContext.eval().logicalOperator() == null && ifStatContext.eval().OPEN_PAREN() == null) {
            ifStatTemplate.add("toBool", true);
        }
        ifStatTemplate.add("block", renderBlockBody(ifStatContext.blockBody()));
        return ifStatTemplate.render();
    }

    /**
     * Each elif branch gets the same ifCond handling and toBool rule as the if branch, and the
     * branches are concatenated in source order.
     */
    private String renderElifStat(List<ElifStatContext> elifStatContexts) {
        ST codeTemplate = TEMPLATES.getInstanceOf("codeTemplate");
        for(ElifStatContext elifStatContext : elifStatContexts) {
            ST elifStatTemplate = TEMPLATES.getInstanceOf("elifStatTemplate");
            ifCond = true;
            elifStatTemplate.add("eval",renderEval(elifStatContext.eval()));
            ifCond = false;
            if (elifStatContext.eval().relationalOperator() == null && elifStatContext.eval().logicalOperator() == null && elifStatContext.eval().OPEN_PAREN() == null) {
                elifStatTemplate.add("toBool", true);
            }
            elifStatTemplate.add("block", renderBlockBody(elifStatContext.blockBody()));
            codeTemplate.add("code",elifStatTemplate.render());
        }
        return codeTemplate.render();
    }

    private String renderElseStat(ElseStatContext elseStatContext) {
        ST elseStatTemplate = TEMPLATES.getInstanceOf("elseStatTemplate");
        elseStatTemplate.add("block", renderBlockBody(elseStatContext.blockBody()));
        return elseStatTemplate.render();
    }

    /**
     * The escaped raw body is stored as a cached constant, so the generated code refers to the
     * constant name instead of embedding the text; a null context renders the template with no
     * text.
     */
    private String renderRaw(RawContext rawContext) {
        ST rawTemplate = TEMPLATES.getInstanceOf("rawTemplate");
        if (rawContext != null) {
            String escapedText = FaceCodeGeneratorUtil.getEscapedText(rawContext.tagBody().getText());
            rawTemplate.add("rawText", getMapString(escapedText));
        }
        return rawTemplate.render();
    }

    /**
     * A function call is added to the same attribute after any eval, and ST renders every value
     * added to a multi-valued attribute.
     */
    private String renderExpression(ExpressionContext expressionContext) {
        ST expressionTemplate = TEMPLATES.getInstanceOf("expressionTemplate");
        if (expressionContext != null) {
            if (expressionContext.eval() != null) {
                expressionTemplate.add("expression", renderEval(expressionContext.eval()));
            }
            if (expressionContext.funCall() != null) {
                expressionTemplate.add("expression", renderFunCall(expressionContext.funCall()));
            }
        }
        return expressionTemplate.render();
    }

    /**
     * The assign flag stays on across every statement of the tag, so boolean literals on any
     * right-hand side render as FaceValue objects.
     */
    private String renderAssign(AssignContext assignContext) {
        ST assignTemplate = TEMPLATES.getInstanceOf("assignTemplate");
        assign = true;
        for (AssignStmtContext assignStmtContext : assignContext.assignStmt()) {
            assignTemplate.add("assignStmt", renderAssignStmt(assignStmtContext));
        }
        assign = false;
        return assignTemplate.render();
    }

    /**
     * Each right-hand side that is present is appended, in the order eval, function call, JSON
     * literal. On the left, for example, a.b.c gives baseId "a" and IdList [b, c]; only the base
     * id is recorded in objList.
     */
    private String renderAssignStmt(AssignStmtContext assignStmtContext) {
        ST assignStmtTemplate = TEMPLATES.getInstanceOf("assignStmtTemplate");
        if (assignStmtContext.eval() != null) {
            assignStmtTemplate.add("assignRHS", renderEval(assignStmtContext.eval()));
        }
        if (assignStmtContext.funCall() != null) {
            assignStmtTemplate.add("assignRHS", renderFunCall(assignStmtContext.funCall()));
        }
        if (assignStmtContext.jsonLex() != null) {
            assignStmtTemplate.add("assignRHS", renderJsonlex(assignStmtContext.jsonLex()));
        }
        List<TerminalNode> IdList = assignStmtContext.assignVar().ID();
        String baseId = IdList.get(0).getText();
        IdList.remove(0);
        addToFaceObjNameList(baseId);
        assignStmtTemplate.add("baseId", baseId);
        assignStmtTemplate.add("IdList", IdList);
        return assignStmtTemplate.render();
    }

    /**
     * The type is set from the JSON value's shape, and the whole literal text is passed through
     * getEscapedQuotedJsonText.
     */
    private String renderJsonlex(JsonLexContext jsonlexContext) {
        ST jsonTemplate = TEMPLATES.getInstanceOf("jsonTemplate");
        if (jsonlexContext.jsonVal() != null) {
            if(jsonlexContext.jsonVal().jsonObject() != null) {
                jsonTemplate.add("type", "JSONObject");
            }
            if(jsonlexContext.jsonVal().jsonArray() != null) {
                jsonTemplate.add("type", "JSONArray");
            }
            jsonTemplate.add("jsonString", getEscapedQuotedJsonText(jsonlexContext.getText()));
        }
        return jsonTemplate.render();
    }

    /**
     * The first pass wraps every run of characters other than braces, brackets, colon and comma in
     * \"…\", and the second removes the wrapping from runs made only of digits. For example,
     * {a:1,b:[x]} becomes {\"a\":1,\"b\":[\"x\"]}. Runs such as -1 or 1.5 contain non-digit
     * characters and stay quoted.
     */
    private String getEscapedQuotedJsonText(String jsonString) {
        return jsonString.replaceAll("[^{}\\[\\]:,]+", "\\\\\"$0\\\\\"").replaceAll("\\\\\"(\\d+)\\\\\"", "$1");
    }

    /**
     * Each alternative assigns subTemplate, and a later check overwrites an earlier one; the
     * result is Java expression text.
     */
    private String renderEval(EvalContext evalContext) {
        String subTemplate = "";
        if (evalContext.OPEN_PAREN() != null) {
            subTemplate =  '(' + renderEval(evalContext.eval(0)) + ')';
        }
        if (evalContext.unaryOperator() != null) {
            EvalContext innerEval = evalContext.eval(0);
            char unaryOperator = evalContext.unaryOperator().getText().charAt(0);
            // Unary minus becomes the binary minus filter applied to 0 and the operand. Any other
            // unary operator is prefixed to a boolean conversion, so "!x" gives "!new
            // FaceValue(<x>).toBoolean()".
            if (unaryOperator == '-') {
                subTemplate = TEMPLATES.getInstanceOf("binaryTemplate").add("eval1", getNumber("0"))
                        .add("eval2", renderEval(innerEval)).add("filterName", getFilter("-")).render();
            } else {
                subTemplate = unaryOperator + "new FaceValue(" + renderEval(innerEval) + ").toBoolean()";
            }
        }
        if (evalContext.binaryOperator() != null) {
            ST binaryTemplate = TEMPLATES.getInstanceOf("binaryTemplate");
            // The depth rises before the operands render and falls after. For (a+b)+c, the inner
            // node has a leaf as its left operand and gets "start". Its depth drops back to 1, so
            // it gets no "end". The outer node's left operand is binary, so it gets no "start";
            // its depth reaches 0, so it alone gets "end".
            binaryStart++;
            String binaryOperator = evalContext.binaryOperator().getText();
            EvalContext innerEval1 = evalContext.eval(0);
            EvalContext innerEval2 = evalContext.eval(1);
            binaryTemplate.add("eval1", renderEval(innerEval1));
            if(innerEval1.binaryOperator() == null && innerEval1.logicalOperator() == null){
                binaryTemplate.add("start", true);
            }
            binaryTemplate.add("eval2", renderEval(innerEval2));
            binaryTemplate.add("filterName", getFilter(binaryOperator));
            binaryStart--;
            if(binaryStart == 0) {
                binaryTemplate.add("end", true);
            }
            subTemplate = binaryTemplate.render();
        }
        if (evalContext.relationalOperator() != null) {
            ST logicalTemplate = TEMPLATES.getInstanceOf("relationalTemplate");
            String relationalOperator = evalContext.relationalOperator().getText();
            EvalContext innerEval1 = evalContext.eval(0);
            EvalContext innerEval2 = evalContext.eval(1);
            logicalTemplate.add("eval1", renderEval(innerEval1));
            logicalTemplate.add("eval2", renderEval(innerEval2));
            logicalTemplate.add("filterName", getFilter(relationalOperator));
            subTemplate = logicalTemplate.render();
        }
        // An operand gets a boolean-conversion flag when it is a plain value, or parentheses
        // around a plain value, and not a relational or logical expression. For example, "x && (y
        // > 1)" sets eval1Bool but not eval2Bool.
        if (evalContext.logicalOperator() != null) {
            ST logicalTemplate = TEMPLATES.getInstanceOf("logicalTemplate");
            String logicalOperator = evalContext.logicalOperator().getText();
            EvalContext innerEval1 = evalContext.eval(0);
            EvalContext innerEval2 = evalContext.eval(1);
            logicalTemplate.add("eval1", renderEval(innerEval1));
            logicalTemplate.add("eval2", renderEval(innerEval2));
            if(innerEval1.OPEN_PAREN() != null) {
                if(innerEval1.eval(0).relationalOperator() == null && innerEval1.eval(0).logicalOperator() == null && innerEval1.eval(0).OPEN_PAREN() == null)
                    logicalTemplate.add("eval1Bool", true);
            } else if(innerEval1.relationalOperator() == null && innerEval1.logicalOperator() == null) {
                logicalTemplate.add("eval1Bool", true);
            }
            if(innerEval2.OPEN_PAREN() != null) {
                if(innerEval2.eval(0).relationalOperator() == null && innerEval2.eval(0).logicalOperator() == null && innerEval2.eval(0).OPEN_PAREN() == null)
                    logicalTemplate.add("eval2Bool", true);
            } else if(innerEval2.relationalOperator() == null && innerEval2.logicalOperator() == null) {
                logicalTemplate.add("eval2Bool", true);
            }
            logicalTemplate.add("logic", logicalOperator);
            subTemplate = logicalTemplate.render();
        }
        // A string literal becomes a FaceValue of its cached constant name, followed by its filter
        // chain.
        if (evalContext.stringExpression() != null) {
            ST stringTemplate = TEMPLATES.getInstanceOf("variableTemplate");
            stringTemplate.add("variable", renderString(evalContext.stringExpression()));
            subTemplate = stringTemplate.render();
        }
        if (evalContext.numberExpression() != null) {
            ST numberTemplate = TEMPLATES.getInstanceOf("variableTemplate");
            numberTemplate.add("variable", renderNumber(evalContext.numberExpression()));
            subTemplate = numberTemplate.render();
        }
        // Boolean literals are emitted as bare text, and are wrapped in a FaceValue only inside
        // assignments, if or elif conditions and filter parameters.
        if (evalContext.booleanExpression() != null) {
            subTemplate = evalContext.booleanExpression().getText();
            if (assign || ifCond || filterParamEval) {
                subTemplate = getNumber(subTemplate);
            }
        }
        if (evalContext.nullExpression() != null) {
            subTemplate = "new FaceValue()";
        }
        if (evalContext.TERNARY_IF() != null) {
            ST ternaryTemplate = TEMPLATES.getInstanceOf("ternaryTemplate");
            EvalContext innerEval1 = evalContext.eval(0);
            EvalContext innerEval2 = evalContext.eval(1);
            EvalContext innerEval3 = evalContext.eval(2);
            ternaryTemplate.add("eval1", renderEval(innerEval1));
            ternaryTemplate.add("eval2", renderEval(innerEval2));
            ternaryTemplate.add("eval3", renderEval(innerEval3));
            subTemplate = ternaryTemplate.render();
        }
        if(evalContext.outExpressionWithFilters() != null) {
            subTemplate = renderOutExpressionWithFilters(evalContext.outExpressionWithFilters());
        }
        return subTemplate;
    }

    /**
     * Renders the path first and then applies its filters in order through getFilterString.
     */
    private String renderOutExpressionWithFilters(OutExpressionWithFiltersContext outExpressionWithFiltersContext) {
        String outExpressionString = renderOutExpression(outExpressionWithFiltersContext.outExpression());
        return getFilterString(outExpressionString, outExpressionWithFiltersContext.filter());
    }

    /**
     * The token text is cached exactly as the token carries it, and the resulting FaceValue of the
     * constant name is the base of the filter chain.
     */
    private String renderString(StringExpressionContext stringExpressionContext) {
        String string = stringExpressionContext.String().getText();
        return getFilterString(getString(string), stringExpressionContext.filter());
    }

    private String renderNumber(NumberExpressionContext numberExpressionContext) {
        String numberString = numberExpressionContext.number().getText();
        return getFilterString(getNumber(numberString), numberExpressionContext.filter());
    }

    /**
     * The literal is swapped for its constant name before wrapping, so the generated code reads
     * new FaceValue(<constant name>).
     */
    private String getString(String string) {
        return getNumber(getMapString(string));
    }

    /**
     * Wraps the text verbatim; it is used for number literals, boolean literals and constant names
     * alike.
     */
    private String getNumber(String numberString) {
        return "new FaceValue(" + numberString + ")";
    }

    /**
     * The base value comes first and each filter is added in source order; an unknown filter name
     * becomes "noop" so only listed filter names reach the generated code.
     */
    private String getFilterString(String baseParam, List<FilterContext> filterList) {
        ST filterChainTemplate = TEMPLATES.getInstanceOf("filterChainTemplate");
        filterChainTemplate.add("baseParam", baseParam);
        for (FilterContext filter : filterList) {
            ST filterTemplate = TEMPLATES.getInstanceOf("filterTemplate");
            String filterName = filter.ID().getText();
            if (!FILTER_NAME_LIST.contains(filterName)) {
                filterName = "noop";
            }
            filterTemplate.add("filterName", filterName);
            if (filter.filterParams() != null) {
                filterTemplate.add("filterParams", renderFilterParam(filter.filterParams()));
            }
            filterChainTemplate.add("filter", filterTemplate.render());
        }
        return filterChainTemplate.render();
    }

    /**
     * Positional parameters render with filterParamEval on, and named parameters are kept as raw
     * text. With no named parameters, the rendered list is passed as it is. Otherwise everything
     * is merged into one FaceValue string with the named parameters first: named "k:v" plus
     * positional P gives new FaceValue("k:v," + new FaceValue(P) + "").
     */
    private String renderFilterParam(FilterParamsContext filterParamsContext) {
        ST filterParamsTemplate = TEMPLATES.getInstanceOf("filterParamsTemplate");
        List<FilterParamContext> filterParamContextList = filterParamsContext.filterParam();
        List<String> paramList = new ArrayList<String>();
        List<String> namedParamList = new ArrayList<String>();
        for (FilterParamContext filterParam : filterParamContextList) {
            if (filterParam.eval() != null) {
                filterParamEval = true;
                paramList.add(renderEval(filterParam.eval()));
                filterParamEval = false;
            }
            if (filterParam.namedParam() != null) {
                namedParamList.add(filterParam.namedParam().getText());
            }
        }
        if (namedParamList.isEmpty()) {
            filterParamsTemplate.add("paramList", paramList);
        } else {
            paramList.forEach(param -> namedParamList.add("\" + new FaceValue(" + param + ") + \""));
            String namedParamString = namedParamList.stream().collect(Collectors.joining(","));
            filterParamsTemplate.add("paramList", "new FaceValue(\"" + namedParamString + "\")");
        }
        return filterParamsTemplate.render();
    }

    /**
     * Maps operator text to the filter name used by the templates; an operator not listed yields
     * an empty string.
     */
    private String getFilter(String binaryOperator) {
        String opString = "";
        switch (binaryOperator) {
            case "+":
                opString = "plus";
                break;
            case "-":
                opString = "minus";
                break;
            case "*":
                opString = "multiply";
                break;
            case "/":
                opString = "divide";
                break;
            case "%":
                opString = "modulo";
                break;
            case "^":
                opString = "power";
                break;
            case ">=":
                opString = "gtEqExp";
                break;
            case ">":
                opString = "gtExp";
                break;
            case "<=":
                opString = "ltEqExp";
                break;
            case "<":
                opString = "ltExp";
                break;
            case "==":
                opString = "equalExp";
                break;
            case "!=":
                opString = "notEqualExp";
                break;
            case "contains":
                opString = "contains";
                break;
            case "||":
                opString = "or";
                break;
            case "&&":
                opString = "and";
                break;
            default:
                break;
        }
        return opString;
    }

    /**
     * Definedness is checked against the macros rendered so far, so a call rendered before its
     * macro's definition is recorded as undefined even if the definition comes later; the template
     * receives the ID node itself.
     */
    private String renderMacroCall(MacroCallContext macroCallContext) {
        ST macroCallTemplate = TEMPLATES.getInstanceOf("macroCallTemplate");
        macroCallTemplate.add("macroCallParams", getParamString(macroCallContext.funParam()));
        String macroName = macroCallContext.ID().getText();
        macroCallContext.funParam().size();
        if (!macroBlockMap.containsKey(macroName)) {
            undefinedMacroCalls.add(macroName);
        }
        macroCallTemplate.add("macroName", macroCallContext.ID());
        return macroCallTemplate.render();
    }

    private String renderFunCallStmt(FunCallStmtContext funCallStmtContext) {
        ST funCallstmtTemplate = TEMPLATES.getInstanceOf("funCallstmtTemplate");
        funCallstmtTemplate.add("funCallstmt",renderFunCall(funCallStmtContext.funCall()));
        return funCallstmtTemplate.render();
    }

    /**
     * The first ID is the object and the second the method. Unlike path expressions, the object
     * name is not added to objList.
     */
    private String renderFunCall(FunCallContext funcallContext) {
        ST funCallTemplate = TEMPLATES.getInstanceOf("funCallTemplate");
        String objName = funcallContext.ID(0).getText();
        String functionName = funcallContext.ID(1).getText();
        String paramString = getParamString(funcallContext.funParam());
        funCallTemplate.add("objName",objName);
        funCallTemplate.add("functionName", functionName);
        funCallTemplate.add("paramString", paramString);
        return funCallTemplate.render();
    }

    /**
     * Each parameter becomes one FaceValue expression: a number from its text, a string through
     * the cache, or a rendered path. When several kinds are present the last check wins, and a
     * parameter with none adds an empty string.
     */
    private String getParamString(List<FunParamContext> funParamContexts) {
        ST funParamTemplate = TEMPLATES.getInstanceOf("funParamTemplate");
        if(funParamContexts != null) {
            for (FunParamContext funParam : funParamContexts) {
                String paramString = "";
                if (funParam.FLOAT_NUMBER() != null) {
                    String floatNum = funParam.FLOAT_NUMBER().getText();
                    paramString = getNumber(floatNum);
                }
                if (funParam.FLT_NUMBER() != null) {
                    String floatNum = funParam.FLT_NUMBER().getText();
                    paramString = getNumber(floatNum);
                }
                if (funParam.INT_NUMBER() != null) {
                    String intNumber = funParam.INT_NUMBER().getText();
                    paramString = getNumber(intNumber);
                }
                if (funParam.strKeyword() != null) {
                    String string = funParam.strKeyword().String().getText();
                    paramString = getString(string);
                }
                if (funParam.outExpression() != null) {
                    paramString = renderOutExpression(funParam.outExpression());
                }
                funParamTemplate.add("param",paramString);
            }
        }
        return funParamTemplate.render();
    }

    /**
     * Produces source text rather than a rendered expression: the number expression's full text,
     * the string token as it is (not cached), or only the base ID of a path with its dot chain and
     * filters dropped. Any other eval gives "null".
     */
    public String renderEvalVariable(EvalContext eval) {
        ST variableTemplate = TEMPLATES.getInstanceOf("variableTemplate");
        String variable = "null";
        if (eval.numberExpression() != null) {
            variable = eval.numberExpression().getText();
        } else if(eval.stringExpression() != null) {
            variable = eval.stringExpression().String().getText();
        } else if(eval.outExpressionWithFilters() != null) {
            variable = eval.outExpressionWithFilters().outExpression().ID().getText();
        }
        variableTemplate.add("variable", variable);
        return variableTemplate.render();
    }

    /**
     * To be called after the walk: drops "loop" from the names, then passes the names, the
     * caller's object set and the string cache to the builder before building.
     */
    FaceModel getFaceModelObject(Set<String> faceObjects) {
        objList.remove("loop");
        faceModelBuilder.setObjList(objList);
        faceModelBuilder.setFaceObjectList(faceObjects);
        faceModelBuilder.setStringCache(stringCache);
        return faceModelBuilder.createFaceModel();
    }

    /**
     * The first time a literal is seen, it gets prefix + className + counter and is stored in both
     * maps; for example, the first distinct literal gets counter 0 and the second gets 1, and
     * repeating the first returns its counter-0 name again.
     */
    private String getMapString(String string) {
        String replacementString = stringLookupMap.get(string);
        if (replacementString == null) {
            replacementString = STRING_CONSTANT_PREFIX + className + stringCacheCount;
            stringLookupMap.put(string, replacementString);
            stringCache.put(replacementString, string);
            ++stringCacheCount;
        }
        return replacementString;
    }
}
