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
import java.util.regex.Pattern;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.vmplugin.v8.IndyInterface;

public final class precompiled_SeBjurrGradleUpdateVersions$_filterToRewritablePlans_closure9$_closure36$_closure37 extends Closure implements GeneratedClosure 
{
  private Reference<Object> content;
  
  private Reference<Object> file;
  
  private static ClassInfo $staticClassInfo;
  public static transient boolean __$stMC;

    public precompiled_SeBjurrGradleUpdateVersions$_filterToRewritablePlans_closure9$_closure36$_closure37(Object _outerInstance,Object _thisObject, Reference content, Reference file) { super(_outerInstance,_thisObject); this.content = content; this.file = file; }

  // Checks whether the file content matches the pattern, with DOTALL, and logs the result.
  public Object doCall(final Object pattern) {
    final Object compiled = compilePattern(Pattern.class, pattern, dotallOf(Pattern.class));
    final Object found = findIn(matcherOf(compiled, getContent()));
    logInfo(loggerOf(this), new GStringImpl(new Object[] {nameOf(getFile()),pattern,found},new String[] {"Checking if file ", " content matches pattern ", " found? ", ""}));
    return found;
  }
  
  @Generated public Object getContent()
  {
    return content.get();
  }
  
  @Generated public Object getFile()
  {
    return file.get();
  }
  
  protected MetaClass $getStaticMetaClass()
  {
    if (this.getClass() != precompiled_SeBjurrGradleUpdateVersions$_filterToRewritablePlans_closure9$_closure36$_closure37.class)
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
  
  private static Object findIn(Object arg0) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(0);
    if (linkage == null) {
      try {
        linkage = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "invoke", objectToObjectType(), "find", 0), null);
      } catch (LinkageError linkageError) {
        linkage = CallSiteLinkage.keep(0, null, linkageError);
      }
    }
    try {
      return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(arg0);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }
  
  private static MethodHandle bootstrapHandle() {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(1);
    if (linkage == null) {
      try {
        linkage = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(IndyInterface.class, "bootstrap", bootstrapType()), null);
      } catch (ReflectiveOperationException reflectiveOperationException) {
        linkage = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(reflectiveOperationException));
      } catch (LinkageError linkageError) {
        linkage = CallSiteLinkage.keep(1, null, linkageError);
      }
    }
    return (MethodHandle) linkage.get();
  }
  
  private static MethodType bootstrapType() {
    return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, String.class, int.class);
  }
  
  private static MethodType objectToObjectType() {
    return MethodType.methodType(Object.class, Object.class);
  }
  
  private static Object matcherOf(Object arg0, Object arg1) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(2);
    if (linkage == null) {
      try {
        linkage = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "invoke", objectPairType(), "matcher", 0), null);
      } catch (LinkageError linkageError) {
        linkage = CallSiteLinkage.keep(2, null, linkageError);
      }
    }
    try {
      return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }
  
  private static MethodType objectPairType() {
    return MethodType.methodType(Object.class, Object.class, Object.class);
  }
  
  private static Object compilePattern(Class arg0, Object arg1, Object arg2) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(3);
    if (linkage == null) {
      try {
        linkage = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "invoke", classObjectObjectType(), "compile", 0), null);
      } catch (LinkageError linkageError) {
        linkage = CallSiteLinkage.keep(3, null, linkageError);
      }
    }
    try {
      return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }
  
  private static MethodType classObjectObjectType() {
    return MethodType.methodType(Object.class, Class.class, Object.class, Object.class);
  }
  
  private static Object dotallOf(Class arg0) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(4);
    if (linkage == null) {
      try {
        linkage = CallSiteLinkage.keep(4, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "getProperty", classToObjectType(), "DOTALL", 0), null);
      } catch (LinkageError linkageError) {
        linkage = CallSiteLinkage.keep(4, null, linkageError);
      }
    }
    try {
      return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(arg0);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }
  
  private static MethodType classToObjectType() {
    return MethodType.methodType(Object.class, Class.class);
  }
  
  private static Object logInfo(Object arg0, GString arg1) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(5);
    if (linkage == null) {
      try {
        linkage = CallSiteLinkage.keep(5, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "invoke", objectGStringType(), "info", 0), null);
      } catch (LinkageError linkageError) {
        linkage = CallSiteLinkage.keep(5, null, linkageError);
      }
    }
    try {
      return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }
  
  private static MethodType objectGStringType() {
    return MethodType.methodType(Object.class, Object.class, GString.class);
  }
  
  private static Object loggerOf(precompiled_SeBjurrGradleUpdateVersions$_filterToRewritablePlans_closure9$_closure36$_closure37 arg0) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(6);
    if (linkage == null) {
      try {
        linkage = CallSiteLinkage.keep(6, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "getProperty", closureToObjectType(), "logger", IndyInterface.IMPLICIT_THIS), null);
      } catch (LinkageError linkageError) {
        linkage = CallSiteLinkage.keep(6, null, linkageError);
      }
    }
    try {
      return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(arg0);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }
  
  private static MethodType closureToObjectType() {
    return MethodType.methodType(Object.class, precompiled_SeBjurrGradleUpdateVersions$_filterToRewritablePlans_closure9$_closure36$_closure37.class);
  }
  
  private static Object nameOf(Object arg0) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(7);
    if (linkage == null) {
      try {
        linkage = CallSiteLinkage.keep(7, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "getProperty", objectToObjectType(), "name", 0), null);
      } catch (LinkageError linkageError) {
        linkage = CallSiteLinkage.keep(7, null, linkageError);
      }
    }
    try {
      return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(arg0);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }
  
  // Holds a linked value, or the error raised while linking it, per cell.
  private final static class CallSiteLinkage {
    
    final static AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<CallSiteLinkage>(8);
    
    final Object value;
    
    final LinkageError error;
    
    CallSiteLinkage(final Object value, final LinkageError error) {
      this.value = value;
      this.error = error;
    }
    
    static CallSiteLinkage keep(int n, Object value, LinkageError error) {
      CallSiteLinkage.cells.compareAndSet(n, null, new CallSiteLinkage(value,error));
      return CallSiteLinkage.cells.get(n);
    }
    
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
        if (! ((CallSite) s).getTarget().type().equals(args[2]))
          throw new WrongMethodTypeException();
        return s;
      } catch (Error e) {
        throw e;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }
    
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
      if (re.getCause() instanceof LinkageError)
        return (LinkageError) re.getCause();
      LinkageError e = new IncompatibleClassChangeError(re.getMessage());
      if (re instanceof IllegalAccessException)
        e = new IllegalAccessError(re.getMessage());
      if (re instanceof NoSuchMethodException)
        e = new NoSuchMethodError(re.getMessage());
      if (re instanceof NoSuchFieldException)
        e = new NoSuchFieldError(re.getMessage());
      e.initCause(re.getCause() == null ? re : re.getCause());
      return e;
    }
    
    // Rethrows any throwable without declaring it.
    static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
      throw (T) e;
    }
    
  }
  
}
