/*
 * Tests the older FaceExecutor path. code and codeFaceFileStr turn .face files from an in-memory
 * provider into class bytes, which are defined under the name home, built with the model (and API
 * objects where the constructor takes them), and executed. Further tests cover syntax errors
 * across files, generated code that does not compile, include and extends dependency lists, cycle
 * detection, and getDependencies running on two threads at once.
 */
package com.zoho.face.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zoho.face.Util.FaceModel;
import com.zoho.face.compiler.FaceError;
import com.zoho.face.compiler.exceptions.FaceException;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The deprecated FaceExecutor: code() through the Template grammar and FaceCodeGenerator. */
class FaceExecutorTest {

    @BeforeAll
    static void quiet() {
        // FaceCodeGenerator logs every rule it enters
        Logger.getLogger("com.zoho.face").setLevel(Level.WARNING);
    }

    /**
     * Files are keyed by their full .face name, yet templates include or extend them without the
     * extension (part, base).
     */
    private static FaceContentProvider provider(Map<String, String> files) {
        return new FaceContentProvider() {
            public byte[] getFile(String faceFileName) {
                return files.get(faceFileName).getBytes(StandardCharsets.UTF_8);
            }

            public FaceModel getFaceModel(String fileName) {
                return null;
            }
        };
    }

