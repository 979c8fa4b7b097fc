package com.zoho.face.compiler;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link InheritenceParser}.
 */
public interface InheritenceListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by {@link InheritenceParser#parse}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterParse(InheritenceParser.ParseContext ctx);

	/**
	 * Exit a parse tree produced by {@link InheritenceParser#parse}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitParse(InheritenceParser.ParseContext ctx);

	/**
	 * Enter a parse tree produced by {@link InheritenceParser#block}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterBlock(InheritenceParser.BlockContext ctx);

	/**
	 * Exit a parse tree produced by {@link InheritenceParser#block}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitBlock(InheritenceParser.BlockContext ctx);

	/**
	 * Enter a parse tree produced by {@link InheritenceParser#rawTag}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterRawTag(InheritenceParser.RawTagContext ctx);

	/**
	 * Exit a parse tree produced by {@link InheritenceParser#rawTag}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitRawTag(InheritenceParser.RawTagContext ctx);

	/**
	 * Enter a parse tree produced by {@link InheritenceParser#raw_tag_body}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterRaw_tag_body(InheritenceParser.Raw_tag_bodyContext ctx);

	/**
	 * Exit a parse tree produced by {@link InheritenceParser#raw_tag_body}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitRaw_tag_body(InheritenceParser.Raw_tag_bodyContext ctx);

	/**
	 * Enter a parse tree produced by {@link InheritenceParser#other}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterOther(InheritenceParser.OtherContext ctx);

	/**
	 * Exit a parse tree produced by {@link InheritenceParser#other}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitOther(InheritenceParser.OtherContext ctx);

	/**
	 * Enter a parse tree produced by {@link InheritenceParser#other_than_tags}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterOther_than_tags(InheritenceParser.Other_than_tagsContext ctx);

	/**
	 * Exit a parse tree produced by {@link InheritenceParser#other_than_tags}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitOther_than_tags(InheritenceParser.Other_than_tagsContext ctx);

	/**
	 * Enter a parse tree produced by {@link InheritenceParser#blockTag}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void enterBlockTag(InheritenceParser.BlockTagContext ctx);

	/**
	 * Exit a parse tree produced by {@link InheritenceParser#blockTag}.
	 * 
	 * @param ctx
	 *            the parse tree
	 */
	void exitBlockTag(InheritenceParser.BlockTagContext ctx);
}
