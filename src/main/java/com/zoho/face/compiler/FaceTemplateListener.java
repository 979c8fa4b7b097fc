package com.zoho.face.compiler;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link FaceTemplateParser}.
 */
public interface FaceTemplateListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#parse}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterParse(FaceTemplateParser.ParseContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#parse}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitParse(FaceTemplateParser.ParseContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#block}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterBlock(FaceTemplateParser.BlockContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#block}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitBlock(FaceTemplateParser.BlockContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#subBlock}.
	 *
	 * @param ctx
	 *            the parse tree
	 */
	void enterSubBlock(FaceTemplateParser.SubBlockContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#subBlock}.
	 *
	 * @param ctx
	 *            the parse tree
	 */
	void exitSubBlock(FaceTemplateParser.SubBlockContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#atom}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterAtom(FaceTemplateParser.AtomContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#atom}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitAtom(FaceTemplateParser.AtomContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#blockBody}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterBlockBody(FaceTemplateParser.BlockBodyContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#blockBody}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitBlockBody(FaceTemplateParser.BlockBodyContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#raw}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterRaw(FaceTemplateParser.RawContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#raw}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitRaw(FaceTemplateParser.RawContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#rawTagStart}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterRawTagStart(FaceTemplateParser.RawTagStartContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#rawTagStart}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitRawTagStart(FaceTemplateParser.RawTagStartContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#rawTagEnd}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterRawTagEnd(FaceTemplateParser.RawTagEndContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#rawTagEnd}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitRawTagEnd(FaceTemplateParser.RawTagEndContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#tagBody}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterTagBody(FaceTemplateParser.TagBodyContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#tagBody}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitTagBody(FaceTemplateParser.TagBodyContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#currentFile}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterCurrentFile(FaceTemplateParser.CurrentFileContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#currentFile}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitCurrentFile(FaceTemplateParser.CurrentFileContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#setCurrentFile}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterSetCurrentFile(FaceTemplateParser.SetCurrentFileContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#setCurrentFile}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitSetCurrentFile(FaceTemplateParser.SetCurrentFileContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link FaceTemplateParser#unsetCurrentFile}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterUnsetCurrentFile(FaceTemplateParser.UnsetCurrentFileContext ctx);

	/**
	 * Exit a parse tree produced by
	 * {@link FaceTemplateParser#unsetCurrentFile}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitUnsetCurrentFile(FaceTemplateParser.UnsetCurrentFileContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#include}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterInclude(FaceTemplateParser.IncludeContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#include}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitInclude(FaceTemplateParser.IncludeContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#extend}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterExtend(FaceTemplateParser.ExtendContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#extend}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitExtend(FaceTemplateParser.ExtendContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#other}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterOther(FaceTemplateParser.OtherContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#other}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitOther(FaceTemplateParser.OtherContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#expression}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterExpression(FaceTemplateParser.ExpressionContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#expression}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitExpression(FaceTemplateParser.ExpressionContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#assign}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterAssign(FaceTemplateParser.AssignContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#assign}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitAssign(FaceTemplateParser.AssignContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#assignStmt}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterAssignStmt(FaceTemplateParser.AssignStmtContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#assignStmt}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitAssignStmt(FaceTemplateParser.AssignStmtContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#assignVar}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterAssignVar(FaceTemplateParser.AssignVarContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#assignVar}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitAssignVar(FaceTemplateParser.AssignVarContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#ifBlock}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterIfBlock(FaceTemplateParser.IfBlockContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#ifBlock}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitIfBlock(FaceTemplateParser.IfBlockContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#ifStat}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterIfStat(FaceTemplateParser.IfStatContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#ifStat}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitIfStat(FaceTemplateParser.IfStatContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#elifStat}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterElifStat(FaceTemplateParser.ElifStatContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#elifStat}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitElifStat(FaceTemplateParser.ElifStatContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#elseStat}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterElseStat(FaceTemplateParser.ElseStatContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#elseStat}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitElseStat(FaceTemplateParser.ElseStatContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#endIf}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterEndIf(FaceTemplateParser.EndIfContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#endIf}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitEndIf(FaceTemplateParser.EndIfContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#capture}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterCapture(FaceTemplateParser.CaptureContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#capture}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitCapture(FaceTemplateParser.CaptureContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#captureBody}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterCaptureBody(FaceTemplateParser.CaptureBodyContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#captureBody}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitCaptureBody(FaceTemplateParser.CaptureBodyContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#funCallStmt}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterFunCallStmt(FaceTemplateParser.FunCallStmtContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#funCallStmt}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitFunCallStmt(FaceTemplateParser.FunCallStmtContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#funCall}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterFunCall(FaceTemplateParser.FunCallContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#funCall}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitFunCall(FaceTemplateParser.FunCallContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#funParam}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterFunParam(FaceTemplateParser.FunParamContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#funParam}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitFunParam(FaceTemplateParser.FunParamContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#strKeyword}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterStrKeyword(FaceTemplateParser.StrKeywordContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#strKeyword}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitStrKeyword(FaceTemplateParser.StrKeywordContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#idKeyword}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterIdKeyword(FaceTemplateParser.IdKeywordContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#idKeyword}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitIdKeyword(FaceTemplateParser.IdKeywordContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#jsonLex}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterJsonLex(FaceTemplateParser.JsonLexContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#jsonLex}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitJsonLex(FaceTemplateParser.JsonLexContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#jsonObject}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterJsonObject(FaceTemplateParser.JsonObjectContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#jsonObject}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitJsonObject(FaceTemplateParser.JsonObjectContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#jsonPair}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterJsonPair(FaceTemplateParser.JsonPairContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#jsonPair}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitJsonPair(FaceTemplateParser.JsonPairContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#jsonArray}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterJsonArray(FaceTemplateParser.JsonArrayContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#jsonArray}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitJsonArray(FaceTemplateParser.JsonArrayContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#jsonVal}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterJsonVal(FaceTemplateParser.JsonValContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#jsonVal}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitJsonVal(FaceTemplateParser.JsonValContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#jsonValue}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterJsonValue(FaceTemplateParser.JsonValueContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#jsonValue}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitJsonValue(FaceTemplateParser.JsonValueContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#jsonKey}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterJsonKey(FaceTemplateParser.JsonKeyContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#jsonKey}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitJsonKey(FaceTemplateParser.JsonKeyContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#macroCall}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterMacroCall(FaceTemplateParser.MacroCallContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#macroCall}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitMacroCall(FaceTemplateParser.MacroCallContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#macro}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterMacro(FaceTemplateParser.MacroContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#macro}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitMacro(FaceTemplateParser.MacroContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#macroArgs}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterMacroArgs(FaceTemplateParser.MacroArgsContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#macroArgs}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitMacroArgs(FaceTemplateParser.MacroArgsContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#macroArg}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterMacroArg(FaceTemplateParser.MacroArgContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#macroArg}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitMacroArg(FaceTemplateParser.MacroArgContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#forLoopBlock}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterForLoopBlock(FaceTemplateParser.ForLoopBlockContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#forLoopBlock}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitForLoopBlock(FaceTemplateParser.ForLoopBlockContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#forLoop}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterForLoop(FaceTemplateParser.ForLoopContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#forLoop}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitForLoop(FaceTemplateParser.ForLoopContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#forRange}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterForRange(FaceTemplateParser.ForRangeContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#forRange}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitForRange(FaceTemplateParser.ForRangeContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#range}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterRange(FaceTemplateParser.RangeContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#range}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitRange(FaceTemplateParser.RangeContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#forTag}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterForTag(FaceTemplateParser.ForTagContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#forTag}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitForTag(FaceTemplateParser.ForTagContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#forStat}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterForStat(FaceTemplateParser.ForStatContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#forStat}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitForStat(FaceTemplateParser.ForStatContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#slice}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterSlice(FaceTemplateParser.SliceContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#slice}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitSlice(FaceTemplateParser.SliceContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#sliceStart}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterSliceStart(FaceTemplateParser.SliceStartContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#sliceStart}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitSliceStart(FaceTemplateParser.SliceStartContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#sliceEnd}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterSliceEnd(FaceTemplateParser.SliceEndContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#sliceEnd}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitSliceEnd(FaceTemplateParser.SliceEndContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#sliceStep}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterSliceStep(FaceTemplateParser.SliceStepContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#sliceStep}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitSliceStep(FaceTemplateParser.SliceStepContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#forObj}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterForObj(FaceTemplateParser.ForObjContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#forObj}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitForObj(FaceTemplateParser.ForObjContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#outExpression}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterOutExpression(FaceTemplateParser.OutExpressionContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#outExpression}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitOutExpression(FaceTemplateParser.OutExpressionContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#out}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterOut(FaceTemplateParser.OutContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#out}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitOut(FaceTemplateParser.OutContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#dotExr}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterDotExr(FaceTemplateParser.DotExrContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#dotExr}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitDotExr(FaceTemplateParser.DotExrContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#lookUp}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterLookUp(FaceTemplateParser.LookUpContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#lookUp}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitLookUp(FaceTemplateParser.LookUpContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#reversed}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterReversed(FaceTemplateParser.ReversedContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#reversed}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitReversed(FaceTemplateParser.ReversedContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#forElse}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterForElse(FaceTemplateParser.ForElseContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#forElse}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitForElse(FaceTemplateParser.ForElseContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#caseStart}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterCaseStart(FaceTemplateParser.CaseStartContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#caseStart}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitCaseStart(FaceTemplateParser.CaseStartContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#caseEnd}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterCaseEnd(FaceTemplateParser.CaseEndContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#caseEnd}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitCaseEnd(FaceTemplateParser.CaseEndContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#caseTag}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterCaseTag(FaceTemplateParser.CaseTagContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#caseTag}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitCaseTag(FaceTemplateParser.CaseTagContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#whenTag}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterWhenTag(FaceTemplateParser.WhenTagContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#whenTag}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitWhenTag(FaceTemplateParser.WhenTagContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#whenStat}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterWhenStat(FaceTemplateParser.WhenStatContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#whenStat}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitWhenStat(FaceTemplateParser.WhenStatContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#defaultCaseStat}
	 * .
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterDefaultCaseStat(FaceTemplateParser.DefaultCaseStatContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#defaultCaseStat}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitDefaultCaseStat(FaceTemplateParser.DefaultCaseStatContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#cycle}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterCycle(FaceTemplateParser.CycleContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#cycle}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitCycle(FaceTemplateParser.CycleContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#cycleParam}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterCycleParam(FaceTemplateParser.CycleParamContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#cycleParam}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitCycleParam(FaceTemplateParser.CycleParamContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#blockTag}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterBlockTag(FaceTemplateParser.BlockTagContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#blockTag}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitBlockTag(FaceTemplateParser.BlockTagContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#filter}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterFilter(FaceTemplateParser.FilterContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#filter}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitFilter(FaceTemplateParser.FilterContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#filterParams}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterFilterParams(FaceTemplateParser.FilterParamsContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#filterParams}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitFilterParams(FaceTemplateParser.FilterParamsContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#filterParam}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterFilterParam(FaceTemplateParser.FilterParamContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#filterParam}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitFilterParam(FaceTemplateParser.FilterParamContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#namedParam}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterNamedParam(FaceTemplateParser.NamedParamContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#namedParam}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitNamedParam(FaceTemplateParser.NamedParamContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#eval}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterEval(FaceTemplateParser.EvalContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#eval}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitEval(FaceTemplateParser.EvalContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link FaceTemplateParser#stringExpression}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterStringExpression(FaceTemplateParser.StringExpressionContext ctx);

	/**
	 * Exit a parse tree produced by
	 * {@link FaceTemplateParser#stringExpression}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitStringExpression(FaceTemplateParser.StringExpressionContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link FaceTemplateParser#numberExpression}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterNumberExpression(FaceTemplateParser.NumberExpressionContext ctx);

	/**
	 * Exit a parse tree produced by
	 * {@link FaceTemplateParser#numberExpression}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitNumberExpression(FaceTemplateParser.NumberExpressionContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link FaceTemplateParser#outExpressionWithFilters}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterOutExpressionWithFilters(
			FaceTemplateParser.OutExpressionWithFiltersContext ctx);

	/**
	 * Exit a parse tree produced by
	 * {@link FaceTemplateParser#outExpressionWithFilters}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitOutExpressionWithFilters(
			FaceTemplateParser.OutExpressionWithFiltersContext ctx);

	/**
	 * Enter a parse tree produced by {@link FaceTemplateParser#number}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterNumber(FaceTemplateParser.NumberContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#number}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitNumber(FaceTemplateParser.NumberContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link FaceTemplateParser#nullExpression}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterNullExpression(FaceTemplateParser.NullExpressionContext ctx);

	/**
	 * Exit a parse tree produced by
	 * {@link FaceTemplateParser#nullExpression}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitNullExpression(FaceTemplateParser.NullExpressionContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link FaceTemplateParser#booleanExpression}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterBooleanExpression(FaceTemplateParser.BooleanExpressionContext ctx);

	/**
	 * Exit a parse tree produced by
	 * {@link FaceTemplateParser#booleanExpression}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitBooleanExpression(FaceTemplateParser.BooleanExpressionContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link FaceTemplateParser#unaryOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterUnaryOperator(FaceTemplateParser.UnaryOperatorContext ctx);

	/**
	 * Exit a parse tree produced by {@link FaceTemplateParser#unaryOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitUnaryOperator(FaceTemplateParser.UnaryOperatorContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link FaceTemplateParser#binaryOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterBinaryOperator(FaceTemplateParser.BinaryOperatorContext ctx);

	/**
	 * Exit a parse tree produced by
	 * {@link FaceTemplateParser#binaryOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitBinaryOperator(FaceTemplateParser.BinaryOperatorContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link FaceTemplateParser#relationalOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterRelationalOperator(
			FaceTemplateParser.RelationalOperatorContext ctx);

	/**
	 * Exit a parse tree produced by
	 * {@link FaceTemplateParser#relationalOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitRelationalOperator(FaceTemplateParser.RelationalOperatorContext ctx);

	/**
	 * Enter a parse tree produced by
	 * {@link FaceTemplateParser#logicalOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterLogicalOperator(FaceTemplateParser.LogicalOperatorContext ctx);

	/**
	 * Exit a parse tree produced by
	 * {@link FaceTemplateParser#logicalOperator}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitLogicalOperator(FaceTemplateParser.LogicalOperatorContext ctx);
}
