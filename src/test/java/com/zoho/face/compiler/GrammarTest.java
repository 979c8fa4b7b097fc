/*
 * Tests the ANTLR template grammar in four ways. One template must reach every parser rule except
 * extend. Expressions must group by precedence when rebuilt with parentheses. Syntax errors must
 * report the correct line and column. InheritTraverse must find block spans while skipping raw and
 * comment sections.
 */
package com.zoho.face.compiler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zoho.face.compiler.FaceTemplateParser.EvalContext;
import com.zoho.face.compiler.exceptions.FaceException;
import com.zoho.face.generator.FaceModelGenerator;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeWalker;
import org.junit.jupiter.api.Test;

class GrammarTest {

    /**
     * One template that, together with the extends check below, is meant to enter every parser
     * rule at least once.
     */
    private static final String EVERY_CONSTRUCT = String.join("\n",
            "{% macro greet(name, title) %}Hi {{ title }} {{ name | upper }}{% endmacro %}",
            "<p>{ lone braces } 100% text %} }}</p>{% comment %}{% if %}{% endcomment %}",
            "{% raw %}{{ kept }} {% if %}{% endraw %}",
            "{% assign a = 1, b.c = \"x\", d = 'it\\'s' %}{% assign j = {\"k\": [1, {\"m\": null}], \"t\": true} %}",
            "{% assign v = api.fetch(1, 2.5, 1e3, \"s\", a.b) %}{% assign t = a > 1 ? \"big\" : -2 %}",
            "{% api.log(v) %}{{ api.get(a) }}{{ 2 * (a + 3) - b % 4 }}{{ false || !(a <= 1) && b contains 'x' }}",
            "{{ user.name | upper | join: \", \" }}{{ items | map: attr=name }}{{ 'x' | append: y }}{{ 5 | plus: 1 }}",
            "{{ list[0] }}{{ list[i] }}{{ m[i | size][2].x }}{{ null }}",
            "{% if a == 1 %}1{% elif a != 2 %}2{% else %}3{% endif %}",
            "{% for x in list[1:n:2] reversed %}{{ x }}{% else %}none{% endfor %}",
            "{% for k, v in obj %}{{ k }}{% endfor %}{% for i in range(0, n, 2) %}{{ i }}{% endfor %}",
            "{% case x %}\n  {% when 1 %}one{% default %}other{% endcase %}",
            "{% capture c %}got {{ a }}{% endcapture %}{% cycle \"a\", c %}{% call greet(\"Bo\", t) %}",
            "{% include \"header\" %}{% setCurrentFile \"inc\" %}in{% unsetCurrentFile %}",
            "{% block body %}body{% endblock %}");


    private static ParseTree parse(String template) {
        return FaceModelGenerator.getParseTree("test.face", template);
    }

    /**
     * Walks the tree and records the name of each rule entered; the TreeSet removes repeats.
     */
    private static Set<String> rulesIn(ParseTree tree) {
        Set<String> rules = new TreeSet<>();
        new ParseTreeWalker().walk(new FaceTemplateBaseListener() {
            @Override
            public void enterEveryRule(ParserRuleContext ctx) {
                rules.add(FaceTemplateParser.ruleNames[ctx.getRuleIndex()]);
            }
        }, tree);
        return rules;
    }

    @Test
    void templateWithEveryConstructParses() {
        // The rules left after removing those that were reached are the ones EVERY_CONSTRUCT never
        // exercises.
        Set<String> missing = new TreeSet<>(Arrays.asList(FaceTemplateParser.ruleNames));
        missing.removeAll(rulesIn(parse(EVERY_CONSTRUCT)));
        assertEquals(Set.of("extend"), missing); // extends is the first tag of a template: checked below
        // The rule count is fixed at 83, so this test fails whenever a rule is added or removed in
        // the grammar.
        assertEquals(83, FaceTemplateParser.ruleNames.length);

        FaceTemplateParser.ParseContext extended = (FaceTemplateParser.ParseContext)
                parse("\n{% extends 'base' %}{% block body %}x{% endblock %}");
        assertEquals("base", extended.extend().String().getText());
        // Building a full FaceModel from the same template must not throw.
        FaceModelGenerator.getFaceModel("test.face", EVERY_CONSTRUCT, new HashMap<>(), new HashMap<>());
    }

