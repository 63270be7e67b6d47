/*
 * Adds two tasks on top of the dependency-versions report plugin and turns that report into text
 * rewrites of the project's build file. Both tasks use handleDependencies as their output
 * formatter. It builds rewrite plans from the outdated, the exceeded plus unresolved, and the
 * undeclared parts of the report, then either lists the plans or applies them. Each plan is a map
 * of regexps that find the old declaration, plus one replacement string per script dialect.
 * Versions are looked up through detached configurations that reject unstable candidates. The
 * project field is set by apply and read by every later helper, so apply must run first.
 */
import com.github.benmanes.gradle.versions.reporter.result.Dependency;
import com.github.benmanes.gradle.versions.reporter.result.DependencyOutdated;
import com.github.benmanes.gradle.versions.reporter.result.Result;
import com.github.benmanes.gradle.versions.reporter.result.VersionAvailable;
import com.github.benmanes.gradle.versions.updates.DependencyUpdatesTask;

import groovy.lang.Reference;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.codehaus.groovy.runtime.DefaultGroovyMethods;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.artifacts.ComponentSelection;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.ConfigurationContainer;
import org.gradle.api.artifacts.result.DependencyResult;
import org.gradle.api.artifacts.result.ResolvedDependencyResult;
import org.gradle.api.logging.Logger;

/** The script plugin se.bjurr.gradle.update-versions: it registers the two tasks and owns the closures they run. */
public class precompiled_SeBjurrGradleUpdateVersions implements Plugin<Project> {
    /**
     * A character class matching one single or double quote; it captures no group, so in a plan's
     * patterns group 1 is only ever the optional "apply false" that the rewriting closure carries
     * over.
     */
    private static final String QUOTE = "['\"]";
    /**
     * Set once in apply; getGradleFiles, the resolve helpers and getLogger all dereference it.
     */
    private Project project;

    public void apply(Project project) {
        this.project = project;
        project.getPluginManager().apply("com.github.ben-manes.versions");
        UpdateVersionsExtension extension = project.getExtensions().create("updateVersions", UpdateVersionsExtension.class);
        // Gives the property a value so the get() in the output formatter does not fail when the
        // build never sets it.
        extension.getIgnoreDependenciesRegexp().convention("");
        registerTask("showUpdatableDependencies", extension, false);
        registerTask("updateDependencies", extension, true);
    }

    /**
     * Registration is lazy: the configuration action runs only when the task is realized. The two
     * tasks differ only in writeChanges.
     */
    private void registerTask(String name, UpdateVersionsExtension extension, boolean writeChanges) {
        project.getTasks().register(name, DependencyUpdatesTask.class, task -> {
            task.setCheckForGradleUpdate(false);
            task.rejectVersionIf(this::isNonStable);
            // The regexp is read inside the formatter, so it is taken when the task runs, after
            // the build script has configured the extension.
            task.outputFormatter(result -> handleDependencies(result, extension.getIgnoreDependenciesRegexp().get(), writeChanges));
        });
    }

    /**
     * A version counts as stable if the keyword closure accepts any of RELEASE, FINAL or GA for v,
     * or if the candidate version matches the numeric pattern; v is read as a ComponentSelection.
     */
    public boolean isNonStable(Object v) {
        boolean stableKeyword = DefaultGroovyMethods.any(ScriptBytecodeAdapter.createList(new Object[]{"RELEASE", "FINAL", "GA"}), new precompiled_SeBjurrGradleUpdateVersions$_isNonStable_closure4(this, this, new Reference(v)));
        // Only digits, commas, dots, 'v' and hyphens pass, with an optional trailing "-r": "1.2.3"
        // passes and is stable, while "1.0-beta" fails on the letters and is non-stable unless a
        // keyword matched.
        return !stableKeyword && !((ComponentSelection) v).getCandidate().getVersion().matches("^[0-9,.v-]+(-r)?$");
    }

