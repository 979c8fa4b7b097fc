/*
 * Tests how templates combine: include, extends with blocks, macros, API objects passed into the
 * generated class, templates that cannot be found, and the include depth limit. Every case renders
 * through RenderTestSupport.render, and the shared model holds who = Ann.
 */
package com.zoho.face;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zoho.face.runtime.FaceValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class ComposeTest {

    private static final Map<String, Object> MODEL = Map.of("who", "Ann");

    /**
     * The child extends base and overrides body and title in the opposite order from base. Its
     * text outside blocks ("dropped") is discarded, while the base keeps its own macro, include
     * and foot block.
     */
    private static final Map<String, String> SITE = Map.of(
            "base", "{% macro em(t) %}*{{ t }}*{% endmacro %}<{% block title %}Base{% endblock %}|{% include \"nav\" %}"
                    + "|{% block body %}body{% endblock %}|{% block foot %}foot{% endblock %}>",
            "nav", "nav:{{ who }}",
            "child", "{% extends \"base\" %}dropped{% block body %}{% call em(who) %}{% endblock %}"
                    + "{% block title %}T{% endblock %}");

    /** An API object (public: the generated class is in the default package); it gets FaceValue arguments. */
    public static class Shop {
        /**
         * Collects the arguments of record in call order so the test can compare them afterwards.
         */
        final List<FaceValue> received = new ArrayList<>();

        public void record(FaceValue number, FaceValue text, FaceValue variable) {
            received.addAll(List.of(number, text, variable));
        }

        public String greet(FaceValue name) {
            return "hi " + name;
        }
    }

    @Test
    void includeSharesVariablesBothWays() {
        Map<String, String> templates = Map.of(
                "page", "{% assign v = 'x' %}{% include \"part\" %}{% include \"part\" %}|{{ back }}|{{ v }}",
                "part", "[{{ v }} {{ who }}]{% assign back = v + '!', v = v + 'y' %}");
        // Trace: the first include prints [x Ann], then sets back = x! and v = xy. The second
        // include prints [xy Ann] and sets back = xy! and v = xyy. The page therefore sees both of
        // these variables afterwards.
        assertEquals("[x Ann][xy Ann]|xy!|xyy", RenderTestSupport.render(templates, "page", MODEL));
    }

    @Test
    void extendsReplacesBlocksAndKeepsTheBase() {
        assertEquals("<T|nav:Ann|*Ann*|foot>", RenderTestSupport.render(SITE, "child", MODEL));
    }

    @Test
    void modelsReadBackFromBytesRenderTheSame() {
        assertEquals("<T|nav:Ann|*Ann*|foot>",
                RenderTestSupport.render(SITE, "child", MODEL, new HashMap<>(), new HashMap<>(), true));
    }

    @Test
    void macrosTakeArgumentsAndKeepTheirOwnVariables() {
        Map<String, String> templates = Map.of(
                "page", "{% assign v = 'outer' %}{% macro pair(a, b) %}({{ a }},{{ b }},{{ v }}"
                        + "{% assign v = 'inner' %}{% include \"part\" %}){% endmacro %}"
                        + "{% call pair(1, 'two') %}{% call pair(who) %}{{ v }}",
                "part", "[{{ v }}]");
        // Trace: inside the macro the outer v prints empty, and the macro's own v = 'inner'
        // reaches the included part. The second call gives no b, so b prints empty. After both
        // calls the page's v is still outer.
        assertEquals("(1,two,[inner])(Ann,,[inner])outer", RenderTestSupport.render(templates, "page", MODEL));
    }

    @Test
    void undefinedMacroRendersNothing() {
        assertEquals("ab", RenderTestSupport.render(Map.of("page", "a{% call nowhere(1, who) %}b"), "page", MODEL));
    }

    @Test
    void apiCallsAsStatementOutputAndAssignment() {
        Shop shop = new Shop();
        String out = RenderTestSupport.render(
                Map.of("page", "{% shop.record(1, \"x\", who) %}{{ shop.greet(who) }}|{% assign g = shop.greet('y') %}{{ g }}"),
                "page", MODEL, Map.of("shop", Shop.class), Map.of("shop", shop), false);
        assertEquals("hi Ann|hi y", out);
        // Each argument arrives as a FaceValue: the number literal, the string literal, and the
        // model value of who.
        assertEquals(List.of(new FaceValue(1), new FaceValue("x"), new FaceValue("Ann")), shop.received);
    }

    @Test
    void missingTemplatesRenderContentNotFound() {
        assertEquals("a<br>Content not found for gone<br>b",
                RenderTestSupport.render(Map.of("page", "a{% include \"gone\" %}b"), "page", MODEL));
        // The same text appears when the top template itself is absent from the provider.
        assertEquals("<br>Content not found for absent<br>", RenderTestSupport.render(Map.of(), "absent", MODEL));
    }

    @Test
    void includeLoopStopsAtTheDepthLimit() {
        Map<String, String> templates = Map.of("page", "{% include \"loop\" %}", "loop", "L{% include \"loop\" %}");
        // loop includes itself; five L's are written before the error message replaces the next
        // include.
        assertEquals("LLLLLError... Include Depth Exceeded in loop", RenderTestSupport.render(templates, "page", MODEL));
    }
}
