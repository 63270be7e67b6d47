/*
 * Each call of doCall turns its argument into a two-entry map: the argument under key "d" and,
 * under "newVersion", the result of calling getResolvableVersion with this closure as receiver
 * through Groovy's invokedynamic bootstrap. The call site and the bootstrap handle are linked on
 * first use and cached in a static two-slot atomic array that all instances share. A failure to
 * link is cached as well, so later calls rethrow the same error rather than linking again.
 * callGetResolvableVersion needs bootstrapHandle, which in turn needs bootstrapType.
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

public final class precompiled_SeBjurrGradleUpdateVersions$_getUpdatableDependencies_closure10 extends Closure implements GeneratedClosure {
   public static transient boolean __$stMC;
   private static ClassInfo $staticClassInfo;

   public precompiled_SeBjurrGradleUpdateVersions$_getUpdatableDependencies_closure10(Object outerInstance, Object thisObject) {
       super(outerInstance, thisObject);
   }

   public Object doCall(Object d) {
       // getResolvableVersion runs before the map is built; createMap reads the array as
       // alternating keys and values, so {"d", x, "newVersion", v} becomes [d: x, newVersion: v].
       return ScriptBytecodeAdapter.createMap(new Object[]{"d", d, "newVersion", callGetResolvableVersion(this, d)});
   }

   /**
    * Only exact instances of this class use the static ClassInfo cache; subclasses go through
    * initMetaClass instead. The cache is filled without locking, so concurrent first calls may
    * each look it up, and the last write stays.
    */
   protected MetaClass $getStaticMetaClass() {
       if (this.getClass() != precompiled_SeBjurrGradleUpdateVersions$_getUpdatableDependencies_closure10.class) {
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

   /**
    * Slot 0 holds the linked call site. Because invokeExact needs the static types to match
    * callType exactly, the receiver is typed as this class, d as Object, and the result as Object.
    */
   private static Object callGetResolvableVersion(precompiled_SeBjurrGradleUpdateVersions$_getUpdatableDependencies_closure10 receiver, Object d) {
       CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
       if (linked == null) {
           try {
               // If two threads link at once, keep stores only the first entry, and both threads
               // go on with it.
               linked = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "invoke", callType(), "getResolvableVersion", IndyInterface.THIS_CALL), null);
           } catch (LinkageError failure) {
               linked = CallSiteLinkage.keep(0, null, failure);
           }
       }
       try {
           return ((CallSite)linked.get()).getTarget().invokeExact(receiver, d);
       } catch (Throwable thrown) {
           // pass rethrows whatever the target throws, checked exceptions included, without
           // wrapping it.
           throw CallSiteLinkage.pass(thrown);
       }
   }

   /**
    * Slot 1 caches the handle to IndyInterface.bootstrap; failure turns a
    * ReflectiveOperationException from the lookup into the matching LinkageError.
    */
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

   /**
    * This type must equal the type of the bootstrapped target, or site throws
    * WrongMethodTypeException.
    */
   private static MethodType callType() {
       Class<?>[] parameters = {precompiled_SeBjurrGradleUpdateVersions$_getUpdatableDependencies_closure10.class, Object.class};
       return MethodType.methodType(Object.class, parameters);
   }

   private static final class CallSiteLinkage {
       final Object value;
       final LinkageError error;
       static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray(2);

       CallSiteLinkage(Object newValue, LinkageError newError) {
           this.value = newValue;
           this.error = newError;
       }

       /**
        * compareAndSet only fills an empty slot, so the first entry wins; reading the slot back
        * gives a losing caller the winner's entry.
        */
       static CallSiteLinkage keep(int cell, Object newValue, LinkageError newError) {
           cells.compareAndSet(cell, null, new CallSiteLinkage(newValue, newError));
           return CallSiteLinkage.cells.get(cell);
       }

       /**
        * A cached linkage error is thrown again on every call, so a failed link never recovers.
        */
       Object get() {
           if (this.error != null) {
               throw this.error;
           }
           return this.value;
       }

       /**
        * Errors from the bootstrap pass through unchanged, while other throwables are wrapped in
        * BootstrapMethodError.
        */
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

       /**
        * The bootstrap must take at least two parameters, the first a Lookup; its result goes
        * through an identity handle for the class in arguments[2], which casts it to that class.
        */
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

       /**
        * If the cause is already a LinkageError, it is returned as is. Otherwise
        * IllegalAccessException maps to IllegalAccessError, NoSuchMethodException to
        * NoSuchMethodError, NoSuchFieldException to NoSuchFieldError, and anything else to
        * IncompatibleClassChangeError, with the cause set to the original cause or the exception
        * itself.
        */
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
           // The RuntimeException return type lets callers write throw pass(...), so the compiler
           // treats that path as ending.
           throw (T)error;
       }
   }
}