    /**
     * Candidates are tried in the order release, milestone, integration; the first that survives
     * both closures is returned, or null if none does.
     */
    public Object getResolvableVersion(Object dep) {
        VersionAvailable available = ((DependencyOutdated) dep).getAvailable();
        List versions = ScriptBytecodeAdapter.createList(new Object[]{available.getRelease(), available.getMilestone(), available.getIntegration()});
        return DefaultGroovyMethods.find(DefaultGroovyMethods.findAll(versions, new precompiled_SeBjurrGradleUpdateVersions$_getResolvableVersion_closure5(this, this)), new precompiled_SeBjurrGradleUpdateVersions$_getResolvableVersion_closure6(this, this, new Reference(dep)));
    }

    public Collection filterToRewritablePlans(Collection plans) {
        // The build-file contents are read once into a map and shared with the filter closure, so
        // every plan is checked against the same snapshot.
        Reference fileContents = new Reference(DefaultGroovyMethods.collectEntries((Iterable) getGradleFiles(), new precompiled_SeBjurrGradleUpdateVersions$_filterToRewritablePlans_closure8(this, this)));
        return DefaultGroovyMethods.findAll(plans, new precompiled_SeBjurrGradleUpdateVersions$_filterToRewritablePlans_closure9(this, this, fileContents));
    }

    /**
     * The steps run in this order: map each report entry, filter, apply the ignore regexp, turn
     * the survivors into plans, then keep only the plans the file contents allow.
     */
    public Collection getUpdatableDependencies(Collection outdated, Object ignoreDependenciesRegexp) {
        Collection updates = DefaultGroovyMethods.collect(outdated, new precompiled_SeBjurrGradleUpdateVersions$_getUpdatableDependencies_closure10(this, this));
        updates = DefaultGroovyMethods.findAll(updates, new precompiled_SeBjurrGradleUpdateVersions$_getUpdatableDependencies_closure11(this, this));
        updates = DefaultGroovyMethods.findAll(updates, new precompiled_SeBjurrGradleUpdateVersions$_getUpdatableDependencies_closure12(this, this, new Reference(ignoreDependenciesRegexp)));
        return filterToRewritablePlans(DefaultGroovyMethods.collect(updates, new precompiled_SeBjurrGradleUpdateVersions$_getUpdatableDependencies_closure13(this, this)));
    }

    /**
     * The exceeded and unresolved entries go through separate filters and mappings. They are then
     * merged and pass the same two final filters as the updates.
     */
    public Collection getDowngradableDependencies(Collection exceeded, Collection unresolved, Object ignoreDependenciesRegexp) {
        Collection exceededDowngrades = DefaultGroovyMethods.findAll(exceeded, new precompiled_SeBjurrGradleUpdateVersions$_getDowngradableDependencies_closure14(this, this));
        exceededDowngrades = DefaultGroovyMethods.findAll(exceededDowngrades, new precompiled_SeBjurrGradleUpdateVersions$_getDowngradableDependencies_closure15(this, this));
        exceededDowngrades = DefaultGroovyMethods.collect(exceededDowngrades, new precompiled_SeBjurrGradleUpdateVersions$_getDowngradableDependencies_closure16(this, this));
        Collection unresolvedDowngrades = DefaultGroovyMethods.findAll(unresolved, new precompiled_SeBjurrGradleUpdateVersions$_getDowngradableDependencies_closure17(this, this));
        unresolvedDowngrades = DefaultGroovyMethods.findAll(unresolvedDowngrades, new precompiled_SeBjurrGradleUpdateVersions$_getDowngradableDependencies_closure18(this, this));
        unresolvedDowngrades = DefaultGroovyMethods.collect(unresolvedDowngrades, new precompiled_SeBjurrGradleUpdateVersions$_getDowngradableDependencies_closure19(this, this));
        // The merged list comes from collect, so adding to it leaves the report's own collections
        // unchanged; exceeded entries precede unresolved ones.
        exceededDowngrades.addAll(unresolvedDowngrades);
        Collection downgrades = DefaultGroovyMethods.findAll(exceededDowngrades, new precompiled_SeBjurrGradleUpdateVersions$_getDowngradableDependencies_closure20(this, this));
        downgrades = DefaultGroovyMethods.findAll(downgrades, new precompiled_SeBjurrGradleUpdateVersions$_getDowngradableDependencies_closure21(this, this, new Reference(ignoreDependenciesRegexp)));
        return filterToRewritablePlans(DefaultGroovyMethods.collect(downgrades, new precompiled_SeBjurrGradleUpdateVersions$_getDowngradableDependencies_closure22(this, this)));
    }

