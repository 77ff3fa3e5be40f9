// Stands in for Firebase's ComponentContainer, handed to a component factory.
package components;

public interface Container {
}
