// Stand-in for the JavaObject library: any Java object or class, its methods called by name through reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject extends AbsObjectWrapper<Object> {
    private Class<?> cls;

    public void InitializeContext(BA ba) {
        setObject(ba.activityBA().activity);
    }

    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(null);
        cls = Class.forName(className);
    }

    public void InitializeNewInstance(String className, Object[] args) throws Exception {
        Class<?> c = Class.forName(className);
        Object[] a = args == null ? new Object[0] : args;
        for (Constructor<?> k : c.getConstructors())
            if (fits(k.getParameterTypes(), a)) {
                setObject(k.newInstance(a));
                return;
            }
        throw new NoSuchMethodException(className + " constructor");
    }

    /** Also the target of a cast (ConvertToWrapper): the methods are then the object's class's. */
    @Override
    public void setObject(Object o) {
        super.setObject(o);
        cls = o == null ? null : o.getClass();
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Method m : cls.getMethods())
            if (m.getName().equals(name) && fits(m.getParameterTypes(), a))
                return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : getObject(), a);
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(name, args));
        return jo;
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i].isPrimitive() ? box(types[i]) : types[i];
            if (args[i] != null && !t.isInstance(args[i]))
                return false;
        }
        return true;
    }

    private static Class<?> box(Class<?> p) {
        if (p == int.class) return Integer.class;
        if (p == float.class) return Float.class;
        if (p == double.class) return Double.class;
        if (p == long.class) return Long.class;
        if (p == boolean.class) return Boolean.class;
        if (p == short.class) return Short.class;
        if (p == byte.class) return Byte.class;
        return Character.class;
    }
}
