// Stand-in for the B4A runtime's ObjectWrapper: a B4A type that holds an Android object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();

    void setObject(T object);

    T getObjectOrNull();

    boolean IsInitialized();
}
