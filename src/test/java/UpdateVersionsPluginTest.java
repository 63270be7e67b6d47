/*
 * Tests a Gradle plugin, applied by id, that reports and rewrites dependency and plugin versions.
 * Each test evaluates a small build script against a local Maven repository under example/repo,
 * then checks the task's printed text and the rewritten build file. The run helper writes the
 * script into a temporary directory, builds a ProjectBuilder project there and evaluates the
 * script. runTask then executes the task's actions directly and returns what they printed. Output
 * comes through the shared OUTPUT buffer, which the once-per-class setup wires into System.out.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.tools.ant.util.TeeOutputStream;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.artifacts.ComponentSelection;
import org.gradle.api.internal.artifacts.DefaultModuleIdentifier;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.configuration.ScriptPluginFactory;
import org.gradle.configuration.project.BuildScriptProcessor;
import org.gradle.internal.component.external.model.DefaultModuleComponentIdentifier;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UpdateVersionsPluginTest {
    /**
     * Made absolute because its URI is pasted into build scripts evaluated from a temporary
     * project directory, where a relative path would resolve elsewhere.
     */
    private static final File REPO = new File("example/repo").getAbsoluteFile();
    /**
     * Applies the java plugin so the implementation configuration exists for the dependency
     * blocks; scripts put it first because Gradle requires the plugins block before other
     * statements.
     */
    private static final String PLUGINS = "plugins {\n    id 'java'\n}\n";
    /**
     * Applies the plugin under test and declares the example repository as the project's only
     * repository.
     */
    private static final String SETUP = "apply plugin: 'se.bjurr.gradle.update-versions'\n"
            + "repositories {\n    maven { url = uri('" + REPO.toURI() + "') }\n}\n";
    // Gradle's logging keeps the standard output it finds when it starts: it is given one that keeps a copy.
    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();

    /**
     * JUnit gives each test a fresh empty directory, so build files and projects never carry over
     * between tests.
     */
    @TempDir
    File dir;

    @BeforeAll
    static void pointThePluginPortalAtTheExampleRepository() {
        // Plugin ids in a plugins block are then looked up in the example repository, which the
        // plugins-block test needs since its script declares no repository.
        System.setProperty("org.gradle.internal.plugins.portal.url.override", REPO.toURI().toString());
        // Tees rather than replaces, so output still reaches the console; autoflush makes each
        // println land in OUTPUT before runTask reads it.
        System.setOut(new PrintStream(new TeeOutputStream(System.out, OUTPUT), true, StandardCharsets.UTF_8));
    }

    @Test
    void showListsEveryChangeOfTheExampleAndLeavesTheFile() throws IOException {
        // The example script names its repository by a relative path; swapping in the absolute URI
        // lets it resolve from the temporary directory.
        String script = Files.readString(new File("example/build.gradle").toPath()).replace("uri('repo')", "uri('" + REPO.toURI() + "')");
        String output = run("build.gradle", script, "showUpdatableDependencies");
        assertTrue(output.contains("\u2B06 com.example:widget:1.0.0 -> 2.0.0"), output);
        assertTrue(output.contains("\u2B07 com.example:exceeded:9.0.0 -> 1.5.0"), output);
        assertTrue(output.contains("\u2795 com.example:unversioned -> 1.3.0"), output);
        assertTrue(output.contains("updateDependencies"), output);
        // The show task must only report: the file is compared character for character with what
        // was written.
        assertEquals(script, read("build.gradle"));
    }

    @Test
    void updateRewritesGroovyStringAndMapNotationToStableVersions() throws IOException {
        // The leading comment with non-ASCII characters checks that text outside the dependencies
        // survives the rewrite; the entries cover double quotes, single quotes and map notation.
        String output = run("build.gradle", "// Zo\u00eb's build \u2B06\n" + PLUGINS + SETUP + "dependencies {\n"
                + "    implementation \"com.example:widget:1.0.0\"\n"
                + "    implementation 'com.example:beta:1.0.0'\n"
                + "    implementation group: 'com.example', name: 'mapped', version: '1.0.0'\n}\n", "updateDependencies");
        assertTrue(read("build.gradle").startsWith("// Zo\u00eb's build \u2B06\n"), read("build.gradle"));
        // Every rewritten entry comes out single-quoted, and map notation becomes one
        // group:name:version string.
        assertTrue(read("build.gradle").endsWith("dependencies {\n"
                + "    implementation 'com.example:widget:2.0.0'\n"
                + "    implementation 'com.example:beta:1.1.0'\n"
                + "    implementation 'com.example:mapped:1.2.0'\n}\n"), read("build.gradle"));
        // The summary lists entries sorted by coordinate (beta, mapped, widget), not in their
        // order in the file.
        assertTrue(output.contains("Updated dependencies:\n  \u2B06 com.example:beta:1.0.0 -> 1.1.0\n"
                + "  \u2B06 com.example:mapped:1.0.0 -> 1.2.0\n  \u2B06 com.example:widget:1.0.0 -> 2.0.0\n"), output);
    }

    @Test
    void updateRewritesAKotlinBuildFileWithKotlinText() throws IOException {
        // The Kotlin file is only written for the plugin to rewrite; the project is configured in
        // code below to declare the same plugin and dependency.
        Files.writeString(new File(dir, "build.gradle.kts").toPath(), "plugins {\n    id(\"com.example.greeter\") version \"1.0.0\" apply false\n}\n"
                + "dependencies {\n    implementation(\"com.example:widget:1.0.0\")\n}\n");
        Project project = ProjectBuilder.builder().withProjectDir(dir).build();
        project.getPluginManager().apply("java");
        project.getPluginManager().apply("se.bjurr.gradle.update-versions");
        project.getRepositories().maven(repository -> repository.setUrl(REPO));
        project.getBuildscript().getRepositories().maven(repository -> repository.setUrl(REPO));
        // The classpath entry uses marker coordinates, the plugin id followed by id.gradle.plugin,
        // standing for the plugins-block entry in the file.
        project.getBuildscript().getDependencies().add("classpath", "com.example.greeter:com.example.greeter.gradle.plugin:1.0.0");
        project.getDependencies().add("implementation", "com.example:widget:1.0.0");
        // The printed output is ignored; only the rewritten file is checked, which must keep
        // Kotlin's parentheses and double quotes.
        runTask(project, "updateDependencies");
        assertEquals("plugins {\n    id(\"com.example.greeter\") version \"1.1.0\" apply false\n}\n"
                + "dependencies {\n    implementation(\"com.example:widget:2.0.0\")\n}\n", read("build.gradle.kts"));
    }

    @Test
    void updateKeepsApplyFalseOfAPluginInThePluginsBlock() throws IOException {
        // No project repository: the plugin comes from the plugin portal alone.
        run("build.gradle", "plugins {\n    id 'java'\n    id \"com.example.greeter\" version \"1.0.0\" apply false\n}\n"
                + "apply plugin: 'se.bjurr.gradle.update-versions'\n", "updateDependencies");
        // Groovy plugin lines are rewritten with single quotes, and apply false stays after the
        // new version.
        assertTrue(read("build.gradle").startsWith("plugins {\n    id 'java'\n    id 'com.example.greeter' version '1.1.0' apply false\n}\n"), read("build.gradle"));
    }

    @Test
    void downgradeTakesTheLatestVersionOrTheHighestStableOneBelow() throws IOException {
        // Both entries carry versions the test expects to move down, exceeded from 9.0.0 to 1.5.0
        // and ghost from 2.0.0 to 1.0.0.
        String output = run("build.gradle", PLUGINS + SETUP + "dependencies {\n"
                + "    implementation 'com.example:exceeded:9.0.0'\n"
                + "    implementation 'com.example:ghost:2.0.0'\n}\n", "updateDependencies");
        assertTrue(read("build.gradle").endsWith("dependencies {\n"
                + "    implementation 'com.example:exceeded:1.5.0'\n"
                + "    implementation 'com.example:ghost:1.0.0'\n}\n"), read("build.gradle"));
        assertTrue(output.contains("  \u2B07 com.example:ghost:2.0.0 -> 1.0.0"), output);
    }

    @Test
    void missingVersionGetsTheLatestStableVersionThatResolves() throws IOException {
        // Entries without a version must get one appended, in the same notation as the upgraded
        // entries.
        run("build.gradle", PLUGINS + SETUP + "dependencies {\n"
                + "    implementation 'com.example:unversioned'\n"
                + "    implementation group: 'com.example', name: 'nojar'\n}\n", "updateDependencies");
        assertTrue(read("build.gradle").endsWith("dependencies {\n"
                + "    implementation 'com.example:unversioned:1.3.0'\n"
                + "    implementation 'com.example:nojar:1.0.0'\n}\n"), read("build.gradle"));
    }

    @Test
    void ignoredDependenciesAreLeftOutOfEveryKind() throws IOException {
        // The four backslashes become the regex's single escaping backslash after Java and then
        // Groovy each unescape the literal once.
        String script = PLUGINS + SETUP + "updateVersions {\n    ignoreDependenciesRegexp = 'com\\\\.example:(widget|exceeded|unversioned):.*'\n}\n"
                + "dependencies {\n"
                + "    implementation 'com.example:widget:1.0.0'\n"
                + "    implementation 'com.example:exceeded:9.0.0'\n"
                + "    implementation 'com.example:unversioned'\n}\n";
        String output = run("build.gradle", script, "updateDependencies");
        // Upgrade, downgrade and missing-version cases must all be suppressed, so nothing is
        // reported and the file stays as written.
        assertTrue(output.contains("All dependencies are up to date."), output);
        assertEquals(script, read("build.gradle"));
    }

    @Test
    void nothingIsProposedThatIsCurrentUnfetchableOrNotWrittenInTheFile() throws IOException {
        // widget is already at the version the upgrade test reaches, and mapped's version comes
        // from a variable, so no change may be proposed for either.
        String script = PLUGINS + SETUP + "def mappedVersion = '1.0.0'\ndependencies {\n"
                + "    implementation 'com.example:widget:2.0.0'\n"
                + "    implementation 'com.example:nojar:1.0.0'\n"
                + "    implementation \"com.example:mapped:${mappedVersion}\"\n}\n";
        String output = run("build.gradle", script, "showUpdatableDependencies");
        assertTrue(output.contains("All dependencies are up to date."), output);
        assertEquals(script, read("build.gradle"));
    }

    @Test
    void isNonStableLetsThroughOnlyReleaseKeywordsAndPlainNumbers() {
        // Stable cases include a leading v, a comma separator, a bare -r suffix and the RELEASE,
        // Final and GA keywords.
        for (String stable : new String[]{"1.0.0", "2.3", "v1.2.0", "1.0-r", "1,2", "1.0.0.RELEASE", "5.4.Final", "2.0-GA"}) {
            assertFalse(isNonStable(stable), stable);
        }
        // 1.0-r2 must count as non-stable although 1.0-r is stable, so a digit after that suffix
        // changes the verdict.
        for (String nonStable : new String[]{"2.0.0-beta1", "1.0-SNAPSHOT", "3.0.0-rc1", "1.0-M2", "1.0-alpha", "1.0-r2"}) {
            assertTrue(isNonStable(nonStable), nonStable);
        }
    }

    /**
     * Calls the precompiled script class's isNonStable directly, without a project, by handing it
     * a proxy selection.
     */
    private static boolean isNonStable(String version) {
        Object candidate = DefaultModuleComponentIdentifier.newId(DefaultModuleIdentifier.newId("com.example", "widget"), version);
        // The proxy answers every method call with the same identifier, which is what the
        // selection's candidate accessor must return.
        ComponentSelection selection = (ComponentSelection) Proxy.newProxyInstance(ComponentSelection.class.getClassLoader(),
                new Class<?>[]{ComponentSelection.class}, (proxy, method, arguments) -> candidate);
        return new precompiled_SeBjurrGradleUpdateVersions().isNonStable(selection);
    }

    /**
     * The file is written before the project is built because evaluation reads the build file from
     * the project directory.
     */
    private String run(String fileName, String script, String taskName) throws IOException {
        Files.writeString(new File(dir, fileName).toPath(), script);
        ProjectInternal project = (ProjectInternal) ProjectBuilder.builder().withProjectDir(dir).build();
        // ProjectBuilder does not evaluate build scripts itself; this applies the project's build
        // script as a normal build would.
        new BuildScriptProcessor(project.getServices().get(ScriptPluginFactory.class)).execute(project);
        return runTask(project, taskName);
    }

    private static String runTask(Project project, String taskName) {
        Task task = project.getTasks().getByName(taskName);
        // Clearing first makes the returned text belong to this task alone.
        OUTPUT.reset();
        // Runs the task's actions in order on the calling thread, without running any tasks it
        // depends on.
        task.getActions().forEach(action -> action.execute(task));
        // Decoded as UTF-8, matching the tee's PrintStream encoding, so the non-ASCII marker
        // characters survive.
        return OUTPUT.toString(StandardCharsets.UTF_8);
    }

    /**
     * Reads the file again on each call, so assertions see its state after the task ran.
     */
    private String read(String fileName) throws IOException {
        return Files.readString(new File(dir, fileName).toPath());
    }
}
