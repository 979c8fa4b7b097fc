/*
 * The template grammar of the legacy generator (FaceCodeGenerator, used by the
 * deprecated FaceExecutor); the surface syntax is that of FaceTemplate.g4.
 * FaceCodeGenerator writes Java from the order of its enter/exit events, so the
 * rules are shaped after it: a loop or condition header ends before its body
 * starts, filters follow the value they filter, tag bodies are plain blocks.
 *
 * A combined grammar has no lexer modes, so the lexer keeps its own state
 * (TEXT, TAG, RAW, COMMENT) and turns words into keywords only where they mean
 * one: the first word of a tag, and in / reversed / range inside a for tag.
 * The {% setCurrentFile "x" %} / {% unsetCurrentFile %} tags that
 * FaceExecutor.getIncludes puts around included files are skipped.
 *
 * A String's text is its content without the quotes, except inside a JSON
 * literal and right after '[' (a key lookup), where FaceCodeGenerator uses the
 * text as Java source and needs the quotes.
 */
grammar Template;

tokens {
    IF, ELIF, ELSE, ENDIF, FOR, ENDFOR, IN, REVERSED, RANGE, CASE, WHEN, DEFAULT, ENDCASE,
    ASSIGN, CAPTURE, ENDCAPTURE, CYCLE, MACRO, ENDMACRO, CALL, INCLUDE, EXTENDS, BLOCK,
    ENDBLOCK, Bool, AND, OR, NOT, CONTAINS, NULL, BREAK, LIMIT, OFFSET
}

@lexer::header {
import java.util.HashMap;
import java.util.Map;

// keyword token types are declared in tokens {}, which only the parser class carries
import static com.zoho.face.compiler.TemplateParser.*;
}

@lexer::members {
    private static final int TEXT_STATE = 0, TAG = 1, RAW = 2, COMMENT = 3;
    private static final Map<String, Integer> TAG_WORDS = new HashMap<>();
    private static final Map<String, Integer> WORDS = new HashMap<>();
    static {
        String[] tagWords = {"if", "elif", "else", "endif", "for", "endfor", "case", "when", "default",
                "endcase", "assign", "capture", "endcapture", "cycle", "macro", "endmacro", "call",
                "include", "extends", "block", "endblock"};
        int[] tagTypes = {IF, ELIF, ELSE, ENDIF, FOR, ENDFOR, CASE, WHEN, DEFAULT,
                ENDCASE, ASSIGN, CAPTURE, ENDCAPTURE, CYCLE, MACRO, ENDMACRO, CALL,
                INCLUDE, EXTENDS, BLOCK, ENDBLOCK};
        for (int i = 0; i < tagWords.length; i++) {
            TAG_WORDS.put(tagWords[i], tagTypes[i]);
        }
        WORDS.put("true", Bool);
        WORDS.put("false", Bool);
        WORDS.put("and", AND);
        WORDS.put("or", OR);
        WORDS.put("not", NOT);
        WORDS.put("contains", CONTAINS);
    }

    private int state = TEXT_STATE;
    private boolean output;     // inside {{ }} rather than {% %}
    private int jsonDepth;      // open '{' and '[' of a JSON literal inside the tag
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
            case RPAREN: case RBRACK: case Bool:
                return false;
            default:
                return true;
        }
    }

    // the content of a quoted string; a '"' of a single quoted one gets a '\\'
    // so the content can stand inside a Java string constant
    private static String unquote(String quoted) {
        String content = quoted.substring(1, quoted.length() - 1);
        if (quoted.charAt(0) == '"') {
            return content;
        }
        return content.replaceAll("(?<!\\\\)\"", "\\\\\"");
    }

    private void openTag(boolean isOutput) {
        state = TAG;
        output = isOutput;
        jsonDepth = 0;
        tagWord = -1;
    }

    @Override
    public Token emit() {
        if (_type == ID) {
            _type = wordType(getText());
        } else if (_type == AND_SIGN || _type == OR_SIGN || _type == NOT_SIGN) {
            _type = _type == AND_SIGN ? AND : _type == OR_SIGN ? OR : NOT;
        }
        if (prevType == TAG_START) {
            tagWord = _type;
        }
        prevType = _type;
        return super.emit();
    }
}

parse
    : block EOF
    ;

block
    : atom*
    ;

