// Stand-in for the B4A runtime's AbsObjectWrapper: the base of the wrappers, and the cast between them.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private T object;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ObjectWrapper ConvertToWrapper(ObjectWrapper wrapper, Object object) {
        if (object instanceof ObjectWrapper)
            object = ((ObjectWrapper) object).getObjectOrNull();
        wrapper.setObject(object);
        return wrapper;
    }

    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @Override
    public String toString() {
        return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : object.toString();
    }
}
