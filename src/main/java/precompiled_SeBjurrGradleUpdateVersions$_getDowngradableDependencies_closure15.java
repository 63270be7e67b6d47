/*
 * Flags the dependencies whose current version does not resolve. For each dependency passed in,
 * the closure reads its group, name and version through Groovy dynamic property access. It then
 * calls canResolveDependency with this closure as receiver, converts the answer to a boolean
 * through a dynamic cast site and negates it. Each dynamic step has a private helper that links
 * its call site through IndyInterface.bootstrap on first use and keeps it in one slot of a shared
 * static array. The bootstrap handle in slot 1 is fetched by every other helper before it links
 * its own site. A link failure is stored like a success, so it is rethrown on each later use.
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

/**
 * Groovy calls doCall when the closure is invoked with one argument, and all instances share the
 * static slots and class info below.
 */
public final class precompiled_SeBjurrGradleUpdateVersions$_getDowngradableDependencies_closure15 extends Closure implements GeneratedClosure {
    /**
     * Class info for this exact class, filled on the first $getStaticMetaClass call; the read and
     * write are unsynchronized, so concurrent first calls may each look it up.
     */
    private static ClassInfo staticClassInfo;
    public static transient boolean __$stMC;

    public precompiled_SeBjurrGradleUpdateVersions$_getDowngradableDependencies_closure15(Object outerInstance, Object thisObject) {
        // outerInstance becomes the closure's owner and thisObject its this object, as Closure's
        // two-argument constructor defines.
        super(outerInstance, thisObject);
    }

    public Object doCall(Object dep) {
        // Group, name and version are read left to right before the call. Example: for group g,
        // name n and version 1.0, an answer of true from canResolveDependency(g, n, 1.0) yields
        // false, and any answer whose boolean cast is false yields true.
        return !castToBoolean(invokeCanResolveDependency(this, getGroup(dep), getName(dep), getVersion(dep)));
    }

    protected MetaClass $getStaticMetaClass() {
        // A subclass gets its metaclass from the runtime; only the exact class uses the cached
        // ClassInfo.
        if (getClass() != precompiled_SeBjurrGradleUpdateVersions$_getDowngradableDependencies_closure15.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo classInfo = staticClassInfo;
            if (classInfo == null) {
                classInfo = (staticClassInfo = ClassInfo.getClassInfo(getClass()));
            }
            return classInfo.getMetaClass();
        }
    }

    public MethodHandles.Lookup $getLookup() {
        // The returned lookup carries this class's private access, so whoever holds it can reach
        // members as this class could.
        return MethodHandles.lookup();
    }

    private static boolean castToBoolean(Object value) {
        // Slot 0 belongs to this cast site; every helper owns one fixed index, which must stay
        // below the array length of 6.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
        if (linked == null) {
            try {
                // The site's target must have type (Object)boolean, because that is the exact
                // shape of the invokeExact below; site() rejects any other.
                linked = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "cast", booleanType(), "()", 0), null);
            } catch (LinkageError error) {
                // Storing the failure means later calls rethrow this same error from get() instead
                // of trying to link again.
                linked = CallSiteLinkage.keep(0, null, error);
            }
        }
        try {
            // The (boolean) cast and the single Object argument give the call the descriptor of
            // booleanType; any other static type makes invokeExact throw WrongMethodTypeException.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            // Whatever the target throws, checked exceptions included, reaches the caller
            // unchanged.
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic succeeds only if IndyInterface.bootstrap has exactly the signature in
                // bootstrapType.
                linked = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(IndyInterface.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // A reflective failure is converted to the matching LinkageError so it can be
                // cached like any other link failure.
                linked = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, String.class, int.class);
    }

    private static MethodType booleanType() {
        return MethodType.methodType(boolean.class, Object.class);
    }

    private static Object invokeCanResolveDependency(precompiled_SeBjurrGradleUpdateVersions$_getDowngradableDependencies_closure15 closure, Object group, Object name, Object version) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
        if (linked == null) {
            try {
                // THIS_CALL sends canResolveDependency to this closure as receiver, and the Groovy
                // runtime's closure method lookup decides which method runs.
                linked = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "invoke", invokeType(), "canResolveDependency", IndyInterface.THIS_CALL), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(2, null, error);
            }
        }
        try {
            // The argument types must match invokeType exactly: this closure class, then three
            // Objects, returning Object.
            return ((CallSite) linked.get()).getTarget().invokeExact(closure, group, name, version);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType invokeType() {
        return MethodType.methodType(Object.class, precompiled_SeBjurrGradleUpdateVersions$_getDowngradableDependencies_closure15.class, Object.class, Object.class, Object.class);
    }

    private static Object getGroup(Object dependency) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
        if (linked == null) {
            try {
                // Reads dep.group dynamically, so any object the runtime can read a group property
                // from is accepted.
                linked = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "getProperty", objectType(), "group", 0), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(3, null, error);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(dependency);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType objectType() {
        return MethodType.methodType(Object.class, Object.class);
    }

    private static Object getName(Object dependency) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(4, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "getProperty", objectType(), "name", 0), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(4, null, error);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(dependency);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static Object getVersion(Object dependency) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(5, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "getProperty", objectType(), "version", 0), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(5, null, error);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(dependency);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    // Lazily links each dynamic call site once and caches either the result or the linkage failure.
    private static final class CallSiteLinkage {
        /**
         * Six slots: 0 the boolean cast, 1 the bootstrap handle, 2 the canResolveDependency call,
         * 3 to 5 the group, name and version reads.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<CallSiteLinkage>(6);
        final Object value;
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            super();
            this.value = value;
            this.error = error;
        }

        static CallSiteLinkage keep(int cell, Object value, LinkageError error) {
            CallSiteLinkage linkage = new CallSiteLinkage(value, error);
            // Only the first linkage stored in a slot is kept; a thread that loses the race drops
            // its own and returns the winner, so all callers share one site or one error.
            CallSiteLinkage.cells.compareAndSet(cell, null, linkage);
            return CallSiteLinkage.cells.get(cell);
        }

        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // The arguments are the lookup, the operation, the MethodType, a name and flags,
                // in the parameter order of bootstrapType.
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the requested MethodType; a target of another type would only
                // fail later at invokeExact, so it is rejected here.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                // Wrapping keeps the failure a LinkageError, which the helpers catch and cache.
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                // The bootstrap must take at least two parameters with a Lookup first.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // arguments[2] is the expected Class here; passing the result through identity of
                // that class converts it to that type, and a mismatch is wrapped below as
                // BootstrapMethodError.
                return MethodHandles.identity((Class) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            // Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError with the
            // same message and the exception as its cause; a cause that already is a LinkageError
            // is returned as is.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable without declaring it.
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast erases to Throwable, so the original is thrown unwrapped; callers write
            // throw pass(...) only so the compiler sees that path end.
            throw (T) thrown;
        }
    }
}
