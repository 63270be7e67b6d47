import groovy.lang.Closure;
import groovy.lang.GString;
import groovy.lang.MetaClass;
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

public final class precompiled_SeBjurrGradleUpdateVersions$_handleDependencies_closure30 extends Closure implements GeneratedClosure {
	private static ClassInfo $staticClassInfo;
	public static transient boolean __$stMC;

	public precompiled_SeBjurrGradleUpdateVersions$_handleDependencies_closure30(Object _outerInstance, Object _thisObject) {
		super(_outerInstance, _thisObject);
	}

	public Object doCall(Object it) {
		return invokePlus(new GStringImpl(new Object[]{ invokeEmojiFor(this, getKind(it)) }, new String[]{ "  ", " " }), getPrettyPrint(it));
	}

	@Generated
	public Object doCall() {
		return doCall(null);
	}

	protected MetaClass $getStaticMetaClass() {
		if (getClass() != precompiled_SeBjurrGradleUpdateVersions$_handleDependencies_closure30.class) {
			return ScriptBytecodeAdapter.initMetaClass(this);
		} else {
			ClassInfo classInfo = $staticClassInfo;
		
			if (classInfo == null) {
				$staticClassInfo = classInfo = ClassInfo.getClassInfo(this.getClass());
			}
		
			return classInfo.getMetaClass();
		}
	}

	/**
	 * Access to java.lang.invoke.MethodHandles$Lookup of this class.
	 *
	 * @return A Lookup object
	 */
	public MethodHandles.Lookup $getLookup() {
		return MethodHandles.lookup();
	}

	private static Object invokePlus(GString gstring, Object prettyPrint) {
			Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "invoke", plusType(), "plus", 0), null);
			} catch (LinkageError le) {
				linked = Linkage.keep(0, null, le);
			}
		}
		try {
			return ((CallSite) linked.get()).getTarget().invokeExact(gstring, prettyPrint);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static MethodHandle bootstrapHandle() {
			Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(IndyInterface.class, "bootstrap", bootstrapType()), null);
			} catch (ReflectiveOperationException roe) {
				linked = Linkage.keep(1, null, Linkage.failure(roe));
			} catch (LinkageError le) {
				linked = Linkage.keep(1, null, le);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
			final Class []parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, String.class, int.class};
			return MethodType.methodType(CallSite.class, parameters);
	}

	private static MethodType plusType() {
			// Object (GString, Object)
			final Class []parameters = {GString.class, Object.class};
			return MethodType.methodType(Object.class, parameters);
	}

	private static Object invokeEmojiFor(precompiled_SeBjurrGradleUpdateVersions$_handleDependencies_closure30 receiver, Object arg1) {
			Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "invoke", emojiForType(), "emojiFor", IndyInterface.THIS_CALL), null);
			} catch (LinkageError le) {
				linked = Linkage.keep(2, null, le);
			}
		}
		try {
			return ((CallSite) linked.get()).getTarget().invokeExact(receiver, arg1);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static MethodType emojiForType() {
			// Object (precompiled_SeBjurrGradleUpdateVersions$_handleDependencies_closure30, Object)
			final Class []parameters = {precompiled_SeBjurrGradleUpdateVersions$_handleDependencies_closure30.class, Object.class};
			return MethodType.methodType(Object.class, parameters);
	}

	private static Object getKind(Object arg1) {
			Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "getProperty", getPropertyType(), "kind", 0), null);
			} catch (LinkageError le) {
				linked = Linkage.keep(3, null, le);
			}
		}
		try {
			return ((CallSite) linked.get()).getTarget().invokeExact(arg1);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static MethodType getPropertyType() {
			// Object (Object)
			final Class []parameters = {Object.class};
			return MethodType.methodType(Object.class, parameters);
	}

	private static Object getPrettyPrint(Object arg1) {
			Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "getProperty", getPropertyType(), "prettyPrint", 0), null);
			} catch (LinkageError le) {
				linked = Linkage.keep(4, null, le);
			}
		}
		try {
			return ((CallSite) linked.get()).getTarget().invokeExact(arg1);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static final class Linkage {
			static final AtomicReferenceArray<Linkage> cells;

			final Object value;

			final LinkageError error;

			static {
					cells = new AtomicReferenceArray<>(5);
			}

			Linkage(Object value, LinkageError failure) {
					super();
					this.value = value;
					this.error = failure;
			}

			static Linkage keep(int index, Object value, LinkageError failure) {
					cells.compareAndSet(index, null, new Linkage(value, failure));
					return cells.get(index);
			}

			Object get() {
					if (error != null) {
						throw error;
					}
					return value;
			}

			static Object site(MethodHandle bootstrap, Object ...args) {
					Object result;
					try {
						result = bootstrap.invokeWithArguments(args);
						if (!((result instanceof CallSite))) {
							throw new ClassCastException();
						}
						if (!((CallSite)result).getTarget().type().equals(args[2])) {
							throw new WrongMethodTypeException();
						}
					} catch (Error e) {
						throw e;
					} catch (Throwable t) {
						throw new BootstrapMethodError(t);
					}
					return result;
			}

			static Object constant(MethodHandle bootstrap, Object ...args) {
					Object result;
					try {
						if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) {
							throw new BootstrapMethodError();
						}
						result = MethodHandles.identity((Class)args[2]).invoke(bootstrap.invokeWithArguments(args));
					} catch (Error e) {
						throw e;
					} catch (Throwable t) {
						throw new BootstrapMethodError(t);
					}
					return result;
			}

			static LinkageError failure(ReflectiveOperationException failure) {
					LinkageError result;
					if ((failure.getCause() instanceof LinkageError)) {
						return (LinkageError)failure.getCause();
					}
					result = new IncompatibleClassChangeError(failure.getMessage());
					if ((failure instanceof IllegalAccessException)) {
						result = new IllegalAccessError(failure.getMessage());
					}
					if ((failure instanceof NoSuchMethodException)) {
						result = new NoSuchMethodError(failure.getMessage());
					}
					if ((failure instanceof NoSuchFieldException)) {
						result = new NoSuchFieldError(failure.getMessage());
					}
					result.initCause(failure.getCause() == null ? failure : failure.getCause());
					return result;
			}

			static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
					T throwable = (T)t;
					throw throwable;
			}
	}

}