    /** code() on home.face, then defines the class and runs execute on the model. */
    private static String render(Map<String, String> files) {
        // The model has one value of each declared face object type: Map, String, List, JSONObject
        // and JSONArray. faceObjects declares that type for each key.
        Map<String, Object> model = new HashMap<>();
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("name", "ann");
        user.put("age", 30);
        model.put("user", user);
        model.put("name", "Face");
        model.put("nums", new ArrayList<>(Arrays.asList(1, 2, 3, 4)));
        model.put("empty", new ArrayList<>());
        model.put("page", new JSONObject("{\"title\": \"Home\", \"tags\": [\"a\", \"b\"]}"));
        model.put("rows", new JSONArray("[{\"n\": \"x\"}, {\"n\": \"y\"}]"));
        Map<String, Class<?>> faceObjects = new HashMap<>();
        faceObjects.put("user", Map.class);
        faceObjects.put("name", String.class);
        faceObjects.put("nums", List.class);
        faceObjects.put("empty", List.class);
        faceObjects.put("page", JSONObject.class);
        faceObjects.put("rows", JSONArray.class);
        // any public class serves as an API object
        Map<String, Object> apis = new HashMap<>();
        // api is a FaceValue around a map, declared to code() as a FaceValue, so api.get("k")
        // returns "api value".
        apis.put("api", new FaceValue(new HashMap<>(Map.of("k", "api value"))));

        byte[] bytes = FaceExecutor.code(provider(files), "home.face", faceObjects,
                System.getProperty("java.class.path"), Map.of("api", FaceValue.class));
        try {
            Class<?> templateClass = new ClassLoader(FaceExecutorTest.class.getClassLoader()) {
                Class<?> define() {
                    // code() for home.face produces a class named home, which is the name it is
                    // defined under here.
                    return defineClass("home", bytes, 0, bytes.length);
                }
            }.define();
            FaceTemplate template = (FaceTemplate) templateClass.getConstructor(Map.class, Map.class)
                    .newInstance(model, apis);
            return template.execute(model);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String render(String home) {
        return render(Map.of("home.face", home));
    }

    private static final Map<String, String> SITE = Map.of(
            "base.face", "<h1>{% block title %}Base{% endblock %}</h1>\n{% block body %}none{% endblock %}!",
            "home.face", "{% extends 'base' %}\n{% block body %}Hi {{ name }}, {% include \"part\" %}{% endblock %}\n",
            "part.face", "[{{ user.name | upper }}]");

    @Test
    void pageExtendsBaseAndIncludesPart() {
        // Trace: home replaces only body, so title keeps Base and the base's trailing "!" remains.
        // The newlines home writes outside its blocks do not appear.
        assertEquals("<h1>Base</h1>\nHi Face, [ANN]!", render(SITE));
    }

    @Test
    void lookupsOnEachFaceObjectClass() {
        assertEquals("Face|ann|30|2|Home|b|y",
                render("{{ name }}|{{ user.name }}|{{ user[\"age\"] }}|{{ nums[1] }}|{{ page.title }}"
                        + "|{{ page.tags[1] }}|{{ rows[1].n }}"));
    }

    @Test
    void filtersWithAndWithoutParameters() {
        // truncate: 2 gives "an". A "|" inside a quoted filter argument is used as the join
        // separator and does not start a new filter.
        assertEquals("FACE|4|1-2-3-4|Pace|face|an|1|2|3|4",
                render("{{ name | upper }}|{{ nums | size }}|{{ nums | join: \"-\" }}|{{ name | replace: \"F\", \"P\" }}"
                        + "|{{ name | upper | lower }}|{{ user.name | truncate: 2 }}|{{ nums | join: \"|\" }}"));
        // plus with a string argument appends it, giving Faceabc.
        assertEquals("Faceabc", render("{{ name | plus: \"abc\" }}"));
    }

    @Test
    void conditions() {
        assertEquals("seconds", render("{% assign seconds = 5 %}{% if seconds == 5 %}seconds{% endif %}"));
        assertEquals("eq|else|range|or|not|in",
                render("{% if user.age == 30 %}eq{% endif %}|{% if user.age != 30 %}ne{% else %}else{% endif %}"
                        + "|{% if user.age < 18 %}lt{% elif user.age > 40 %}gt"
                        + "{% elif user.age >= 30 and user.age <= 30 %}range{% endif %}"
                        + "|{% if user.age == 1 or name == \"Face\" %}or{% endif %}|{% if not empty %}not{% endif %}"
                        + "|{% if name contains \"ac\" %}in{% endif %}{% if name contains \"x\" %}out{% endif %}"));
    }

    @Test
    void loops() {
        // Trace: nums[1:3] gives 2 and 3, so the end index is excluded. range(0, 10, 3) gives
        // 0369. loop.index counts from 1 over the JSONArray rows.
        assertEquals("23|4321|none|name=ann;age=30;|0369|1x2y",
                render("{% for x in nums[1:3] %}{{ x }}{% endfor %}|{% for x in nums reversed %}{{ x }}{% endfor %}"
                        + "|{% for x in empty %}{{ x }}{% else %}none{% endfor %}"
                        + "|{% for k, v in user %}{{ k }}={{ v }};{% endfor %}"
                        + "|{% for i in range(0, 10, 3) %}{{ i }}{% endfor %}"
                        + "|{% for r in rows %}{{ loop.index }}{{ r.n }}{% endfor %}"));
        // range(1001, 1003) stops before 1003, and each value prints as a plain integer.
        assertEquals("10011002", render("{% for i in range(1001, 1003) %}{{ i }}{% endfor %}"));
    }

    @Test
    void assignCaptureCycleAndCase() {
        // The filter in "s = user.name | upper" is part of that assignment. cycle alternates over
        // the two rows, and a newline between case and when is allowed.
        assertEquals("5ANN|v2|<Face>|oddeven|thirty|default",
                render("{% assign x = 5, s = user.name | upper %}{{ x }}{{ s }}"
                        + "|{% assign j = {\"k\": \"v\", \"n\": [1, 2]} %}{{ j.k }}{{ j.n[1] }}"
                        + "|{% capture c %}<{{ name }}>{% endcapture %}{{ c }}"
                        + "|{% for r in rows %}{% cycle \"odd\", \"even\" %}{% endfor %}"
                        + "|{% case user.age %}\n{% when 30 %}thirty{% else %}other{% endcase %}"
                        + "|{% case name %}{% when \"x\" %}x{% default %}default{% endcase %}"));
    }

    @Test
    void rawCommentMacrosAndApiCalls() {
        // The api call written as a statement prints nothing, so only the {{ }} call adds "api
        // value" before the bar.
        assertEquals("{{ name }} \"q\"{% include \"part\" %}||<Face:ann>|api value|API VALUE",
                render("{% raw %}{{ name }} \"q\"{% include \"part\" %}{% endraw %}|{% comment %}hidden{% endcomment %}"
                        + "|{% macro tag(a, b) %}<{{ a }}:{{ b }}>{% endmacro %}{% call tag(name, user.name) %}"
                        + "|{{ api.get(\"k\") }}{% api.get(\"k\") %}|{% assign g = api.get(\"k\") %}{{ g | upper }}"));
    }

    @Test
    void syntaxErrorsAreListedWithTheirFile() {
        Map<String, String> files = Map.of(
                "home.face", "{% if %}x{% endif %}{% include \"part\" %}",
                "part.face", "{{ user. }}");
        // Both home.face and the part.face it includes have syntax errors, and the single
        // exception lists errors from both, each tagged with its file name.
        FaceException e = assertThrows(FaceException.class, () -> render(files));
        Set<String> errorFiles = new TreeSet<>();
        for (FaceError error : e.getErrorList()) {
            errorFiles.add(error.getFileName());
        }
        assertEquals(Set.of("home.face", "part.face"), errorFiles);
    }

    @Test
    void generatedCodeThatDoesNotCompileIsAnError() {
        // undeclared is not in faceObjects, so the generated Java fails to compile and code()
        // throws with this message.
        RuntimeException e = assertThrows(RuntimeException.class, () -> render("{{ undeclared }}"));
        assertEquals("Generated code of home does not compile", e.getMessage());
    }

    /** A bare include runs the class of that name; codeFaceFileStr takes a JSON literal with variables. */
    @Test
    void bareIncludeAndJsonWithVariables(@TempDir Path dir) throws Exception {
        Map<String, Class<?>> faceObjects = Map.of("name", String.class);
        String classPath = System.getProperty("java.class.path");
        // part is compiled first through the four-argument code() and written to dir as
        // part.class.
        Files.write(dir.resolve("part.class"), FaceExecutor.code(provider(Map.of("part.face", "[{{ name }}]")),
                "part.face", faceObjects, classPath));
        // dir is added to the class path, so the bare include part can compile against the part
        // class written above.
        byte[] bytes = FaceExecutor.codeFaceFileStr(provider(Map.of()), "home", faceObjects,
                classPath + File.pathSeparator + dir, new HashMap<>(),
                "{% include part %}{% macro m(a) %}{% include part %}{% endmacro %}{% call m(name) %}"
                        + "|{% assign j = {\"name\": name, \"n\": 1, \"m\": name} %}{{ j.name }}{{ j.n }}{{ j.m }}", false);
        try (var loader = new URLClassLoader(new URL[] {dir.toUri().toURL()}, getClass().getClassLoader()) {
            Class<?> define() {
                return defineClass("home", bytes, 0, bytes.length);
            }
        }) {
            Map<String, Object> model = Map.of("name", "Face");
            // This generated class is built with the model alone, through a one-Map constructor.
            FaceTemplate home = (FaceTemplate) loader.define().getConstructor(Map.class).newInstance(model);
            // Trace: the direct include prints [Face], the macro's include prints it again, and
            // the JSON literal takes name from the model twice and 1 as a number.
            assertEquals("[Face][Face]|Face1Face", home.execute(model));
        }
    }

    @Test
    void dependenciesAndACycle() {
        // home.face extends base.face and includes part.face, and the two lists are reported under
        // separate keys.
        Map deps = FaceExecutor.getDependencies(provider(SITE), "home.face");
        assertEquals(List.of("part.face"), deps.get("includes"));
        assertEquals(List.of("base.face"), deps.get("extends"));

        // a includes b and b extends a, so following the dependencies comes back to a and must
        // throw with a message starting "Circular ".
        Map<String, String> cycle = Map.of(
                "a.face", "{% include \"b\" %}",
                "b.face", "{% extends 'a' %}");
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> FaceExecutor.getDependencies(provider(cycle), "a.face"));
        assertTrue(e.getMessage().startsWith("Circular "), e.getMessage());
    }

    @Test
    void dependenciesOnTwoThreadsAtOnce() throws Exception {
        // Two different file graphs are resolved 2000 times each on two threads, and each result
        // must match its own graph. The second result is compared as a set because its order is
        // not checked.
        Map<String, String> other = Map.of("a.face", "{% include \"b\" %}", "b.face", "{% include \"c\" %}", "c.face", "");
        ExecutorService pool = Executors.newFixedThreadPool(2);
        try {
            List<Future<?>> runs = new ArrayList<>();
            for (int i = 0; i < 2000; i++) {
                runs.add(pool.submit(() -> assertEquals(List.of("part.face"),
                        FaceExecutor.getDependencies(provider(SITE), "home.face").get("includes"))));
                runs.add(pool.submit(() -> assertEquals(Set.of("b.face", "c.face"),
                        new HashSet<>((List) FaceExecutor.getDependencies(provider(other), "a.face").get("includes")))));
            }
            for (Future<?> run : runs) {
                // get rethrows any assertion failure from a worker thread, so a wrong result on
                // either thread fails the test.
                run.get();
            }
        } finally {
            // shutdownNow runs in finally so the pool's threads stop even when an assertion fails.
            pool.shutdownNow();
        }
    }
}
