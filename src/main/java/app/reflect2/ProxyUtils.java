/*
 * Bridges interface calls across class loaders. createHandler wraps a target in WrappingHandler,
 * createProxy turns that handler into an instance of the requested interface, and unwrapProxy
 * reads the target back. On each call, the handler looks up a method with the same class name,
 * method name and parameter types in the target's loader, then invokes it. containsFeature is a
 * separate check that also accepts a ":dev" variant on debug builds.
 */
package app.reflect2;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

public class ProxyUtils {

    /**
     * Creates a proxy implementing {@code clazz} whose calls go to the given handler.
     */
    @Nullable
    public static <T> T createProxy(@NonNull final Class<T> clazz, @Nullable InvocationHandler handler) {
        // A null handler yields null, so createProxy(clazz, createHandler(null)) returns null.
        if (handler == null) {
            return  null;
        }
        // The proxy is defined in ProxyUtils' own loader, so clazz must be visible there, or
        // newProxyInstance throws IllegalArgumentException.
        return clazz.cast(Proxy.newProxyInstance(
                ProxyUtils.class.getClassLoader(),
                new Class<?>[]{ clazz }, handler));
    }

    /**
     * Checks for the feature, or on eng/userdebug builds also for its ":dev" variant.
     */
    public static boolean containsFeature(Collection<String> features, String feature) {
        // && binds tighter than ||; for example, a set holding only "x:dev" satisfies "x" on a
        // userdebug build but not on a user build.
        return features.contains(feature)
                || isDebugBuild() && features.contains(feature + ":dev");
    }

    /**
     * Find the class in the target {@code ClassLoader} and get the corresponding method.
     */
    public static Method resolveMethod(Method callerMethod, ClassLoader classLoader)
            throws ClassNotFoundException, NoSuchMethodException {
        Class<?> callerClass = callerMethod.getDeclaringClass();
        String className = callerClass.getName();
        // Passing true initializes the class in the target loader; a name missing there throws
        // ClassNotFoundException.
        Class<?> localClass = Class.forName(className, true, classLoader);
        // getDeclaredMethod compares parameter Class objects, so the parameter types must be the
        // same classes in both loaders, such as primitives or platform types.
        Class<?>[] localClasses = callerMethod.getParameterTypes();

        // Finds only methods declared on that class itself; for a proxy call, this is the
        // interface that declares the method.
        return localClass.getDeclaredMethod(callerMethod.getName(), localClasses);
    }

    /**
     * Gets the target of a {@link #createHandler(Object) handler}.
     */
    @Nullable
    public static Object unwrapProxy(@Nullable InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        // The cast throws ClassCastException for any handler not made by createHandler.
        return ((WrappingHandler) handler).getTarget();
    }

    /**
     * Creates a handler that forwards calls to the matching methods of the target object.
     */
    @RequiresApi(19)
    @Nullable
    public static InvocationHandler createHandler(@Nullable Object target) {
        if (target == null) {
            return null;
        }
        return new WrappingHandler(target);
    }

    private static boolean isDebugBuild() {
        String type = Build.TYPE;
        // Calling equals on the literal keeps a null Build.TYPE from throwing.
        return "eng".equals(type) || "userdebug".equals(type);
    }

    @RequiresApi(19)
    private static class WrappingHandler implements InvocationHandler {
        private final Object target;

        public WrappingHandler(@NonNull Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args)
                throws Throwable {
            // The loader and method are resolved again on every call; nothing is cached.
            ClassLoader targetClassLoader = target.getClass().getClassLoader();
            try {
                Method targetMethod = resolveMethod(method, targetClassLoader);
                // Proxy passes null args for no-argument methods, and Method.invoke accepts null
                // as an empty argument list.
                return targetMethod.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Rethrowing the cause lets callers see the target's own exception rather than the
                // reflection wrapper.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                // Wrapping lookup and access failures unchecked avoids the
                // UndeclaredThrowableException a proxy raises for checked exceptions that the
                // interface does not declare.
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }

        @NonNull
        public Object getTarget() {
            return target;
        }
    }
}