    /**
     * Plans for undeclared entries go through the same ignore-regexp and file-content filtering as
     * the other two groups.
     */
    public Collection getMissingVersionDependencies(Collection undeclared, Object ignoreDependenciesRegexp) {
        Collection missing = DefaultGroovyMethods.findAll(undeclared, new precompiled_SeBjurrGradleUpdateVersions$_getMissingVersionDependencies_closure23(this, this));
        missing = DefaultGroovyMethods.collect(missing, new precompiled_SeBjurrGradleUpdateVersions$_getMissingVersionDependencies_closure24(this, this));
        missing = DefaultGroovyMethods.findAll(missing, new precompiled_SeBjurrGradleUpdateVersions$_getMissingVersionDependencies_closure25(this, this));
        missing = DefaultGroovyMethods.findAll(missing, new precompiled_SeBjurrGradleUpdateVersions$_getMissingVersionDependencies_closure26(this, this, new Reference(ignoreDependenciesRegexp)));
        return filterToRewritablePlans(DefaultGroovyMethods.collect(missing, new precompiled_SeBjurrGradleUpdateVersions$_getMissingVersionDependencies_closure27(this, this)));
    }

    /**
     * The changes are concatenated as updates, then downgrades, then missing versions; that order
     * is the order the rewrite closures see them in.
     */
    public void handleDependencies(Result result, Object ignoreDependenciesRegexp, boolean writeChanges) {
        List changes = new ArrayList(getUpdatableDependencies(result.getOutdated().getDependencies(), ignoreDependenciesRegexp));
        changes.addAll(getDowngradableDependencies(result.getExceeded().getDependencies(), result.getUnresolved().getDependencies(), ignoreDependenciesRegexp));
        changes.addAll(getMissingVersionDependencies(result.getUndeclared().getDependencies(), ignoreDependenciesRegexp));
        // Nothing is written or listed when all three groups are empty.
        if (changes.isEmpty()) {
            getLogger().lifecycle("All dependencies are up to date.");
        } else if (writeChanges) {
            // Filled by the nested per-file closures; the rewrite closure appends one map with
            // kind, prettyPrint, file and newVersion for each pattern it finds.
            Reference allUpdatedDeps = new Reference(ScriptBytecodeAdapter.createList(new Object[0]));
            DefaultGroovyMethods.each(getGradleFiles(), new precompiled_SeBjurrGradleUpdateVersions$_handleDependencies_closure28(this, this, new Reference(changes), allUpdatedDeps));
            List updated = DefaultGroovyMethods.collect((List) allUpdatedDeps.get(), new precompiled_SeBjurrGradleUpdateVersions$_handleDependencies_closure29(this, this));
            // Sorting before unique makes the log deterministic, and a dependency recorded twice,
            // for example by two matching patterns, prints once.
            getLogger().lifecycle("Updated dependencies:\n" + DefaultGroovyMethods.join((Iterable) DefaultGroovyMethods.unique(DefaultGroovyMethods.sort(updated)), "\n"));
        } else {
            List listed = DefaultGroovyMethods.collect(changes, new precompiled_SeBjurrGradleUpdateVersions$_handleDependencies_closure30(this, this));
            getLogger().lifecycle("Dependencies that can be changed:\n" + DefaultGroovyMethods.join((Iterable) DefaultGroovyMethods.unique(DefaultGroovyMethods.sort(listed)), "\n") + "\nRun the updateDependencies task to apply them.");
        }
    }