    /**
     * Rebuilds an expression with explicit parentheses from the parse tree. Grouping parentheses
     * are dropped, unary and ternary nodes are wrapped, and a two-operand node prints its middle
     * child as the operator. A filtered value shows one bar per filter; anything else prints its
     * raw text.
     */
    private static String shape(EvalContext eval) {
        if (eval.OPEN_PAREN() != null) {
            return shape(eval.eval(0));
        }
        if (eval.unaryOperator() != null) {
            return "(" + eval.unaryOperator().getText() + shape(eval.eval(0)) + ")";
        }
        if (eval.TERNARY_IF() != null) {
            return "(" + shape(eval.eval(0)) + "?" + shape(eval.eval(1)) + ":" + shape(eval.eval(2)) + ")";
        }
        if (eval.eval().size() == 2) {
            return "(" + shape(eval.eval(0)) + eval.getChild(1).getText() + shape(eval.eval(1)) + ")";
        }
        // For example, "x | join: y | upper" becomes x with two bars, because both filters hang
        // off x.
        if (eval.outExpressionWithFilters() != null) {
            return eval.outExpressionWithFilters().outExpression().getText()
                    + "|".repeat(eval.outExpressionWithFilters().filter().size());
        }
        return eval.getText();
    }

    private static String shapeOf(String expression) {
        FaceTemplateParser.ParseContext tree = (FaceTemplateParser.ParseContext) parse("{{ " + expression + " }}");
        // Follows the tree from the whole template down to its first output tag: block, first
        // subBlock, first atom, expression, eval.
        return shape(tree.block().subBlock(0).atom(0).expression().eval());
    }

    @Test
    void expressionsGroupByPrecedence() {
        assertEquals("((a+(b*c))-d)", shapeOf("a + b * c - d"));
        // ^ is grouped before %, and + -1 is an addition of a negative number.
        assertEquals("(((2^3)%4)+-1)", shapeOf("2 ^ 3 % 4 + -1"));
        // With the operands written close together, the second minus is still subtraction and
        // groups to the left.
        assertEquals("((5-3)-x)", shapeOf("5-3 -x"));
        // The word operators or, and and not appear in the expected shape as ||, && and !.
        assertEquals("(((a+1)>b)||((c==d)&&(!(e<f))))", shapeOf("a + 1 > b or c == d and not e < f"));
        assertEquals("((a*(b+c))containsx y)", shapeOf("a * (b + c) contains \"x y\""));
        // The ternary groups to the right, so the nested condition becomes the else branch.
        assertEquals("(a?b:(c?d:e))", shapeOf("a ? b : c ? d : e"));
        // a filter after a filter parameter filters the whole value, not the parameter
        assertEquals("x||", shapeOf("x | join: y | upper"));
        assertEquals("x|", shapeOf("x | join: (y | upper)"));
        // block and in are read as ordinary names after a dot and inside brackets.
        assertEquals("x.block[in]", shapeOf("x.block[in]"));
    }

    @Test
    void syntaxErrorsGiveLineAndColumn() {
        String[][] cases = {
                {"text\n{% if a %}x", "2", "11"},
                {"{{ a }}\n\n {{ a @ b }}", "3", "6"},
                {"{% for x in %}{% endfor %}", "1", "12"}};
        for (String[] c : cases) {
            FaceException e = assertThrows(FaceException.class, () -> parse(c[0]));
            FaceError error = e.getErrorList().get(0);
            assertEquals(c[1] + ":" + c[2], error.getLine() + ":" + error.getCharPositionInLine(), c[0]);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void inheritTraverseFindsBlocksOutsideRaw() throws Exception {
        // Blocks inside raw and comment must be skipped. The {%endblock%} inside raw within body
        // is ignored, so body ends at the last endblock. The unclosed "{{a" before body does not
        // hide it.
        String template = "head {% block title %}T{{ x }}{% endblock %}\n{% raw %}{% block no %}{% endblock %}{% endraw %}"
                + "{% comment %}{% block not %}{% endcomment %}{{a{%block body%}\n{% raw %}{%endblock%}{% endraw %}B{%endblock%}";
        Map<String, Object> tokens = InheritTraverse.tokens(
                new ByteArrayInputStream(template.getBytes(StandardCharsets.UTF_8)));
        assertEquals(List.of("title", "body"), tokens.get("tokenNames"));
        Map<String, Map<String, Object>> blocks = (Map<String, Map<String, Object>>) tokens.get("tokens");
        List<String> spans = new ArrayList<>();
        for (String name : List.of("title", "body")) {
            int start = (Integer) blocks.get(name).get("startIndex");
            int end = (Integer) blocks.get(name).get("endIndex");
            // startIndex and endIndex are both inclusive, hence end + 1 for substring.
            spans.add(template.substring(start, end + 1));
        }
        assertEquals(List.of("{% block title %}T{{ x }}{% endblock %}",
                "{%block body%}\n{% raw %}{%endblock%}{% endraw %}B{%endblock%}"), spans);
    }
}
