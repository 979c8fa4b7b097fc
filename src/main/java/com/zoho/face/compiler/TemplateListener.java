package com.zoho.face.compiler;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link TemplateParser}.
 */
public interface TemplateListener extends ParseTreeListener {
    /**
     * Enter a parse tree produced by {@link TemplateParser#parse}.
     *
     * @param ctx the parse tree
     */
    void enterParse(TemplateParser.ParseContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#parse}.
     *
     * @param ctx the parse tree
     */
    void exitParse(TemplateParser.ParseContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#block}.
     *
     * @param ctx the parse tree
     */
    void enterBlock(TemplateParser.BlockContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#block}.
     *
     * @param ctx the parse tree
     */
    void exitBlock(TemplateParser.BlockContext ctx);
    /**
     * Enter a parse tree produced by {@link TemplateParser#atom}.
     *
     * @param ctx the parse tree
     */
    void enterAtom(TemplateParser.AtomContext ctx);
    /**
     * Exit a parse tree produced by {@link TemplateParser#atom}.
     *
     * @param ctx the parse tree
     */
    void exitAtom(TemplateParser.AtomContext ctx);
    /**
     * Enter a parse tree produced by {@link TemplateParser#expressionst}.
     *
     * @param ctx the parse tree
     */
    void enterExpressionst(TemplateParser.ExpressionstContext ctx);
    /*
     * Exit a parse tree produced by {@link TemplateParser#expressionst}.
     *
     * @param ctx the parse tree
     */
    void exitExpressionst(TemplateParser.ExpressionstContext ctx);
    /*
     * Enter a parse tree produced by {@link TemplateParser#funcall}.
     *
     * @param ctx the parse tree
     */
    void enterFuncall(TemplateParser.FuncallContext ctx);

    /*
     * Exit a parse tree produced by {@link TemplateParser#funcall}.
     *
     * @param ctx the parse tree
     */
    void exitFuncall(TemplateParser.FuncallContext ctx);
    /*
     * Enter a parse tree produced by {@link TemplateParser#funparam}.
     *
     * @param ctx the parse tree
     */
    void enterFunparam(TemplateParser.FunparamContext ctx);

    /*
     * Exit a parse tree produced by {@link TemplateParser#funparam}.
     *
     * @param ctx the parse tree
     */
    void exitFunparam(TemplateParser.FunparamContext ctx);
    /*
     * Enter a parse tree produced by {@link TemplateParser#jsonlex}.
     *
     * @param ctx the parse tree
     */
    void enterJsonlex(TemplateParser.JsonlexContext ctx);

    /*
     * Exit a parse tree produced by {@link TemplateParser#jsonlex}.
     *
     * @param ctx the parse tree
     */
    void exitJsonlex(TemplateParser.JsonlexContext ctx);
    /*
     * Enter a parse tree produced by {@link TemplateParser#jsonobject}.
     *
     * @param ctx the parse tree
     */
    void enterJsonobject(TemplateParser.JsonobjectContext ctx);

    /*
     * Exit a parse tree produced by {@link TemplateParser#jsonobject}.
     *
     * @param ctx the parse tree
     */
    void exitJsonobject(TemplateParser.JsonobjectContext ctx);
    /*
     * Enter a parse tree produced by {@link TemplateParser#jsonpair}.
     *
     * @param ctx the parse tree
     */
    void enterJsonpair(TemplateParser.JsonpairContext ctx);

    /*
     * Exit a parse tree produced by {@link TemplateParser#jsonpair}.
     *
     * @param ctx the parse tree
     */
    void exitJsonpair(TemplateParser.JsonpairContext ctx);
    /*
     * Enter a parse tree produced by {@link TemplateParser#jsonarray}.
     *
     * @param ctx the parse tree
     */
    void enterJsonarray(TemplateParser.JsonarrayContext ctx);

    /*
     * Exit a parse tree produced by {@link TemplateParser#jsonarray}.
     *
     * @param ctx the parse tree
     */
    void exitJsonarray(TemplateParser.JsonarrayContext ctx);
    /*
     * Enter a parse tree produced by {@link TemplateParser#jsonval}.
     *
     * @param ctx the parse tree
     */
    void enterJsonval(TemplateParser.JsonvalContext ctx);

    /*
     * Exit a parse tree produced by {@link TemplateParser#jsonval}.
     *
     * @param ctx the parse tree
     */
    void exitJsonval(TemplateParser.JsonvalContext ctx);
    /*
     * Enter a parse tree produced by {@link TemplateParser#jsonvalue}.
     *
     * @param ctx the parse tree
     */
    void enterJsonvalue(TemplateParser.JsonvalueContext ctx);

    /*
     * Exit a parse tree produced by {@link TemplateParser#jsonvalue}.
     *
     * @param ctx the parse tree
     */
    void exitJsonvalue(TemplateParser.JsonvalueContext ctx);
    /*
     * Enter a parse tree produced by {@link TemplateParser#jsonkey}.
     *
     * @param ctx the parse tree
     */
    void enterJsonkey(TemplateParser.JsonkeyContext ctx);

    /*
     * Exit a parse tree produced by {@link TemplateParser#jsonkey}.
     *
     * @param ctx the parse tree
     */
    void exitJsonkey(TemplateParser.JsonkeyContext ctx);
    /**
     * Enter a parse tree produced by {@link TemplateParser#macrocall}.
     *
     * @param ctx the parse tree
     */
    void enterMacrocall(TemplateParser.MacrocallContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#macrocall}.
     *
     * @param ctx the parse tree
     */
    void exitMacrocall(TemplateParser.MacrocallContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#macro}.
     *
     * @param ctx the parse tree
     */
    void enterMacro(TemplateParser.MacroContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#macro}.
     *
     * @param ctx the parse tree
     */
    void exitMacro(TemplateParser.MacroContext ctx);
    /**
     * Enter a parse tree produced by {@link TemplateParser#macroargs}.
     *
     * @param ctx the parse tree
     */
    void enterMacroargs(TemplateParser.MacroargsContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#macroargs}.
     *
     * @param ctx the parse tree
     */
    void exitMacroargs(TemplateParser.MacroargsContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#macroarg}.
     *
     * @param ctx the parse tree
     */
    void enterMacroarg(TemplateParser.MacroargContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#macroarg}.
     *
     * @param ctx the parse tree
     */
    void exitMacroarg(TemplateParser.MacroargContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#listarg}.
     *
     * @param ctx the parse tree
     */
    void enterListarg(TemplateParser.ListargContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#listarg}.
     *
     * @param ctx the parse tree
     */
    void exitListarg(TemplateParser.ListargContext ctx);
    /**
     * Enter a parse tree produced by {@link TemplateParser#comment}.
     *
     * @param ctx the parse tree
     */
    void enterComment(TemplateParser.CommentContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#comment}.
     *
     * @param ctx the parse tree
     */
    void exitComment(TemplateParser.CommentContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#comment_body}.
     *
     * @param ctx the parse tree
     */
    void enterComment_body(TemplateParser.Comment_bodyContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#comment_body}.
     *
     * @param ctx the parse tree
     */
    void exitComment_body(TemplateParser.Comment_bodyContext ctx);
    /**
     * Enter a parse tree produced by {@link TemplateParser#raw}.
     *
     * @param ctx the parse tree
     */
    void enterRaw(TemplateParser.RawContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#raw}.
     *
     * @param ctx the parse tree
     */
    void exitRaw(TemplateParser.RawContext ctx);
    /**
     * Enter a parse tree produced by {@link TemplateParser#raw_tag_body}.
     *
     * @param ctx the parse tree
     */
    void enterRaw_tag_body(TemplateParser.Raw_tag_bodyContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#raw_tag_body}.
     *
     * @param ctx the parse tree
     */
    void exitRaw_tag_body(TemplateParser.Raw_tag_bodyContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#other_than_tags}.
     *
     * @param ctx the parse tree
     */
    void enterOther_than_tags(TemplateParser.Other_than_tagsContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#other_than_tags}.
     *
     * @param ctx the parse tree
     */
    void exitOther_than_tags(TemplateParser.Other_than_tagsContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#for_tag}.
     *
     * @param ctx the parse tree
     */
    void enterFor_tag(TemplateParser.For_tagContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#for_tag}.
     *
     * @param ctx the parse tree
     */
    void exitFor_tag(TemplateParser.For_tagContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#logic}.
     *
     * @param ctx the parse tree
     */
    void enterLogic(TemplateParser.LogicContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#logic}.
     *
     * @param ctx the parse tree
     */
    void exitLogic(TemplateParser.LogicContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#iftag}.
     *
     * @param ctx the parse tree
     */
    void enterIftag(TemplateParser.IftagContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#iftag}.
     *
     * @param ctx the parse tree
     */
    void exitIftag(TemplateParser.IftagContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#ifStat}.
     *
     * @param ctx the parse tree
     */
    void enterIfStat(TemplateParser.IfStatContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#ifStat}.
     *
     * @param ctx the parse tree
     */
    void exitIfStat(TemplateParser.IfStatContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#ifCond}.
     *
     * @param ctx the parse tree
     */
    void enterIfCond(TemplateParser.IfCondContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#ifCond}.
     *
     * @param ctx the parse tree
     */
    void exitIfCond(TemplateParser.IfCondContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#elifStat}.
     *
     * @param ctx the parse tree
     */
    void enterElifStat(TemplateParser.ElifStatContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#elifStat}.
     *
     * @param ctx the parse tree
     */
    void exitElifStat(TemplateParser.ElifStatContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#elifCond}.
     *
     * @param ctx the parse tree
     */
    void enterElifCond(TemplateParser.ElifCondContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#elifCond}.
     *
     * @param ctx the parse tree
     */
    void exitElifCond(TemplateParser.ElifCondContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#elseStat}.
     *
     * @param ctx the parse tree
     */
    void enterElseStat(TemplateParser.ElseStatContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#elseStat}.
     *
     * @param ctx the parse tree
     */
    void exitElseStat(TemplateParser.ElseStatContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#defaultCaseStat}.
     *
     * @param ctx the parse tree
     */
    void enterDefaultCaseStat(TemplateParser.DefaultCaseStatContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#defaultCaseStat}.
     *
     * @param ctx the parse tree
     */
    void exitDefaultCaseStat(TemplateParser.DefaultCaseStatContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#endIf}.
     *
     * @param ctx the parse tree
     */
    void enterEndIf(TemplateParser.EndIfContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#endIf}.
     *
     * @param ctx the parse tree
     */
    void exitEndIf(TemplateParser.EndIfContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#fortag}.
     *
     * @param ctx the parse tree
     */
    void enterFortag(TemplateParser.FortagContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#fortag}.
     *
     * @param ctx the parse tree
     */
    void exitFortag(TemplateParser.FortagContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#forStat}.
     *
     * @param ctx the parse tree
     */
    void enterForStat(TemplateParser.ForStatContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#forStat}.
     *
     * @param ctx the parse tree
     */
    void exitForStat(TemplateParser.ForStatContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#forObj}.
     *
     * @param ctx the parse tree
     */
    void enterForObj(TemplateParser.ForObjContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#forObj}.
     *
     * @param ctx the parse tree
     */
    void exitForObj(TemplateParser.ForObjContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#limit}.
     *
     * @param ctx the parse tree
     */
    void enterLimit(TemplateParser.LimitContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#limit}.
     *
     * @param ctx the parse tree
     */
    void exitLimit(TemplateParser.LimitContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#reversed}.
     *
     * @param ctx the parse tree
     */
    void enterReversed(TemplateParser.ReversedContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#reversed}.
     *
     * @param ctx the parse tree
     */
    void exitReversed(TemplateParser.ReversedContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#offset}.
     *
     * @param ctx the parse tree
     */
    void enterOffset(TemplateParser.OffsetContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#offset}.
     *
     * @param ctx the parse tree
     */
    void exitOffset(TemplateParser.OffsetContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#forElse}.
     *
     * @param ctx the parse tree
     */
    void enterForElse(TemplateParser.ForElseContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#forElse}.
     *
     * @param ctx the parse tree
     */
    void exitForElse(TemplateParser.ForElseContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#forloop}.
     *
     * @param ctx the parse tree
     */
    void enterForloop(TemplateParser.ForloopContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#forloop}.
     *
     * @param ctx the parse tree
     */
    void exitForloop(TemplateParser.ForloopContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#forRange}.
     *
     * @param ctx the parse tree
     */
    void enterForRange(TemplateParser.ForRangeContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#forRange}.
     *
     * @param ctx the parse tree
     */
    void exitForRange(TemplateParser.ForRangeContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#rangeSt}.
     *
     * @param ctx the parse tree
     */
    void enterRangeSt(TemplateParser.RangeStContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#rangeSt}.
     *
     * @param ctx the parse tree
     */
    void exitRangeSt(TemplateParser.RangeStContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#rangeEnd}.
     *
     * @param ctx the parse tree
     */
    void enterRangeEnd(TemplateParser.RangeEndContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#rangeEnd}.
     *
     * @param ctx the parse tree
     */
    void exitRangeEnd(TemplateParser.RangeEndContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#casestart}.
     *
     * @param ctx the parse tree
     */
    void enterCasestart(TemplateParser.CasestartContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#casestart}.
     *
     * @param ctx the parse tree
     */
    void exitCasestart(TemplateParser.CasestartContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#casetag}.
     *
     * @param ctx the parse tree
     */
    void enterCasetag(TemplateParser.CasetagContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#casetag}.
     *
     * @param ctx the parse tree
     */
    void exitCasetag(TemplateParser.CasetagContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#whenTag}.
     *
     * @param ctx the parse tree
     */
    void enterWhenTag(TemplateParser.WhenTagContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#whenTag}.
     *
     * @param ctx the parse tree
     */
    void exitWhenTag(TemplateParser.WhenTagContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#whenStat}.
     *
     * @param ctx the parse tree
     */
    void enterWhenStat(TemplateParser.WhenStatContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#whenStat}.
     *
     * @param ctx the parse tree
     */
    void exitWhenStat(TemplateParser.WhenStatContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#include}.
     *
     * @param ctx the parse tree
     */
    void enterInclude(TemplateParser.IncludeContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#include}.
     *
     * @param ctx the parse tree
     */
    void exitInclude(TemplateParser.IncludeContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#includetag}.
     *
     * @param ctx the parse tree
     */
    void enterIncludetag(TemplateParser.IncludetagContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#includetag}.
     *
     * @param ctx the parse tree
     */
    void exitIncludetag(TemplateParser.IncludetagContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#breakTag}.
     *
     * @param ctx the parse tree
     */
    void enterBreakTag(TemplateParser.BreakTagContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#breakTag}.
     *
     * @param ctx the parse tree
     */
    void exitBreakTag(TemplateParser.BreakTagContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#includeid}.
     *
     * @param ctx the parse tree
     */
    void enterIncludeid(TemplateParser.IncludeidContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#includeid}.
     *
     * @param ctx the parse tree
     */
    void exitIncludeid(TemplateParser.IncludeidContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#strkeyword}.
     *
     * @param ctx the parse tree
     */
    void enterStrkeyword(TemplateParser.StrkeywordContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#strkeyword}.
     *
     * @param ctx the parse tree
     */
    void exitStrkeyword(TemplateParser.StrkeywordContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#idkeyword}.
     *
     * @param ctx the parse tree
     */
    void enterIdkeyword(TemplateParser.IdkeywordContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#idkeyword}.
     *
     * @param ctx the parse tree
     */
    void exitIdkeyword(TemplateParser.IdkeywordContext ctx);

    /**
     * Enter a parse tree produced by the capture rule of TemplateParser. A tree walker calls this
     * before it walks any child of the node, and calls exitCapture after the last child. Enter and
     * exit pairs therefore nest like brackets, so a stack pushed here and popped on exit stays
     * balanced across nested captures.
     */
    void enterCapture(TemplateParser.CaptureContext ctx);

    /*
     * Exit a parse tree produced by {@link TemplateParser#capture}.
     *
     * @param ctx the parse tree
     */
    void exitCapture(TemplateParser.CaptureContext ctx);
    /*
     * Enter a parse tree produced by {@link TemplateParser#capture_body}.
     *
     * @param ctx the parse tree
     */
    void enterCapture_body(TemplateParser.Capture_bodyContext ctx);

    /*
     * Exit a parse tree produced by {@link TemplateParser#capture_body}.
     *
     * @param ctx the parse tree
     */
    void exitCapture_body(TemplateParser.Capture_bodyContext ctx);
    /*
     * Enter a parse tree produced by {@link TemplateParser#cycle}.
     *
     * @param ctx the parse tree
     */
    void enterCycle(TemplateParser.CycleContext ctx);

    /*
     * Exit a parse tree produced by {@link TemplateParser#cycle}.
     *
     * @param ctx the parse tree
     */
    void exitCycle(TemplateParser.CycleContext ctx);
    /*
     * Enter a parse tree produced by {@link TemplateParser#blockTag}.
     *
     * @param ctx the parse tree
     */
    void enterBlockTag(TemplateParser.BlockTagContext ctx);

    /*
     * Exit a parse tree produced by {@link TemplateParser#blockTag}.
     *
     * @param ctx the parse tree
     */
    void exitBlockTag(TemplateParser.BlockTagContext ctx);
    /**
     * Enter a parse tree produced by {@link TemplateParser#block_body}.
     *
     * @param ctx the parse tree
     */
    void enterBlock_body(TemplateParser.Block_bodyContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#block_body}.
     *
     * @param ctx the parse tree
     */
    void exitBlock_body(TemplateParser.Block_bodyContext ctx);
    /**
     * Enter a parse tree produced by {@link TemplateParser#extendTag}.
     *
     * @param ctx the parse tree
     */
    void enterExtendTag(TemplateParser.ExtendTagContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#extendTag}.
     *
     * @param ctx the parse tree
     */
    void exitExtendTag(TemplateParser.ExtendTagContext ctx);
    /*
     * Enter a parse tree produced by {@link TemplateParser#assign}.
     *
     * @param ctx the parse tree
     */
    void enterAssign(TemplateParser.AssignContext ctx);

    /*
     * Exit a parse tree produced by {@link TemplateParser#assign}.
     *
     * @param ctx the parse tree
     */
    void exitAssign(TemplateParser.AssignContext ctx);
    /*
     * Enter a parse tree produced by {@link TemplateParser#assignStmt}.
     *
     * @param ctx the parse tree
     */
    void enterAssignStmt(TemplateParser.AssignStmtContext ctx);

    /*
     * Exit a parse tree produced by {@link TemplateParser#assignStmt}.
     *
     * @param ctx the parse tree
     */
    void exitAssignStmt(TemplateParser.AssignStmtContext ctx);
    /*
     * Enter a parse tree produced by {@link TemplateParser#assignVar}.
     *
     * @param ctx the parse tree
     */
    void enterAssignVar(TemplateParser.AssignVarContext ctx);

    /*
     * Exit a parse tree produced by {@link TemplateParser#assignVar}.
     *
     * @param ctx the parse tree
     */
    void exitAssignVar(TemplateParser.AssignVarContext ctx);
    /*
     * Enter a parse tree produced by {@link TemplateParser#expression}.
     *
     * @param ctx the parse tree
     */
    void enterExpression(TemplateParser.ExpressionContext ctx);

    /*
     * Exit a parse tree produced by {@link TemplateParser#expression}.
     *
     * @param ctx the parse tree
     */
    void exitExpression(TemplateParser.ExpressionContext ctx);
    /*
     * Enter a parse tree produced by {@link TemplateParser#funcallstmt}.
     *
     * @param ctx the parse tree
     */
    void enterFuncallstmt(TemplateParser.FuncallstmtContext ctx);

    /*
     * Exit a parse tree produced by {@link TemplateParser#funcallstmt}.
     *
     * @param ctx the parse tree
     */
    void exitFuncallstmt(TemplateParser.FuncallstmtContext ctx);
    /**
     * Enter a parse tree produced by {@link TemplateParser#controlst}.
     *
     * @param ctx the parse tree
     */
    void enterControlst(TemplateParser.ControlstContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#controlst}.
     *
     * @param ctx the parse tree
     */
    void exitControlst(TemplateParser.ControlstContext ctx);
    /**
     * Enter a parse tree produced by {@link TemplateParser#out_expression}.
     *
     * @param ctx the parse tree
     */
    void enterOut_expression(TemplateParser.Out_expressionContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#out_expression}.
     *
     * @param ctx the parse tree
     */
    void exitOut_expression(TemplateParser.Out_expressionContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#dotExr}.
     *
     * @param ctx the parse tree
     */
    void enterDotExr(TemplateParser.DotExrContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#dotExr}.
     *
     * @param ctx the parse tree
     */
    void exitDotExr(TemplateParser.DotExrContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#indexes}.
     *
     * @param ctx the parse tree
     */
    void enterIndexes(TemplateParser.IndexesContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#indexes}.
     *
     * @param ctx the parse tree
     */
    void exitIndexes(TemplateParser.IndexesContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#lookup}.
     *
     * @param ctx the parse tree
     */
    void enterLookup(TemplateParser.LookupContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#lookup}.
     *
     * @param ctx the parse tree
     */
    void exitLookup(TemplateParser.LookupContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#expr}.
     *
     * @param ctx the parse tree
     */
    void enterExpr(TemplateParser.ExprContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#expr}.
     *
     * @param ctx the parse tree
     */
    void exitExpr(TemplateParser.ExprContext ctx);

    /**
     * Enter a parse tree produced by {@link TemplateParser#strindex}.
     *
     * @param ctx the parse tree
     */
    void enterStrindex(TemplateParser.StrindexContext ctx);

    /**
     * Exit a parse tree produced by {@link TemplateParser#strindex}.
     *
     * @param ctx the parse tree
     */
    void exitStrindex(TemplateParser.StrindexContext ctx);

    /**
     * Enter a parse tree whose node is a NamedparamExpressionContext. As with every method here,
     * the walker calls the listener's enterEveryRule just before this one, so shared bookkeeping
     * placed there has already run when this is called.
     */
    void enterNamedparamExpression(TemplateParser.NamedparamExpressionContext ctx);

    /**
     * Exit a parse tree whose node is a NamedparamExpressionContext. Every child of the node has
     * been walked and exited by the time this runs, so values collected from those children during
     * the walk can be combined here.
     */
    void exitNamedparamExpression(TemplateParser.NamedparamExpressionContext ctx);

    /**
     * Enter a parse tree whose node is a NamedparamsContext. If any method of the listener throws,
     * the walk stops there. The matching exit methods for this node and its ancestors are then
     * never called, so state opened here is left open.
     */
    void enterNamedparams(TemplateParser.NamedparamsContext ctx);

    /**
     * Exit a parse tree whose node is a NamedparamsContext. The walker calls exitEveryRule right
     * after this one, so anything that exitEveryRule clears is still present while this method
     * runs.
     */
    void exitNamedparams(TemplateParser.NamedparamsContext ctx);

    /**
     * Enter a parse tree whose node is a FilterContext. Tokens directly under the node reach the
     * listener through visitTerminal, in source order, between this call and exitFilter.
     */
    void enterFilter(TemplateParser.FilterContext ctx);

    /**
     * Exit a parse tree whose node is a FilterContext. Nested rule nodes under the filter have
     * each had their own enter and exit calls before this one, and they are fully closed when it
     * runs.
     */
    void exitFilter(TemplateParser.FilterContext ctx);

    /**
     * Enter a parse tree whose node is a ParamsContext. Tokens the parser could not match are
     * reported through visitErrorNode rather than through a rule method, so they never arrive
     * here.
     */
    void enterParams(TemplateParser.ParamsContext ctx);

    /**
     * Exit a parse tree whose node is a ParamsContext. The ctx argument is the same node object
     * that was passed to enterParams. It can therefore serve as a key that pairs data stored on
     * enter with this exit.
     */
    void exitParams(TemplateParser.ParamsContext ctx);

    /**
     * Enter a parse tree produced by the {@code eqExp}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterEqExp(TemplateParser.EqExpContext ctx);

    /**
     * Exit a parse tree produced by the {@code eqExp}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitEqExp(TemplateParser.EqExpContext ctx);

    /**
     * Enter a parse tree produced by the {@code gtExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterGtExpression(TemplateParser.GtExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code gtExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitGtExpression(TemplateParser.GtExpressionContext ctx);

    /**
     * Enter a parse tree whose node is an ExprValueContext. Listener methods return nothing and
     * cannot steer the walk, and every child is visited regardless. Skipping part of the subtree
     * has to be tracked by the listener itself.
     */
    void enterExprValue(TemplateParser.ExprValueContext ctx);

    /**
     * Exit a parse tree whose node is an ExprValueContext. Children are walked left to right. For
     * a node with several children, their exits arrive in the order the children appear in the
     * template.
     */
    void exitExprValue(TemplateParser.ExprValueContext ctx);

    /**
     * Enter a parse tree produced by the {@code numberExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterNumberExpression(TemplateParser.NumberExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code numberExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitNumberExpression(TemplateParser.NumberExpressionContext ctx);

    /**
     * Enter a parse tree produced by the {@code identifierExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterIdentifierExpression(TemplateParser.IdentifierExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code identifierExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitIdentifierExpression(TemplateParser.IdentifierExpressionContext ctx);

    /**
     * Enter a parse tree produced by the {@code ModulusExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterModulusExpression(TemplateParser.ModulusExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code ModulusExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitModulusExpression(TemplateParser.ModulusExpressionContext ctx);

    /**
     * Enter a parse tree produced by the {@code notExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterNotExpression(TemplateParser.NotExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code notExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitNotExpression(TemplateParser.NotExpressionContext ctx);

    /**
     * Enter a parse tree produced by the {@code multiplyExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterMultiplyExpression(TemplateParser.MultiplyExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code multiplyExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitMultiplyExpression(TemplateParser.MultiplyExpressionContext ctx);

    /**
     * Enter a parse tree produced by the {@code gtEqExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterGtEqExpression(TemplateParser.GtEqExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code gtEqExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitGtEqExpression(TemplateParser.GtEqExpressionContext ctx);

    /**
     * Enter a parse tree produced by the {@code andExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterAndExpression(TemplateParser.AndExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code andExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitAndExpression(TemplateParser.AndExpressionContext ctx);

    /**
     * Enter a parse tree produced by the {@code stringExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterStringExpression(TemplateParser.StringExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code stringExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitStringExpression(TemplateParser.StringExpressionContext ctx);

    /**
     * Enter a parse tree produced by the {@code nullExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterNullExpression(TemplateParser.NullExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code nullExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitNullExpression(TemplateParser.NullExpressionContext ctx);

    /**
     * Enter a parse tree produced by the {@code ltEqExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterLtEqExpression(TemplateParser.LtEqExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code ltEqExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitLtEqExpression(TemplateParser.LtEqExpressionContext ctx);

    /**
     * Enter a parse tree produced by the {@code ltExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterLtExpression(TemplateParser.LtExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code ltExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitLtExpression(TemplateParser.LtExpressionContext ctx);

    /**
     * Enter a parse tree produced by the {@code boolExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterBoolExpression(TemplateParser.BoolExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code boolExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitBoolExpression(TemplateParser.BoolExpressionContext ctx);

    /**
     * Enter a parse tree produced by the {@code notEqExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterNotEqExpression(TemplateParser.NotEqExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code notEqExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitNotEqExpression(TemplateParser.NotEqExpressionContext ctx);

    /**
     * Enter a parse tree produced by the {@code lookUpExp}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterLookUpExp(TemplateParser.LookUpExpContext ctx);

    /**
     * Exit a parse tree produced by the {@code lookUpExp}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitLookUpExp(TemplateParser.LookUpExpContext ctx);

    /**
     * Enter a parse tree produced by the {@code divideExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterDivideExpression(TemplateParser.DivideExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code divideExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitDivideExpression(TemplateParser.DivideExpressionContext ctx);

    /**
     * Enter a parse tree produced by the {@code orExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterOrExpression(TemplateParser.OrExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code orExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitOrExpression(TemplateParser.OrExpressionContext ctx);

    /**
     * Enter a parse tree produced by the {@code UnaryMinusExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterUnaryMinusExpression(TemplateParser.UnaryMinusExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code UnaryMinusExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitUnaryMinusExpression(TemplateParser.UnaryMinusExpressionContext ctx);

    /**
     * Enter a parse tree produced by the {@code powerExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterPowerExpression(TemplateParser.PowerExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code powerExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitPowerExpression(TemplateParser.PowerExpressionContext ctx);

    /**
     * Enter a parse tree produced by the {@code eqExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterEqExpression(TemplateParser.EqExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code eqExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitEqExpression(TemplateParser.EqExpressionContext ctx);

    /**
     * Enter a parse tree produced by the {@code inExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterInExpression(TemplateParser.InExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code inExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitInExpression(TemplateParser.InExpressionContext ctx);

    /**
     * Enter a parse tree produced by the {@code addExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterAddExpression(TemplateParser.AddExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code addExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitAddExpression(TemplateParser.AddExpressionContext ctx);

    /**
     * Enter a parse tree produced by the {@code subtractExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void enterSubtractExpression(TemplateParser.SubtractExpressionContext ctx);

    /**
     * Exit a parse tree produced by the {@code subtractExpression}
     * labeled alternative.
     *
     * @param ctx the parse tree
     */
    void exitSubtractExpression(TemplateParser.SubtractExpressionContext ctx);

    /**
     * Enter a parse tree whose node is a TernaryExpressionContext. One listener instance receives
     * every call of a walk, so any state it keeps between enter and exit belongs to that walk.
     * Sharing the instance between walks running at once would mix their state.
     */
    void enterTernaryExpression(TemplateParser.TernaryExpressionContext ctx);

    /**
     * Exit a parse tree whose node is a TernaryExpressionContext. This method and exitEveryRule
     * receive the same node, and exitEveryRule is called second.
     */
    void exitTernaryExpression(TemplateParser.TernaryExpressionContext ctx);
    /*
     * Enter a parse tree produced by {@link TemplateParser#other}.
     *
     * @param ctx the parse tree
     */
    void enterOther(TemplateParser.OtherContext ctx);

    /*
     * Exit a parse tree produced by {@link TemplateParser#other}.
     *
     * @param ctx the parse tree
     */
    void exitOther(TemplateParser.OtherContext ctx);
}
