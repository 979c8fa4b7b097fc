/*
 * The Face template language (FaceModelGenerator, FaceModelListener, FaceExecutor).
 *
 * Text outside tags passes as is; {{ ... }} prints an expression and {% ... %}
 * is a tag. A combined grammar has no lexer modes, so the lexer keeps its own
 * state (TEXT, TAG, RAW) and turns words into keywords only where they mean one:
 * the first word of a tag, and in / reversed / range inside a for tag.
 */
grammar FaceTemplate;

tokens {
    IF, ELIF, ELSE, ENDIF, FOR, ENDFOR, IN, REVERSED, RANGE, CASE, WHEN, DEFAULT,
    ENDCASE, ASSIGN, CAPTURE, ENDCAPTURE, CYCLE, MACRO, ENDMACRO, CALL, INCLUDE,
    EXTENDS, BLOCK, ENDBLOCK, SET_CURRENT_FILE, UNSET_CURRENT_FILE, TRUE, FALSE,
    NULL, CONTAINS
}

@lexer::header {
import java.util.HashMap;
import java.util.Map;

// keyword token types are declared in tokens {}, which only the parser class carries
import static com.zoho.face.compiler.FaceTemplateParser.*;
}

@lexer::members {
    private static final int TEXT = 0, TAG = 1, RAW = 2;
    private static final Map<String, Integer> TAG_WORDS = new HashMap<>();
    private static final Map<String, Integer> WORDS = new HashMap<>();
    static {
        String[] tagWords = {"if", "elif", "else", "endif", "for", "endfor", "case", "when", "default",
                "endcase", "assign", "capture", "endcapture", "cycle", "macro", "endmacro", "call",
                "include", "extends", "block", "endblock", "setCurrentFile", "unsetCurrentFile"};
        int[] tagTypes = {IF, ELIF, ELSE, ENDIF, FOR, ENDFOR, CASE, WHEN, DEFAULT,
                ENDCASE, ASSIGN, CAPTURE, ENDCAPTURE, CYCLE, MACRO, ENDMACRO, CALL,
                INCLUDE, EXTENDS, BLOCK, ENDBLOCK, SET_CURRENT_FILE, UNSET_CURRENT_FILE};
        for (int i = 0; i < tagWords.length; i++) {
            TAG_WORDS.put(tagWords[i], tagTypes[i]);
        }
        WORDS.put("true", TRUE);
        WORDS.put("false", FALSE);
        WORDS.put("null", NULL);
        WORDS.put("contains", CONTAINS);
        WORDS.put("and", AND);
        WORDS.put("or", OR);
        WORDS.put("not", NOT);
    }

    private int state = TEXT;
    private boolean output;     // inside {{ }} rather than {% %}
    private int braces;         // open '{' of a JSON literal inside the tag
    private int prevType = -1;  // type of the last emitted token
    private int tagWord = -1;   // keyword that opened the current tag

    private int wordType(String word) {
        if (prevType == DOT) {
            return ID;
        }
        if (prevType == TAG_START && TAG_WORDS.containsKey(word)) {
            return TAG_WORDS.get(word);
        }
        if (tagWord == FOR) {
            if (word.equals("in")) return IN;
            if (word.equals("reversed")) return REVERSED;
            if (word.equals("range") && prevType == IN) return RANGE;
        }
        return WORDS.getOrDefault(word, ID);
    }

    // a '-' starts a negative number unless it follows an operand
    private boolean signAllowed() {
        switch (prevType) {
            case ID: case INT_NUMBER: case FLOAT_NUMBER: case FLT_NUMBER: case String:
            case CLOSE_PAREN: case CLOSE_BRACKET: case TRUE: case FALSE: case NULL:
                return false;
            default:
                return true;
        }
    }

    // the text of a String token is its content; a '"' of a single quoted string gets a '\\'
    // so the content can stand inside a Java string constant
    private static String unquote(String quoted) {
        String content = quoted.substring(1, quoted.length() - 1);
        if (quoted.charAt(0) == '"') {
            return content;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (c == '\\') {
                text.append(c).append(content.charAt(++i));
            } else {
                text.append(c == '"' ? "\\\"" : Character.toString(c));
            }
        }
        return text.toString();
    }

    private void openTag(boolean isOutput) {
        state = TAG;
        output = isOutput;
        braces = 0;
        tagWord = -1;
    }

    @Override
    public Token emit() {
        if (_type == ID) {
            _type = wordType(getText());
            if (_type == AND) setText("&&");
            if (_type == OR) setText("||");
            if (_type == NOT) setText("!");
        }
        if (prevType == TAG_START) {
            tagWord = _type;
        }
        prevType = _type;
        return super.emit();
    }
}

