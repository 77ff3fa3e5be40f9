// Stands in for Firebase's ComponentFactory: makes a component's instance.
package components;

public interface Factory {
    Object create(Container container);
}