atom
    : expressionst
    | controlst
    | raw
    | comment
    | other
    ;

// {{ ... }}
expressionst
    : OUT_START expression OUT_END
    ;

expression
    : funcall
    | eval
    ;

// {% ... %}
controlst
    : logic
    | assign
    | capture
    | cycle
    | macro
    | TAG_START CALL macrocall TAG_END
    | funcallstmt
    | include
    | extendTag
    | blockTag
    ;

logic
    : iftag
    | for_tag
    | casetag
    ;

// ---------------------------------------------------------------- raw, comment, text

raw
    : RAW_START raw_tag_body RAW_END
    ;

raw_tag_body
    : RAW_TEXT*
    ;

comment
    : COMMENT_START comment_body COMMENT_END
    ;

comment_body
    : COMMENT_TEXT*
    ;

other
    : TEXT
    ;

// text that is not written out (between {% case %} and its first {% when %})
other_than_tags
    : TEXT+
    ;

// ---------------------------------------------------------------- if

iftag
    : ifStat elifStat* elseStat? endIf
    ;

ifStat
    : TAG_START IF ifCond TAG_END block
    ;

ifCond
    : eval
    ;

elifStat
    : TAG_START ELIF elifCond TAG_END block
    ;

elifCond
    : eval
    ;

elseStat
    : TAG_START ELSE TAG_END block
    ;

endIf
    : TAG_START ENDIF TAG_END
    ;

// ---------------------------------------------------------------- for

for_tag
    : fortag
    | forloop
    ;

// {% for x in list[1:3] reversed %} / {% for k, v in map %} ... {% else %} ... {% endfor %}
fortag
    : ( forStat | forObj ) block forElse? TAG_START ENDFOR TAG_END
    ;

forStat
    : TAG_START FOR ID IN out_expression SLICE? reversed? TAG_END
    ;

forObj
    : TAG_START FOR ID COMMA ID IN out_expression TAG_END
    ;

reversed
    : REVERSED
    ;

// Liquid's limit:n and offset:n: FaceCodeGenerator has no code for them; the lexer makes no
// LIMIT or OFFSET and no tag uses them
limit
    : LIMIT COLON INT_NUMBER
    ;

offset
    : OFFSET COLON INT_NUMBER
    ;

forElse
    : TAG_START ELSE TAG_END block
    ;

// {% for i in range(0, 10, 2) %} ... {% endfor %}
forloop
    : forRange block TAG_START ENDFOR TAG_END
    ;

forRange
    : TAG_START FOR ID IN RANGE LPAREN rangeSt COMMA rangeEnd ( COMMA INT_NUMBER )? RPAREN TAG_END
    ;

rangeSt
    : INT_NUMBER
    | ID
    ;

rangeEnd
    : INT_NUMBER
    | ID
    ;

// ---------------------------------------------------------------- case

casetag
    : casestart other_than_tags? whenTag TAG_START ENDCASE TAG_END
    ;

casestart
    : TAG_START CASE ID ( DOT ID )* TAG_END
    ;

whenTag
    : whenStat* defaultCaseStat?
    ;

whenStat
    : TAG_START WHEN eval TAG_END block
    ;

defaultCaseStat
    : TAG_START ( DEFAULT | ELSE ) TAG_END block
    ;

// FaceCodeGenerator has no code for a break: the lexer makes no BREAK, no tag uses it
breakTag
    : TAG_START BREAK TAG_END
    ;

// ---------------------------------------------------------------- include, extends, block

include
    : TAG_START includetag TAG_END
    ;

includetag
    : INCLUDE includeid
    ;

// a quoted name renders nothing here (getIncludes has inlined it); for a bare name
// FaceCodeGenerator writes `new NAME(model).execute(model)` (FaceTemplate.g4 takes quoted names only)
includeid
    : strkeyword
    | idkeyword
    ;

strkeyword
    : String
    ;

idkeyword
    : ID
    ;

extendTag
    : TAG_START EXTENDS strkeyword TAG_END
    ;

blockTag
    : TAG_START BLOCK ID TAG_END block_body TAG_START ENDBLOCK ID? TAG_END
    ;

block_body
    : atom*
    ;

// ---------------------------------------------------------------- capture, cycle

capture
    : TAG_START CAPTURE ID TAG_END capture_body TAG_START ENDCAPTURE TAG_END
    ;