@parser::members {
    private static boolean isMultiplicative(int type) {
        return type == STAR || type == SLASH || type == PERCENT || type == CARET;
    }
}

// ================================================================ structure

parse
    : ( other? extend )? block EOF
    ;

block
    : subBlock*
    ;

subBlock
    : macro
    | blockTag
    | atom+
    ;

atom
    : include
    | assign
    | raw
    | funCallStmt
    | funCall           // read by FaceModelListener; never matches, text outside tags has no ID
    | macroCall
    | ifBlock
    | forLoopBlock
    | caseTag
    | capture
    | cycle
    | expression
    | currentFile
    | other
    ;

blockBody
    : atom*
    ;

other
    : OTHER+
    ;

raw
    : rawTagStart tagBody rawTagEnd
    ;

rawTagStart
    : RAW_START
    ;

rawTagEnd
    : RAW_END
    ;

tagBody
    : RAW_TEXT*
    ;

// {% setCurrentFile "x" %} ... {% unsetCurrentFile %}, inserted around included files
currentFile
    : setCurrentFile
    | unsetCurrentFile
    ;

setCurrentFile
    : TAG_START SET_CURRENT_FILE String TAG_END
    ;

unsetCurrentFile
    : TAG_START UNSET_CURRENT_FILE TAG_END
    ;

include
    : TAG_START INCLUDE String TAG_END
    ;

extend
    : TAG_START EXTENDS String TAG_END
    ;

blockTag
    : TAG_START BLOCK ID TAG_END blockBody TAG_START ENDBLOCK TAG_END
    ;

expression
    : OUT_START ( funCall | eval ) OUT_END
    ;

// ================================================================ tags

assign
    : TAG_START ASSIGN assignStmt ( COMMA assignStmt )* TAG_END
    ;

assignStmt
    : assignVar EQUALS ( funCall | jsonLex | eval )
    ;

assignVar
    : ID ( DOT ID )*
    ;

ifBlock
    : ifStat elifStat* elseStat? endIf
    ;

ifStat
    : TAG_START IF eval TAG_END blockBody
    ;

elifStat
    : TAG_START ELIF eval TAG_END blockBody
    ;

elseStat
    : TAG_START ELSE TAG_END blockBody
    ;

endIf
    : TAG_START ENDIF TAG_END
    ;

capture
    : TAG_START CAPTURE ID TAG_END captureBody TAG_START ENDCAPTURE TAG_END
    ;

captureBody
    : blockBody
    ;

cycle
    : TAG_START CYCLE cycleParam ( COMMA cycleParam )* TAG_END
    ;

cycleParam
    : strKeyword
    | idKeyword
    ;

strKeyword
    : String
    ;

idKeyword
    : ID
    ;

caseTag
    : caseStart whenTag caseEnd
    ;

// text between the case tag and its first when is dropped
caseStart
    : TAG_START CASE outExpression TAG_END other?
    ;

whenTag
    : whenStat* defaultCaseStat?
    ;

whenStat
    : TAG_START WHEN eval TAG_END blockBody
    ;

defaultCaseStat
    : TAG_START ( DEFAULT | ELSE ) TAG_END blockBody
    ;

caseEnd
    : TAG_START ENDCASE TAG_END
    ;

macro
    : TAG_START MACRO ID OPEN_PAREN macroArgs CLOSE_PAREN TAG_END blockBody TAG_START ENDMACRO TAG_END
    ;

macroArgs
    : ( macroArg ( COMMA macroArg )* )?
    ;

macroArg
    : ID
    ;

