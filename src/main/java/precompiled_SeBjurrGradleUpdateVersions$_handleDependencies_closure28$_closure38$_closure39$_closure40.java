import groovy.lang.Closure;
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
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.vmplugin.v8.IndyInterface;

public final class precompiled_SeBjurrGradleUpdateVersions$_handleDependencies_closure28$_closure38$_closure39$_closure40 extends Closure implements GeneratedClosure {
    private Reference replacementBase;
    private Reference applyFalse;
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;

    public precompiled_SeBjurrGradleUpdateVersions$_handleDependencies_closure28$_closure38$_closure39$_closure40(Object _outerInstance, Object _thisObject, Reference replacementBase, Reference applyFalse) {
        super(_outerInstance, _thisObject);
        this.replacementBase = replacementBase;
        this.applyFalse = applyFalse;
    }

    public Object doCall(Object id) {
        return callPlus(replacementBase.get(), applyFalse.get());
    }

    @Generated
    public Object getReplacementBase() {
        return replacementBase.get();
    }

    @Generated
    public Object getApplyFalse() {
        return applyFalse.get();
    }

    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() != precompiled_SeBjurrGradleUpdateVersions$_handleDependencies_closure28$_closure38$_closure39$_closure40.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo classInfo = $staticClassInfo;

            if (classInfo == null) {
                $staticClassInfo = classInfo = ClassInfo.getClassInfo(this.getClass());
            }

            return classInfo.getMetaClass();
        }
    }

    public MethodHandles.Lookup $getLookup() {
        return MethodHandles.lookup();
    }

    private static Object callPlus(Object arg0, Object arg1) {
        CallLinkage linked = CallLinkage.cells.get(0);

        if (linked == null) {
            try {
                linked = CallLinkage.store(0, CallLinkage.createCallSite(bootstrap(), MethodHandles.lookup(), "invoke", plusType(), "plus", 0), null);
            } catch(LinkageError error) {
                linked = CallLinkage.store(0, null, error);
            }
        }

        try {
            return ((Object) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1));
        } catch(Throwable error) {
            throw CallLinkage.rethrow(error);
        }
    }

    private static MethodHandle bootstrap() {
        CallLinkage linked = CallLinkage.cells.get(1);

        if (linked == null) {
            try {
                linked = CallLinkage.store(1, MethodHandles.lookup().findStatic(IndyInterface.class, "bootstrap", bootstrapType()), null);
            } catch(ReflectiveOperationException error) {
                linked = CallLinkage.store(1, null, CallLinkage.toLinkageError(error));
            } catch(LinkageError error) {
                linked = CallLinkage.store(1, null, error);
            }
        }

        return ((MethodHandle) linked.get());
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class, String.class, int.class});
    }

    private static MethodType plusType() {
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class});
    }

    // Caches each lazily linked target, or the linkage error raised while linking it.
    private static final class CallLinkage {
        static final AtomicReferenceArray<CallLinkage> cells = new AtomicReferenceArray<>(2);

        final Object target;
        final LinkageError error;

        private CallLinkage(Object target, LinkageError error) {
            this.target = target;
            this.error = error;
        }

        static CallLinkage store(int site, Object target, LinkageError error) {
            CallLinkage linked = new CallLinkage(target, error);
            cells.compareAndSet(site, null, linked);

            return cells.get(site);
        }

        Object get() {
            if (error != null) {
                throw error;
            }

            return target;
        }

        static Object createCallSite(MethodHandle target, Object caller, Object callType, Object type, Object name, int flags) {
            try {
                Object site = target.invokeWithArguments(caller, callType, type, name, flags);

                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                }

                if (!((CallSite) site).getTarget().type().equals(type)) {
                    throw new WrongMethodTypeException();
                }

                return site;
            } catch(Error error) {
                throw error;
            } catch(Throwable error) {
                throw new BootstrapMethodError(error);
            }
        }

        static Object createConstant(MethodHandle target, Object... arguments) {
            try {
                if (target.type().parameterCount() < 2 || target.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }

                return MethodHandles.identity((Class<?>) arguments[2]).invoke(target.invokeWithArguments(arguments));
            } catch(Error error) {
                throw error;
            } catch(Throwable error) {
                throw new BootstrapMethodError(error);
            }
        }

        static LinkageError toLinkageError(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError) cause.getCause();
            }

            LinkageError error = new IncompatibleClassChangeError(cause.getMessage());

            if (cause instanceof IllegalAccessException) {
                error = new IllegalAccessError(cause.getMessage());
            }

            if (cause instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(cause.getMessage());
            }

            if (cause instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(cause.getMessage());
            }

            error.initCause(cause.getCause() == null ? cause : cause.getCause());

            return error;
        }

        // Rethrows any throwable without wrapping it.
        static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
            throw (T) error;
        }
    }
}
