package Btax.f8889y10;

/**
* <P>
* A calculation control for Form 8889 - Health Savings
* Accounts (HSAs) for secondary taxpayer.
* <P>
*/
public class c8889s extends c8889 {

    public c8889s() {
        // Root 8889S sends every field name and the inherited checks to the secondary taxpayer.
        m_root="8889S";
    }
}