macroCall
    : TAG_START CALL ID OPEN_PAREN ( funParam ( COMMA funParam )* )? CLOSE_PAREN TAG_END
    ;

funCallStmt
    : TAG_START funCall TAG_END
    ;

funCall
    : ID DOT ID OPEN_PAREN ( funParam ( COMMA funParam )* )? CLOSE_PAREN
    ;

funParam
    : INT_NUMBER
    | FLOAT_NUMBER
    | FLT_NUMBER
    | strKeyword
    | outExpression
    ;

// ---------------------------------------------------------------- for

forLoopBlock
    : forLoop
    | forTag
    ;

forLoop
    : TAG_START forRange TAG_END blockBody TAG_START ENDFOR TAG_END
    ;

forRange
    : FOR ID IN RANGE OPEN_PAREN range COMMA range ( COMMA range )? CLOSE_PAREN
    ;

range
    : INT_NUMBER
    | outExpression
    ;

forTag
    : TAG_START ( forStat | forObj ) TAG_END blockBody forElse? TAG_START ENDFOR TAG_END
    ;

forStat
    : FOR ID IN outExpression slice? reversed?
    ;

slice
    : OPEN_BRACKET sliceStart? COLON sliceEnd? ( COLON sliceStep? )? CLOSE_BRACKET
    ;

sliceStart
    : range
    ;

sliceEnd
    : range
    ;

sliceStep
    : range
    ;

reversed
    : REVERSED
    ;

forObj
    : FOR ID COMMA ID IN outExpression
    ;

forElse
    : TAG_START ELSE TAG_END blockBody
    ;

// ---------------------------------------------------------------- JSON literals

jsonLex
    : jsonVal
    ;

jsonVal
    : jsonObject
    | jsonArray
    ;

jsonObject
    : OPEN_BRACE ( jsonPair ( COMMA jsonPair )* )? CLOSE_BRACE
    ;

jsonPair
    : jsonKey COLON jsonValue
    ;

jsonKey
    : String
    ;

jsonArray
    : OPEN_BRACKET ( jsonValue ( COMMA jsonValue )* )? CLOSE_BRACKET
    ;

jsonValue
    : String
    | number
    | TRUE
    | FALSE
    | NULL
    | jsonObject
    | jsonArray
    ;

// ================================================================ expressions

outExpression
    : ID out*
    ;

out
    : dotExr
    | lookUp
    ;

dotExr
    : DOT ID
    ;

lookUp
    : OPEN_BRACKET ( INT_NUMBER | outExpression | eval ) CLOSE_BRACKET
    ;

// alternatives from the tightest to the loosest; unaryOperator (- before !), binaryOperator
// (* / % ^ before + -) and logicalOperator (&& before ||) each serve two levels, told apart by the operator ahead
eval
    : OPEN_PAREN eval CLOSE_PAREN
    | {_input.LA(1) == MINUS}? unaryOperator eval
    | eval {isMultiplicative(_input.LA(1))}? binaryOperator eval
    | eval {!isMultiplicative(_input.LA(1))}? binaryOperator eval
    | eval relationalOperator eval
    | {_input.LA(1) == NOT}? unaryOperator eval
    | eval {_input.LA(1) == AND}? logicalOperator eval
    | eval {_input.LA(1) == OR}? logicalOperator eval
    | <assoc=right> eval TERNARY_IF eval COLON eval
    | stringExpression
    | numberExpression
    | booleanExpression
    | nullExpression
    | outExpressionWithFilters
    ;

// filters are not greedy: in `x | join: y | upper` upper filters the result of join, not y
outExpressionWithFilters
    : outExpression filter*?
    ;

stringExpression
    : String filter*?
    ;

numberExpression
    : number filter*?
    ;

filter
    : PIPE ID ( COLON filterParams )?
    ;

filterParams
    : filterParam ( COMMA filterParam )*
    ;

filterParam
    : namedParam
    | eval
    ;

namedParam
    : ID EQUALS ( ID | String | number )
    ;

number
    : INT_NUMBER
    | FLOAT_NUMBER
    | FLT_NUMBER
    ;

nullExpression
    : NULL
    ;

booleanExpression
    : TRUE
    | FALSE
    ;

