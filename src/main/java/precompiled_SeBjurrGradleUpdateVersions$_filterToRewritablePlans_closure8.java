/*
 * Returns a one-entry map whose key is the closure's argument and whose value is that argument's
 * "text" property, read through a Groovy dynamic property lookup. textOf links that lookup lazily:
 * bootstrapHandle finds IndyInterface.bootstrap, and site asks it for a call site. Both results
 * are cached in the shared CallSiteLinkage cells array, the call site in slot 0 and the handle in
 * slot 1. A linking failure is cached as well, so later calls rethrow the same error instead of
 * linking again.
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

public final class precompiled_SeBjurrGradleUpdateVersions$_filterToRewritablePlans_closure8 extends Closure implements GeneratedClosure 
{
  /**
   * Filled on first use by $getStaticMetaClass; the check and the store are not atomic, so threads
   * calling at the same moment may each look it up and store a result.
   */
  private static ClassInfo $staticClassInfo;
  public static transient boolean __$stMC;

    public precompiled_SeBjurrGradleUpdateVersions$_filterToRewritablePlans_closure8(Object _outerInstance,Object _thisObject) { super(_outerInstance,_thisObject); }
  
  // Maps the file to its text content.
  public Object doCall(Object it) {
    return ScriptBytecodeAdapter.createMap(new Object[]{it, textOf(it)});
  }
  
  protected MetaClass $getStaticMetaClass()
  {
    // Subclasses take the general initMetaClass path; only exact instances of this class use the
    // cached ClassInfo.
    if (this.getClass() != precompiled_SeBjurrGradleUpdateVersions$_filterToRewritablePlans_closure8.class)
    {
      return ScriptBytecodeAdapter.initMetaClass(this);
    }
    else
    {
       ClassInfo info = $staticClassInfo;
      if ( info == null)
      {
        
        $staticClassInfo =  info = ClassInfo.getClassInfo(this.getClass());
      }
      return  info.getMetaClass();
    }
  }
  
  public MethodHandles.Lookup $getLookup() {
    return MethodHandles.lookup();
  }
  
  private static Object textOf(Object arg0) {
    // Because keep uses compareAndSet, when two threads link at once the first stored entry wins
    // and both use it.
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(0);
    if (linkage == null) {
      try {
        // The call site must have type (Object)Object to match the invokeExact below; site rejects
        // any other target type with WrongMethodTypeException.
        linkage = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "getProperty", objectToObjectType(), "text", 0), null);
      } catch (LinkageError linkageError) {
        linkage = CallSiteLinkage.keep(0, null, linkageError);
      }
    }
    try {
      return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(arg0);
    } catch (Throwable thrown) {
      // pass rethrows checked throwables unchanged, so the caller sees the original exception, not
      // a wrapper.
      throw CallSiteLinkage.pass(thrown);
    }
  }
  
  private static MethodHandle bootstrapHandle() {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(1);
    if (linkage == null) {
      try {
        linkage = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(IndyInterface.class, "bootstrap", bootstrapType()), null);
      } catch (ReflectiveOperationException reflectiveOperationException) {
        // failure maps the reflective exception to a matching LinkageError, for example
        // NoSuchMethodException to NoSuchMethodError, so it can be cached and rethrown.
        linkage = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(reflectiveOperationException));
      } catch (LinkageError linkageError) {
        linkage = CallSiteLinkage.keep(1, null, linkageError);
      }
    }
    return (MethodHandle) linkage.get();
  }
  
  private static MethodType bootstrapType() {
    // Matches the arguments textOf passes after the lookup: the operation "getProperty", the call
    // type, the name "text" and the int flags 0.
    return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, String.class, int.class);
  }
  
  private static MethodType objectToObjectType() {
    return MethodType.methodType(Object.class, Object.class);
  }
  
  // Holds a linked value, or the error raised while linking it, per cell.
  private final static class CallSiteLinkage {
    
    final static AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<CallSiteLinkage>(2);
    
    final Object value;
    
    final LinkageError error;
    
    CallSiteLinkage(final Object value, final LinkageError error) {
      this.value = value;
      this.error = error;
    }
    
    static CallSiteLinkage keep(int n, Object value, LinkageError error) {
      // Only the first entry stored in a slot is kept; later keep calls return it and drop their
      // own.
      CallSiteLinkage.cells.compareAndSet(n, null, new CallSiteLinkage(value,error));
      return CallSiteLinkage.cells.get(n);
    }
    
    /**
     * A cached error is rethrown on every call rather than linking again.
     */
    Object get() {
      if (error != null)
        throw error;
      return value;
    }
    
    static Object site(MethodHandle bootstrap, Object... args) {
      try {
        final Object s = bootstrap.invokeWithArguments(args);
        if (!(s instanceof CallSite))
          throw new ClassCastException();
        // args[2] is the requested MethodType, so a call site of any other type is refused.
        if (! ((CallSite) s).getTarget().type().equals(args[2]))
          throw new WrongMethodTypeException();
        return s;
      } catch (Error e) {
        throw e;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }
    
    /**
     * The identity handle's invoke converts the result to the class in args[2], so a mismatched
     * result fails as a BootstrapMethodError.
     */
    static Object constant(MethodHandle bootstrap, Object... args) {
      try {
        if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
          throw new BootstrapMethodError();
        final Object c = bootstrap.invokeWithArguments(args);
        return MethodHandles.identity((Class<?>) args[2]).invoke(c);
      } catch (Error e) {
        throw e;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }
    
    static LinkageError failure(ReflectiveOperationException re) {
      // A cause that is already a LinkageError is returned as is.
      if (re.getCause() instanceof LinkageError)
        return (LinkageError) re.getCause();
      LinkageError e = new IncompatibleClassChangeError(re.getMessage());
      if (re instanceof IllegalAccessException)
        e = new IllegalAccessError(re.getMessage());
      if (re instanceof NoSuchMethodException)
        e = new NoSuchMethodError(re.getMessage());
      if (re instanceof NoSuchFieldException)
        e = new NoSuchFieldError(re.getMessage());
      // Keeps the underlying cause, falling back to the reflective exception itself.
      e.initCause(re.getCause() == null ? re : re.getCause());
      return e;
    }
    
    // Rethrows any throwable without declaring it.
    static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
      // The cast to T is erased, so the throwable is thrown unchanged; the RuntimeException return
      // type only lets callers write throw.
      throw (T) e;
    }
    
  }
  
}
