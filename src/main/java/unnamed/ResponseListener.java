/*
 * Single-method callback; the request code tells a listener shared by several requests which one
 * answered.
 */
package unnamed;

/**
 * The answer of a GetDataRequest tagged with its request code; null stands for any failure.
 */
public interface ResponseListener {

    void OnGetResponseResult(org.json.JSONObject response, int requestCode);
}