    /**
     * Only the project's own build file is considered; when it does not exist the list is empty,
     * so no plan can be applied and nothing is rewritten.
     */
    public List getGradleFiles() {
        File buildFile = project.getBuildFile();
        return ScriptBytecodeAdapter.createList(buildFile.exists() ? new Object[]{buildFile} : new Object[0]);
    }

    /**
     * Resolves the exact coordinates in a throwaway configuration to check that the chosen version
     * really downloads.
     */
    public boolean canResolveDependency(Object group, Object name, Object version) {
        Configuration configuration = configurationsFor(group, name).detachedConfiguration(project.getDependencies().create(group + ":" + name + ":" + version));
        // Non-transitive so that a failure in some other dependency cannot make this version look
        // unresolvable.
        configuration.setTransitive(false);
        try {
            configuration.resolve();
            return true;
        } catch (RuntimeException e) {
            getLogger().info("Cannot resolve " + group + ":" + name + ":" + version + ": " + e.getMessage());
            return false;
        }
    }

    /** A plugin marker resolves from the build script's repositories (the plugin portal), a dependency from the project's. */
    private ConfigurationContainer configurationsFor(Object group, Object name) {
        // For example, group "my.plugin" with name "my.plugin.gradle.plugin" uses the buildscript
        // configurations.
        return String.valueOf(name).equals(group + ".gradle.plugin") ? project.getBuildscript().getConfigurations() : project.getConfigurations();
    }

    public Object resolveHighestVersionBelow(Object group, Object name, Object version) {
        // An exclusive upper bound: version "2.0" gives the range "(,2.0)", so only versions
        // strictly below it qualify.
        return resolveStableVersion(group, name, "(," + version + ")");
    }

    public Object resolveLatestVersion(Object group, Object name) {
        return resolveStableVersion(group, name, "+");
    }

    /**
     * Resolves the range with unstable candidates rejected. If the selected version cannot be
     * resolved exactly, it retries below it, so "+" picking 3.0 that fails leads to "(,3.0)", and
     * so on until one resolves or none remains.
     */
    private Object resolveStableVersion(Object group, Object name, String range) {
        Configuration configuration = configurationsFor(group, name).detachedConfiguration(project.getDependencies().create(group + ":" + name + ":" + range));
        configuration.setTransitive(false);
        configuration.getResolutionStrategy().getComponentSelection().all(selection -> {
            if (isNonStable(selection)) {
                selection.reject("non-stable version");
            }
        });
        for (DependencyResult dependency : configuration.getIncoming().getResolutionResult().getRoot().getDependencies()) {
            if (dependency instanceof ResolvedDependencyResult) {
                String version = ((ResolvedDependencyResult) dependency).getSelected().getModuleVersion().getVersion();
                // Each retry lowers the exclusive upper bound, so the recursion moves strictly
                // downward through the versions.
                return canResolveDependency(group, name, version) ? version : resolveStableVersion(group, name, "(," + version + ")");
            }
        }
        // An unresolved root dependency is not a ResolvedDependencyResult, so it falls through to
        // here and yields null.
        return null;
    }

