/*
 * Closure that pairs a dependency-like argument with a proposed version. It reads group, name and
 * version from the argument through dynamic property access and passes them to
 * resolveHighestVersionBelow. It returns a two-entry map with the argument under "d" and that
 * call's result under "newVersion". Every dynamic operation runs through a call site built on
 * first use by IndyInterface.bootstrap and stored once in Linkage.cells. Slot 1 holds the shared
 * bootstrap handle, and slots 0, 2, 3 and 4 hold the method and property sites.
 */
import groovy.lang.Closure;
import groovy.lang.MetaClass;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.vmplugin.v8.IndyInterface;

public final class precompiled_SeBjurrGradleUpdateVersions$_getDowngradableDependencies_closure19 extends Closure implements GeneratedClosure {
    public static transient boolean __$stMC;
    private static ClassInfo $staticClassInfo;

    public precompiled_SeBjurrGradleUpdateVersions$_getDowngradableDependencies_closure19(Object _outerInstance, Object _thisObject) {
        super(_outerInstance, _thisObject);
    }

    /**
     * Each property is read once, in the order group, name, version, and the three values are
     * handed on positionally in that order.
     */
    public Object doCall(Object d) {
        Object group = getGroup(d);
        Object name = getName(d);
        Object version = getVersion(d);

        // createMap takes alternating keys and values. For example, a dependency with a resolved
        // result of "1.9" gives [d: that dependency, newVersion: "1.9"].
        return ScriptBytecodeAdapter.createMap(new Object[]{"d", d, "newVersion", invokeResolveHighestVersionBelow(this, group, name, version)});
    }

    /**
     * This exact class reuses a ClassInfo cached lazily in $staticClassInfo, while a subclass gets
     * its metaclass initialised anew on each call.
     */
    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() != precompiled_SeBjurrGradleUpdateVersions$_getDowngradableDependencies_closure19.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        else {
            ClassInfo localClassInfo = $staticClassInfo;

            if (localClassInfo == null) {
                localClassInfo = ClassInfo.getClassInfo(this.getClass());
                $staticClassInfo = localClassInfo;
            }

            return localClassInfo.getMetaClass();
        }
    }

    /**
     * The returned lookup is made inside this class and so has this class's access.
     */
    public MethodHandles.Lookup $getLookup() {
        return java.lang.invoke.MethodHandles.lookup();
    }

    /**
     * Slot 0 holds a site linked with the THIS_CALL flag, so resolveHighestVersionBelow is
     * dispatched by the runtime with this closure as receiver.
     */
    private static Object invokeResolveHighestVersionBelow(precompiled_SeBjurrGradleUpdateVersions$_getDowngradableDependencies_closure19 closure, Object group, Object name, Object version) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) { try {
            linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "invoke", invokeType(), "resolveHighestVersionBelow", IndyInterface.THIS_CALL), null); } catch (LinkageError error) { linked = Linkage.keep(0, null, error); } }
        try {
            // invokeExact needs the exact shape (closure, Object, Object, Object) returning
            // Object, which is the type from invokeType used when the site was built.
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(closure, group, name, version);
        } catch (Throwable throwable) {
            // The target's exceptions, checked ones included, reach the caller without wrapping.
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Slot 1 caches the bootstrap handle. A failed findStatic is turned into a LinkageError and
     * stored, so later calls throw it again rather than looking it up once more.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) { try { linked = Linkage.keep(1, MethodHandles.lookup().findStatic(IndyInterface.class, "bootstrap", bootstrapType()), null); } catch (ReflectiveOperationException ex) { linked = Linkage.keep(1, null, Linkage.failure(ex)); } catch (LinkageError error) { linked = Linkage.keep(1, null, error); } }
        return (MethodHandle)linked.get();
    }

    /**
     * The getters use slots 2, 3 and 4 with flag 0. Only the first call per slot builds a site;
     * the rest go straight to invokeExact.
     */
    private static Object getGroup(Object target) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) { try {
            linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "getProperty", propertyType(), "group", 0), null); } catch (LinkageError error) { linked = Linkage.keep(2, null, error); } }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(target);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static Object getName(Object target) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) { try {
            linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "getProperty", propertyType(), "name", 0), null); } catch (LinkageError error) { linked = Linkage.keep(3, null, error); } }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(target);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static Object getVersion(Object target) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) { try {
            linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "getProperty", propertyType(), "version", 0), null); } catch (LinkageError error) { linked = Linkage.keep(4, null, error); } }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(target);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Lookup, call kind, site type, member name and flags, in the order site() forwards them.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, String.class, Integer.TYPE);
    }

    private static MethodType propertyType() {
        return MethodType.methodType(Object.class, Object.class);
    }

    /**
     * Puts this closure class before the three Object arguments so the method site receives the
     * closure as its receiver.
     */
    private static MethodType invokeType() {
        return MethodType.methodType(Object.class, precompiled_SeBjurrGradleUpdateVersions$_getDowngradableDependencies_closure19.class, Object.class, Object.class, Object.class);
    }

    /**
     * There are five slots for indices 0 to 4, each holding a built site or handle, or the error
     * from building it.
     */
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(5);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Only an empty slot is written, so concurrent first calls all end up using the same
         * stored outcome.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Rethrows a stored link error on each use instead of retrying the link.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * The bootstrap result must be a CallSite whose target type equals arguments[2], the
         * requested MethodType. Otherwise ClassCastException or WrongMethodTypeException is thrown
         * and wrapped below.
         */
        static Object site(MethodHandle bootstrap, Object ... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error ex) {
                throw ex;
            } catch (Throwable ex) {
                throw new BootstrapMethodError(ex);
            }
        }

        /**
         * Rejects a bootstrap with fewer than two parameters or without a leading Lookup.
         * Otherwise it runs the bootstrap and casts the result to the class in arguments[2]
         * through an identity handle.
         */
        static Object constant(MethodHandle bootstrap, Object ... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity(((Class)arguments[2])).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error ex) {
                throw ex;
            } catch (Throwable ex) {
                throw new BootstrapMethodError(ex);
            }
        }

        /**
         * Converts a reflective failure into the matching LinkageError subclass, falling back to
         * IncompatibleClassChangeError. A LinkageError cause is returned directly, and any other
         * cause is kept.
         */
        static LinkageError failure(ReflectiveOperationException ex) {
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError)ex.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) {
                error = new IllegalAccessError(ex.getMessage());
            }
            if (ex instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(ex.getMessage());
            }
            if (ex instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(ex.getMessage());
            }
            error.initCause(ex.getCause() == null ? ex : ex.getCause());
            return error;
        }

        /**
         * Type erasure lets this rethrow any Throwable unchanged. It is declared to return a value
         * only so that callers can write "throw pass(...)".
         */
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
