package student.testingsupport;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for the course "student" testing library's ReflectionSupport (not the real library):
 * only the member that Log calls.
 */
public class ReflectionSupport {

	/**
	 * Calls the public method of that name that takes these arguments. An exception that the method
	 * throws reaches the caller as that exception.
	 *
	 * @param receiver   object to call the method on; a Class means a static method of that class
	 * @param methodName of the method
	 * @param params     arguments
	 * @return what the method returns
	 */
	public static Object invoke(Object receiver, String methodName, Object... params) throws Throwable {
		Class<?> c = receiver instanceof Class ? (Class<?>) receiver : receiver.getClass();
		Object target = receiver instanceof Class ? null : receiver;
		for (Method m : c.getMethods())
			if (m.getName().equals(methodName) && accepts(m.getParameterTypes(), params)) {
				m.setAccessible(true);
				try {
					return m.invoke(target, params);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			}
		String err = "no public method %s of %s takes these %d arguments";
		throw new NoSuchMethodException(String.format(err, methodName, c.getName(), params.length));
	}

	private static boolean accepts(Class<?>[] types, Object[] params) {
		if (types.length != params.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = MethodType.methodType(types[i]).wrap().returnType();
			if (params[i] == null ? types[i].isPrimitive() : !t.isInstance(params[i]))
				return false;
		}
		return true;
	}
}