capture_body
    : block
    ;

cycle
    : TAG_START CYCLE strkeyword ( COMMA strkeyword )* TAG_END
    ;

// ---------------------------------------------------------------- assign

assign
    : TAG_START ASSIGN assignStmt ( COMMA assignStmt )* TAG_END
    ;

assignStmt
    : assignVar EQUAL ( funcall | jsonlex | eval )
    ;

assignVar
    : ID ( DOT ID )*
    ;

jsonlex
    : jsonval
    ;

jsonval
    : jsonobject
    | jsonarray
    ;

jsonobject
    : LBRACE jsonpair ( COMMA jsonpair )* RBRACE
    | LBRACE RBRACE
    ;

jsonpair
    : jsonkey COLON jsonvalue
    ;

jsonkey
    : String
    ;

jsonarray
    : LBRACK jsonvalue ( COMMA jsonvalue )* RBRACK
    | LBRACK RBRACK
    ;

jsonvalue
    : String
    | INT_NUMBER
    | FLOAT_NUMBER
    | Bool
    | ID
    | jsonobject
    | jsonarray
    ;

// ---------------------------------------------------------------- macros, API calls

// {% macro name(a, b) %} ... {% endmacro %}
macro
    : TAG_START MACRO ID LPAREN macroargs RPAREN TAG_END block TAG_START ENDMACRO TAG_END
    ;

macroargs
    : ( macroarg ( COMMA macroarg )* )?
    ;

// a FaceValue argument, or a typed one: Map m, List<String> l
macroarg
    : ID listarg? ID
    | ID
    ;

listarg
    : LT ID ( COMMA ID )* GT
    ;

// {% call name(a, b) %}: FaceCodeGenerator passes variables only
macrocall
    : ID LPAREN ( out_expression ( COMMA out_expression )* )? RPAREN
    ;

// {% obj.method(...) %}
funcallstmt
    : TAG_START funcall TAG_END
    ;

funcall
    : ID DOT ID LPAREN ( funparam ( COMMA funparam )* )? RPAREN
    ;

funparam
    : INT_NUMBER
    | FLOAT_NUMBER
    | FLT_NUMBER
    | strkeyword
    | out_expression
    ;

// ---------------------------------------------------------------- expressions

// a.b[0].c
out_expression
    : ID ( dotExr | indexes )*
    ;

dotExr
    : ( DOT ID )+
    ;

indexes
    : LBRACK ( INT_NUMBER | ID | strindex ) RBRACK
    ;

strindex
    : String
    ;

lookup
    : LBRACK eval RBRACK
    ;

// no code in FaceCodeGenerator; no rule uses it
expr
    : eval
    ;

// | name or | name: a, b
filter
    : PIPE ID ( COLON params )?
    ;

params
    : namedparams
    | eval ( COMMA eval )*
    ;

namedparams
    : namedparam ( COMMA namedparam )*
    ;

namedparam
    : ID EQUAL ( String | ID | INT_NUMBER | FLOAT_NUMBER | Bool )      # namedparamExpression
    ;

// from the tightest to the loosest; the parentheses keep their inner events only
eval
    : LPAREN eval RPAREN                     # eqExp
    | eval lookup                            # lookUpExp
    | <assoc=right> eval POW eval            # powerExpression
    | MINUS eval                             # UnaryMinusExpression
    | eval DIV eval                          # divideExpression
    | eval MOD eval                          # ModulusExpression
    | eval MUL eval                          # multiplyExpression
    | eval MINUS eval                        # subtractExpression
    | eval PLUS eval                         # addExpression
    | eval GTEQ eval                         # gtEqExpression
    | eval LTEQ eval                         # ltEqExpression
    | eval GT eval                           # gtExpression
    | eval LT eval                           # ltExpression
    | eval EQ eval                           # eqExpression
    | eval NOTEQ eval                        # notEqExpression
    | eval CONTAINS eval                     # inExpression
    | NOT eval                               # notExpression
    | eval AND eval                          # andExpression
    | eval OR eval                           # orExpression
    | <assoc=right> eval QUESTION eval COLON eval # ternaryExpression
    | out_expression filter*?                # exprValue
    | ID                                     # identifierExpression  // a lone name is an exprValue, listed first
    | String filter*?                        # stringExpression
    | ( INT_NUMBER | FLOAT_NUMBER ) filter*? # numberExpression
    | Bool                                   # boolExpression
    | NULL                                   # nullExpression  // no code in FaceCodeGenerator: `null` stays an ID
    ;

