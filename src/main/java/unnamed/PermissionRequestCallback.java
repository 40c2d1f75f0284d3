/*
 * Declares a single method that takes a permission request code for validation.
 */
package unnamed;

public interface PermissionRequestCallback {

    void validateRequestPermissionsRequestCode(int requestCode);

}
