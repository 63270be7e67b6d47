import org.gradle.api.provider.Property;

/** The {@code updateVersions} extension: dependencies whose "group:name:version" matches the regexp are left alone. */
public interface UpdateVersionsExtension {
    Property<String> getIgnoreDependenciesRegexp();
}
