/*
 * Turns one dependency into a two-entry map: key "d" holds the dependency and key "newVersion"
 * holds the result of a dynamically dispatched resolveLatestVersion call on the closure, given the
 * dependency's group and name properties. Each dynamic step (the method call and the two property
 * reads) uses a call site built by Groovy's IndyInterface bootstrap. The site is linked on first
 * use and cached in a four-slot atomic array shared by all instances. A linkage failure is cached
 * in the same way, so later calls rethrow that error instead of linking again.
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

public final class precompiled_SeBjurrGradleUpdateVersions$_getMissingVersionDependencies_closure24 extends Closure implements GeneratedClosure {
   public precompiled_SeBjurrGradleUpdateVersions$_getMissingVersionDependencies_closure24(Object _outerInstance, Object _thisObject) {
     super(_outerInstance, _thisObject);
   }
   public Object doCall(Object dep) {

       // createMap reads the array as alternating keys and values. The group is read first, then
       // the name, then resolveLatestVersion runs. For a dependency with group "org.x" and name
       // "lib", the result is {d: dep, newVersion: resolveLatestVersion(this, "org.x", "lib")}.
       return ScriptBytecodeAdapter.createMap(new Object[]{"d", dep, "newVersion", resolveLatestVersion(this, getGroup(dep), getName(dep))});
   }

   private static ClassInfo $staticClassInfo;
   public static transient boolean __$stMC;
   /**
    * A subclass instance goes through initMetaClass. This exact class looks up its ClassInfo once
    * and reuses it from the static field.
    */
   protected MetaClass $getStaticMetaClass() {
     if(this.getClass() != precompiled_SeBjurrGradleUpdateVersions$_getMissingVersionDependencies_closure24.class)
         return ScriptBytecodeAdapter.initMetaClass(this);

     ClassInfo localClassInfo = $staticClassInfo;
     if(localClassInfo == null)
         $staticClassInfo = localClassInfo = ClassInfo.getClassInfo(this.getClass());

     return  localClassInfo.getMetaClass();
   }
   public MethodHandles.Lookup $getLookup() {
     return MethodHandles.lookup();
   }

   /**
    * Slot 0 holds this site. It is flagged IndyInterface.THIS_CALL, with the closure as explicit
    * receiver, while the property reads below pass flag 0.
    */
   private static Object resolveLatestVersion(precompiled_SeBjurrGradleUpdateVersions$_getMissingVersionDependencies_closure24 closure, Object group, Object name) {
       CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
       if (linked == null) {
           try {
               linked = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "invoke", resolveLatestVersionType(), "resolveLatestVersion", IndyInterface.THIS_CALL), null);
           } catch (LinkageError error) {
               linked = CallSiteLinkage.keep(0, null, error);
           }
       }
       try {
           // invokeExact needs the static argument and return types to match the site type
           // exactly, which is (closure24, Object, Object) returning Object. The (Object) cast
           // supplies that return type, and site() already checked that the target has this type.
           return (Object) ((CallSite) linked.get()).getTarget().invokeExact(closure, group, name);
       } catch (Throwable throwable) {
           // Rethrows whatever the resolved method throws, unwrapped and unchecked, so the caller
           // sees the original exception.
           throw CallSiteLinkage.pass(throwable);
       }
   }

   private static MethodHandle bootstrapHandle() {
       CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
       if (linked == null) {
           try {
               // Slot 1 caches the handle to IndyInterface.bootstrap. All three call sites in this
               // class share it.
               linked = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(IndyInterface.class, "bootstrap", bootstrapType()), null);
           } catch (ReflectiveOperationException exception) {
               // The reflective failure is turned into a LinkageError before caching, so get() can
               // rethrow it unchecked.
               linked = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(exception));
           } catch (LinkageError error) {
               linked = CallSiteLinkage.keep(1, null, error);
           }
       }
       return (MethodHandle) linked.get();
   }

   // Lazily bootstraps call sites once and caches either the result or the linkage failure.
   private static final class CallSiteLinkage {
       /**
        * One slot per cached item: 0 resolveLatestVersion, 1 bootstrap handle, 2 group getter, 3
        * name getter.
        */
       static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<CallSiteLinkage>(4);
       final Object value;
       final LinkageError error;

       CallSiteLinkage(Object value, LinkageError error) {
           this.value = value;
           this.error = error;
       }

       /**
        * The first writer wins. A thread that lost a race gets the stored entry back, so every
        * caller ends up with the same site or error per slot, even if bootstrapping ran twice.
        */
       static CallSiteLinkage keep(int cell, Object value, LinkageError error) {
           cells.compareAndSet(cell, null, new CallSiteLinkage(value, error));
           return cells.get(cell);
       }

       /**
        * A cached error is rethrown on every call, not just the first.
        */
       Object get() {
           if (error != null) {
               throw error;
           }
           return value;
       }

       static Object site(MethodHandle bootstrap, Object... arguments) {
           try {
               Object site = bootstrap.invokeWithArguments(arguments);
               if (!(site instanceof CallSite)) {
                   throw new ClassCastException();
               }
               // arguments[2] is the requested MethodType. A target of any other type is rejected
               // here rather than failing later inside invokeExact.
               if (!((CallSite) site).getTarget().type().equals(arguments[2])) {
                   throw new WrongMethodTypeException();
               }
               return site;
           } catch (Error error) {
               throw error;
           } catch (Throwable throwable) {
               // BootstrapMethodError is a LinkageError, so the callers' LinkageError handlers
               // cache this wrapped failure as well.
               throw new BootstrapMethodError(throwable);
           }
       }

       static Object constant(MethodHandle bootstrap, Object... arguments) {
           try {
               if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                   throw new BootstrapMethodError();
               }
               return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
           } catch (Error error) {
               throw error;
           } catch (Throwable throwable) {
               throw new BootstrapMethodError(throwable);
           }
       }

       /**
        * A cause that is already a LinkageError is returned as it is. Otherwise the exception type
        * picks the error, for example NoSuchMethodException becomes NoSuchMethodError. The cause
        * is the wrapped exception when it has no cause of its own.
        */
       static LinkageError failure(ReflectiveOperationException exception) {
           if (exception.getCause() instanceof LinkageError) {
               return (LinkageError) exception.getCause();
           }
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
           error.initCause(exception.getCause() == null ? exception : exception.getCause());
           return error;
       }

       /**
        * Because of erasure the cast to T is unchecked, so any Throwable escapes without a throws
        * clause. The RuntimeException return type only lets callers write "throw pass(...)".
        */
       static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
           throw (T) throwable;
       }
   }

   private static MethodType bootstrapType() {
       return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, String.class, int.class);
   }

   private static MethodType resolveLatestVersionType() {
       return MethodType.methodType(Object.class, precompiled_SeBjurrGradleUpdateVersions$_getMissingVersionDependencies_closure24.class, Object.class, Object.class);
   }

   private static Object getGroup(Object receiver) {
       CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
       if (linked == null) {
           try {
               // Slot 2 holds a property read of "group" with flag 0. Its type is Object to
               // Object, from propertyGetterType.
               linked = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "getProperty", propertyGetterType(), "group", 0), null);
           } catch (LinkageError error) {
               linked = CallSiteLinkage.keep(2, null, error);
           }
       }
       try {
           return (Object) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
       } catch (Throwable throwable) {
           throw CallSiteLinkage.pass(throwable);
       }
   }

   private static MethodType propertyGetterType() {
       return MethodType.methodType(Object.class, Object.class);
   }

   private static Object getName(Object receiver) {
       CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
       if (linked == null) {
           try {
               // Slot 3 holds the matching read of "name". It is linked independently of slot 2,
               // so one property can fail to link while the other works.
               linked = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "getProperty", propertyGetterType(), "name", 0), null);
           } catch (LinkageError error) {
               linked = CallSiteLinkage.keep(3, null, error);
           }
       }
       try {
           return (Object) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
       } catch (Throwable throwable) {
           throw CallSiteLinkage.pass(throwable);
       }
   }

}
