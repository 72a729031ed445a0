package Btax.f8885y10;

/**
* <P>
* A calculation control for Form 8885 - Health Coverage
* Tax Credit for secondary taxpayer.
* <P>
*/
public class c8885s extends c8885 {

    public c8885s() {
        // Root 8885S sends every field name and the inherited branch to the secondary taxpayer.
        m_root="8885S";
    }
}
