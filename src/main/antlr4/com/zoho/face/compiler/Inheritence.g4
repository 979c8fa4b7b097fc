/*
 * Finds the {% block NAME %}...{% endblock %} sections of a template
 * (InheritTraverse, FaceExecutor.getExtends). Blocks are not nested; raw and
 * comment sections are not searched; all other text passes as is.
 *
 * A combined grammar has no lexer modes, so the lexer keeps its own state:
 * TEXT outside tags, NAME inside a block tag, RAW inside raw or comment.
 */
grammar Inheritence;

@lexer::members {
    private static final int TEXT_STATE = 0, NAME = 1, RAW = 2, COMMENT = 3;
    private int state = TEXT_STATE;
}

parse
    : block EOF
    ;

block
    : ( blockTag | rawTag | other )*
    ;

rawTag
    : RAW_START raw_tag_body RAW_END
    ;

raw_tag_body
    : RAW_TEXT*
    ;

other
    : other_than_tags+
    ;

other_than_tags
    : TEXT
    ;

// starts at the '{%' of the block tag, stops at the '%}' of its endblock
blockTag
    : BLOCK_START ID TAG_END ( rawTag | other )* END_BLOCK
    ;

// ---------------------------------------------------------------- lexer

RAW_START
    : {state == TEXT_STATE}? '{%' WS* 'raw' WS* '%}' {state = RAW;}
    ;

COMMENT_START
    : {state == TEXT_STATE}? '{%' WS* 'comment' WS* '%}' {state = COMMENT; setType(RAW_START);}
    ;

BLOCK_START
    : {state == TEXT_STATE}? '{%' WS* 'block' WS+ {state = NAME;}
    ;

END_BLOCK
    : {state == TEXT_STATE}? '{%' WS* 'endblock' WS* '%}'
    ;

// one token for a run of text; a '{' is part of it unless a tag follows
TEXT
    : {state == TEXT_STATE}? ( ( ~'{' | '{' ~[{%] )+ | '{' )
    ;

ID
    : {state == NAME}? [a-zA-Z_] [a-zA-Z0-9_]*
    ;

TAG_END
    : {state == NAME}? '%}' {state = TEXT_STATE;}
    ;

TAG_WS
    : {state == NAME}? WS+ -> skip
    ;

RAW_END
    : {state == RAW}? '{%' WS* 'endraw' WS* '%}' {state = TEXT_STATE;}
    ;

COMMENT_END
    : {state == COMMENT}? '{%' WS* 'endcomment' WS* '%}' {state = TEXT_STATE; setType(RAW_END);}
    ;

RAW_TEXT
    : {state >= RAW}? ( ( ~'{' | '{' ~[{%] )+ | '{' )
    ;

fragment WS
    : [ \t\r\n]
    ;
