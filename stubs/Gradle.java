// Stand-in for the `gradle` command line, which is not served here: it runs this plugin in Gradle's own
// in-process runtime (ProjectBuilder from dev.gradleplugins:gradle-api). Started by stubs/gradle.
// It builds DIR's project, evaluates its build.gradle as Gradle does (plugins {} block included) and runs
// each named task's actions in order: no settings files, no task graph, no daemon.
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.gradle.api.Task;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.configuration.ScriptPluginFactory;
import org.gradle.configuration.project.BuildScriptProcessor;
import org.gradle.testfixtures.ProjectBuilder;

public class Gradle {
    public static void main(String[] args) throws Exception {
        File dir = new File(".");
        List<String> taskNames = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("-p")) {
                dir = new File(args[++i]);
            } else if (args[i].startsWith("-D")) {
                String[] property = args[i].substring(2).split("=", 2);
                System.setProperty(property[0], property.length > 1 ? property[1] : "true");
            } else {
                taskNames.add(args[i]);
            }
        }
        dir = dir.getCanonicalFile();
        if (!new File(dir, "build.gradle").exists() && new File(dir, "build.gradle.kts").exists()) {
            System.err.println("This stand-in can't evaluate a Kotlin DSL build file: " + new File(dir, "build.gradle.kts"));
            System.exit(1);
        }
        try {
            ProjectInternal project = (ProjectInternal) ProjectBuilder.builder().withProjectDir(dir).withName(dir.getName())
                    .withGradleUserHomeDir(new File(System.getProperty("user.home"), ".gradle")).build();
            new BuildScriptProcessor(project.getServices().get(ScriptPluginFactory.class)).execute(project);
            for (String taskName : taskNames) {
                Task task = project.getTasks().getByName(taskName);
                System.out.println("> Task :" + taskName);
                task.getActions().forEach(action -> action.execute(task));
            }
        } catch (RuntimeException failure) {
            System.err.println("BUILD FAILED");
            for (Throwable cause = failure; cause != null; cause = cause.getCause()) {
                System.err.println("> " + cause.getMessage());
            }
            System.exit(1);
        }
        System.out.println("BUILD SUCCESSFUL");
        System.exit(0); // Gradle's runtime leaves worker threads behind
    }
}