unaryOperator
    : NOT
    | MINUS
    ;

binaryOperator
    : STAR
    | SLASH
    | PERCENT
    | CARET
    | PLUS
    | MINUS
    ;

relationalOperator
    : EQ
    | NEQ
    | LT
    | GT
    | LTE
    | GTE
    | CONTAINS
    ;

logicalOperator
    : AND
    | OR
    ;

// ================================================================ lexer

// ---------------------------------------------------------------- outside tags

RAW_START
    : {state == TEXT}? '{%' WS* 'raw' WS* '%}' {state = RAW;}
    ;

COMMENT
    : {state == TEXT}? '{%' WS* 'comment' WS* '%}' .*? '{%' WS* 'endcomment' WS* '%}' -> skip
    ;

TAG_START
    : {state == TEXT}? '{%' {openTag(false);}
    ;

OUT_START
    : {state == TEXT}? '{{' {openTag(true);}
    ;

// one token for a run of text; a '{' is part of it unless a tag follows
OTHER
    : {state == TEXT}? ( ( ~'{' | '{' ~[{%] )+ | '{' )
    ;

// ---------------------------------------------------------------- raw body

RAW_END
    : {state == RAW}? '{%' WS* 'endraw' WS* '%}' {state = TEXT;}
    ;

RAW_TEXT
    : {state == RAW}? ( ( ~'{' | '{' ~[{%] )+ | '{' )
    ;

// ---------------------------------------------------------------- inside tags

TAG_END
    : {state == TAG && !output}? '%}' {state = TEXT;}
    ;

OUT_END
    : {state == TAG && output && braces == 0}? '}}' {state = TEXT;}
    ;

TAG_WS
    : {state == TAG}? WS+ -> skip
    ;

String
    : {state == TAG}? ( '"' ( ~["\\\r\n] | '\\' ~[\r\n] )* '"' | '\'' ( ~['\\\r\n] | '\\' ~[\r\n] )* '\'' )
      {setText(unquote(getText()));}
    ;

FLT_NUMBER
    : {state == TAG}? ( {signAllowed()}? '-' )? DIGITS ( '.' DIGITS )? [eE] [+-]? DIGITS
    ;

FLOAT_NUMBER
    : {state == TAG}? ( {signAllowed()}? '-' )? DIGITS '.' DIGITS
    ;

INT_NUMBER
    : {state == TAG}? ( {signAllowed()}? '-' )? DIGITS
    ;

ID
    : {state == TAG}? [a-zA-Z_] [a-zA-Z0-9_]*
    ;

EQ : {state == TAG}? '==' ;
NEQ : {state == TAG}? '!=' ;
LTE : {state == TAG}? '<=' ;
GTE : {state == TAG}? '>=' ;
LT : {state == TAG}? '<' ;
GT : {state == TAG}? '>' ;
AND : {state == TAG}? '&&' ;
OR : {state == TAG}? '||' ;
NOT : {state == TAG}? '!' ;
EQUALS : {state == TAG}? '=' ;
PLUS : {state == TAG}? '+' ;
MINUS : {state == TAG}? '-' ;
STAR : {state == TAG}? '*' ;
SLASH : {state == TAG}? '/' ;
PERCENT : {state == TAG}? '%' ;
CARET : {state == TAG}? '^' ;
TERNARY_IF : {state == TAG}? '?' ;
COLON : {state == TAG}? ':' ;
COMMA : {state == TAG}? ',' ;
DOT : {state == TAG}? '.' ;
PIPE : {state == TAG}? '|' ;
OPEN_PAREN : {state == TAG}? '(' ;
CLOSE_PAREN : {state == TAG}? ')' ;
OPEN_BRACKET : {state == TAG}? '[' ;
CLOSE_BRACKET : {state == TAG}? ']' ;
OPEN_BRACE : {state == TAG}? '{' {braces++;} ;
CLOSE_BRACE : {state == TAG}? '}' {braces--;} ;

// anything else inside a tag reaches the parser, which reports it
ERROR_CHAR
    : {state == TAG}? .
    ;

fragment DIGITS
    : [0-9]+
    ;

fragment WS
    : [ \t\r\n]
    ;
