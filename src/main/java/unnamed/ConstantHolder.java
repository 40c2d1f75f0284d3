/*
 * Extends BaseConstants with a single constant, DEFAULT_VALUE, set to 0.
 */
package unnamed;

public interface ConstantHolder extends BaseConstants {
    int DEFAULT_VALUE = 0;
}