// ---------------------------------------------------------------- lexer

// ---------------------------------------------------------------- outside tags

CURRENT_FILE
    : {state == TEXT_STATE}? '{%' WS* ( 'setCurrentFile' WS+ STR | 'unsetCurrentFile' ) WS* '%}' -> skip
    ;

RAW_START
    : {state == TEXT_STATE}? '{%' WS* 'raw' WS* '%}' {state = RAW;}
    ;

COMMENT_START
    : {state == TEXT_STATE}? '{%' WS* 'comment' WS* '%}' {state = COMMENT;}
    ;

TAG_START
    : {state == TEXT_STATE}? '{%' {openTag(false);}
    ;

OUT_START
    : {state == TEXT_STATE}? '{{' {openTag(true);}
    ;

TEXT
    : {state == TEXT_STATE}? ( ~'{'+ | '{' )
    ;

// ---------------------------------------------------------------- raw and comment bodies

RAW_END
    : {state == RAW}? '{%' WS* 'endraw' WS* '%}' {state = TEXT_STATE;}
    ;

RAW_TEXT
    : {state == RAW}? ( ~'{'+ | '{' )
    ;

COMMENT_END
    : {state == COMMENT}? '{%' WS* 'endcomment' WS* '%}' {state = TEXT_STATE;}
    ;

COMMENT_TEXT
    : {state == COMMENT}? ( ~'{'+ | '{' )
    ;

// ---------------------------------------------------------------- inside tags

TAG_END
    : {state == TAG && !output}? '%}' {state = TEXT_STATE;}
    ;

OUT_END
    : {state == TAG && output}? '}}' {state = TEXT_STATE;}
    ;

SPACE
    : {state == TAG}? WS+ -> skip
    ;

String
    : {state == TAG}? STR
      {
        if (jsonDepth == 0 && prevType != LBRACK) {
            setText(unquote(getText()));
        }
      }
    ;

// list[start:end:step] of a for tag
SLICE
    : {state == TAG}? '[' SP* INT? SP* ':' SP* INT? SP* ( ':' SP* INT? SP* )? ']'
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
NOTEQ : {state == TAG}? '!=' ;
GTEQ : {state == TAG}? '>=' ;
LTEQ : {state == TAG}? '<=' ;
GT : {state == TAG}? '>' ;
LT : {state == TAG}? '<' ;
AND_SIGN : {state == TAG}? '&&' ;
OR_SIGN : {state == TAG}? '||' ;
NOT_SIGN : {state == TAG}? '!' ;
EQUAL : {state == TAG}? '=' ;
PLUS : {state == TAG}? '+' ;
MINUS : {state == TAG}? '-' ;
MUL : {state == TAG}? '*' ;
DIV : {state == TAG}? '/' ;
MOD : {state == TAG}? '%' ;
POW : {state == TAG}? '^' ;
QUESTION : {state == TAG}? '?' ;
COLON : {state == TAG}? ':' ;
COMMA : {state == TAG}? ',' ;
DOT : {state == TAG}? '.' ;
PIPE : {state == TAG}? '|' ;
LPAREN : {state == TAG}? '(' ;
RPAREN : {state == TAG}? ')' ;

// a JSON literal starts with '{', or with a '[' right after '='
LBRACE
    : {state == TAG}? '{' {jsonDepth++;}
    ;

RBRACE
    : {state == TAG}? '}' {if (jsonDepth > 0) jsonDepth--;}
    ;

LBRACK
    : {state == TAG}? '[' {if (jsonDepth > 0 || prevType == EQUAL) jsonDepth++;}
    ;

RBRACK
    : {state == TAG}? ']' {if (jsonDepth > 0) jsonDepth--;}
    ;

fragment STR
    : '"' ( ~["\\\r\n] | '\\' ~[\r\n] )* '"'
    | '\'' ( ~['\\\r\n] | '\\' ~[\r\n] )* '\''
    ;

fragment INT
    : '-'? DIGITS
    ;

fragment DIGITS
    : [0-9]+
    ;

fragment SP
    : [ \t]
    ;

fragment WS
    : [ \t\r\n]
    ;
