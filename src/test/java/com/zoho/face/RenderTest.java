/*
 * Renders single templates against one shared model and checks the exact output for literal text,
 * expressions, operators, filters, conditions, case, loops, assign, capture, cycle, raw and
 * comment. It also runs the example program and checks the loop limit and where FaceConfig writes
 * its settings file.
 */
package com.zoho.face;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zoho.face.Util.FaceConfig;
import com.zoho.face.compiler.exceptions.ExceededMaxIterationsException;
import com.zoho.face.example.RenderExample;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RenderTest {

    private static final Map<String, Object> MODEL = new HashMap<>();

    static {
        // A LinkedHashMap keeps name before tags, so the key/value loop prints name=ann;tags=abc;
        // in a fixed order.
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("name", "ann");
        user.put("tags", List.of("a", "b", "c"));
        MODEL.put("user", user);
        MODEL.put("people", List.of(Map.of("name", "Bo"), Map.of("name", "Cy")));
        // A JSONObject in the model checks that dotted and indexed lookups reach into JSON values.
        MODEL.put("json", new JSONObject("{\"city\": {\"name\": \"Oslo\"}, \"ids\": [7, 8]}"));
        // key holds "name", so user[key] resolves to the same value as user.name.
        MODEL.put("key", "name");
        MODEL.put("empty", List.of());
    }

    private static String render(String template) {
        return RenderTestSupport.render(Map.of("page", template), "page", MODEL);
    }

    @Test
    void exampleRendersItsTemplateFolder() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // System.out is redirected to capture what the example prints, and the finally block
        // restores it even when main throws.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            RenderExample.main(new String[] {"examples/templates", "page", "examples/model.json"});
        } finally {
            System.setOut(stdout);
        }
        assertEquals("<html>\n<head><title>Orders of ann</title></head>\n<body>\n"
                + "<header>Face Shop | signed in as ann</header>\n<h1>Hello, Ann!</h1>\n<ul>\n"
                + "  <li class=\"odd\">1. Pen: 6 <span class=\"badge\">SHIPPED x2</span></li>\n"
                + "  <li class=\"even\">2. Notebook: 12 <span class=\"badge\">NEW</span></li>\n"
                + "</ul>\n<p>Total: 18</p>\n</body>\n</html>\n", out.toString(StandardCharsets.UTF_8));
    }

    @Test
    void textOutsideTagsComesOutUnchanged() {
        // Very long runs of backslashes, quotes, escape-like text, braces and non-ASCII characters
        // outside any tag must come back character for character.
        String text = "a" + "\\".repeat(60000) + "say \"hi\"\\n 'x' { }\n" + "\u00e9\"n".repeat(40000);
        assertEquals(text, render(text));
    }

    @Test
    void crlfLineEndsRenderAsLineBreaks() {
        assertEquals("Hi\nann\n!", render("Hi\r\n{{ user.name }}\r\n!"));
    }

    @Test
    void expressionsAndFilters() {
        // {{ null }} and {{ missing.x }} both print nothing, which is why "true" is followed by "
        // ||". Filters chain left to right, so the second upper acts on "ann-b".
        assertEquals("ann|b|ann|Oslo|8|Bo|hi 1.5 true ||ANN-B|3|Bo,Cy|A;B;C|7,8",
                render("{{ user.name }}|{{ user.tags[1] }}|{{ user[key] }}|{{ json.city.name }}|{{ json.ids[1] }}"
                        + "|{{ people[0].name }}|{{ 'hi' }} {{ 1.5 }} {{ true }} {{ null }}|{{ missing.x }}"
                        + "|{{ user.name | upper | append: '-' | append: user.tags[1] | upper }}|{{ user.tags | size }}"
                        + "|{{ people | map: attr=name | join: ',' }}|{{ user.tags | join: ';' | upper }}|{{ json.ids | join: ',' }}"));
        // Trace: 5 / 2 gives 2.5, not 2, and 2 ^ 3 is the power 8. "user.tags | size + 2" gives 5
        // and "-user.tags | size" gives -3, so the filter is applied before + and before the minus
        // sign.
        assertEquals("7|1|-6|2.5|1|8|ab|9|5|4|-3",
                render("{{ 1 + 2 * 3 }}|{{ 7 - 3 * 2 }}|{{ -2 * 3 }}|{{ 5 / 2 }}|{{ 7 % 3 }}|{{ 2 ^ 3 }}"
                        + "|{{ 'a' + 'b' }}|{{ (1 + 2) * 3 }}|{{ user.tags | size + 2 }}"
                        + "|{{ -(1 + 2) * 2 + 10 }}|{{ -user.tags | size }}"));
        // An empty list is false, so false || empty gives false and !empty gives true. An unknown
        // variable takes the "no" branch of the ternary.
        assertEquals("true false true true false true|true false true true|yes no",
                render("{{ 1 == 1 }} {{ 1 != 1 }} {{ 1 < 2 }} {{ 2 >= 2 }} {{ 3 <= 2 }} {{ user.tags contains 'b' }}"
                        + "|{{ 1 < 2 && 2 < 3 }} {{ false || empty }} {{ !empty }} {{ not false and (1 > 0 or false) }}"
                        + "|{{ user.name == 'ann' ? 'yes' : 'no' }} {{ missing ? 'yes' : 'no' }}"));
        // "Aa" and "BB" share a hash code; a named and a positional filter parameter together
        assertEquals("AaBB|[BO, CY]", render("{{ 'Aa' }}{{ 'BB' }}|{{ people | map: attr=name, 'upper' }}"));
    }

    @Test
    void conditionsAndCase() {
        // Trace: the empty list, 0, '', null and false are all false, so the else branch wins. A
        // non-empty list in parentheses is true.
        assertEquals("else|name|elif",
                render("{% if empty %}list{% elif 0 %}zero{% elif '' %}text{% elif null %}null{% elif false %}false"
                        + "{% else %}else{% endif %}|{% if user.name %}name{% endif %}"
                        + "|{% if user.tags contains 'x' %}if{% elif (user.tags) %}elif{% endif %}"));
        // The number 7 read from JSON matches "when 7", and default acts as else when no when
        // matches.
        assertEquals("ann|two|other",
                render("{% case user.name %} {% when 'bo' %}bo{% when 'ann' %}ann{% else %}other{% endcase %}"
                        + "|{% case json.ids[0] %}{% when 7 %}two{% endcase %}"
                        + "|{% case key %}{% when 'x' %}x{% default %}other{% endcase %}"));
    }

    @Test
    void loopsAndLoopVariables() {
        // Trace: range(0, 10, 3) gives 0, 3, 6, 9 with loop.length 4. tags[1:] gives b and c, with
        // loop.index counting from 1. tags[0:3:2] gives a and c, which reversed prints ca.
        assertEquals("0F4,3,6,9L|b1c2|cba|ca|none",
                render("{% for i in range(0, 10, 3) %}{{ i }}{% if loop.first %}F{{ loop.length }}{% endif %}"
                        + "{% if loop.last %}L{% else %},{% endif %}{% endfor %}"
                        + "|{% for t in user.tags[1:] %}{{ t }}{{ loop.index }}{% endfor %}"
                        + "|{% for t in user.tags reversed %}{{ t }}{% endfor %}"
                        + "|{% for t in user.tags[0:3:2] reversed %}{{ t }}{% endfor %}"
                        + "|{% for t in empty %}{{ t }}{% else %}none{% endfor %}"));
        // The inner loop has its own loop variable: index0 restarts at 0 for each person, while
        // the outer loop.index and loop.length (1/2, 2/2) are unaffected.
        assertEquals("name=ann;tags=abc;|Bo:0Cy:1 1/2 Bo:0Cy:1 2/2 ",
                render("{% for k, v in user %}{{ k }}={% for t in v %}{{ t }}{% endfor %};{% endfor %}"
                        + "|{% for p in people %}{% for q in people %}{{ q.name }}:{{ loop.index0 }}{% endfor %}"
                        + " {{ loop.index }}/{{ loop.length }} {% endfor %}"));
    }

    @Test
    void loopPastTheLimitThrows() {
        // Reads the configured limit (2000 when unset). One iteration past it must throw, both for
        // a range and for a list passed in the model.
        int limit = Integer.parseInt(FaceConfig.get("loop_limit", "2000"));
        assertThrows(ExceededMaxIterationsException.class,
                () -> render("{% for i in range(0, " + (limit + 1) + ") %}{{ i }}{% endfor %}"));
        List<Integer> big = new ArrayList<>(Collections.nCopies(limit + 1, 1));
        assertThrows(ExceededMaxIterationsException.class,
                () -> RenderTestSupport.render(Map.of("page", "{% for i in big %}{% endfor %}"), "page", Map.of("big", big)));
    }

    @Test
    void settingsGoBesideAClassesFolderWithASpaceInItsPath(@TempDir Path dir) throws Exception {
        Path classes = Files.createDirectories(dir.resolve("my app/classes"));
        URL faceClasses = FaceConfig.class.getProtectionDomain().getCodeSource().getLocation();
        Thread thread = Thread.currentThread();
        ClassLoader context = thread.getContextClassLoader();
        // With a null parent, the loader finds FaceConfig only through faceClasses, so it loads a
        // fresh copy whose first class path entry is the "my app/classes" folder.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {classes.toUri().toURL(), faceClasses}, null)) {
            thread.setContextClassLoader(loader);
            Class.forName(FaceConfig.class.getName(), true, loader).getMethod("get", String.class, String.class)
                    .invoke(null, "loop_limit", "2000");
        } finally {
            // The thread's context loader is restored in finally so later tests do not run with
            // the temporary one.
            thread.setContextClassLoader(context);
        }
        // The settings file is expected in a conf/Face folder next to the classes folder, with the
        // space in the path kept.
        assertTrue(Files.exists(dir.resolve("my app/conf/Face/engine.properties")));
    }

    @Test
    void assignWithJson() {
        // b = a + 1 sees the a assigned earlier in the same tag. A JSON literal can be indexed
        // like model data, and assigning to person.name makes person.name readable afterwards.
        assertEquals("1 2|x-y|Oslo 9 [7,8]|bob",
                render("{% assign a = 1, b = a + 1 %}{{ a }} {{ b }}|{% assign s = 'x' + '-' + 'y' %}{{ s }}"
                        + "|{% assign j = {\"c\": {\"n\": \"Oslo\"}, \"l\": [7, 9]} %}{{ j.c.n }} {{ j.l[1] }}"
                        + " {% assign arr = [7, 8] %}[{{ arr[0] }},{{ arr[1] }}]"
                        + "|{% assign person.name = 'bob' %}{{ person.name }}"));
    }

    @Test
    void captureCycleRawAndComment() {
        // The capture is filtered like any variable, cycle alternates odd and even across the
        // three iterations, raw prints its tags unchanged, and comment prints nothing.
        assertEquals("[ANN 3]|odd even odd |{{ x }} {% if %}||",
                render("{% capture c %}{{ user.name }} {{ user.tags | size }}{% endcapture %}[{{ c | upper }}]"
                        + "|{% for i in range(0, 3) %}{% cycle 'odd', 'even' %} {% endfor %}"
                        + "|{% raw %}{{ x }} {% if %}{% endraw %}|{% comment %}{{ user.name }}{% endcomment %}|"));
    }
}
