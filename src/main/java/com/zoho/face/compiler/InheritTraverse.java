package com.zoho.face.compiler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.antlr.v4.runtime.ANTLRFileStream;
import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeWalker;

/**
 * Walks a template and records each block tag by its ID: inclusive character offsets and full
 * text.
 */
public class InheritTraverse extends InheritenceBaseListener {
	StringBuilder javaFile = new StringBuilder();
	Map tokens = new HashMap();
	Map tokenList = new HashMap();
	ArrayList tokenNames = new ArrayList<>();
	Map inner = new HashMap();

	@Override
	public void enterBlockTag(InheritenceParser.BlockTagContext ctx) {
		Token ts = ctx.getStart();
		// The start offset waits in inner until the matching exit adds the rest.
		inner.put("startIndex", ts.getStartIndex());
	}

	@Override
	public void exitBlockTag(InheritenceParser.BlockTagContext ctx) {
		Token ts = ctx.getStop();
		// Both offsets are inclusive, so a tag spanning characters 10 to 24 is 15 characters long.
		inner.put("endIndex", ts.getStopIndex());
		inner.put("text", ctx.getText());
		// A repeated ID replaces the earlier entry here, while tokenNames keeps both names in
		// document order.
		tokenList.put(ctx.ID().getText(), inner);
		tokenNames.add(ctx.ID().getText());
		// A fresh map per tag keeps entries from sharing one map.
		inner = new HashMap();
	}

	/**
	 * Collects the block tags of the given template file.
	 * 
	 * @param blockFile
	 *            path of the template file
	 * @return Map contains tokens.
	 * @throws Exception
	 */
	public static Map tokens(String blockFile) throws Exception {
		// A new listener per call keeps collected tags from carrying over between templates.
		InheritTraverse loader = new InheritTraverse();
		// create a CharStream that reads from the given file
		InheritenceLexer lexer = new InheritenceLexer(new ANTLRFileStream(blockFile));
		// create a buffer of tokens pulled from the lexer
		InheritenceParser parser = new InheritenceParser(
				new CommonTokenStream(lexer));
		ParseTree tree = parser.parse(); // parse the template
		ParseTreeWalker walker = new ParseTreeWalker();
		walker.walk(loader, tree);
		loader.tokens.put("tokens", loader.tokenList);
		loader.tokens.put("tokenNames", loader.tokenNames);
		return loader.tokens;
	}

	/**
	 * Collects the block tags of the template read from the given stream.
	 * 
	 * @param inputstream
	 *            the template source
	 * @return Map contains tokens.
	 * @throws Exception
	 */
	public static Map tokens(InputStream inputstream) throws Exception {
		InheritTraverse loader = new InheritTraverse();
		// create a CharStream that reads from the given stream
		InheritenceLexer lexer = new InheritenceLexer(
				new ANTLRInputStream(inputstream));
		// create a buffer of tokens pulled from the lexer
		InheritenceParser parser = new InheritenceParser(
				new CommonTokenStream(lexer));
		ParseTree tree = parser.parse(); // parse the template
		ParseTreeWalker walker = new ParseTreeWalker();
		walker.walk(loader, tree);
		loader.tokens.put("tokens", loader.tokenList);
		loader.tokens.put("tokenNames", loader.tokenNames);
		return loader.tokens;
	}

}
