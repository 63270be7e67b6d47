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

public final class precompiled_SeBjurrGradleUpdateVersions$_getResolvableVersion_closure6 extends Closure implements GeneratedClosure {
    private Reference dep;
    public static transient boolean __$stMC;
    private static ClassInfo $staticClassInfo;

    public precompiled_SeBjurrGradleUpdateVersions$_getResolvableVersion_closure6(Object outerInstance, Object thisObject, Reference dep) {
        super(outerInstance, thisObject);
        this.dep = dep;
    }

    public Object doCall(Object version) {
        return callCanResolveDependency(this, getGroup(this.dep.get()), getName(this.dep.get()), version);
   }

   @Generated
   public Object getDep() {
       return this.dep.get();
   }

   protected MetaClass $getStaticMetaClass() {
       if (this.getClass() != precompiled_SeBjurrGradleUpdateVersions$_getResolvableVersion_closure6.class) {
           return ScriptBytecodeAdapter.initMetaClass(this);
       }
       ClassInfo classInfo = $staticClassInfo;
       if (classInfo == null) {
           $staticClassInfo = classInfo = ClassInfo.getClassInfo(this.getClass());
       }
       return classInfo.getMetaClass();
   }

   public MethodHandles.Lookup $getLookup() {
       return MethodHandles.lookup();
   }

   private static Object callCanResolveDependency(precompiled_SeBjurrGradleUpdateVersions$_getResolvableVersion_closure6 receiver, Object group, Object name, Object version) {
       CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
       if (linked == null) {
           try {
               linked = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "invoke", callType(), "canResolveDependency", IndyInterface.THIS_CALL), null);
           } catch (LinkageError failure) {
               linked = CallSiteLinkage.keep(0, null, failure);
           }
       }
       try {
           return ((CallSite)linked.get()).getTarget().invokeExact(receiver, group, name, version);
       } catch (Throwable thrown) {
           throw CallSiteLinkage.pass(thrown);
       }
   }

   private static MethodHandle bootstrapHandle() {
       CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
       if (linked == null) {
           try {
               linked = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(IndyInterface.class, "bootstrap", bootstrapType()), null);
           } catch (ReflectiveOperationException failure) {
               linked = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(failure));
           } catch (LinkageError failure) {
               linked = CallSiteLinkage.keep(1, null, failure);
           }
       }
       return (MethodHandle)linked.get();
   }

   private static MethodType bootstrapType() {
       Class<?>[] parameters = {java.lang.invoke.MethodHandles.Lookup.class, java.lang.String.class, java.lang.invoke.MethodType.class, java.lang.String.class, Integer.TYPE};
       return MethodType.methodType(CallSite.class, parameters);
   }

   private static MethodType callType() {
       Class<?>[] parameters = {precompiled_SeBjurrGradleUpdateVersions$_getResolvableVersion_closure6.class, Object.class, Object.class, Object.class};
       return MethodType.methodType(Object.class, parameters);
   }

   private static Object getGroup(Object target) {
       CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
       if (linked == null) {
           try {
               linked = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "getProperty", propertyType(), "group", 0), null);
           } catch (LinkageError failure) {
               linked = CallSiteLinkage.keep(2, null, failure);
           }
       }
       try {
           return ((CallSite)linked.get()).getTarget().invokeExact(target);
       } catch (Throwable thrown) {
           throw CallSiteLinkage.pass(thrown);
       }
   }

   private static MethodType propertyType() {
       Class<?>[] parameters = {Object.class};
       return MethodType.methodType(Object.class, parameters);
   }

   private static Object getName(Object target) {
       CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
       if (linked == null) {
           try {
               linked = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "getProperty", propertyType(), "name", 0), null);
           } catch (LinkageError failure) {
               linked = CallSiteLinkage.keep(3, null, failure);
           }
       }
       try {
           return ((CallSite)linked.get()).getTarget().invokeExact(target);
       } catch (Throwable thrown) {
           throw CallSiteLinkage.pass(thrown);
       }
   }

   private static final class CallSiteLinkage {
       final Object value;
       final LinkageError error;
       static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray(4);

       CallSiteLinkage(Object newValue, LinkageError newError) {
           this.value = newValue;
           this.error = newError;
       }

       static CallSiteLinkage keep(int cell, Object newValue, LinkageError newError) {
           cells.compareAndSet(cell, null, new CallSiteLinkage(newValue, newError));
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
               Object result = bootstrap.invokeWithArguments(arguments);
               if (!(result instanceof CallSite)) {
                   throw new ClassCastException();
               }
               if (!((CallSite)result).getTarget().type().equals(arguments[2])) {
                   throw new WrongMethodTypeException();
               }
               return result;
           } catch (Error error) {
               throw error;
           } catch (Throwable thrown) {
               throw new BootstrapMethodError(thrown);
           }
       }

       static Object constant(MethodHandle bootstrap, Object... arguments) {
           try {
               if (!(bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class)) {
                   throw new BootstrapMethodError();
               }
               return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
           } catch (Error error) {
               throw error;
           } catch (Throwable thrown) {
               throw new BootstrapMethodError(thrown);
           }
       }

       static LinkageError failure(ReflectiveOperationException error) {
           if (error.getCause() instanceof LinkageError) {
               return (LinkageError)error.getCause();
           }
           LinkageError failure = new IncompatibleClassChangeError(error.getMessage());
           if (error instanceof IllegalAccessException) {
               failure = new IllegalAccessError(error.getMessage());
           }
           if (error instanceof NoSuchMethodException) {
               failure = new NoSuchMethodError(error.getMessage());
           }
           if (error instanceof NoSuchFieldException) {
               failure = new NoSuchFieldError(error.getMessage());
           }
           failure.initCause(error.getCause() == null ? error : error.getCause());
           return failure;
       }

       // Rethrows any throwable without declaring it as checked.
       static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
           throw (T)error;
       }
   }
}
