import groovy.lang.Closure;
import groovy.lang.GString;
import groovy.lang.MetaClass;
import groovy.lang.Reference;
import groovy.transform.Generated;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.vmplugin.v8.IndyInterface;

public final class precompiled_SeBjurrGradleUpdateVersions$_getMissingVersionDependencies_closure26 extends Closure
        implements GeneratedClosure {
    private Reference ignoreDependenciesRegexp;
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;

    public precompiled_SeBjurrGradleUpdateVersions$_getMissingVersionDependencies_closure26(Object _outerInstance,
            Object _thisObject, Reference ignoreDependenciesRegexp) {
        super(_outerInstance, _thisObject);
        this.ignoreDependenciesRegexp = ignoreDependenciesRegexp;
    }

    // Keeps the dependency only when "group:name:" does not match the ignore pattern.
    public Object doCall(Object it) {
        return !castToBoolean(matchesPattern(new GStringImpl(new Object[]{readGroup(readD(it)),
                readName(readDForName(it))},
                new String[]{"", ":", ":"}), ignoreDependenciesRegexp.get()));
    }

    @Generated
    public Object getIgnoreDependenciesRegexp() {
        return ignoreDependenciesRegexp.get();
    }

    protected MetaClass $getStaticMetaClass() {
        if (getClass() != precompiled_SeBjurrGradleUpdateVersions$_getMissingVersionDependencies_closure26.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo localClassInfo = $staticClassInfo;

            if (localClassInfo == null) {
                localClassInfo = ClassInfo.getClassInfo(getClass());
                $staticClassInfo = localClassInfo;
            }

            return localClassInfo.getMetaClass();
        }
    }

    public MethodHandles.Lookup $getLookup() {
        return MethodHandles.lookup();
    }

    private static boolean castToBoolean(Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.remember(0, CallSiteLinkage.createCallSite(bootstrapHandle(),
                        MethodHandles.lookup(), "cast", booleanCastType(), "()", 0), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.remember(0, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.resolve()).getTarget().invokeExact(value);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    private static MethodHandle bootstrapHandle() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.remember(1,
                        MethodHandles.lookup().findStatic(IndyInterface.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = CallSiteLinkage.remember(1, null, CallSiteLinkage.toLinkageError(error));
            } catch (LinkageError error) {
                linked = CallSiteLinkage.remember(1, null, error);
            }
        }
        return (MethodHandle) linked.resolve();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, String.class, int.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType booleanCastType() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static Object matchesPattern(GString value, Object pattern) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.remember(2, CallSiteLinkage.createCallSite(bootstrapHandle(),
                        MethodHandles.lookup(), "invoke", matchesType(), "matches", 0), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.remember(2, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.resolve()).getTarget().invokeExact(value, pattern);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    private static MethodType matchesType() {
        Class<?>[] parameters = {GString.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static Object readGroup(Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.remember(3, CallSiteLinkage.createCallSite(bootstrapHandle(),
                        MethodHandles.lookup(), "getProperty", propertyType(), "group", 0), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.remember(3, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.resolve()).getTarget().invokeExact(value);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    private static MethodType propertyType() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static Object readD(Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.remember(4, CallSiteLinkage.createCallSite(bootstrapHandle(),
                        MethodHandles.lookup(), "getProperty", propertyType(), "d", 0), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.remember(4, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.resolve()).getTarget().invokeExact(value);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    private static Object readName(Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.remember(5, CallSiteLinkage.createCallSite(bootstrapHandle(),
                        MethodHandles.lookup(), "getProperty", propertyType(), "name", 0), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.remember(5, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.resolve()).getTarget().invokeExact(value);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    private static Object readDForName(Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.remember(6, CallSiteLinkage.createCallSite(bootstrapHandle(),
                        MethodHandles.lookup(), "getProperty", propertyType(), "d", 0), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.remember(6, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.resolve()).getTarget().invokeExact(value);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.rethrow(throwable);
        }
    }

    // Lazily links and caches each dynamic call site, or the error that linking raised.
    private static final class CallSiteLinkage {
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(7);
        final Object value;
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static CallSiteLinkage remember(int cell,
                Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new CallSiteLinkage(value, error));
            return cells.get(cell);
        }

        Object resolve() {
            if (!(this.error == null)) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        static Object createCallSite(MethodHandle binder,
                Object... args) {
            try {
                Object cs = binder.invokeWithArguments(args);

                if (!(cs instanceof CallSite)) {
                    throw new ClassCastException();
                } else {
                    if (!((CallSite) cs).getTarget().type().equals(args[2])) {
                        throw new WrongMethodTypeException();
                    } else {
                        return cs;
                    }
                }
            } catch (Error throwable) {
                throw throwable;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constantValue(MethodHandle binder,
                Object... args) {
            try {
                if (binder.type().parameterCount() < 2 || binder.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                } else {
                    return MethodHandles.identity((Class<?>) args[2])
                            .invoke(binder.invokeWithArguments(args));
                }
            } catch (Error throwable) {
                throw throwable;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static LinkageError toLinkageError(ReflectiveOperationException exception) {
            LinkageError result;

            if (exception.getCause() instanceof LinkageError) {
                result = (LinkageError) exception.getCause();
            } else {
                LinkageError error = new IncompatibleClassChangeError(exception.getMessage());

                if (exception instanceof IllegalAccessException) {
                    error = new IllegalAccessError(exception.getMessage());
                }

                if (exception instanceof NoSuchMethodException) {
                    error = new NoSuchMethodError(exception.getMessage());
                }

                if (exception instanceof NoSuchFieldException) {
                    error = new NoSuchFieldError(exception.getMessage());
                }

                error.initCause(exception.getCause() != null ? exception.getCause() : exception);
                result = error;
            }

            return result;
        }

        // Rethrows any throwable unchecked.
        static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
