/*
 * Bundles a font family with style, synthesis and weight; the constructor stores none of its
 * arguments, so every field starts null.
 */
package unnamed;

/** Library internal; only the members its callers use. */
public class FontRequest {
    public FontFamilyRef family;
    public Object style;
    public Object synthesis;
    public Object weight;
    public FontRequest(FontFamilyRef a0, Object a1, Object a2, Object a3) {}
}