    public Map buildRewritePlan(Object dep, Object newVersion, Object kind) {
        Dependency dependency = (Dependency) dep;
        String group = dependency.getGroup();
        String name = dependency.getName();
        String version = dependency.getVersion();
        String prettyPrint = group + ":" + name + ":" + version + " -> " + newVersion;
        // A plugin marker is matched in the plugins block instead of as a coordinate string.
        if (name.equals(group + ".gradle.plugin")) {
            String id = Pattern.quote(group);
            String oldVersion = Pattern.quote(version);
            List fromPatterns = ScriptBytecodeAdapter.createList(new Object[]{
                "id\\s+" + QUOTE + id + QUOTE + "\\s+version\\s+" + QUOTE + oldVersion + QUOTE + "(\\s+apply\\s+false)?",
                "id\\s*\\(\\s*\"" + id + "\"\\s*\\)\\s+version\\s+\"" + oldVersion + "\"(\\s+apply\\s+false)?"});
            // With group "my.plugin", version "1.0" and new version "1.1", the Groovy pattern
            // finds id 'my.plugin' version '1.0' apply false and the replacement becomes id
            // 'my.plugin' version '1.1'. The Kotlin pattern accepts only double quotes inside
            // id(...).
            return plan(kind, prettyPrint, newVersion, fromPatterns, "id '" + group + "' version '" + newVersion + "'", "id(\"" + group + "\") version \"" + newVersion + "\"");
        }
        List fromPatterns = ScriptBytecodeAdapter.createList(new Object[]{
            QUOTE + Pattern.quote(group + ":" + name + ":" + version) + QUOTE,
            mapNotation(group, name) + "\\s*,\\s*version\\s*:\\s*" + QUOTE + Pattern.quote(version) + QUOTE});
        // Both the quoted "g:n:v" string and map notation are found, but the replacement is always
        // string notation, so a map declaration is rewritten into "g:n:newVersion".
        return plan(kind, prettyPrint, newVersion, fromPatterns, "'" + group + ":" + name + ":" + newVersion + "'", "\"" + group + ":" + name + ":" + newVersion + "\"");
    }

    public Map buildMissingVersionRewritePlan(Object dep, Object newVersion) {
        Dependency dependency = (Dependency) dep;
        String coordinates = dependency.getGroup() + ":" + dependency.getName();
        // The quoted pattern needs a closing quote right after the name, so 'g:n:1.0' is not
        // matched. The lookahead keeps map declarations that already carry a version out of this
        // plan.
        List fromPatterns = ScriptBytecodeAdapter.createList(new Object[]{
            QUOTE + Pattern.quote(coordinates) + QUOTE,
            mapNotation(dependency.getGroup(), dependency.getName()) + "(?!\\s*,\\s*version)"});
        return plan("missing version", coordinates + " -> " + newVersion, newVersion, fromPatterns, "'" + coordinates + ":" + newVersion + "'", "\"" + coordinates + ":" + newVersion + "\"");
    }

    /**
     * Tolerates any whitespace around the colons and the comma; group and name are quoted
     * literally, so dots match only dots.
     */
    private static String mapNotation(String group, String name) {
        return "group\\s*:\\s*" + QUOTE + Pattern.quote(group) + QUOTE + "\\s*,\\s*name\\s*:\\s*" + QUOTE + Pattern.quote(name) + QUOTE;
    }

    /**
     * groovyReplacement or kotlinReplacement is chosen per file by the rewrite closure; kind,
     * prettyPrint and newVersion are copied into its record of each change.
     */
    private static Map plan(Object kind, String prettyPrint, Object newVersion, List fromPatterns, String groovyReplacement, String kotlinReplacement) {
        return ScriptBytecodeAdapter.createMap(new Object[]{"kind", kind, "prettyPrint", prettyPrint, "newVersion", newVersion, "fromPatterns", fromPatterns, "groovyReplacement", groovyReplacement, "kotlinReplacement", kotlinReplacement});
    }

    /**
     * Returns one symbol for "update", another for "downgrade", and a third for any other kind.
     */
    public String emojiFor(Object kind) {
        return "update".equals(kind) ? "\u2B06" : "downgrade".equals(kind) ? "\u2B07" : "\u2795";
    }

    public Logger getLogger() {
        return project.getLogger();
    }
}
